/*
 * Builds the referral history screen and the row shown for each referral. ReferralHistory reads
 * two view model streams: paged referrals through collectAsLazyPagingItems, and reward statistics
 * through LiveData observeAsState. It stacks two gradient layers under a column holding a title, a
 * statistics card, a referred-friends count, an empty-state placeholder and a lazy list. The lazy
 * list is filled by referralItems with the paging items and the view model. HistoryItem shows one
 * referral's referee, date and reward state, and sends the claim card's tap through
 * referralClickAction. Pulling to refresh only asks for new statistics.
 */
package com.telvedex.fidle.screens.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Referrals
import com.telvedex.fidle.data.dataModels.RewardStatistic
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.green
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.ui.theme.orange2
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.getDate
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun ReferralHistory(viewmodel: ReferralViewmodel = hiltViewModel(), onBack: () -> Unit = {}) {
    // The LazyPagingItems handle recomposes this screen as pages load, so the empty check and the
    // list below always read the current snapshot.
    val items = viewmodel.referrals.collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()
    // An empty RewardStatistic is the initial value, so statistic is never null and
    // total_referrals can be read on the first frame before the LiveData emits.
    val statistic = viewmodel.rewardStatistics.observeAsState(RewardStatistic()).value
    val state = rememberSwipeRefreshState(false)


    // The refreshing flag is set and cleared in the same callback around getStatistics. Only
    // statistics are requested here; the paging items are not refreshed by this gesture.
    SwipeRefresh(state = state, onRefresh = {
        state.isRefreshing = true
        viewmodel.getStatistics()
        state.isRefreshing = false
    }) {
        // Children of this Box are drawn in order, so the full-screen gradient Box sits underneath
        // the content Column.
        Box(
            Modifier
                .fillMaxSize()
        ) {

            // The colour stops are fractions of the height: blue at 15%, green by 35%, and plain
            // white from halfway down.
            Box(
                Modifier
                    .background(
                        Brush.verticalGradient(
                            0.15f to blueGradient,
                            0.35f to greenGradient,
                            0.50f to Color.White
                        )
                    )
                    .fillMaxSize()
            )
            // This column paints a second green-to-white gradient at 40% alpha over the first
            // layer, so the two gradients blend behind the content.
            Column(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0.5f to greenGradient,
                            0.7f to Color.White
                        ), alpha = 0.40f
                    ), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(30.dp)
                ) {
                    TextCompose(
                        "Referral History",
                        Modifier
                            .align(Alignment.Center)
                            .wrapContentSize(),
                        fontWeight = FontWeight.SemiBold,
                        textSize = 20,
                        textAlign = TextAlign.Center
                    )
                }
                // The baseline sizes of 155.dp by 320.dp go through SizeUtil getHeight and
                // getWidth. The second positional argument is the card's shape.
                Card(
                    modifier = Modifier
                        .height(SizeUtil().getHeight(155.dp))
                        .width(SizeUtil().getWidth(320.dp)),
                    RoundedCornerShape(20.dp)
                ) {
                    // The card gets the current statistic snapshot, which is the empty default
                    // until the first emission arrives.
                    referralStatisticContent(statistic)
                }

                Spacer(Modifier.height(20.dp))
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 22.dp, bottom = 10.dp),
                    Arrangement.Start,
                    Alignment.Top
                ) {
                    TextCompose(
                        "Total Referred:", Modifier, textColor.copy(0.7f),
                        FontWeight.Normal, textSize = 13, textAlign = TextAlign.Center,
                    )
                    // The count and the friend string resource are joined with no separator added
                    // here. For example, 3 becomes "3" immediately followed by the resource text.
                    TextCompose(
                        statistic.total_referrals.toString() + stringResource(R.string.friend),
                        Modifier,
                        textColor,
                        FontWeight.Medium,
                        textSize = 15, textAlign = TextAlign.Center,
                    )
                }

                // itemSnapshotList holds only the items loaded so far. It is also empty while the
                // first page is still loading, so the placeholder shows during that load as well
                // as when there are no referrals.
                if (items.itemSnapshotList.isEmpty()) {
                    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                        Column(
                            modifier = Modifier
                                .padding(top = 30.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.post_icon),
                                contentDescription = "",
                                Modifier.size(100.dp),
                                Color.Gray
                            )
                            Spacer(Modifier.height(3.dp))
                            TextCompose(
                                "You have not referred any one yet",
                                Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Bold,
                                textSize = 16,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // The list is composed whether or not the placeholder is shown, so it appears
                // below the placeholder in the same column.
                LazyColumn(
                    Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The paging items and the view model are passed on so that referralItems can
                    // build the rows.
                    LazyColumnContent(items, viewmodel)(this)
                }
            }
        }
    }
}


/**
 * Material's clickable Card overload is experimental, so the opt-in is needed for both Card calls
 * in this function.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryItem(item: Referrals, onClick: () -> Unit) {
    // The outer card's onClick does nothing. Tapping the row body has no effect; the passed
    // onClick is reachable only through the inner reward card.
    Card(
        onClick = { },
        modifier = Modifier
            .height(SizeUtil().getHeight(86.dp))
            .width(SizeUtil().getWidth(340.dp)),
        shape = RoundedCornerShape(10.dp),
        elevation = 5.dp
    ) {
        // SpaceBetween pushes the referee and date column to the left and the reward status to the
        // right edge.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextCompose(
                    "You referred " + item.referee.username, Modifier,
                    fontWeight = FontWeight.SemiBold, textSize = 15, textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(5.dp))
                // getDate turns date_created into the text shown under the referee name.
                TextCompose(
                    item.date_created.getDate(),
                    Modifier,
                    textColor.copy(0.7f),
                    FontWeight.Medium,
                    textSize = 14,
                    textAlign = TextAlign.Center
                )
            }
            // When has_reward is false, only an orange "pending" label appears. When it is true,
            // the amount and the claim card appear instead.
            if (!item.has_reward) TextCompose(
                stringResource(R.string.pending),
                Modifier,
                orange2,
                FontWeight.SemiBold,
                textSize = 14,
                textAlign = TextAlign.Center
            )
            else Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The reward is formatted to two decimals, so a reward_usd of 1.5 shows as
                // "+$1.50".
                TextCompose(
                    "+$" + "%.2f".format(item.reward_usd), Modifier, green,
                    FontWeight.SemiBold, textSize = 14, textAlign = TextAlign.Center
                )
                // The click handler is whatever referralClickAction returns for this item, given a
                // lambda that forwards to HistoryItem's onClick. The card turns gray once
                // has_claimed_reward is true and is deepBlue before that.
                Card(
                    onClick = ClaimedRewardClick(item) {
                        onClick()
                    },
                    shape = RoundedCornerShape(4.dp),
                    backgroundColor = if (item.has_claimed_reward) Color.Gray else deepBlue
                ) {
                    // referralRewardContent receives the whole item to draw the claim card's
                    // contents.
                    referralRewardContent(item)
                }
            }
        }
    }
}

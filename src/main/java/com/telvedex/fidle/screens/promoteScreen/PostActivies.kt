/*
 * Shows a paged list of boosted posts, each with an action chosen by its status. PostActivity
 * reads a LiveData of paging flows from BoostPostViewModel and turns it into lazy paging items. It
 * then builds one LazyColumn: a header, one boostItem per loaded entry, and at most one loading or
 * error row chosen from the paging load state. A white title bar with a back button is laid over
 * the top of the list. PostActivity_item draws a single BoostPost card, and its status string
 * picks the badge color, the button label and which of its three callbacks a tap fires.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.BoostPost
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.green
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import com.skydoves.landscapist.glide.GlideImage
import java.util.Locale
import kotlinx.coroutines.flow.flowOf

/**
 * Screen entry point. The view model comes from Hilt by default. onBoost and onView default to
 * null, so callers may leave them out, and then null is what boostItem receives.
 */
@Composable
fun PostActivity(
    model: BoostPostViewModel= hiltViewModel<BoostPostViewModel>(),
    onProfileClick:()->Unit={},
    onBack: () -> Unit = {},
    onBoost: ((String) -> Unit)? =  null,
    onView:  ((String) -> Unit)? =  null,
) {
    // observeAsState starts from an empty flow, so until the LiveData emits, the paging items
    // below collect nothing and the list holds only the header row.
    val boosted by model.boostActivities.observeAsState(flowOf())
    // The same lazyPagingItems instance feeds the header, the rows and the load-state checks
    // below, so they all read one source.
    val lazyPagingItems = boosted.collectAsLazyPagingItems()
    // Children of this Box are stacked in order, so the title bar declared after the list is drawn
    // on top of it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The 80dp top padding keeps the first rows from starting under the title bar that
        // overlaps the list.
        Column(
            Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 80.dp, end = 10.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The header, entries and load-state rows all live in this one LazyColumn, so they
            // scroll together.
            LazyColumn {
                // The header is always the first row and is emitted even when no page has loaded
                // yet.
                item {
                    postActivityHeader(lazyPagingItems,onProfileClick)
                }
                // One boostItem is emitted per loaded entry. Each call gets the callbacks, the
                // model and the whole lazyPagingItems rather than a single entry.
                items(lazyPagingItems) {
                    PostActivityItemContent(onBoost, model, lazyPagingItems, onView)(this, it)
                }
                when {
                    // Only the first matching branch adds a row. Loading is checked before error,
                    // and refresh before append. For example, refresh Loading together with append
                    // Error shows just the refresh loading row.
                    lazyPagingItems.loadState.refresh is LoadState.Loading -> {
                        item { refreshLoadingItem() }
                    }
                    lazyPagingItems.loadState.append is LoadState.Loading -> {
                        item { appendLoadingItem() }
                    }
                    lazyPagingItems.loadState.refresh is LoadState.Error -> {
                        val e = lazyPagingItems.loadState.refresh as LoadState.Error
                        // A refresh error adds a row only when its localized message is non-null
                        // and differs from the literal "no protocol: ". Otherwise no error row
                        // appears and the list ends after the loaded items.
                        if ((e.error.localizedMessage != "no protocol: ") && e.error.localizedMessage != null) {
                            item {
                                refreshError(e, lazyPagingItems)
                            }
                        }
                    }
                    lazyPagingItems.loadState.append is LoadState.Error -> {
                        val e = lazyPagingItems.loadState.append as LoadState.Error
                        // Same message filter as the refresh case, applied to errors raised while
                        // loading the next page.
                        if ((e.error.localizedMessage != "no protocol: ") && e.error.localizedMessage != null)
                            item {
                                appendError(e, lazyPagingItems)
                            }
                    }
                }
            }

        }
        // Full-width opaque white bar pinned to the top center, so list rows scrolling under it
        // are hidden.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .align(Alignment.TopCenter)
        ) {
            // The back button sits at the start edge and only forwards the tap to onBack.
            IconButton(
                onClick = { onBack() },
                modifier = Modifier
                    .align(Alignment.CenterStart)
            ) {
                backIcon()
            }
            TextCompose(
                text = "Post Activity",
                fontSize = 20,
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                fontWeight = FontWeight.Bold,
                align = TextAlign.Center
            )
        }
    }
}

/**
 * Card for one boost. The caller supplies three actions, and the card's button runs exactly one of
 * them per tap, chosen by boost.status.
 */
@Composable
fun PostActivity_item(
    boost: BoostPost,
    onBoost: () -> Unit = {},
    onCancel :()->Unit={},
    onView:()->Unit={}

) {
    // Both sides of each status comparison are lowercased with the default locale, so "Running" or
    // "PENDING" match the same as their lowercase forms.
    val running = "running"
    val pending = "pending"
    // Holds the badge color, not the status text. "running" gives green, "pending" gives yellow,
    // and any other value, including an empty status, gives red.
    val status = when {
        (boost.status.lowercase(Locale.getDefault()) == running.lowercase(Locale.getDefault())) -> {
            green
        }
        (boost.status.lowercase(Locale.getDefault()) == pending.lowercase(Locale.getDefault())) -> {
            Color.Yellow
        }
        else -> {
            red
        }
    }
    // The button label follows the same three cases: running shows "view", pending shows "cancel"
    // and everything else shows "Boost". The click handler below must stay in step with these
    // branches.
    val text = when {
        (boost.status.lowercase(Locale.getDefault()) == running.lowercase(Locale.getDefault())) -> {
         "view"
        }
        (boost.status.lowercase(Locale.getDefault()) == pending.lowercase(Locale.getDefault())) -> {
            "cancel"
        }
        else -> {
            "Boost"
        }
    }
    // A rounded 1dp outline in gray_al draws the card border, and the height wraps to the content.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, gray_al, RoundedCornerShape(15.dp))
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    Modifier.width(140.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Thumbnail box sized through SizeUtil from the 39dp and 50.08dp base values,
                    // with the image anchored to the top start.
                    Box(
                        modifier = Modifier
                            .height(SizeUtil().getHeight(39.dp))
                            .width(SizeUtil().getWidth(50.08f.dp)), contentAlignment = Alignment.TopStart
                    ) {
                        // Uses the first media entry only. An empty media list passes an empty
                        // string instead of indexing [0], which would throw on an empty list.
                        GlideImage(
                            imageModel = if (boost.post.medias.isEmpty()) "" else {
                                boost.post.medias[0].media
                            }, modifier = Modifier.clip(
                                RoundedCornerShape(12.dp)
                            ),
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // totalEngagement is shown through toString with no formatting, so 1200
                        // appears as "1200".
                        TextCompose(
                            text = boost.totalEngagement.toString(),
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Bold,
                            align = TextAlign.Start,
                            fontSize = 15
                        )
                        TextCompose(
                            text = "Engagement",
                            modifier = Modifier,
                            color = Color.Gray,
                            fontWeight = FontWeight.Normal,
                            align = TextAlign.Start,
                            fontSize = 13
                        )

                    }
                }

                Row(
                    Modifier.width(80.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // days_left is likewise printed raw, above a "Days left" caption in a
                        // fixed 80dp column.
                        TextCompose(
                            text = boost.days_left.toString(),
                            modifier = Modifier,
                            color = textColor,
                            fontWeight = FontWeight.Bold,
                            align = TextAlign.Start,
                            fontSize = 15
                        )
                        TextCompose(
                            text = "Days left",
                            modifier = Modifier,
                            color = Color.Gray,
                            fontWeight = FontWeight.Normal,
                            align = TextAlign.Start,
                            fontSize = 12
                        )

                    }
                }
            }

            // Row pushed to the end edge that holds the status label in an 81dp box with 10dp end
            // padding.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    Modifier
                        .width(81.dp)
                        .padding(end = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Shows the status string in its original casing, tinted with the color chosen
                    // above.
                    TextCompose(
                        text = boost.status,
                        modifier = Modifier,
                        color = status,
                        fontWeight = FontWeight.Normal,
                        align = TextAlign.Start,
                        fontSize = 11
                    )
                }
            }
            // A 10dp gap separates the stats rows from the content and action row.
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    Modifier.width(160.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Post text is held to two lines in a 160dp column and cut with an ellipsis
                    // beyond that.
                    Text(
                        text = boost.post.content,
                        color = Color.Black,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,

                        )

                }

                Row(
                    Modifier.width(80.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                )
                {
                    // Action button. clickable comes before clip and background, so the tap area
                    // is the whole box, sized through SizeUtil from the 61dp and 24.22dp base
                    // values.
                    Box(
                        Modifier
                            .width(SizeUtil().getWidth(61.dp))
                            .height(SizeUtil().getHeight(24.22f.dp))
                            .clickable {
                                // Mirrors the label logic: "Running" calls onView, "pending" calls
                                // onCancel, and anything else, such as "ended", calls onBoost.
                                when {
                                    (boost.status.lowercase(Locale.getDefault()) == running.lowercase(Locale.getDefault())) -> {
                                        onView()
                                    }
                                    (boost.status.lowercase(Locale.getDefault()) == pending.lowercase(Locale.getDefault())) -> {
                                        onCancel()
                                    }
                                    else -> {
                                        onBoost()
                                    }
                                }
                            }
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color.Blue), contentAlignment = Alignment.Center
                    ) {
                        TextCompose(
                            text = text,
                            fontSize = 13,
                            modifier = Modifier,
                            fontWeight = FontWeight.Bold,
                            color = white,
                            align = TextAlign.Center
                        )
                    }
                }

            }

        }
    }

}
@Composable
fun postItem(){
    Box(Modifier.fillMaxSize().wrapContentHeight()){

    }
}

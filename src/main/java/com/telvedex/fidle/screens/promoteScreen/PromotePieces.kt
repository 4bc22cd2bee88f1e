/*
 * The promote screens' pieces under the names their callers use: the boost flow's top bar, bottom
 * bar and body (PromoteScaffold), the post activity list's rows and icons (PostActivity), the
 * statistics' cards, chart and page (PostStats), and the preview's avatar, badges and icons
 * (Preview). Each draws through the split piece that holds its content; the icons and badges are
 * the ones the files' Compose singletons held.
 */
package com.telvedex.fidle.screens.promoteScreen

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.PagerScope
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.AdDetailModel
import com.telvedex.fidle.data.dataModels.BoostPost
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.PostStat
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView
import com.telvedex.fidle.ui.theme.blue6
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.utils.SizeUtil

// BOOST FLOW

@Composable
fun PromoteTopBar(
    backEntry: State<NavBackStackEntry?>,
    onBackButtonClick: () -> Unit,
    navController: NavHostController,
    btnStatusCount: MutableState<Int>
) {
    // The top bar's content is rebuilt on every recomposition from the back-stack entry state and
    // drawn through its Content(); the button counter is passed as the MutableState itself, so any
    // write made through it lands in the caller's state.
    PromoteScaffoldContent(backEntry, onBackButtonClick, navController, btnStatusCount).Content()
}

@Composable
fun PromoteBottomBar(
    btnEnabled: State<Boolean>,
    publishAnim: MutableState<Boolean>,
    boostPostViewModel: BoostPostViewModel,
    postId: String,
    goBack: () -> Unit,
    context: Context
) {
    // BoostCardContent returns a piece that takes no arguments, and the trailing () is what draws
    // it; dropping the call would compile but show no bottom bar.
    BoostCardContent(btnEnabled, publishAnim, boostPostViewModel, postId, goBack, context)()
}

/** The steps' NavHost, opening at "Your Goal", inside the scaffold's padding. */
@Composable
fun PromoteBody(
    navController: NavHostController,
    boostPostViewModel: BoostPostViewModel,
    postId: String,
    paddingValues: PaddingValues
) {
    // The start route is a plain string, so it must equal one of the routes PromoteNavGraphBuilder
    // registers, or the graph has no destination to open.
    NavHost(
        navController,
        startDestination = "Your Goal",
        modifier = Modifier.padding(paddingValues),
        builder = PromoteNavGraphBuilder(navController, boostPostViewModel, postId)
    )
}

// POST ACTIVITY

@Composable
internal fun LazyItemScope.postActivityHeader(items: LazyPagingItems<BoostPost>, onProfileClick: () -> Unit) {
    // PostActivityEmptyItem returns a piece that takes a LazyItemScope, and this passes the
    // receiver along, so the header can size itself against the list as an item.
    PostActivityEmptyItem(items, onProfileClick)(this)
}

@Composable
internal fun LazyItemScope.refreshLoadingItem() {
    // fillParentMaxSize is only available inside LazyItemScope, which is why this item needs that
    // receiver; it makes the spinner cover the list's whole viewport.
    LoadingView(modifier = Modifier.fillParentMaxSize())
}

@Composable
internal fun appendLoadingItem() {
    // No LazyItemScope receiver is needed here because LoadingItem is given no size modifier
    // against the parent.
    LoadingItem()
}

@Composable
internal fun LazyItemScope.refreshError(e: LoadState.Error, items: LazyPagingItems<BoostPost>) {
    // Refresh errors use the FillParent variant and append errors use the plain one below, which
    // matches the spinner pair above: one covers the viewport, the other is a single row.
    PostActivityErrorItemFillParent(e, items)(this)
}

@Composable
internal fun LazyItemScope.appendError(e: LoadState.Error, items: LazyPagingItems<BoostPost>) {
    PostActivityErrorItem(e, items)(this)
}

@Composable
internal fun backIcon() {
    // The description "back" is what accessibility services read for this icon.
    Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = "back")
}

// POST STATS

@Composable
internal fun PostStatsCardContent(onBoostPost: (String) -> Unit, postId: String) {
    // PostStatsContent is called here with (onBoostPost, postId), and the result is invoked at
    // once. PostStatsCardC calls the same name with a named postStat argument, so the two calls
    // resolve to different overloads.
    PostStatsContent(onBoostPost, postId)()
}

/** The "Boost Now" label of the statistics' boost button, centred in the row's width left over. */
@Composable
internal fun RowScope.boostNowLabel() {
    Text(
        modifier = Modifier.weight(1f),
        text = "Boost Now",
        style = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Normal),
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun PostStatsCardA(data: PostStat) {
    // Each card passes the same PostStat to a different content builder and draws the result
    // immediately.
    PostStatsLikesContent(data)()
}

@Composable
internal fun PostStatsCardB(data: PostStat) {
    PostStatProgressContent(data)()
}

@Composable
internal fun PostStatsCardC(data: PostStat) {
    // Unlike the two cards above, this call draws directly instead of invoking a returned piece.
    PostStatsContent(postStat = data)
}

/** The total's ring: size and thickness in dp. */
@Composable
internal fun PostStatsChart(
    size: Float,
    values: List<Float>,
    colors: List<Color>,
    sweepAngles: List<Float>,
    thickness: Float,
    data: PostStat
) {
    // Only size is converted to Dp here (200f becomes 200.dp), while thickness goes on as a Float;
    // the lists are passed through unchanged.
    PostStatsTotal(size.dp, values, colors, sweepAngles, thickness, data)()
}

/**
 * This is not composable. It returns a plain DrawScope lambda, such as a Canvas onDraw would take,
 * and converts thickness to Dp (8f becomes 8.dp) before handing it over.
 */
internal fun PostStatsDraw(
    values: List<Float>,
    colors: List<Color>,
    sweepAngles: List<Float>,
    thickness: Float
): (DrawScope) -> Unit = PostStatsDrawArcs(values, colors, sweepAngles, thickness.dp)

/** One page of the statistics pager: the page shown is the pager's current one. */
@Composable
internal fun PagerScope.PostStatsPage(
    adDetail: List<AdDetailModel>,
    size: Dp,
    values: List<Float>,
    colors: List<Color>,
    sweepAngles: List<Float>,
    strokeWidth: Dp,
    postStat: PostStat,
    timeFrame: MutableState<String>
) {
    // Dp values are unwrapped to Float with .value (24.dp becomes 24f), the reverse of
    // PostStatsChart's conversion, so the content builder gets the same numbers. The builder is
    // then invoked with the PagerScope's currentPage.
    PostStatsPagerContent(adDetail, size.value, values, colors, sweepAngles, strokeWidth.value, postStat, timeFrame)
        .run { invoke(currentPage) }
}

// PREVIEW

@Composable
internal fun profileAvatar(post: FeedItem) {
    PreviewPostImage(post)()
}

@Composable
internal fun likeIcon(isClicked: Boolean, interactionSource: MutableInteractionSource) {
    PreviewLikeButton(isClicked, interactionSource)()
}

/** The "NFT" badge at the top end of the card. */
@Composable
internal fun previewContent() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Height and width go through a new SizeUtil for each call, starting from 17 dp and 41 dp,
        // so the badge's size is whatever SizeUtil scales those to, not a fixed size.
        Card(
            shape = RoundedCornerShape(10.dp),
            modifier = Modifier
                .height(SizeUtil().getHeight(17.dp))
                .width(SizeUtil().getWidth(41.dp)),
            backgroundColor = blue6
        ) {
            Text(
                text = "NFT",
                color = textColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/** The bordered "Follow" button of the sponsored card. */
@Composable
internal fun previewContent2() {
    // Modifier order matters here. clip comes before clickable, so the press ripple stays inside
    // the 12 dp rounded shape. The deepBlue border is drawn on top of the Card's own gray 1 dp
    // stroke, which follows the 15 percent corner shape.
    Card(
        shape = RoundedCornerShape(15),
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(12.dp))
            .clickable { }
            .border(1.dp, deepBlue, RoundedCornerShape(12.dp)),
        border = BorderStroke(1.dp, Color.Gray)
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 25.dp, vertical = 5.dp)
                .wrapContentSize(),
            text = "Follow",
            color = deepBlue,
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun commentIcon() {
    // The comment and views icons are both fixed at 30 dp, so they line up in the action row.
    Icon(
        painter = painterResource(id = R.drawable.ic_comment),
        contentDescription = "comment icon",
        modifier = Modifier.size(30.dp)
    )
}

@Composable
internal fun viewsIcon() {
    Icon(
        painter = painterResource(id = R.drawable.eyes),
        contentDescription = "forward icon",
        modifier = Modifier.size(30.dp)
    )
}

@Composable
internal fun shareIcon() {
    // No size is set, so this icon keeps Icon's default size, and it is tinted with the theme's
    // textColor instead of the drawable's own color.
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_more_vert_24),
        contentDescription = "menu icon",
        tint = textColor
    )
}

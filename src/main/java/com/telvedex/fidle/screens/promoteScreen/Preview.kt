/*
 * Shows the last step of boosting a post: a preview of the post card as it will look when
 * sponsored, followed by a payment summary of the campaign settings. The post comes from
 * FeedsViewModel. That view model is asked once, on entry, to load the post by postId, and it
 * publishes the result through singlePost; until then an empty FeedItem is drawn. Days, budget,
 * goal and interests are read from the BoostPostViewModel that is passed in, so the summary shows
 * whatever that instance holds, or the observeAsState defaults if it holds nothing. Remembered
 * local states drive muting, the sponsored layout and the like counter.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.screens.feeds.ShowMedia
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.AnnotatedClickableText
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.humanizedDate
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import kotlinx.coroutines.Dispatchers

/**
 * Receives the boost flow's view model instead of creating one, so the summary reads values that
 * were set outside this function.
 */
@Composable
fun Preview(boostPostViewModel: BoostPostViewModel, postId: String) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so the same
    // FeedsViewModel and its loaded singlePost survive recomposition.
    val viewModel: FeedsViewModel = hiltViewModel()

    // Dispatchers.IO is only the effect's key; the block runs in the composition's coroutine
    // scope. The key is a constant object, so the effect launches once when Preview enters
    // composition and does not restart on recomposition, even if postId changes.
    LaunchedEffect(Dispatchers.IO	) {
        viewModel.getPost(postId)
    }

    // Until the LiveData emits, an empty FeedItem() is used, so user.name, content and the
    // counters render from its defaults at first. Recomposition redraws the card once the loaded
    // post arrives.
    val post = viewModel.singlePost.observeAsState(FeedItem()).value
    // Not remembered, so a fresh empty FeedItem is built on every recomposition.
    val defaultPost = FeedItem()

    // One mute flag shared by every media item in the card; it starts muted and any media tap
    // flips it.
    val muted = remember {
        mutableStateOf(true)
    }
    // Selects the sponsored layout: the "Sponsored" label instead of a date, the promo strip, and
    // no price or share button. Nothing in this function assigns it, so it stays true here.
    val isPromote = remember {
        mutableStateOf(true)
    }

    // Remembered so the like icon gets the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Builds HTTP sources that do not follow redirects that switch between http and https.
    val httpDataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(false)
    // Every source this factory creates gets both request headers set before it is returned, so
    // each request made through it carries them.
    val dataSourceFactory = DataSource.Factory {
        val dataSource = httpDataSourceFactory.createDataSource()
        dataSource.setRequestProperty("cookie", "cookieValue")
        dataSource.setRequestProperty("Range", "1-10000")
        dataSource
    }

    // The like state is taken from an empty post, not from the loaded one
    val isHeartClicked = defaultPost.has_liked
    val isViewShown = remember {
        mutableStateOf(false)
    }

    // Each default is shown until its LiveData emits: "3" days, a budget of "0", the goal "More
    // Followers", and a one-item list holding a default Interest. Days and budget stay strings and
    // are converted with toInt only in the daily-spend line.
    val days = boostPostViewModel.days.observeAsState("3").value
    val totalBudget = boostPostViewModel.totalBudget.observeAsState("0").value
    val goal = boostPostViewModel.goal.observeAsState("More Followers").value
    val interest = boostPostViewModel.interest.observeAsState(listOf(Interest())).value
    val context = LocalContext.current
    val viewCount = remember {
        mutableStateOf(0)
    }
    val plus1 = remember {
        mutableStateOf(0)
    }


    // The card and the summary share one scrolling column, so they scroll together as a single
    // page.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextCompose(
            text = "Preview",
            modifier = Modifier.padding(start = 15.dp),
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.Bold,
            componentSize = 20
        )
        Spacer(modifier = Modifier.height(SizeUtil().getHeight(15.dp)))

        // Rebuilds a feed item card: a header row, text, a media or colored block, the promo
        // strip, then the counters row.
        Card(modifier = Modifier
            .padding(vertical = 2.dp)
            .shadow(4.dp), backgroundColor = Color.White) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                    .padding(top = 15.dp, start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The author chip puts the avatar, inside a card with rounded corners, to the
                    // left of post.user.name.
                    Row(
                        modifier = Modifier
                            .padding(5.dp)
                            .wrapContentSize()
                            .clickable { },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Card(shape = RoundedCornerShape(20.dp)) {
                            profileAvatar(post = post)
                        }
                        Spacer(modifier = Modifier.width(10.dp))

                        TextCompose(
                            post.user.name,
                            Modifier.wrapContentSize(),
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.Bold,
                            componentSize = 18
                        )
                    }

                    Spacer(modifier = Modifier.width(5.dp))

                    // With isPromote true the label is always "Sponsored". With it false and a
                    // null or empty timestamp, the label is empty. Otherwise the timestamp string
                    // is parsed with toLong and formatted by humanizedDate. The first check keeps
                    // an empty timestamp away from toLong.
                    TextCompose(
                        text = if (post.timestamp.isNullOrEmpty() && !isPromote.value) "" else if (isPromote.value) "Sponsored" else humanizedDate(
                            post.timestamp.toLong()
                        ),
                        modifier = Modifier.wrapContentSize(),
                        color = textStroke,
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Normal,
                        componentSize = 14
                    )

                }

                // The clickable text appears above the media when the post has media. It also
                // appears when a text-only post is longer than 200 characters. Shorter text-only
                // posts are shown inside the colored block instead. The third argument is 200 for
                // text-only posts and 40 when media is present.
                if (post.medias.isNotEmpty() || post.content.length > 200) {
                    AnnotatedClickableText(
                        text = post.content,
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable { }
                            .padding(
                                start = 30.dp,
                                end = 40.dp
                            ),
                        if (post.medias.isEmpty()) 200 else 40,
                        hashTagOnClick = { },
                        urlOnClick = { }
                    ) { }
                }

                Spacer(modifier = Modifier.height(10.dp))

                AnimatedVisibility(visible = false) {
                    previewContent()
                }

                // The block appears for posts with media or content of at most 200 characters. It
                // holds the media if there is any, and otherwise holds the text centered on a
                // colored background at least 250dp tall.
                if (post.medias.isNotEmpty() || post.content.length <= 200) {
                    // A null or empty post.color gives a fixed dark background. Otherwise the
                    // string is split on spaces into color tokens.
                    Box(
                        modifier = Modifier
                            .then(
                                if (post.color.isNullOrEmpty()) Modifier.background(Color(0xFF081742)) else {
                                    // Each token must be a string that
                                    // android.graphics.Color.parseColor accepts, such as
                                    // "#1E88E5". parseColor throws IllegalArgumentException for
                                    // anything it cannot parse.
                                    if (post.color.split(" ").size == 1) {
                                        Modifier.background(Color(android.graphics.Color.parseColor(post.color)))
                                    } else {
                                        // With two or more tokens only the first two are used,
                                        // blended into a linear gradient over the block. For
                                        // "#FF0000 #0000FF" the background fades from red to blue.
                                        Modifier.background(
                                            Brush.linearGradient(
                                                listOf(
                                                    Color(
                                                        android.graphics.Color.parseColor(
                                                            post.color.split(
                                                                " "
                                                            )[0]
                                                        )
                                                    ),
                                                    Color(
                                                        android.graphics.Color.parseColor(
                                                            post.color.split(
                                                                " "
                                                            )[1]
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    }
                                }
                            )
                            .clickable { }
                            .fillMaxWidth()
                            .heightIn(min = 250.dp),
                        contentAlignment = Alignment.Center
                    ) {

                        // Text-only posts show their content in large, bold white text. Posts with
                        // media stack each item in the box.
                        if (post.medias.isEmpty()) {
                            TextCompose(
                                text = post.content,
                                modifier = Modifier
                                    .padding(horizontal = 10.dp, vertical = 5.dp)
                                    .align(Alignment.Center),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Bold,
                                componentSize = 25
                            )
                        } else {
                            // Every ShowMedia gets the same muted value and the same toggle, so
                            // tapping any item mutes or unmutes all of them together.
                            post.medias.forEach {
                                ShowMedia(
                                    media = it,
                                    muted = muted.value,
                                    onMuteClick = { muted.value = !muted.value }
                                )
                            }
                        }
                    }
                }

                // The promo strip sits against the card's right edge and shows while isPromote
                // holds.
                AnimatedVisibility(visible = isPromote.value, modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 5.dp)
                    .align(Alignment.End)) {
                    previewContent2()
                }


                Row(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The price appears only in the non-sponsored layout. A null or empty worth
                    // prints "$" alone. Otherwise worth is parsed as a Double, so "5" prints
                    // "$5.0", and a non-numeric value throws NumberFormatException.
                    if (!isPromote.value ) {
                        TextCompose(
                            text = (if (post.worth.isNullOrEmpty()) "$" else {
                                "$" + post.worth.toDouble()
                            }),
                            modifier = Modifier.wrapContentSize(),
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.Normal,
                            componentSize = 18
                        )
                    }


                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.width(55.dp)
                    ) {
                        // The count shown is likes_count plus plus1. plus1 is remembered at 0 and
                        // nothing here changes it, so the number equals likes_count.
                        Text(
                            text = (post.likes_count + plus1.value).toString(),
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(top = 8.dp)
                                .align(Alignment.TopEnd),
                            style = TextStyle(
                                color = textStroke,
                                fontSize = 14.sp
                            )
                        )
                        // Both the checked state and the icon read isHeartClicked, and the change
                        // handler does nothing, so pressing the button does not change the heart.
                        IconToggleButton(checked = isHeartClicked, onCheckedChange = {
                                                                                     }) {
                            likeIcon(isClicked = isHeartClicked, interactionSource = interactionSource)
                        }
                    }

                    // The comment and view counters use the same layout as the likes: a 55dp box
                    // with the count pinned to its top-right corner above the icon button.
                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.width(55.dp)) {
                        Text(
                            text = "${post.comments_count}",
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(top = 8.dp)
                                .align(Alignment.TopEnd),
                            style = TextStyle(
                                color = textStroke,
                                fontSize = 14.sp
                            )
                        )
                        IconButton(onClick = { }) { commentIcon() }
                    }
                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.width(55.dp)) {
                        Text(
                            text = "${post.views_count}",
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(top = 8.dp)
                                .align(Alignment.TopEnd),
                            style = TextStyle(
                                color = textStroke,
                                fontSize = 14.sp
                            )
                        )
                        IconButton(onClick = { }) {
                            viewsIcon()
                        }
                    }
                    // Like the price, the share button is hidden in the sponsored layout.
                    if (!isPromote.value ) {
                        IconButton(onClick = { }) { shareIcon() }
                    }
                }
            }
        }
        // The summary column adds 150dp of bottom padding, so empty space follows the terms text
        // at the end of the scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, top = 15.dp, bottom = 150.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextCompose(
                text = "Payment Summary",
                modifier = Modifier,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Bold,
                componentSize = 20
            )
            Spacer(modifier = Modifier.height(SizeUtil().getHeight(6.dp)))
            // Thin full-width dividers separate each label-value row of the summary.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                startIndent = 0.dp,
                thickness = 0.5.dp,
                color = Color.LightGray
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextCompose(
                    text = "Duration",
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.SemiBold,
                    componentSize = 16
                )
                // days is the raw string from the view model, so "3" appears as "3 Days".
                TextCompose(
                    text = "$days Days",
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.SemiBold,
                    componentSize = 16
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                startIndent = 0.dp,
                thickness = 0.5.dp,
                color = Color.LightGray
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextCompose(
                    text = "Total Budget",
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.SemiBold,
                    componentSize = 16
                )
                // The budget appears exactly as received, followed by the FPW unit.
                TextCompose(
                    text = "$totalBudget FPW",
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.SemiBold,
                    componentSize = 16
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                startIndent = 0.dp,
                thickness = 0.5.dp,
                color = Color.LightGray
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextCompose(
                    text = "Goal",
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.SemiBold,
                    componentSize = 16
                )
                // The goal string appears as-is, so the default reads "More Followers".
                TextCompose(text = goal, modifier = Modifier, textAlign = TextAlign.Start, fontWeight = FontWeight.SemiBold, componentSize = 16)
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                startIndent = 0.dp,
                thickness = 0.5.dp,
                color = Color.LightGray
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextCompose(
                    text = "Interest",
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.SemiBold,
                    componentSize = 16
                )
                // Interests are joined with ", ". An entry whose id is -1 contributes its own
                // interest text. Any other id is used as an index into interestListTab, and that
                // entry's title is shown. For example, a custom "Chess" plus id 0 gives "Chess, "
                // followed by interestListTab[0].title. An id outside that list's range throws
                // IndexOutOfBoundsException.
                TextCompose(
                    text = interest.joinToString(", ") { it.title },
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.SemiBold,
                    componentSize = 16
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                startIndent = 0.dp,
                thickness = 0.5.dp,
                color = Color.LightGray
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The daily spend is an integer division of the two strings after toInt, so
                // fractions are dropped. A budget of "100" over "3" days shows 33, and the
                // defaults "0" and "3" show 0. Both strings must be plain integers, because toInt
                // throws NumberFormatException on values like "10.5". A days value of "0" makes
                // the division throw ArithmeticException.
                TextCompose(
                    text = "You are spending ${totalBudget.toInt()/days.toInt()} FPW each day for this Ad.",
                    modifier = Modifier,
                    fontWeight = FontWeight.SemiBold,
                    componentSize = 16,
                    textAlign = TextAlign.Center

                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                startIndent = 0.dp,
                thickness = 0.5.dp,
                color = Color.LightGray
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = textColor,
                            fontSize = 16.sp
                        )
                    ) {
                        append("By pressing Boost Now you agree to")
                    }
                    // The second span uses deepBlue and a heavier weight so it stands out from the
                    // plain textColor sentence before it.
                    withStyle(
                        style = SpanStyle(
                            color = deepBlue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(" Fidle\u2019s Terms and Conditions.")
                    }
                }
            )

        }
    }
}

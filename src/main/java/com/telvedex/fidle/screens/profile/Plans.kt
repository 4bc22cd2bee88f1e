/*
 * Draws the upgrade-plan screen, choosing between a single Basic card and a swipeable pager of
 * paid tiers. Tier prices come from the level list that ProfileViewModel exposes as LiveData,
 * while pictures and tier names come from the local items list, matched by pager index. The page
 * argument picks the layout: a negative value shows the Basic card, and any other value both
 * selects the pager and sets its starting page. Navigation is handed back through onBack and
 * onConfirmUpgrade, which receives the chosen tier's index in the level list (pager index + 1).
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.FidleTheme
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.ui.theme.orange2
import com.telvedex.fidle.ui.theme.pink2
import com.telvedex.fidle.ui.theme.porple2
import com.telvedex.fidle.ui.theme.seaGreen2
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Four level labels in the same order as the paid tiers in items.
 */
val list = listOf("Level 1", "Level 2", "Level 3", "Level 4")

/**
 * Artwork and display name for each paid tier, looked up by pager index, so position 0 is the
 * first paid tier and position 3 is the last; reordering these entries changes which picture and
 * name appear beside each price.
 */
val items = arrayListOf(
    PlansData(R.drawable.level_blue, "Premium Fidler"),
    PlansData(R.drawable.level_yellow, "Gold Fidler"),
    PlansData(R.drawable.level_pink, "Ultimate Fidler"),
    PlansData(R.drawable.leve_purple, "Boss of Fidlers")
)

/**
 * Takes page as the starting choice: below zero means the Basic card, otherwise it is the
 * zero-based paid tier to open on, and callers receive the chosen tier's level-list index back
 * through onConfirmUpgrade.
 */
@Composable
fun Plans(page : Int,
    onBack: () -> Unit = {},
    onConfirmUpgrade: (page: Int) -> Unit = {},
    profileViewModel: ProfileViewModel = hiltViewModel(),
) {
    // Reads the latest value of the LiveData on each recomposition; it stays null until the first
    // value arrives, and the pager below is skipped until then.
    val levelList = profileViewModel.levelList.observeAsState().value
    // remember keeps the first page value across recompositions, so a later call with a different
    // page does not reset this state.
    val level = remember { mutableStateOf(page) }
    val systemUiController = rememberSystemUiController()
    // A negative page would be an invalid start index, so it is replaced by 1; for example page =
    // -1 starts at 1, while page = 2 starts at 2. rememberPagerState reads initialPage only once,
    // on first composition.
    val pagerState : PagerState = rememberPagerState(initialPage = if(level.value < 0) 1 else level.value)
    // Runs on every recomposition, including each page change, and both branches pass white, so
    // the system bars stay white whichever page is shown.
    systemUiController.setSystemBarsColor(if (pagerState.currentPage == 0) white else white)
    val context = LocalContext.current
  // The dialog at the end of this function is shown only while this flag is true.
  val showDialog = remember { mutableStateOf( false )  }
    val scope = rememberCoroutineScope()
    // Full-screen root whose horizontal gradient runs from greenGradient at 10% of the width to
    // blueGradient at 90%, with solid colours outside those stops.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    0.1f to greenGradient,
                    0.9f to blueGradient
                )
            )
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The vertical padding height is passed through SizeUtil, as are the card and page sizes
        // further down.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = SizeUtil().getHeight(30.dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) lets the title take all the width the icon button does not need, and
            // centring the text inside that space keeps it visually centred.
            Text(
                text = "Choose Your Upgrade Level",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            // Tapping this button calls onBack directly.
            IconButton(onClick = { onBack() }, Modifier.padding(end = 20.dp)) {
                PlansComposables.lambda_1()
            }
        }
        // This checks the level state, which starts from the page argument and changes when the
        // Upgrade button is tapped, so that tap switches to the pager.
        if(level.value < 0){

            // Basic-tier card, with its height and width passed through SizeUtil like the other
            // fixed sizes.
            Card(
                shape = RoundedCornerShape(5),
                modifier = Modifier
                    .height(SizeUtil().getHeight(465.dp))
                    .width(SizeUtil().getWidth(300.dp))
            ) {
                Column(

                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The empty string is passed as the image's content description.
                        Image(painter = painterResource(id = R.drawable.level_green), "", modifier = Modifier.size(130.dp))
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // TextCompose takes fontSize as a plain number here, unlike the sp values used
                    // with Text elsewhere in this file.
                    TextCompose("you're on Basic!", Modifier, fontWeight = FontWeight.ExtraBold, fontSize = 20, textAlign =  TextAlign.Center)
                    Spacer(modifier = Modifier.height(15.dp))
                    TextCompose("Upgrade to Premium packages to\nget more rewards ", Modifier, fontWeight = FontWeight.Medium, fontSize = 15, textAlign =  TextAlign.Center)

                    // The click stores 0 in level, the index of the first paid tier.
                    com.telvedex.fidle.screens.composenents.OutlineButton("Upgrade", Modifier.padding(start = 50.dp, end = 50.dp, top = 10.dp).height(50.dp), deepBlue, Color.White, onClick = { level.value = 0 })
                }
            }

        }else{


            // The pager needs the loaded level list for prices, so while the LiveData has no value
            // only the header row is drawn.
            if (levelList != null) {
                // There is one page fewer than levelList has entries, and prices are read from
                // levelList[1] onward, so page p shows entry p + 1. With five entries that gives
                // four pages, one for each row of items. weight(1f) gives the pager the height
                // left under the header, and the 33dp horizontal content padding lets the
                // neighbouring cards show at the edges.
                HorizontalPager(
                    count = levelList.size - 1,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentSize(),
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 33.dp)
                ) { index ->
                    Box(
                        modifier = Modifier
                            .width(SizeUtil().getWidth(285.dp))
                            .height(SizeUtil().getHeight(636.dp)),
                        contentAlignment = Alignment.TopStart,
                    )
                    {
                        // Clipping before background rounds the white card's corners to 15dp; in
                        // the reverse order the white fill would keep square corners.
                        Column(
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(RoundedCornerShape(15.dp))
                                .background(Color.White)
                        ) {

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // index runs from 0 to levelList.size - 2, and items has four
                                // entries, so index is valid here for level lists of up to five
                                // entries.
                                Image(painter = painterResource(id = items[index].image), "", modifier = Modifier.size(130.dp))
                            }

                            Row(
                                modifier = Modifier
                                    .padding(top = 10.dp).fillMaxWidth(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Column( horizontalAlignment = Alignment.Start) {

                                    // This depends on pagerState.currentPage rather than the
                                    // page's own index, so while a neighbouring card peeks in, it
                                    // shows the price of the settled page. Pages 0, 1 and 2 read
                                    // levelList[1], [2] and [3]; any higher page reads
                                    // levelList[4]. Reaching page 3 or beyond therefore needs at
                                    // least five entries.
                                    Text(
                                        text = when(pagerState.currentPage){
                                            0 -> "$ ${levelList[1].price_Dollar}/"
                                            1 -> "$ ${levelList[2].price_Dollar}/"
                                            2 -> "$ ${levelList[3].price_Dollar}/"
                                            else -> "$ ${levelList[4].price_Dollar}/"
                                        },
                                        color = textColor,
                                        fontSize = 28.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )


                                    // Uses the same page-to-entry mapping as the dollar price
                                    // above; for example, on page 2 it shows
                                    // levelList[3].price_Fidle followed by " Fidle".
                                    Text(
                                        text = when(pagerState.currentPage){
                                            0 -> "${levelList[1].price_Fidle} Fidle"
                                            1 -> "${levelList[2].price_Fidle} Fidle"
                                            2 -> "${levelList[3].price_Fidle} Fidle"
                                            else -> "${levelList[4].price_Fidle} Fidle"
                                        },
                                        color = textColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )

                                }
                                // Sits to the right of the two price lines in the same centred
                                // row.
                                Text(text = "  onetime", color = textColor)
                            }

                            Spacer(modifier = Modifier.height(10.dp))

                            Text(
                                text = items[index].stage,
                                color = textColor,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.ExtraBold,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth()
                            )

                            // An empty Spacer with 15dp padding on every side takes up a 30dp by
                            // 30dp area, so it adds a 30dp vertical gap.
                            Spacer(modifier = Modifier.padding(15.dp))
                            // The fixed 218dp width, centred in the card, makes every check row
                            // start at the same horizontal position whatever the text length.
                            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Center , modifier = Modifier.width(218.dp).align(Alignment.CenterHorizontally)) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Image(painter = painterResource(id = R.drawable.check), contentDescription = "")
                                    Spacer(Modifier.width(20.dp))
                                    Text(
                                        text =  when(pagerState.currentPage) {
                                            // Every branch of this when gives the same label, so
                                            // every tier lists Create Post.
                                            0 -> "Create Post"
                                            else -> "Create Post"
                                        },
                                        color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Image(painter = painterResource(id = R.drawable.check), contentDescription = "")
                                    Spacer(Modifier.width(20.dp))
                                    Text(
                                        text =  when(pagerState.currentPage) {
                                            // Every branch gives the same label, so this row reads
                                            // the same on all tiers.
                                            1 -> "Like/Comment on Post"
                                            else ->"Like/Comment on Post"
                                        },
                                        color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Image(painter = painterResource(id = R.drawable.check), contentDescription = "")
                                    Spacer(Modifier.width(20.dp))
                                    Row {
                                        Text(
                                            text = when(pagerState.currentPage) {
                                                // Every branch gives the same label, so Share Post
                                                // appears on all tiers.
                                                2 -> "Share Post"
                                                else -> "Share Post"
                                            },
                                            color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                                    }
                                }

                                // Only pages 2 and 3 add the Go Live row, so the lower two tiers
                                // list one feature fewer. Its spacer is inside the branch so the
                                // spacing between rows stays even either way.
                                when(pagerState.currentPage) {
                                    2, 3 -> {
                                        Spacer(modifier = Modifier.height(10.dp))
                                        Row(
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.Top,
                                            modifier = Modifier.fillMaxWidth()
                                        ) {
                                            Image(painter = painterResource(id = R.drawable.check), contentDescription = "")
                                            Spacer(Modifier.width(20.dp))
                                            Text(
                                                text = "Go Live",
                                                color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                                        }
                                    }
                                }

                                Spacer(modifier = Modifier.height(10.dp))
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Image(painter = painterResource(id = R.drawable.check), contentDescription = "")
                                    Spacer(Modifier.width(20.dp))
                                    Row {
                                        // The reward rate goes up by one for each page: page 0
                                        // shows 1FPW, page 1 shows 2FPW, page 2 shows 3FPW, and
                                        // any later page shows 4FPW.
                                        Text(
                                            text = when(pagerState.currentPage) {
                                                0 -> "Earn 1FPW per reactions"
                                                1 -> "Earn 2FPW per reactions"
                                                2 -> "Earn 3FPW per reactions"
                                                else -> "Earn 4FPW per reactions"
                                            },
                                            color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                                    }
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Image(painter = painterResource(id = R.drawable.check), contentDescription = "")
                                    Spacer(Modifier.width(20.dp))
                                    Row {
                                        // The same line appears on every tier.
                                        Text(
                                            text =  "Timely Withdrawals",
                                            color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                                    }
                                }

                            }

                            Spacer(Modifier.height(20.dp))
                            // Passes the page after the one this card belongs to (PlansConfirmNext),
                            // not currentPage: the index of the chosen tier in levelList, as
                            // ConfirmUpgrade reads it.
                            OutlineButton(
                                text = "Continue",
                                modifier = Modifier
                                    .height(50.dp)
                                    .padding(start = 50.dp, end = 50.dp),
                                backColor = deepBlue,
                                textColor = Color.White,
                                onClick = PlansConfirmNext(onConfirmUpgrade, index)
                            )

                            Spacer(modifier = Modifier.padding(8.dp))

                            Row(
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {

                                // The indicator is drawn inside each card, so every page has its
                                // own copy, and all copies follow the shared pagerState.
                                HorizontalPagerIndicator(
                                    pagerState = pagerState,
                                    modifier = Modifier.padding(bottom = 30.dp),
                                    activeColor = when (pagerState.currentPage) {
                                        0 -> seaGreen2
                                        1 -> orange2
                                        2 -> pink2
                                        else -> porple2
                                    },
                                    inactiveColor = Color.LightGray.copy(alpha = 0.5f),
                                    indicatorWidth = 7.dp,
                                    indicatorHeight = 7.dp
                                )
                            }
                        }
                    }
                }
            }

        }
    }
    // While showDialog is true, this dialog sits over the whole screen.
    if(showDialog.value) {
        // An empty onDismissRequest ignores outside taps and the back button, so the dialog offers
        // only its OK button.
        Dialog(onDismissRequest = { }) {
            Card(shape = RoundedCornerShape(10)) {
                // OK calls onBack and does not reset showDialog itself.
                OutlineButton(
                    text = "OK",
                    modifier = Modifier,
                    backColor = deepBlue,
                    textColor = Color.White,
                    onClick = onBack
                )
            }
        }
    }





}




/**
 * Preview entry that wraps FidleTheme, passing false, with empty content, so nothing from the
 * screen above is drawn.
 */
@Preview
@Composable
fun gjgjgj() {
    FidleTheme(false) {


    }
}

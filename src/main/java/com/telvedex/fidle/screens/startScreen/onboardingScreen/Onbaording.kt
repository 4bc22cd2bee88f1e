/*
 * Shows a three-page swipeable onboarding flow with a page indicator, a primary button and a skip
 * link. A single pager state drives everything: the pager, the indicator, the button's label and
 * icon, and whether the skip link is visible all read its current page. The button moves forward
 * one page at a time, and on the last page it hands control to the caller through onContinue. The
 * skip link calls onContinue straight away from any earlier page.
 */
package com.telvedex.fidle.screens.startScreen.onboardingScreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.ClickText
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.utils.SizeUtil
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * onContinue defaults to a no-op, so leaving it out makes both exit paths do nothing.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Onbaording(
    onContinue: () -> Unit = {}
) {

    // The pages are numbered 0 to 2, and every check below against 1 or 2 assumes that the last
    // index is 2.
    val state = rememberPagerState()
    // A coroutine scope is needed here because scrollToPage is a suspend function and the click
    // handlers are plain callbacks.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // If count changes, the literal page checks in the button and the skip link must change
        // with it, or the "Get Started" state will never appear or will appear too early.
        HorizontalPager(
            modifier = Modifier
                .height(SizeUtil().getHeight(611.dp)),
            count = 3,
            state = state,
        ) {
            OnbaordingPage(page = it)

        }

        HorizontalPagerIndicator(
            pagerState = state,
            activeColor = deepBlue,
            indicatorWidth = 5.dp,
            indicatorHeight = 5.dp,
            spacing = 10.dp,
        )

        OutlinedButton(
            modifier = Modifier
                .padding(top = SizeUtil().getHeight(30.dp), bottom = 20.dp)
                .width(SizeUtil().getWidth(280.dp))
                .height(44.dp),
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(0.dp, Color.Transparent),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = deepBlue,
                contentColor = Color.White
            ),
            onClick = {
                if (state.currentPage < 2)
                    scope.launch { state.scrollToPage(state.currentPage + 1) }
                else
                    scope.launch { onContinue() }
            },
        ) {

            Box(
                modifier = Modifier.fillMaxWidth()
            ) {

                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The label reads "Next" on pages 0 and 1 and "Get Started" on page 2.
                    Text(
                        text = if (state.currentPage < 2) "Next" else "Get Started",
                        color = Color.Unspecified,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.nunito_regular)),
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center,
                    )

                    // With three pages, currentPage > 1 means the last page only, which makes it
                    // the exact complement of the < 2 check below, so only one of the two images
                    // is ever shown.
                    if (state.currentPage > 1)
                        Image(
                            painter = painterResource(id = R.drawable.get_started),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 10.dp)
                        )

                }

                // The forward arrow is aligned to the button's end edge, outside the centred Row,
                // so the label stays centred whether or not the arrow is shown.
                if (state.currentPage < 2)
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 10.dp),
                        painter = painterResource(id = R.drawable.ic_arrow_foward),
                        contentDescription = ""
                    )
            }

        }

        // Skip is hidden on the last page because the main button already continues there.
        // AnimatedVisibility fades it in or out when the user swipes across that boundary.
        AnimatedVisibility(visible = state.currentPage < 2) {
            // clickable comes before padding, so the bottom padding is part of the tappable area.
            ClickText(
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { scope.launch { onContinue() } }
                    .padding(bottom = SizeUtil().getHeight(30.dp)),
                color = deepBlue,
                fontWeight = FontWeight.Medium,
                fontSize = 15,
                text = stringResource(id = R.string.skip)
            )
        }

    }

}

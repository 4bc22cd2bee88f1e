/*
 * Draws one onboarding slide for a horizontal pager, exposed as a composable lambda that takes the
 * page index as its only input. Each page stacks a gradient background, a decorative ellipse, two
 * staggered photos and a bottom-centered title and subtitle inside one Box. Sizes and offsets go
 * through SizeUtil's getWidth and getHeight. The page index picks drawables and strings through
 * parallel when branches, so page 0, page 1 and every other index each get a fixed set.
 */
package com.telvedex.fidle.screens.startScreen.onboardingScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.utils.SizeUtil
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

// Content of one onboarding pager page: artwork and texts chosen by page index.
@OptIn(ExperimentalPagerApi::class)
@Composable
    /**
     * The gradient is solid blueGradient above 15% of the height, blends to greenGradient by 35%,
     * then to white by 50%, so the lower half where the text column sits is plain white.
     */
internal fun PagerScope.OnbaordingPage(page: Int) {
        val modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    0.15f to blueGradient,
                    0.35f to greenGradient,
                    0.5f to Color.White
                )
            )
            .fillMaxSize()
        Box(
            modifier = modifier,
        ) {
            // Box draws children in order, so this ellipse, added first, lies beneath both photos.
            // Its offset of 130 by 240 places it behind the area where the two photos meet, and it
            // is rotated by one degree.
            Image(
                painter = painterResource(id = R.drawable.ic_ellipse_274),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Companion.TopStart)
                    .offset(
                        y = SizeUtil().getHeight(240.dp),
                        x = SizeUtil().getWidth(130.dp),
                    )
                    .rotate(1.0f),
            )
            // The left photo's negative vertical offset lifts it toward the top edge, and only its
            // bottom-end corner is rounded, so its other corners stay square. Crop fills the fixed
            // 158 by 317 box without distortion.
            Image(
                painter = painterResource(
                    id = when (page) { 0 -> R.drawable.onboardong_image1
                        // Any index other than 0 or 1, including indexes past 2, falls to the else
                        // branch and shows the third page's artwork.
                        1 -> R.drawable.onboarding_image3
                        else -> R.drawable.onboarding_image5 },
                ),
                contentDescription = "",
                modifier = Modifier
                    .width(SizeUtil().getWidth(158.dp))
                    .height(SizeUtil().getHeight(317.dp))
                    .offset(y = SizeUtil().getHeight((-30).dp))
                    .align(Alignment.Companion.TopStart)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 15.dp,
                            bottomStart = 0.dp,
                        ),
                    ),
                contentScale = ContentScale.Crop,
            )
            // With an x offset of 180 and the left photo's width of 158, this photo starts 22
            // units to the right of it. Its y offset of 80 against the other's -30 staggers the
            // pair by 110 units. All four corners are rounded at 10 percent.
            Image(
                painter = painterResource(
                    id = when (page) { 0 -> R.drawable.onboarding_image2
                        1 -> R.drawable.onboarding_image4
                        else -> R.drawable.onboarding_image6 },
                ),
                contentDescription = "",
                modifier = Modifier
                    .width(SizeUtil().getWidth(158.dp))
                    .height(SizeUtil().getHeight(317.dp))
                    .offset(
                        x = SizeUtil().getWidth(180.dp),
                        y = SizeUtil().getHeight(80.dp),
                    )
                    .align(Alignment.Companion.TopStart)
                    .clip(shape = RoundedCornerShape(percent = 10)),
                contentScale = ContentScale.Crop,
            )
            // This shadows the outer modifier. It must be built inside the Box content because
            // align comes from the BoxScope receiver.
            val modifier = Modifier
                .align(Alignment.Companion.BottomCenter)
                .padding(
                    horizontal = SizeUtil().getWidth(40.dp),
                    vertical = SizeUtil().getHeight(20.dp),
                )
            // Declared last, the column draws over the images if they overlap.
            Column(
                modifier = modifier,
            ) {
                TextCompose(
                    text = when (page) { 0 -> "Welcome to Fidle!"
                        // As with the images, every index from 2 upward gets the last title.
                        1 -> "Be Original"
                        else -> "Own Your Content" },
                    modifier = Modifier.fillMaxWidth(),
                    weight = FontWeight.Companion.ExtraBold,
                    size = 19,
                    alignment = TextAlign.Center,
                )
                // The subtitle's 10.dp vertical padding is used as given, without passing through
                // SizeUtil, unlike the other measurements on this page.
                TextCompose(
                    text = when (page) { 0 -> "The world\u2019s first  decentralized social network for creators"
                        1 -> "Create your visibility the way you want, and earn while at it"
                        else -> "Convert your creations to NFTs or get rewarded during a Live session" },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    weight = FontWeight.Companion.Normal,
                    size = 16,
                    alignment = TextAlign.Center,
                )
            }
        }
    }

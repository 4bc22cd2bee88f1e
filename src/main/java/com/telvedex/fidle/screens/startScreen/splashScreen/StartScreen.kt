/*
 * Draws a welcome screen with a gradient backdrop, two decorative ellipses, a pair of overlapping
 * onboarding images and a bottom block with a headline, a subtitle, two buttons and an underlined
 * text link. Everything sits in one full-screen Box whose children paint in source order, so each
 * later child draws over the earlier ones. The screen holds no state, and user actions leave only
 * through the three callbacks. Most sizes and offsets pass through SizeUtil's getWidth or
 * getHeight before use.
 */
package com.telvedex.fidle.screens.startScreen.splashScreen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.greenGradient
import com.telvedex.fidle.ui.theme.seaBlue2
import com.telvedex.fidle.utils.SizeUtil

/**
 * Each callback defaults to an empty lambda, so calling StartScreen() with no arguments renders
 * the full layout but taps do nothing.
 */
@Composable
fun StartScreen(
    onLogin: () -> Unit = {},
    onSignUp: () -> Unit = {},
    onContinue: () -> Unit = {},
) {
    Box(modifier = Modifier
        .fillMaxSize()
    ) {

        // Painted first, this fills the whole screen behind everything else. The colour stops are
        // fractions of the height: the top 15% is solid blueGradient, it blends to greenGradient
        // at 35% and to white at 50%, then stays white. On an 800dp screen that gives blue down to
        // 120dp, green at 280dp and white from 400dp.
        Box(modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    0.15f to blueGradient,
                    0.35f to greenGradient,
                    0.5f to Color.White
                )
            )
            .fillMaxSize())

        // The negative x offset pushes this ellipse partly past the left edge. The rotate that
        // follows offset only turns the drawing about the icon's own centre and does not move its
        // placed position.
        Icon(
            painter = painterResource(id = R.drawable.ic_ellipse_274), contentDescription = "", modifier = Modifier
                .align(Alignment.TopStart)
                .offset(x = (-30).dp, y = SizeUtil().getHeight(80.dp))
                .rotate(90f),
            tint = seaBlue2
        )

        // Mirrors the previous ellipse: it is anchored top-right, pushed 15dp past the right edge,
        // placed lower and rotated the other way.
        Icon(
            painter = painterResource(id = R.drawable.ic_ellipse_274), contentDescription = "", modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 15.dp, y = SizeUtil().getHeight(290.dp))
                .rotate(270f),
            tint = seaBlue2
        )

        // A fixed 339 by 314 dp frame centred at the top. Both images are centred in it and then
        // offset, so their positions are relative to this frame's centre rather than to the
        // screen.
        Box(modifier = Modifier
            .align(Alignment.TopCenter)
            .width(339.dp)
            .height(314.dp)) {
            //Show images of onboarding
            Image(painter = painterResource(id = R.drawable.onboarding_image_left), contentDescription = "", modifier = Modifier
                .offset(x = SizeUtil().getWidth((-43).dp), y = 0.dp)
                .align(Alignment.Center)
                .width(SizeUtil().getWidth(250.dp))
            )

            // This image has the same width as the left one but is shifted right by the same
            // amount and also moved down, so the two overlap diagonally. Because it is declared
            // later, it draws on top of the left image.
            Image(painter = painterResource(id = R.drawable.onboarding_image_right), contentDescription = "", modifier = Modifier
                .offset(x = SizeUtil().getWidth(43.dp), y = SizeUtil().getHeight(110.dp))
                .align(Alignment.Center)
                .width(SizeUtil().getWidth(250.dp))
            )
        }

        // Aligned to the bottom centre, this column grows upward from the screen's bottom edge.
        // The headline's height on screen therefore depends on the combined height of everything
        // below it.
        Column(modifier = Modifier
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
            TextCompose(
                text = stringResource(id = R.string.ready_to_explore_originality),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = SizeUtil().getHeight(20.dp))
                    .width(SizeUtil().getWidth(260.dp)),
                fontWeight = FontWeight.SemiBold,
                fontSize = 25,
                textAlign = TextAlign.Center
            )

            TextCompose(
                text = stringResource(id = R.string.sign_up_on_fidle_),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SizeUtil().getWidth(20.dp), vertical = 10.dp),
                fontWeight = FontWeight.Normal,
                fontSize = 16,
                textAlign = TextAlign.Center
            )

            // Padding comes before fillMaxWidth, so the buttons are centred within the screen
            // width minus the horizontal padding on both sides.
            Column(modifier = Modifier
                .padding(
                    horizontal = SizeUtil().getWidth(20.dp),
                    vertical = SizeUtil().getHeight(20.dp)
                )
                .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // White fill with a 1dp deepBlue outline, forwarding each click straight to
                // onLogin.
                OutlinedButton(
                    onClick = {
                        onLogin()
                    },
                    modifier = Modifier
                        .width(SizeUtil().getWidth(312.dp))
                        .height(44.dp),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(1.dp, deepBlue),
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.White, contentColor = deepBlue),
                ) {
                    Text(text = stringResource(id = R.string.login))
                }

                // Solid deepBlue fill, with a zero-width transparent border in place of the usual
                // outline. The top padding separates it from the login button.
                OutlinedButton(
                    onClick = { onSignUp() },
                    modifier = Modifier
                        .padding(top = SizeUtil().getHeight(30.dp))
                        .width(SizeUtil().getWidth(312.dp))
                        .height(44.dp),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = deepBlue,
                        contentColor = Color.White
                    ),
                ) {
                    Text(text = stringResource(id = R.string.sign_up))
                }
            }

            // Here clickable comes after padding and width, so only the 260-wide text box reacts
            // to taps, not the margins around it. Font, colour and underline are set directly in a
            // TextStyle instead of through TextCompose.
            Text(text = stringResource(id = R.string.continue_without_registration),
                modifier = Modifier
                    .padding(
                        top = SizeUtil().getHeight(10.dp),
                        bottom = 30.dp
                    )
                    .width(SizeUtil().getWidth(260.dp))
                    .clickable { onContinue() },
                style = TextStyle(
                    color = deepBlue,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    letterSpacing = 0.sp,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/*
 * Builds a "Go Live" placeholder page: a header with a back arrow, a pulsing red animation, two
 * lines of text and a grey "Coming Soon..." button. ComingSoon lays out the page and hosts Prop6
 * in a fixed 148 dp square. Prop6 runs one infinite transition whose float and color animations
 * resize and recolor a stack of concentric circular borders. The only outward input is onBack,
 * which is called when the arrow is tapped.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textColor

/**
 * onBack defaults to a no-op, so the screen can be shown without navigation wiring; tapping the
 * arrow then does nothing.
 */
@Composable
fun ComingSoon(onBack: () -> Unit = {}) {
    Box(
        modifier = Modifier.fillMaxSize(),

        ) {
        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The arrow is aligned CenterStart and the title Center inside the same full-width
            // Box, so the title stays centred on the page whatever the button's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
            ) {
                IconButton(
                    onClick = { onBack() }, modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "back",
                        tint = Color.Black
                    )
                }
                TextCompose(
                    text = "Go Live",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 20,
                    textAlign = TextAlign.Center
                )
            }
            // Prop6 fills its parent and sizes its circles as a fraction of it, so this 148 dp
            // square caps how large the pulse can grow.
            Box(
                modifier = Modifier
                    .height(148.dp)
                    .width(148.dp)
            ){
                Prop6()
            }
            Spacer(modifier = Modifier.height(10.dp))
            TextCompose(
                text = "Reach Your Audience The Authentic Way With Live Sessions",
                modifier = Modifier.padding(5.dp),
                color = textColor,
                fontWeight = FontWeight.Bold,
                fontSize = 22,
                textAlign = TextAlign.Center
            )
            TextCompose(
                text = "Go on Live sessions to share your moments in real life",
                modifier = Modifier.padding(5.dp),
                color = textColor,
                fontWeight = FontWeight.Normal,
                fontSize = 18,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(25.dp))
            OutlineButton(
                text = "Coming Soon...",
                modifier = Modifier
                    .width(200.dp)
                    .height(45.dp)
                    .clip(RoundedCornerShape(15.dp)),
                buttonColor = Color.LightGray,
                textColor = Color.White
            )
        }


    }
}

@Composable
fun Prop6() {
    // Every animation below shares this one transition, so they advance in lockstep and restart
    // together.
    val transition = rememberInfiniteTransition()
    // These remembered states are only read, never written, so they act as fixed fractions 0 and 1
    // for the size animation and as reference values in the duration and color checks.
    val widthFractionStartValue = remember { mutableStateOf(0f) }
    val heightFractionStartValue = remember { mutableStateOf(0f) }
    val stateA = remember { mutableStateOf(0.6f) }
    val stateB = remember { mutableStateOf(0.27f) }
    val stateC = remember { mutableStateOf(0.37f) }
    val stateD = remember { mutableStateOf(0.2f) }
    val heightFractionEndValue = remember { mutableStateOf(1f) }
    val widthFractionEndValue = remember { mutableStateOf(1f) }
    // Width and height both go from 0 to 1 over 2000 ms and, under infiniteRepeatable's default
    // restart mode, jump back to 0 each cycle. Giving both the same spec keeps the box square, so
    // CircleShape draws true circles.
    val widthFraction = transition.animateFloat(
        initialValue = widthFractionStartValue.value,
        targetValue = widthFractionEndValue.value,
        animationSpec = infiniteRepeatable(tween(2000))
    )
    val heightFraction = transition.animateFloat(
        initialValue = heightFractionStartValue.value,
        targetValue = heightFractionEndValue.value,
        animationSpec = infiniteRepeatable(tween(2000))
    )
    // The duration is picked at composition: 1000 ms if the width fraction currently equals its
    // end value 1, otherwise 2000 ms. The three ring colors start fully red and fade toward alpha
    // 0, 0.2 and 0.5, so the outer ring vanishes while the inner rings keep more color.
    val colorCircle1 = transition.animateColor(
        initialValue = Color.Red,
        targetValue = Color.Red.copy(alpha = 0f),
        animationSpec = infiniteRepeatable(
            tween(
                if (widthFraction.value == widthFractionEndValue.value) 1000
                else 2000
            )
        )
    )
    val colorCircle2 = transition.animateColor(
        initialValue = Color.Red,
        targetValue = Color.Red.copy(alpha = 0.2f),
        animationSpec = infiniteRepeatable(
            tween(
                if (widthFraction.value == widthFractionEndValue.value) 1000
                else 2000
            )
        )
    )
    val colorCircle3 = transition.animateColor(
        initialValue = Color.Red,
        targetValue = Color.Red.copy(alpha = 0.5f),
        animationSpec = infiniteRepeatable(
            animation = tween(
                if (widthFraction.value == widthFractionEndValue.value) 1000
                else 2000
            )
        )
    )
    // Centring both ways makes the growing box expand from the middle of its square.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each border draws within the current bounds, while each padding insets the following
        // modifiers by 10 dp, so later rings sit inside earlier ones; the 50 dp transparent
        // borders draw nothing visible. The filled red disc is inset 40 dp per side. At full size
        // in the 148 dp parent it is 148 − 80 = 68 dp across. While the box is under 80 dp
        // (fraction below about 0.54), the padding leaves it no room. The innermost ring is solid
        // red only when the width fraction equals its start value 0; otherwise it uses
        // colorCircle3.
        Box(
            Modifier
                .fillMaxWidth(widthFraction.value)
                .fillMaxHeight(heightFraction.value)
                .border(20.dp, colorCircle1.value, CircleShape)
                .padding(10.dp)
                .border(50.dp, Color.Transparent, CircleShape)
                .padding(10.dp)
                .border(30.dp, colorCircle2.value, CircleShape)
                .padding(10.dp)
                .border(50.dp, Color.Transparent, CircleShape)
                .padding(10.dp)
                .border(
                    10.dp,
                    if (widthFraction.value == widthFractionStartValue.value) Color.Red else colorCircle3.value,
                    CircleShape
                )
                .background(Color(0xFFFD0404), CircleShape)
        )
    }

}

/*
 * Draws a wallet transfer confirmation screen with Jetpack Compose. A white full-screen box holds
 * one column that stacks, from top to bottom, a title, a token amount, its dollar value, an
 * elevated card and a centred Confirm button. Every figure shown is a literal string, so the
 * screen keeps no state and takes no parameters. Verification renders exactly the same layout by
 * calling Transfer.
 */
package com.telvedex.fidle.screens.wallet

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose

@Composable
fun Transfer() {
    // The box only supplies the white background; its single child fills it, so the TopStart
    // alignment has no visible effect.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White), contentAlignment = Alignment.TopStart
    ) {
        // The 12 dp padding applies to every child, and children default to start alignment, so
        // each centred item sets align(CenterHorizontally) itself.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title spans the full width and TextAlign.Center centres its text; the 50 dp top
            // padding adds to the column's 12 dp, so the text begins 62 dp below the screen top.
            TextCompose(
                text = "Transfer",
                fontsize = 20,
                fontColor = Color.DarkGray,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 50.dp),
            )
            Spacer(Modifier.height(30.dp))
            // This text wraps its content, so align centres the whole text box rather than the
            // glyphs inside it.
            TextCompose(
                text = "0.7712 SZCB",
                fontsize = 17,
                fontColor = Color.Black,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(5.dp))
            TextCompose(
                text = "$240.0",
                fontsize = 17,
                fontColor = Color.Gray,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(10.dp))
            // The 12 dp top padding lies inside the 220 dp height, so the drawn card is 208 dp
            // tall.
            Card(
                modifier = Modifier
                    .height(220.dp)
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                elevation = 2.dp,
            ) {
            }

            // With Arrangement.Top the button is not pinned to the bottom; its position is the sum
            // of every height stacked above it.
            Spacer(Modifier.height(120.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Clipping to a 15 dp rounded shape trims the button's drawing to those corners.
                OutlineButton(
                    text = "Confirm",
                    modifier = Modifier
                        .width(150.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    color = Color.Blue,
                    textColor = Color.White
                )
            }
        }
    }
}

@Composable
fun Verification() {
    // Both names show identical content, so any change to Transfer also changes Verification.
    Transfer()
}

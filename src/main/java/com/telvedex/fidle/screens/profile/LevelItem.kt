/*
 * Draws one level as a tappable card on the profile screen. The level's rank picks both the card's
 * horizontal gradient and the badge image on the right. The rank also sets how many stars are
 * drawn. A marker image appears only when the caller's current rank equals this level's rank. Taps
 * go to an optional callback, and a preview renders a sample level.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Benefit
import com.telvedex.fidle.data.dataModels.Level
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.FidleTheme
import com.telvedex.fidle.ui.theme.green
import com.telvedex.fidle.ui.theme.green2
import com.telvedex.fidle.ui.theme.seaGreen
import com.telvedex.fidle.ui.theme.seaGreen2
import com.telvedex.fidle.ui.theme.orange
import com.telvedex.fidle.ui.theme.orange2
import com.telvedex.fidle.ui.theme.pink
import com.telvedex.fidle.ui.theme.pink2
import com.telvedex.fidle.ui.theme.porple
import com.telvedex.fidle.ui.theme.porple2
import com.telvedex.fidle.utils.SizeUtil

/**
 * The current parameter is compared only with level.rank. When onclick is null the card is still
 * clickable, but a tap does nothing.
 */
@Composable
fun LevelItem(level: Level, current: Int, onclick: (() -> Unit)? = null) {
    // All five brushes are rebuilt on every recomposition, though the rank lookup below uses just
    // one of them. Each one blends its two theme colours from left to right.
    val gradientGreen = Brush.horizontalGradient(
        listOf(
           green,
           green2
        )
    )

    val gradientSeaGreen = Brush.horizontalGradient(
        listOf(
            seaGreen,
            seaGreen2
        )
    )
    val gradientOrange = Brush.horizontalGradient(
        listOf(
            orange,
            orange2
        )
    )
    val gradientPink = Brush.horizontalGradient(
        listOf(
            pink,
            pink2
        )
    )
    val gradientPorple = Brush.horizontalGradient(
        listOf(
            porple,
            porple2
        )
    )
    // Outer padding, width and height go through SizeUtil getWidth and getHeight, with a new
    // SizeUtil made for each call. The inner padding, spacer and badge size use plain dp values.
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = SizeUtil().getWidth(20.dp),
            vertical = SizeUtil().getHeight(8.dp)
        )
        .width(SizeUtil().getWidth(260.dp))
        .height(SizeUtil().getHeight(67.dp))
        .clickable {
            // The safe call means a null callback is skipped without error.
            onclick?.invoke()
        },
        shape = RoundedCornerShape(15)
    ) {
        // Background gradient depends on the level's rank
        val gradientBrush = when (level.rank) {
            // Only ranks 1 to 4 have their own gradient. Any other value, such as 0, a negative
            // number or 7, falls through to the purple brush.
            1 -> {
                gradientGreen
            }
            2 -> {
                gradientSeaGreen
            }
            3 -> {
                gradientOrange
            }
            4 -> {
                gradientPink
            }
            else -> {
                gradientPorple
            }
        }

        Box(
            modifier = Modifier
                .background(gradientBrush)
        ) {
            // This image is declared before the Row, so the Row is drawn over it. It is pinned to
            // the top-left corner. For example, current = 3 with rank = 3 shows it, while current
            // = 2 with rank = 1 does not.
            if (current == level.rank) {
                Image(
                    painter = painterResource(id = R.drawable.ic_current),
                    contentDescription = "",
                    Modifier.align(Alignment.TopStart)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.padding(start = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The star count equals the rank, so rank 3 draws three stars. A rank of 0
                        // or below draws none, because repeat runs no iterations for a
                        // non-positive count.
                        repeat(level.rank) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_star_1),
                                contentDescription = ""
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(5.dp))
                    // Shows the level's name in white bold text below the stars.
                    TextCompose(level.name, Modifier.wrapContentSize(), Color.White, fontWeight = FontWeight.Bold, 16, textAlign = TextAlign.Center)
                }
                // The badge follows the same rank mapping as the gradient, so the two always
                // agree. Ranks outside 1 to 4 get the purple badge.
                Image(
                    painter = painterResource(
                        id = when (level.rank) {
                            1 -> {
                                R.drawable.level_green
                            }
                            2 -> {
                                R.drawable.level_blue
                            }
                            3 -> {
                                R.drawable.level_yellow
                            }
                            4 -> {
                                R.drawable.level_pink
                            }
                            else -> {
                                R.drawable.leve_purple
                            }
                        }
                    ),
                    contentDescription = "level icon",
                    modifier = Modifier
                        .size(50.dp)
                )
            }

        }
    }
}
@Preview
@Composable
fun Lev(){
    FidleTheme() {
        LevelItem(level = Level(rank = 1,
            benefits = listOf(Benefit(1,"benefit 1"),Benefit(2,"benefit 2")),
            minPrice = 1, maxPrice = 1000, name = "Explor" , description = "144", imagePath = "123", id = "12"), current = 2)
    }
}

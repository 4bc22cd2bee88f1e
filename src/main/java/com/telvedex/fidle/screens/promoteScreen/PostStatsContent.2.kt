/*
 * Renders a post statistics panel: a heading, then a fixed-size box in which a canvas drawn by
 * PostStatsDraw and a column showing the post total are stacked and centered. The class implements
 * a composable function type, so an instance is built with its chart data and then called like a
 * composable lambda. invoke reads only the constructor fields and keeps no other state.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.data.dataModels.PostStat
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil

/**
 * The four chart inputs go unchanged to PostStatsDraw; size sets only the Canvas, while the Box
 * bounds come separately from SizeUtil.
 */
internal class PostStatsContent(
    private val size: Dp,
    private val values: List<Float>,
    private val colors: List<Color>,
    private val sweepAngles: List<Float>,
    private val thickness: Float,
    private val postStat: PostStat,
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            TextCompose(
                text = "Total Stat",
                modifier = Modifier.padding(top = 10.dp),
                color = textStroke,
                fontWeight = FontWeight.Normal,
                fontSize = 18,
                textAlignment = TextAlign.Center
            )
            // Box draws its children in the same area, so the Canvas and the text Column overlap
            // and are both centered. The 20 dp padding lies outside the height and width set after
            // it.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .height(
                        SizeUtil().getHeight(
                            263.dp
                        )
                    )
                    .width(SizeUtil().getWidth(328.dp)),
                contentAlignment = Alignment.Center
            ) {
                // A new PostStatsDraw is built each time this runs, using the current lists and
                // thickness, and serves as the Canvas draw callback.
                Canvas(
                    modifier = Modifier.size(size = size),
                    onDraw = PostStatsDraw(
                        values = values,
                        colors = colors,
                        sweepAngles = sweepAngles,
                        thickness = thickness
                    )
                )

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The total is shown through its default toString form, with no added
                    // formatting.
                    TextCompose(
                        text = postStat.total.toString(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 30,
                        textAlignment = TextAlign.Center
                    )
                    TextCompose(
                        text = "Engagement",
                        color = textStroke,
                        fontWeight = FontWeight.Normal,
                        fontSize = 15,
                        textAlignment = TextAlign.Center
                    )
                }
            }
        }

    }
}

/*
 * Draws a ring of round-capped stroked arcs clockwise, one after another, with each arc taking its
 * own color and sweep.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class PostStatsDrawArcs(
    private val values: List<Float>,
    private val colors: List<Color>,
    private val sweepAngles: List<Float>,
    private val thickness: Dp,
): (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // 90 degrees is the bottom of the circle. With sweeps of 100 and 60, the arcs span 90 to
        // 190 and 203 to 263.
        var startAngle = 90F
        // values supplies only the count, so colors and sweepAngles must be at least as long.
        for (it in values.indices) {
            drawScope.drawArc(
                color = colors[it],
                startAngle = startAngle,
                sweepAngle = sweepAngles[it],
                useCenter = false,
                style = Stroke(width = with(drawScope) { thickness.toPx() }, cap = StrokeCap.Round)
            )
            // leave a 13 degree gap between consecutive arcs
            startAngle += sweepAngles[it] + 13
        }
    }
}

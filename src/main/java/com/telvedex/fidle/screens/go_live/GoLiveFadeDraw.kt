/*
 * Fades drawn content toward the top by masking it with a vertical gradient after the content is
 * drawn.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object GoLiveFadeDraw : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        val colors = listOf(Color.Transparent, Color.Black)
        drawWithContent.drawContent()
        // With DstIn, the content keeps only as much opacity as the gradient has, so it is clear
        // at the top and solid at the bottom.
        drawWithContent.drawRect(
            brush = Brush.verticalGradient(colors),
            blendMode = BlendMode.DstIn
        )
    }
}

/*
 * Layer block that sets alpha to 0.99, just under 1, so Compose draws the content in an offscreen
 * layer.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.ui.graphics.GraphicsLayerScope

object GoLiveAlphaLayer : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = 0.99F
    }
}

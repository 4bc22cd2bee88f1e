/*
 * Shows a full-width network image whose maximum height depends on the shared expand flag.
 * Toggling that flag recomposes the image with a new height cap.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter

class ExpandableImage(
    private val expandImage: MutableState<Boolean>,
    private val painter: AsyncImagePainter
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = if (expandImage.value) 650.dp else 414.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

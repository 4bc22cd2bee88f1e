/*
 * Bundles a view model, context and ImageCapture into a no-argument action that asks the view
 * model to take a photo.
 */
package com.telvedex.fidle.activities

import android.content.Context
import androidx.camera.core.ImageCapture
import com.telvedex.fidle.activities.viewmodels.GalleryViewModel

class CaptureAction(
    private val viewModel: GalleryViewModel,
    private val context: Context,
    private val imageCapture: ImageCapture
) : () -> Unit {
    override fun invoke() {
        // The output directory is looked up from the context on every call.
        viewModel.capture(
            context,
            imageCapture,
            getOutputDirectory(context)
        )
    }
}

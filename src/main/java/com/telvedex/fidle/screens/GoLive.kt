/*
 * Shows a full-screen front-camera preview and sends its frames to GoLiveLuminanceLogger through CameraX.
 * GoLive puts camera in a full-size Box. camera keeps the provider future, the PreviewView and the
 * executor across recompositions with remember. Each AndroidView update waits for the provider,
 * then binds a Preview and an ImageAnalysis to the composition's lifecycle owner.
 */
package com.telvedex.fidle.screens

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.telvedex.fidle.R
import timber.log.Timber
import java.util.concurrent.Executors

@Composable
fun GoLive() {
    Box(modifier = Modifier.fillMaxSize()) {
            camera()
    }
}

@Composable
fun camera() {
    val lifecycle = LocalLifecycleOwner.current
    val context = LocalContext.current
    val cProvider = remember {
        ProcessCameraProvider.getInstance(context)
    }
    val previewView = remember {
        PreviewView(context).apply {
            id = R.id.preview
        }
    }
    // The analyzer runs on this one background thread, so frames are handled one at a time and off
    // the main thread.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(cameraExecutor) {
        onDispose { cameraExecutor.shutdown() }
    }

    AndroidView(
        factory = {
            previewView
        },
        modifier = Modifier.fillMaxSize(),
        update = {

            cProvider.addListener({
                // This runs inside the listener on the main executor, after the future has
                // completed, so get() does not block.
                val provider: ProcessCameraProvider = cProvider.get()

                val preview = Preview.Builder()
                    .build()
                    .also {
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }

                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                // When the analyzer falls behind, older frames are dropped and only the newest is
                // delivered.
                val imageAnalyzer = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                imageAnalyzer.setAnalyzer(cameraExecutor, com.telvedex.fidle.screens.go_live.GoLiveLuminanceLogger)

                try {
                    // Unbinding first stops a repeated update from binding the same use cases a
                    // second time.
                    provider.unbindAll()
                    provider.bindToLifecycle(
                        lifecycle,
                        cameraSelector,
                        preview,
                        imageAnalyzer
                    )
                } catch (e: Exception) {
                    Timber.e("CameraX${e.localizedMessage}")
                }
            }, ContextCompat.getMainExecutor(context))
        }
    )
}


@Composable
fun cameras() {
GoLive()
}

/*
 * A Compose camera on CameraX: a PreviewView bound to the composition's lifecycle with the
 * caller's ImageCapture (controller) and an analyzer that hands each frame to onImageSelected.
 * The bound Camera goes to onCameraSelected; once, a CameraLens goes to onCameraChanged, whose
 * toggleToFront/toggleToBack rebind the use cases to the front or back lens.
 */
package com.privomex.cam

import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.privomex.cam.config.CameraLens
import com.privomex.cam.config.Lens

@Composable
fun JetCam(
    controller: ImageCapture,
    onImageSelected: (ImageProxy) -> Unit,
    onCameraChanged: (CameraLens) -> Unit,
    onCameraSelected: (Camera) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    var lens by remember { mutableStateOf<Lens>(Lens.Back) }
    val previewView = remember { PreviewView(context) }

    LaunchedEffect(Unit) {
        onCameraChanged(object : CameraLens {
            override fun toggleToFront() { lens = Lens.Front }
            override fun toggleToBack() { lens = Lens.Back }
        })
    }

    AndroidView(factory = { previewView }, modifier = modifier.fillMaxSize())

    DisposableEffect(lens, lifecycleOwner, controller) {
        val future = ProcessCameraProvider.getInstance(context)
        var provider: ProcessCameraProvider? = null
        future.addListener({
            try {
                val cameraProvider = future.get().also { provider = it }
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val analysis = ImageAnalysis.Builder().build()
                analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { image ->
                    onImageSelected(image)
                    image.close()
                }
                cameraProvider.unbindAll()
                onCameraSelected(
                    cameraProvider.bindToLifecycle(lifecycleOwner, lens.type, preview, controller, analysis)
                )
            } catch (e: Exception) {
                // No camera (or none with this lens): the preview stays empty.
                Log.e("JetCam", "Camera could not be bound", e)
            }
        }, ContextCompat.getMainExecutor(context))
        onDispose { provider?.unbindAll() }
    }
}

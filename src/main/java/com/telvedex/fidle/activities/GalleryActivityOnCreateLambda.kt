/*
 * Draws the camera screen of the gallery as a composable that the caller invokes: a full-screen
 * Box shows the camera preview behind a 140 dp control strip pinned to the bottom. Every piece of
 * state comes in through the constructor, so the mutable states, the coroutine scope and the
 * scaffold state belong to the caller, and writes made here are seen there on recomposition.
 * Tapping the thumbnail expands or collapses the bottom sheet, and that in turn hides or shows the
 * preview. The shutter button passes the capture to the view model, and once a non-null captured
 * image is supplied, the next composition hands it back and closes the activity.
 */
package com.telvedex.fidle.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.telvedex.fidle.R
import com.telvedex.fidle.activities.viewmodels.GalleryViewModel
import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.utils.Transformer
import com.privomex.cam.JetCam
import com.privomex.cam.config.CameraLens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor values are stored as they are and read on every composition. Because
 * capturedImage is a plain Uri and not a state, a new value takes effect only when the caller
 * builds this object again with it.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class GalleryActivityOnCreateLambda(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val imageCapture: ImageCapture,
    private val cameraLensToggleState: MutableState<CameraLens?>,
    private val cameraState: MutableState<Camera?>,
    private val capturedImage: Uri?,
    private val mediaUri: MutableState<List<Uri>>,
    private val activity: GalleryActivity,
    private val isBackCamShownState: MutableState<Boolean>,
    private val toggleCameraFlashState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val galleryImages: List<MediaModel>,
    private val viewModel: GalleryViewModel,
    private val context: Context
) {
    /**
     * Declaring invoke as an operator lets an instance be called like a composable function from
     * the caller's composition. The UiComposable marker limits it to composition that emits UI
     * nodes.
     */
    @UiComposable
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            content = {
                // The camera preview is only shown while the gallery sheet is collapsed
                if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                    // Each callback is wrapped in remember, keyed on its state object. The same
                    // lambda instance is then passed on every recomposition unless a different
                    // MutableState is supplied.
                    JetCam(
                        controller = imageCapture,
                        onImageSelected = {},
                        onCameraChanged = remember(cameraLensToggleState) {
                            {
                                cameraLensToggleState.value = it
                            }
                        },
                        onCameraSelected = remember(cameraState) {
                            {
                                // The Camera stored here is the one whose cameraControl the switch
                                // button drives, so torch changes apply to whichever camera was
                                // selected last.
                                cameraState.value = it
                            }
                        },
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.Top,
                            content = {
                                IconButton(
                                    onClick = {
                                        scope.launch {
                                            // This runs in the coroutine scope because expand and
                                            // collapse are suspending animations. The branch reads
                                            // isCollapsed when the tap happens, so a tap during an
                                            // animation acts on whatever the state reports at that
                                            // moment.
                                            if (bottomSheetScaffoldState.bottomSheetState.isCollapsed) {
                                                bottomSheetScaffoldState.bottomSheetState.expand()
                                            } else {
                                                bottomSheetScaffoldState.bottomSheetState.collapse()
                                            }
                                        }
                                    },
                                    content = {
                                        Row(
                                            Modifier.padding(
                                                start = 4.dp,
                                                end = 4.dp
                                            )
                                        ) {
                                            // The thumbnail shows the first gallery item, loaded
                                            // asynchronously through Coil, or a bundled drawable
                                            // when the list is empty. As a result,
                                            // galleryImages[0] is read only when at least one item
                                            // exists. For example, an empty list shows
                                            // message_icon instead.
                                            Image(
                                                painter = if (galleryImages.isNotEmpty()) rememberAsyncImagePainter(
                                                    galleryImages[0].uri
                                                ) else painterResource(id = R.drawable.message_icon),
                                                contentDescription = "BottomSheet Icon",
                                                modifier = Modifier
                                                    .size(36.dp)
                                                    .clip(RoundedCornerShape(6.dp)),
                                                contentScale = ContentScale.Crop
                                            )
                                        }
                                    },
                                )

                                IconButton(
                                    onClick = {},
                                    content = { Image(
                                        painter = painterResource(id = R.drawable.post_add_gallery),
                                        contentDescription = "BottomSheet Icon",
                                        modifier = Modifier.size(36.dp)
                                    ) },
                                )

                                IconButton(
                                    onClick = {
                                        CaptureAction(viewModel, context, imageCapture)()},
                                    content = { Image(
                                        painter = painterResource(id = R.drawable.post_add_camera),
                                        contentDescription = "BottomSheet Icon",
                                        modifier = Modifier.size(76.dp)
                                    ) },
                                )
                                // Hand the captured photo back to the caller and close the screen
                                if (capturedImage != null) {
                                    // This block runs during composition, not in a click handler.
                                    // It therefore fires on the first composition in which
                                    // capturedImage is non-null, and it replaces mediaUri with a
                                    // list holding exactly one entry, the captured Uri.
                                    mediaUri.value = listOf(capturedImage)
                                    // Both hand-off paths use the same "post_list" key: the Uri
                                    // list is stored through Transformer, and the single Uri is
                                    // put in the result intent.
                                    Transformer.put("post_list", mediaUri.value)
                                    activity.run {
                                        // The result intent carries only the Uri's string form.
                                        // setResult is called before finish so that the result is
                                        // attached when the activity closes.
                                        setResult(
                                            Activity.RESULT_OK,
                                            Intent().apply {
                                                putExtra(
                                                    "post_list",
                                                    capturedImage.toString()
                                                )
                                            }
                                        )
                                        finish()
                                    }
                                }

                                IconButton(
                                    onClick = remember(
                                        isBackCamShownState,
                                        cameraLensToggleState,
                                        toggleCameraFlashState,
                                        cameraState
                                    ) {
                                        // Flips the lens (and turns the flash off on the front lens)
                                        CameraToggleAction(isBackCamShownState, cameraLensToggleState, toggleCameraFlashState, cameraState)
                                    },
                                    content = { Image(
                                        painter = painterResource(id = R.drawable.post_add_switch_cam),
                                        contentDescription = "BottomSheet Icon",
                                        modifier = Modifier.size(36.dp)
                                    ) },
                                )

                                IconButton(
                                    onClick = {},
                                    content = { Image(
                                        painter = painterResource(id = R.drawable.post_add_flash),
                                        contentDescription = "BottomSheet Icon",
                                        modifier = Modifier.size(36.dp)
                                    ) }
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}

/*
 * Builds the gallery screen as a full-size white surface. It starts media loading once, asks for
 * camera and external-storage read permissions, and watches the lifecycle with that permission
 * state. Only when both permissions are granted does it start observing the gallery state and show
 * a bottom-sheet scaffold over the main gallery screen. All state (URIs, camera, lens, flash,
 * sheet and list state) comes from the caller and is only forwarded to top-level helpers, so the
 * class keeps none of its own.
 */
package com.telvedex.fidle.activities

import android.Manifest
import android.content.Context
import android.net.Uri

import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.activities.viewmodels.GalleryViewModel
import com.telvedex.fidle.data.dataModels.MediaModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.privomex.cam.config.CameraLens

import kotlinx.coroutines.CoroutineScope

class GalleryContent(
    val bottomSheetScaffoldState: BottomSheetScaffoldState, val mediaUri: MutableState<List<Uri>>,
    private val reOpen: Any?, val scope: CoroutineScope, val viewModel: GalleryViewModel,
    val listState: LazyListState, private val activity: GalleryActivity, private val galleryImages: List<MediaModel>,
    val trigger: String, val imageCapture: ImageCapture, val cameraLensToggle: MutableState<CameraLens?>,
    val camera: MutableState<Camera?>, val capturedImage: Uri?, val isBackCamShown: MutableState<Boolean>,
    val toggleCameraFlash: MutableState<Boolean>, val context: Context
) {
    /**
     * Opt-in is required because the accompanist permission state and BottomSheetScaffold are
     * marked experimental; without it this does not compile.
     */
    @OptIn(
        ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class
    )
    /**
     * Declaring invoke as an operator lets an instance be called like a composable function, for
     * example content().
     */
    @Composable
    operator fun invoke() {
        // The LaunchedEffect(Unit) inside runs loadMedia once when the surface enters composition,
        // not on recomposition, and before any permission check.
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            //load pics
            LaunchedEffect(Unit) { loadMedia(mediaUri, reOpen, scope, bottomSheetScaffoldState) }

            //Manage permissions
            val multiplePermissions = rememberMultiplePermissionsState(
                listOf(
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )

            //Manage app lifecycle
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the owner, so the effect is disposed and re-run if the lifecycle owner
            // changes; observeLifecycle must return the DisposableEffectResult that ends this
            // lambda.
            DisposableEffect(key1 = lifecycleOwner) { observeLifecycle(lifecycleOwner, multiplePermissions) }

            //Only show the gallery once all permissions are granted
            if (multiplePermissions.allPermissionsGranted) {
                //observe galleryState
                LaunchedEffect(Unit) { LoadMediasEffect(viewModel)() }

                //Show Gallery
                BottomSheetScaffold(
                    sheetContent = {
                        GalleryBottomSheetContent(listState, mediaUri, scope, bottomSheetScaffoldState, activity, galleryImages, trigger)(this)
                    },
                    scaffoldState = bottomSheetScaffoldState,
                    sheetGesturesEnabled = true,
                    sheetElevation = 4.dp,
                    sheetPeekHeight = 0.dp
                ) {
                    // The sheet has peek height 0, so when collapsed only this content is visible;
                    // it uses the theme background over the outer white surface.
                    Surface(color = MaterialTheme.colors.background) {
                        // Gets the same sheet state, mediaUri and galleryImages as gallerySheet,
                        // so the sheet and the screen read one shared set of values.
                        GalleryActivityOnCreateLambda(
                            bottomSheetScaffoldState, imageCapture, cameraLensToggle, camera, capturedImage,
                            mediaUri, activity, isBackCamShown, toggleCameraFlash, scope, galleryImages, viewModel,
                            context
                        )()
                    }
                }
            }
        }
    }
}

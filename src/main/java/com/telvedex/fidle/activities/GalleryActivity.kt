/*
 * Builds a Compose screen for browsing and posting gallery media, backed by a Hilt-provided
 * GalleryViewModel that supplies the bottom-sheet and list state, the gallery data and the capture
 * file URI. Launch extras decide whether the sheet opens expanded. On first composition, a pending
 * post list is moved into the view model's posted-media state. A lifecycle observer asks for
 * storage permissions each time the screen starts. The back key collapses the sheet before it can
 * leave the screen.
 *
 * Chooses where media files go: an app-named folder on the first external media volume, created if
 * needed, or the app's internal files directory when none exists.
 */
package com.telvedex.fidle.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.camera.core.Camera
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvedex.fidle.activities.viewmodels.GalleryViewModel
import com.telvedex.fidle.ui.theme.FidleTheme
import com.telvedex.fidle.utils.Transformer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.privomex.cam.config.CameraLens
import com.privomex.cam.config.rememberImageCapture
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber
import android.content.Context
import com.telvedex.fidle.R
import java.io.File
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class GalleryActivity : Hilt_GalleryActivity() {
    companion object {
        /**
         * Intent action string for launching this screen.
         */
        const val ACTION_LAUNCH = "com.telvedex.fidle.activities.GalleryActivity"
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        setContent {

            // The "trigger" extra must be present as a String, since a missing extra makes the
            // cast of null to a non-null String throw.
            val trigger = intent.extras?.get("trigger") as String
            // Defaults to false when the extra is absent, so the value may be a Boolean or
            // whatever type the caller put in.
            val reOpen = intent.extras?.get("reOpen") ?: false


            val galleryViewModel = hiltViewModel<GalleryViewModel>()

            val scaffoldState = galleryViewModel.bottomSheetState()
            val listState = galleryViewModel.listState()

            /** Common util **/
            val context = LocalContext.current
            val coroutineScope = rememberCoroutineScope()

            val captureController = rememberImageCapture()

            /** Controls area **/
            val postButtonVisibility = remember { mutableStateOf(true) }
            val bottomMargin = remember { mutableStateOf(true) }
            val flashLightState = remember { mutableStateOf<Camera?>(null) }
            val activeLens = remember { mutableStateOf<CameraLens?>(null) }
            val postedMedia = galleryViewModel.postMedia()


            /** Gallery area **/
            val galleryImages = galleryViewModel.galleryImages.observeAsState(flowOf()).value
            // Sorted in descending natural order into a new list on every recomposition.
            val media = galleryViewModel.media.sortedWith(MediaDateComparator())

            Timber.d("galleryImages: ${media.size}")


            // Null until the view model posts a capture URI.
            val filePath = galleryViewModel.captureFileUri.observeAsState(null).value


            // Enabled only while the sheet is expanded, so a back press on a collapsed sheet falls
            // through to the default handling.
            BackHandler(scaffoldState.bottomSheetState.isExpanded) {
                if (scaffoldState.bottomSheetState.isExpanded) {
                    coroutineScope.launch {
                        scaffoldState.bottomSheetState.collapse()
                    }
                }
            }

            FidleTheme(false) {


                /** Get the gallery permission object **/
                val permissionState = rememberMultiplePermissionsState(
                    permissions = listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )

                val lifecycleOwner = LocalLifecycleOwner.current

                // Keyed on Unit, so it runs once when this content enters composition, not on
                // recompositions.
                LaunchedEffect(Unit) {
                    /** Handles bulk posting **/
                    if (Transformer.pull("post_list") != null) {
                        // After the null check passes, the list is read from Transformer again and
                        // cast unchecked to a list of Uri.
                        postedMedia.value =
                            Transformer.pull("post_list") as List<Uri>
                    }
                    /** Reopens bottom sheet when reOpen is true **/
                    if (reOpen.toString() == "true") {
                        // Comparing the string form accepts either a Boolean true or the String
                        // "true"; expand suspends, so it runs in the remembered scope.
                        coroutineScope.launch { scaffoldState.bottomSheetState.expand() }
                    }
                }

                /** Permission request lifecycle aware state **/
                DisposableEffect(lifecycleOwner) {
                    // Fires on every ON_START, including a return from the background, so the
                    // permission request is repeated each time the screen comes back.
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_START) {
                            permissionState.launchMultiplePermissionRequest()
                        }
                    }
                    /** Requests permissions when screen returns to start. **/

                    lifecycleOwner.lifecycle.addObserver(observer)
                    // Removes the observer when it leaves composition or when lifecycleOwner
                    // changes, so observers never stack up.
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                // The gallery itself: the camera, its controls and the media sheet, over the
                // media that Room's mediaDao pages.
                val isBackCamShown = remember { mutableStateOf(true) }
                val toggleCameraFlash = remember { mutableStateOf(false) }
                val pagedMedia = galleryImages.collectAsLazyPagingItems()
                GalleryContent(
                    scaffoldState, postedMedia, reOpen, coroutineScope, galleryViewModel, listState,
                    this@GalleryActivity, pagedMedia.itemSnapshotList.items, trigger, captureController,
                    activeLens, flashLightState, filePath, isBackCamShown, toggleCameraFlash, context
                )()
            }


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets RESULT_CANCELED as the result during destruction.
        setResult(Activity.RESULT_CANCELED)
    }

}

internal fun getOutputDirectory(context: Context): File {
    val appContext = context.applicationContext
    val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
        File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
    }
    return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
}

/*
 * Effects that GalleryContent runs: loadMedia takes the media already chosen (Transformer's
 * "post_list", which every caller puts before launching the gallery) into the selection and
 * reopens the sheet when asked; observeLifecycle asks for the gallery's permissions each time the
 * screen starts and stops watching when the effect leaves.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.telvedex.fidle.utils.Transformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterialApi::class)
suspend fun loadMedia(
    mediaUri: MutableState<List<Uri>>,
    reOpen: Any?,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    mediaUri.value = Transformer.pull("post_list") as List<Uri>
    if (reOpen.toString() == "true") {
        scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
fun DisposableEffectScope.observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    permissions: MultiplePermissionsState
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            permissions.launchMultiplePermissionRequest()
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
}

/*
 * Clears the shared post list, flips the popup flag and opens the camera route in multiple mode.
 */
package com.telvedex.fidle.navigation

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.telvedex.fidle.navigation.routs.PostRouts
import com.telvedex.fidle.utils.Transformer

internal class OpenCameraAction(
    private val navController: NavHostController,
    private val popupState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The reset runs before navigation, so the value under "post_list" is already empty when
        // the camera destination is created.
        Transformer.put("post_list", emptyList<Uri>())
        popupState.value = !popupState.value
        navController.navigate(PostRouts.OPEN_CAMERA("multiple"))
    }
}

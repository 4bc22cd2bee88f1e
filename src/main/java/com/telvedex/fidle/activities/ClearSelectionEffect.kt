/*
 * Clears the selected media URIs, stores an empty list under the post_list key in Transformer,
 * then collapses the bottom sheet.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.utils.Transformer

class ClearSelectionEffect(
    private val mediaUri: MutableState<List<Uri>>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    suspend operator fun invoke() {
        mediaUri.value = emptyList()
        Transformer.put("post_list", emptyList<Uri>())
        // Runs last because collapse suspends until the sheet animation finishes, and by then the
        // selection is already cleared.
        bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}

/*
 * Launches ClearSelectionEffect in the given scope, so a non-suspending click handler can start a
 * clear and return at once.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearSelectionAction(
    private val scope: CoroutineScope,
    private val mediaUri: MutableState<List<Uri>>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
     operator fun invoke() {
        // Cancelling this scope also cancels a clear that is still in progress.
        scope.launch {
            ClearSelectionEffect(mediaUri, bottomSheetScaffoldState)()
        }
    }

}

/*
 * Hides the held modal bottom sheet; it suspends, so call it from a coroutine.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.ModalBottomSheetState

class HideModalBottomSheet(private val state: ModalBottomSheetState) {
    suspend operator fun invoke(){
        state.hide()
    }
}

/*
 * Suspends until the modal bottom sheet has finished opening.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showSheet(state: ModalBottomSheetState) {
    state.show()
}

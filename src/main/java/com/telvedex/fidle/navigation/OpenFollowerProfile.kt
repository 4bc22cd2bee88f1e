/*
 * Opens a comment author's profile by launching a sheet collapse in the given scope and navigating
 * to "follower/<user id>".
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.BottomSheetScaffoldState
import androidx.navigation.NavHostController
import com.telvedex.fidle.data.dataModels.Comment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenFollowerProfile(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val comment: Comment,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
): () -> Unit {
    override fun invoke() {
        // The collapse is launched, not awaited, so navigation starts without waiting for the
        // sheet to finish.
        scope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
        navController.navigate(
            "follower/${comment.user.id}"
        )
    }
}

/*
 * Runs the action for a tapped feed-menu entry, choosing it by the entry's position in
 * DummyData.feedMenuList rather than by its contents. Save and hide call the view model, attach
 * listeners to the returned result, and then launch a coroutine that closes the bottom sheet. Two
 * positions only set a Boolean state that the caller observes. Copy and share both use the same
 * fixed prefix followed by postId.
 */
package com.telvedex.fidle.navigation

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.telvedex.fidle.data.dataModels.FeedMenuItem
import com.telvedex.fidle.screens.home.DummyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalMaterialApi::class)
internal class FeedMenuAction(
    private val item: FeedMenuItem,
    private val navViewModel: NavViewModel,
    private val scope: CoroutineScope,
    private val localClipboardManager: ClipboardManager,
    private val postId: String,
    private val context: Context,
    private val bottomSheetState: ModalBottomSheetState,
    private val state2: MutableState<Boolean>,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // indexOf returns the first match, or -1 if the item is absent, so an unknown item runs
        // nothing. Reordering the list changes which action each entry runs.
        when (DummyData.feedMenuList.indexOf(item)) {
            0 -> { // save
                navViewModel
                    .savePost()
                    .addOnSuccessListener(ShowSavedToast(context))
                    .addOnFailureListener(LogPostError)
                // The sheet hides right away, without waiting for the save request to finish.
                scope.launch { HideSheetOnSave(bottomSheetState)() }
            }
            1 -> {
                state2.value = true
            }
            2 -> { // hide
                navViewModel
                    .hidePost()
                    .addOnSuccessListener(LogHideMessage)
                    .addOnFailureListener(LogHideError)
                scope.launch { HideSheetAfterSuccess(bottomSheetState)() }
            }
            3 -> {
                state.value = true
            }
            4 -> { // copy
                localClipboardManager.setText(
                    AnnotatedString(
                        "https://app.example/posts/" + postId
                    )
                )
                Timber.d("copied")
                scope.launch { HideModalBottomSheet(bottomSheetState)() }
                // Because launch does not block, the toast appears while the sheet is still
                // animating closed.
                Toast.makeText(context, "link copied!", Toast.LENGTH_SHORT).show()
            }
            5 -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "https://app.example/posts/" + postId
                    )
                    type = "text/plain"
                }
                // A null title leaves the chooser's heading to the system, and the sheet stays
                // open.
                val shareIntent = Intent.createChooser(sendIntent, null)
                context.startActivity(shareIntent)
            }
        }
    }
}

/*
 * Posts the current comment text through the view model, with the reply target's id as the second
 * argument, and reports the result with a toast. A successful post clears the shared text and
 * reply states, then reloads the paged comment list so the new comment can appear. A failed post
 * logs the error body.
 */
package com.telvedex.fidle.navigation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SendComment(
    private val navViewModel: NavViewModel,
    private val commentText: MutableState<TextFieldValue>,
    private val replying: MutableState<Comment>,
    private val context: Context,
    private val lazyComments: LazyPagingItems<Comment>,
    private val scope: CoroutineScope
    ): Function0<Unit> {
    override operator fun invoke() {
        // The text and reply id are read when the call is made, so later edits to either state do
        // not change this request.
        navViewModel.sendComment(commentText.value.text,
        replying.value.id.ifEmpty { "" })
        .addOnSuccessListener {
            Toast.makeText(context, "Posted", Toast.LENGTH_SHORT).show()
            commentText.value = TextFieldValue("")
            // An empty comment clears the reply target
            replying.value = Comment()
            lazyComments.refresh()
        }
        .addOnFailureListener {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            // The failure's error bytes are decoded as text and logged from a coroutine on the IO
            // dispatcher.
            scope.launch(Dispatchers.IO) {
                Timber.e(it.errorData.decodeToString())
            }
        }
    }
}

/*
 * Posts the typed comment, passing the selected comment's id as the reply target, and reacts to
 * the request's outcome with a toast. On success it clears the input, resets the reply target to
 * an empty comment and refreshes the paged comment list. Because these states are shared, clearing
 * them here also resets the UI that reads them.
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
    private val model: NavViewModel,
    private val commentText : MutableState<TextFieldValue>,
    private val replying: MutableState<Comment>,
    private val context: Context,
    private val lazyComments: LazyPagingItems<Comment>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        model.sendComment(commentText.value.text, replying.value.id.ifEmpty { "" }).addOnSuccessListener {
            Toast.makeText(context, "Posted", Toast.LENGTH_SHORT)
                .show()
            commentText.value = TextFieldValue("")
            replying.value = Comment()
            lazyComments.refresh()
        }.addOnFailureListener {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT)
                .show()
            // On failure the error body is decoded to text and logged in an IO coroutine on the
            // given scope.
            scope.launch(Dispatchers.IO) {
                Timber.e(
                    it.errorData.decodeToString()
                )
            }
        }
    }
}

/*
 * Handles a like tap on one comment: without a usable token it opens the shared dialog with a
 * "like post" message, otherwise it sends the like through the view model and reloads the paged
 * comments.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import timber.log.Timber

class LikeComment(
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val comment: Comment,
    private val lazyComments: LazyPagingItems<Comment>
): () -> Unit {
    override fun invoke() {
        // Null and empty tokens both take this branch, because isEmpty() yields null for a null
        // token and null != false is true.
        if (token.value?.isEmpty() != false) {
            message.value = "like post"
            showDialog.value = true
        } else {
            navViewModel
                .likeComment(comment.id)
                .addOnSuccessListener {
                    Timber.d("Liked")
                    // Refreshing reloads the paged list so the new like shows; failures are only
                    // logged.
                    lazyComments.refresh()
                }.addOnFailureListener {
                    Timber.e(it.localizedMessage)
                }
        }
    }
}

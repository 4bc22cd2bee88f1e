/*
 * Sends a like for the comment's id through the view model. On success it refreshes the comment
 * list so the new like shows up, then logs a debug line. Failures go to StaggeredGridLikeError.
 */
package com.telvedex.fidle.screens.search

import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.navigation.NavViewModel

import timber.log.Timber

class StaggeredGridLikeAction(
    private val navViewModel: NavViewModel,
    private val comment: Comment,
    private val lazyComments: LazyPagingItems<Comment>
) : () -> Unit {

    override fun invoke() {
        navViewModel.likeComment(comment.id).addOnSuccessListener {
            lazyComments.refresh()
            Timber.d("Liked")
        }.addOnFailureListener(StaggeredGridLikeError)
    }
}

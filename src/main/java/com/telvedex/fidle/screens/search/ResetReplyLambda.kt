/*
 * Clears the reply target by replacing it with a default-constructed Comment.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.Comment

class ResetReplyLambda(private val replying: MutableState<Comment>) : () -> Unit {
    override fun invoke() {
        replying.value = Comment()
    }
}

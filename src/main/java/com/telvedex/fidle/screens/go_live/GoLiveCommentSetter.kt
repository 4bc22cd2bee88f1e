/*
 * Callback that hands each string it receives to setComment, which stores it in the comment state.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.runtime.MutableState

class GoLiveCommentSetter(private val comment: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        setComment(comment, it)
    }
}

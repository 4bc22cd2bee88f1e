/*
 * Callback that stores each string it receives in the comment state, through its value.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.runtime.MutableState

class GoLiveCommentSetter(private val comment: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        comment.value = it
    }
}

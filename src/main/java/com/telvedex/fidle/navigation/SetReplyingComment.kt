/*
 * Callback that marks the given comment as the one being replied to, via shared state.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Comment

class SetReplyingComment(private val comment: Comment, private val replying: MutableState<Comment>):()->Unit {
    override fun invoke() {
        replying.value = comment
    }
}

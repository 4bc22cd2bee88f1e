/*
 * Each call creates a new, separate observable String state, so a caller must remember it to keep
 * it across recompositions.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object GoLiveCommentState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}

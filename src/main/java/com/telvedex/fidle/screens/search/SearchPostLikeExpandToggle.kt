/*
 * Flips the shared like-expand flag on each call, so two calls restore its value.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState

internal class SearchPostLikeExpandToggle(private val likeExpand: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        likeExpand.value = !likeExpand.value
    }
}

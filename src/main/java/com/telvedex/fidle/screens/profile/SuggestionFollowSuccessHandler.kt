/*
 * Sets status to true and logs a debug line once a suggestion follow succeeds; the response string
 * is unused.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

import timber.log.Timber

internal class SuggestionFollowSuccessHandler(private val status: MutableState<Boolean>) :
    (String) -> Unit {

    override fun invoke(it: String) {
        status.value = true

        Timber.d("followed")
    }
}

/*
 * Sets status to true and logs a debug line once a follow succeeds; the response string is
 * ignored.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

import timber.log.Timber

internal class FollowSuccessHandler(private val status: MutableState<Boolean>) :
    (String) -> Unit {

    override fun invoke(it: String) {
        status.value = true

        Timber.d("followed")
    }
}

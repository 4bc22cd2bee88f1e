/*
 * Success listener for a follow request: it sets the shared status flag back to true and logs,
 * ignoring the result string.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.runtime.MutableState

import timber.log.Timber

class FollowSuccessHandler(private val status: MutableState<Boolean>): (String) -> Unit {
    override fun invoke(result: String) {
        status.value = true
        Timber.d("followed")
    }
}

/*
 * Follow success callback that ignores the response and logs a debug line.
 */
package com.telvedex.fidle.screens.feeds

import timber.log.Timber

internal object FollowSuccessListener : (String) -> Unit {
    override fun invoke(it: String) {
        Timber.d("followed")
    }

}

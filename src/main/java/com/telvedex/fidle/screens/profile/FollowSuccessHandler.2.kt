/*
 * Success listener for follow requests that only logs, ignoring the returned string.
 */
package com.telvedex.fidle.screens.profile

import timber.log.Timber

object FollowSuccessHandler : Function1<String, Unit> {

    override fun invoke(it: String) {
        Timber.d("followed")
    }
}

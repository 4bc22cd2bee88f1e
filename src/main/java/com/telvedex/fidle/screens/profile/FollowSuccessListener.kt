/*
 * Stateless success callback for follow requests that ignores the returned string and only logs
 * "followed".
 */
package com.telvedex.fidle.screens.profile

import timber.log.Timber

internal object FollowSuccessListener : Function1<String, Unit> {
    override fun invoke(it: String) {
        Timber.d("followed")
    }
}

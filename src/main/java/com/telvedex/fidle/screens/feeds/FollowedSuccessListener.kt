/*
 * Success callback for a follow request; it logs followed and ignores its string.
 */
package com.telvedex.fidle.screens.feeds

import timber.log.Timber

object FollowedSuccessListener: (String) -> Unit {
    override fun invoke(it: String) {
        Timber.d("followed")
    }
}

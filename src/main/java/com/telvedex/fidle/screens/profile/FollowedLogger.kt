/*
 * Singleton callback that logs a fixed debug message and ignores the string it receives.
 */
package com.telvedex.fidle.screens.profile

import timber.log.Timber

object FollowedLogger : (String) -> Unit{
    override fun invoke(it: String) {
        Timber.d("followed")
    }
}

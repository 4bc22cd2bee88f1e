/*
 * Singleton callback that logs a fixed debug message and ignores its string argument.
 */
package com.telvedex.fidle.navigation

import timber.log.Timber

object LogHideMessage : Function1<String, Unit> {
    override fun invoke(p1: String) {
        Timber.d("hide")
    }
}

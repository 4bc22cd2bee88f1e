/*
 * Success callback that ignores its string argument and only logs a fixed debug message.
 */
package com.telvedex.fidle.screens.feeds

import timber.log.Timber

val LikedLog : (String) -> Unit = {
    Timber.d("Liked")
}

/*
 * Success listener for likes that ignores its string result and writes a debug log.
 */
package com.telvedex.fidle.screens.search

import timber.log.Timber

object LikeLogger : (String) -> Unit{
    override fun invoke(p1: String) {
        Timber.d("Liked")
    }
}

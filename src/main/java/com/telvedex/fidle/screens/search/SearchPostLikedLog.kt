/*
 * Success callback for a like request that only writes a debug log.
 */
package com.telvedex.fidle.screens.search

import timber.log.Timber

internal object SearchPostLikedLog : (String) -> Unit {

    override fun invoke(it: String) {
        Timber.d("Liked")
    }
}

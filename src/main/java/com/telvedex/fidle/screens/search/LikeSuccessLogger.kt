/*
 * Success callback for a like request, which logs a fixed debug line and ignores the response
 * text.
 */
package com.telvedex.fidle.screens.search

import timber.log.Timber

object LikeSuccessLogger : (String) -> Unit {
  override fun invoke(response: String) {
    Timber.d("Liked")
  }
}

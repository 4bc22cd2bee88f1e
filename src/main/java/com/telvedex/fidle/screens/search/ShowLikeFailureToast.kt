/*
 * Shows a short toast with the error text and does nothing when the text is null;
 * reportLikeFailure calls it on the main dispatcher.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import android.widget.Toast

suspend fun showLikeFailureToast(error: String?, context: Context) {
  error?.let {
    Toast.makeText(
      context,
      error,
      Toast.LENGTH_SHORT
    ).show()
  }
}

/*
 * Failure handler for posting a comment: it tells the user with a toast on the calling thread,
 * then hands logging of the error body to an IO coroutine.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import android.widget.Toast
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PostCommentFailure(
  private val context: Context,
  private val scope: CoroutineScope
) : (FuelError) -> Unit {
  override fun invoke(it: FuelError) {
      Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT)
          .show()
      scope.launch(Dispatchers.IO) { logFuelError(it) }
  }
}

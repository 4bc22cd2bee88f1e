/*
 * Starts WebActivity from the held context, with the invoked string stored under the "url" intent
 * extra.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.content.Intent
import com.telvedex.fidle.activities.WebActivity

internal class OpenWebAction(private val context: Context) : (String) -> Unit {
    override fun invoke(it: String): Unit =
        context.startActivity(Intent(context, WebActivity::class.java).also { intent ->
            intent.putExtra("url", it)
        })
}

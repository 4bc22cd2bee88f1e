/*
 * Opens the given URL in WebActivity. The URL goes in as the "url" intent extra, and the activity
 * is started from the held Context.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.content.Intent

import com.telvedex.fidle.activities.WebActivity

class OpenWebUrl(private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        Intent(context, WebActivity::class.java).also { i ->
            i.putExtra("url", it)
            context.startActivity(i)
        }
    }
}

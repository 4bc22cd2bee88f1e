/*
 * Opens the given URL in WebActivity, passing it as the "url" extra of an explicit intent.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.content.Intent
import com.telvedex.fidle.activities.WebActivity

internal class OpenWebPage(private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        context.startActivity(Intent(context, WebActivity::class.java).apply {
            putExtra("url", it)
        })
    }

}

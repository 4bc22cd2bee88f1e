/*
 * Callback that opens a given URL by starting WebActivity from the held context, passing the URL
 * as the "url" extra.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.content.Intent
import com.telvedex.fidle.activities.WebActivity

class OpenWebPage(private val context: Context): (String) -> Unit{
    override fun invoke(url: String) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url",url)
        context.startActivity(intent)
    }
}

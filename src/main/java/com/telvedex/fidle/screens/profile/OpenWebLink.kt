/*
 * Opens a url in WebActivity by starting it with the string under the "url" extra, using the
 * captured context.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.content.Intent
import com.telvedex.fidle.activities.WebActivity

internal class OpenWebLink(private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", it)
        context.startActivity(intent)
    }
}

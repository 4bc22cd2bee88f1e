/*
 * Opens a link in WebActivity by putting the URL in the "url" extra of an explicit intent started
 * from the given context.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.content.Intent
import com.telvedex.fidle.activities.WebActivity

class OpenWebLink(private val context: Context) : (String) -> Unit {
    override fun invoke(link: String) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", link)
        context.startActivity(intent)
    }
}

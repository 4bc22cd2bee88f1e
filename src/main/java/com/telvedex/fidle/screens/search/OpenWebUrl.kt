/*
 * Opens WebActivity from the supplied context, passing the given string under the "url" extra.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import android.content.Intent

import com.telvedex.fidle.activities.WebActivity

class OpenWebUrl(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        Intent(context, WebActivity::class.java).also { intent ->
            intent.putExtra("url", it)
            context.startActivity(intent)
        }
    }
}

/*
 * Opens WebActivity for the given url, passing it as the extra named url and launching through the
 * composition's LocalContext.
 */
package com.telvedex.fidle.activities

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun UrlIntent(
    url: String = "https://medium.com/geekculture/webview-in-jetpack-compose-android-4ac0ca70fb4d"
) {
    val context = LocalContext.current
    val intent = Intent(context, WebActivity::class.java)
    intent.putExtra("url", url)
    context.startActivity(intent)
}

/*
 * Shows a web page in a full-screen Compose layout: a header row above an embedded WebView. The
 * address comes from the launching intent's "url" extra and is loaded once, when the WebView is
 * created. The WebView's clients write into three pieces of Compose state, and the UI recomposes
 * from them: the header text, the back-enable flag and the load progress. Back presses, from
 * either the header button or the system, step through page history while the WebView can go back,
 * and otherwise leave the activity.
 *
 * UrlIntent:
 * Opens WebActivity for the given url, passing it as the extra named url and launching through the
 * composition's LocalContext.
 */
package com.telvedex.fidle.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.FidleTheme
import com.telvedex.fidle.ui.theme.textColor
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class WebActivity : ComponentActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // LocalContext is cast to WebActivity, so this content only works when this activity
            // hosts it; the activity's intent supplies the address.
            val context = LocalContext.current as WebActivity
            val intent = context.intent
            val extras = intent.extras
            // get returns null when there are no extras or no "url" key, and toString on that null
            // yields the text "null", which is then shown and loaded.
            var url = extras?.get("url").toString()
            // The header text starts as the address and is replaced by the page title once one
            // arrives.
            var showUrl = remember { mutableStateOf(url) }

            FidleTheme(false) {
                var enableBack =  remember { mutableStateOf(false) }
                // This is a plain local rather than remembered state. It is set when the view is
                // built and again in update, and the back handlers read it.
                var webView: WebView? = null
                var loadProgress = remember { mutableStateOf(0F) }

                // Derived so that the indicator shows only while progress is below 100. It is also
                // true at the initial 0, before loading begins.
                val visible by remember {
                    derivedStateOf {
                        loadProgress.value < 100
                    }
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row (
                        modifier = Modifier.fillMaxWidth().padding(top = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With history, the header button steps the WebView back; otherwise it
                        // finishes the activity, so on the first page it closes the screen.
                        IconButton(
                            onClick = {
                                if (enableBack.value) {
                                    webView?.goBack()
                                } else {
                                    context.finish()
                                }
                            }
                        ) {
                            Icon(
                                Icons.Rounded.ArrowBack,
                                contentDescription = stringResource(id = R.string.btn_desc),
                                modifier = Modifier.size(30.dp),

                            )

                        }
                        Text(
                            text = showUrl.value,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = TextStyle(
                                color = textColor,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                            ),
                        )
                    }

                    // weight gives the Box all the height left under the header row, and the Box
                    // centres the progress bar over the page.
                    Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.Center) {
                        // factory builds the view once, so the settings, the clients and the first
                        // load all happen a single time.
                        AndroidView(factory = { context ->
                            WebView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                settings.javaScriptEnabled = true
                                settings.supportZoom()

                                settings.domStorageEnabled = true
                                settings.loadWithOverviewMode = true

                                webViewClient = object: WebViewClient() {
                                    override fun onPageStarted(
                                        view: WebView,
                                        url: String?,
                                        favicon: Bitmap?
                                    ) {
                                        // Checked at each page start. After following a link from
                                        // the first page it becomes true; after going back to the
                                        // first page, the next start sets it false again.
                                        val canGoBack = view.canGoBack()
                                        enableBack.value = canGoBack
                                    }
                                }
                                webChromeClient = object: WebChromeClient() {

                                    // Replaces the header text with the page title each time the
                                    // WebView reports one.
                                    override fun onReceivedTitle(view: WebView, title: String) {
                                        showUrl.value = title
                                    }

                                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                        // Progress arrives as 0 to 100 and is stored as a float.
                                        // The indicator below divides it by 100 to get a fraction,
                                        // so 45 becomes 0.45.
                                        loadProgress.value = newProgress.toFloat()
                                    }
                                }
                                loadUrl(url)
                                // Stored after loadUrl so that both back handlers can reach this
                                // view.
                                webView = this
                            }
                        }, modifier = Modifier, update = {
                            webView = it
                        })

                        if(visible){
                            LinearProgressIndicator(
                                progress = loadProgress.value / 100,
                                modifier = Modifier.width(200.dp),
                            )
                        }
                    }

                    // System back navigates the page history while the WebView can go back
                    BackHandler(enableBack.value) {
                        // When the flag is false the handler is disabled, and system back falls
                        // through to the activity's default handling.
                        webView?.goBack()
                    }
                }
            }
        }
    }
}

@Composable
fun UrlIntent(
    url: String = "https://medium.com/geekculture/webview-in-jetpack-compose-android-4ac0ca70fb4d"
) {
    val context = LocalContext.current
    val intent = Intent(context, WebActivity::class.java)
    intent.putExtra("url", url)
    LaunchedEffect(url) {
        context.startActivity(intent)
    }
}

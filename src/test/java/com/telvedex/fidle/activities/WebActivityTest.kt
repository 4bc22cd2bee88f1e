/*
 * The in-app web page: WebActivity, started with a "url" extra as the app's links start it, shows
 * the address in its header and loads it in its WebView.
 */
package com.telvedex.fidle.activities

import com.telvedex.fidle.stopKoinWhenIdle
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun showsAndLoadsTheGivenUrl() {
        // The same string is looked for as text in the header and as the loaded URL, so both must
        // show it unchanged.
        val url = "https://app.example/terms"
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java).putExtra("url", url)
        ActivityScenario.launch<WebActivity>(intent).use { scenario ->
            rule.onNodeWithText(url).assertIsDisplayed()
            // Walks the view tree level by level from the decor view. Each step maps a level to
            // the children of its ViewGroups, and takeIf ends the sequence at an empty level.
            // first throws if no WebView is found.
            scenario.onActivity { activity ->
                val webView = generateSequence(listOf(activity.window.decorView)) { views ->
                    views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                        .takeIf { it.isNotEmpty() }
                }.flatten().filterIsInstance<WebView>().first()
                // Robolectric's WebView shadow records the address passed to loadUrl, so this
                // checks the load without any network.
                assertEquals(url, shadowOf(webView).lastLoadedUrl)
            }
        }
    }
}

/*
 * The app's start command (README): `mvn -B test -Dtest=StartApp`. It starts the stand-in backend,
 * launches MainActivity (the launcher) inside Robolectric as the app starts, waits for the first
 * screen, prints the text on it and writes a screenshot to target/screenshots/start.png. Its name
 * does not end in Test, so the test run leaves it out.
 */
package com.telvedex.fidle

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    init {
        TestBackend.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopApp() {
        // the activity goes first, so that its view models' work is cancelled before Koin stops
        rule.activityRule.scenario.close()
        stopKoinWhenIdle()
    }

    @Test
    fun start() {
        rule.mainClock.advanceTimeBy(2_000)
        rule.waitForIdle()
        println("== On the screen:\n" + rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: ${file.absolutePath}")
    }
}

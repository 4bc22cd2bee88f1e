/*
 * The app's preferences through its own Settings: the token and the first-run flag written by the
 * setters come back through their flows, with the defaults before anything is written.
 */
package com.telvedex.fidle.utils

import com.telvedex.fidle.stopKoinWhenIdle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun stopApp() = stopKoinWhenIdle()

    @Test
    fun tokenAndFirstRunAreStoredAndReadBack() = runBlocking {
        val settings = Settings(ApplicationProvider.getApplicationContext())
        assertEquals("", settings.tokenFlow.first())
        assertEquals(false, settings.firstRunFlow.first())

        settings.setToken("abc123")
        settings.setFirstRun()
        assertEquals("abc123", settings.tokenFlow.first())
        assertEquals(true, settings.firstRunFlow.first())

        settings.setToken(null)
        assertEquals("", settings.tokenFlow.first())
    }
}

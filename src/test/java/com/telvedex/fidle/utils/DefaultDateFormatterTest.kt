/*
 * Relative dates as the app shows them (Date.humanize through DefaultDateFormatter): the unit that
 * fits the gap, one or many of it, and "ago" or "in" by the side of the other date it falls.
 */
package com.telvedex.fidle.utils

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultDateFormatterTest {
    private val now = Date(1_700_000_000_000L)

    private fun secondsFromNow(seconds: Long) = Date(now.time + seconds * 1000)

    @Test
    fun gapsAreWordedInTheirUnit() {
        assertEquals("now", secondsFromNow(0).humanize(now))
        assertEquals("30 seconds ago", secondsFromNow(-30).humanize(now))
        assertEquals("1 minute ago", secondsFromNow(-90).humanize(now))
        assertEquals("3 hours ago", secondsFromNow(-3 * 3600).humanize(now))
        assertEquals("in 2 days", secondsFromNow(2 * 86400 + 60).humanize(now))
        assertEquals("2 months ago", secondsFromNow(-65L * 86400).humanize(now))
        assertEquals("1 year ago", secondsFromNow(-400L * 86400).humanize(now))
    }
}

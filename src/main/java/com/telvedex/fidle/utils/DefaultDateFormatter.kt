/*
 * Words the gap between two dates for Date.humanize, one formatter a unit: "5 seconds ago",
 * "1 minute ago", "in 3 days". humanize has already picked the unit; each formatter counts whole
 * units of the gap, at least one. getShortDate prints an epoch time in milliseconds as a short
 * date such as "Mar 5, 2024", and an absent time as an empty string.
 */
package com.telvedex.fidle.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max

class DefaultDateFormatter {

    fun secondFormatter(date: Date, toCompareAgainst: Date): String =
        format(date, toCompareAgainst, TimeUnit.SECONDS.toMillis(1), "second")

    fun minuteFormatter(date: Date, toCompareAgainst: Date): String =
        format(date, toCompareAgainst, TimeUnit.MINUTES.toMillis(1), "minute")

    fun hourFormatter(date: Date, toCompareAgainst: Date): String =
        format(date, toCompareAgainst, TimeUnit.HOURS.toMillis(1), "hour")

    fun dayFormatter(date: Date, toCompareAgainst: Date): String =
        format(date, toCompareAgainst, TimeUnit.DAYS.toMillis(1), "day")

    fun monthFormatter(date: Date, toCompareAgainst: Date): String =
        format(date, toCompareAgainst, TimeUnit.DAYS.toMillis(30), "month")

    fun yearFormatter(date: Date, toCompareAgainst: Date): String =
        format(date, toCompareAgainst, TimeUnit.DAYS.toMillis(365), "year")

    fun getShortDate(time: Long?): String {
        if (time == null) return ""
        return SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(time))
    }

    /**
     * A date before the one compared against is in the past ("ago"), a later one in the future.
     */
    private fun format(date: Date, toCompareAgainst: Date, unitMillis: Long, unit: String): String {
        val gap = date.time - toCompareAgainst.time
        val count = max(1L, abs(gap) / unitMillis)
        val label = if (count == 1L) "$count $unit" else "$count ${unit}s"
        return if (gap < 0) "$label ago" else "in $label"
    }
}

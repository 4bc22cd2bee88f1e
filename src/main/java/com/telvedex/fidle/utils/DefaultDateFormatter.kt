/*
 * Words a date, against the date it is compared with, as a relative label in one unit per
 * formatter: "30 seconds ago", "1 minute ago", "5 hours ago", "3 days ago", "2 months ago",
 * "1 year ago", or "in 5 minutes" for a date after the other. humanize (Utils.kt) picks the unit
 * from the size of the gap; a count under one in its unit is shown as one. getShortDate writes
 * epoch milliseconds as a short date such as "Mar 5, 2024", and null as "".
 */
package com.telvedex.fidle.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DefaultDateFormatter {
    fun secondFormatter(date: Date, toCompareAgainst: Date) =
        label(date, toCompareAgainst, date.gap(toCompareAgainst, TimeUnit.SECONDS), "second")

    fun minuteFormatter(date: Date, toCompareAgainst: Date) =
        label(date, toCompareAgainst, date.gap(toCompareAgainst, TimeUnit.MINUTES), "minute")

    fun hourFormatter(date: Date, toCompareAgainst: Date) =
        label(date, toCompareAgainst, date.gap(toCompareAgainst, TimeUnit.HOURS), "hour")

    fun dayFormatter(date: Date, toCompareAgainst: Date) =
        label(date, toCompareAgainst, date.gap(toCompareAgainst, TimeUnit.DAYS), "day")

    /** A month is counted as 30 days. */
    fun monthFormatter(date: Date, toCompareAgainst: Date) =
        label(date, toCompareAgainst, date.gap(toCompareAgainst, TimeUnit.DAYS) / 30, "month")

    /** A year is counted as 365 days. */
    fun yearFormatter(date: Date, toCompareAgainst: Date) =
        label(date, toCompareAgainst, date.gap(toCompareAgainst, TimeUnit.DAYS) / 365, "year")

    fun getShortDate(millis: Long?): String =
        if (millis == null) "" else SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(millis))

    private fun Date.gap(other: Date, unit: TimeUnit) = abs(getDateDiff(other, unit))

    private fun label(date: Date, toCompareAgainst: Date, count: Long, unit: String): String {
        val n = count.coerceAtLeast(1)
        val amount = if (n == 1L) "1 $unit" else "$n ${unit}s"
        return if (date.after(toCompareAgainst)) "in $amount" else "$amount ago"
    }
}

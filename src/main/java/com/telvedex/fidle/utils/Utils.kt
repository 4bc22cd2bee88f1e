/*
 * Holds small Android helpers: copying to the clipboard, two connectivity checks, turning JSON
 * into maps, tinting the status bar and drawing QR bitmaps. It also turns dates into relative
 * labels. humanize measures the gap with getDateDiff, picks a size bucket and passes the date to
 * DefaultDateFormatter, and humanizedDate and getDate feed it epoch seconds from longs or strings.
 */
package com.telvedex.fidle.utils

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.Window
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS

import kotlin.math.abs

import org.json.JSONArray
import org.json.JSONObject

fun copyText(text: String, activity: Context){
    // The clipboard service is cast as nullable, so a missing service skips the copy without
    // crashing.
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip: ClipData = ClipData.newPlainText("text", text)
    clipboard?.setPrimaryClip(clip)
    // The toast is shown even when no clipboard was available.
    Toast.makeText(activity.applicationContext, "Details Copied", Toast.LENGTH_SHORT).show()
}
fun humanizedDate(secondsString: Long): String {
    // The input is in seconds and Date needs milliseconds; for example, 1700 becomes 1,700,000 ms,
    // which is then compared against the current time.
    val humanizer = Date(secondsString * 1000)
    return humanizer.humanize()
}

fun isOnline(): Boolean {
    val runtime = Runtime.getRuntime()
    try {
        // Sends one ping packet and blocks the caller until the process exits; exit code 0 means a
        // reply came back.
        val ipProcess = runtime.exec("ping -c 1 www.google.com")
        // Any exception, such as an interrupted wait or a failed exec, is caught, so the function
        // returns false.
        val exitValue = ipProcess.waitFor()
        return (exitValue == 0)
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
    return false

}

@RequiresApi(Build.VERSION_CODES.M)
fun Application.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network means no capabilities to report
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    // Only Wi-Fi and cellular count, so a network that has only another transport, such as
    // Ethernet, gives false.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
        NetworkCapabilities.TRANSPORT_CELLULAR
    )
}

/**
 * Buckets use the absolute gap, so past and future dates get the same formatter, and the first
 * matching branch wins; for example, a 90-second gap misses the <60s check and reaches
 * minuteFormatter, while a 30-hour gap lands in dayFormatter.
 */
@JvmOverloads
fun Date.humanize(toCompareAgainst: Date = GregorianCalendar().time): String {
    val defaultDateFormatter: DefaultDateFormatter = DefaultDateFormatter()
    when {
        abs(this.getDateDiff(toCompareAgainst, MILLISECONDS)) <= 500 -> return "now"
        abs(this.getDateDiff(toCompareAgainst, SECONDS)) < 60 -> return defaultDateFormatter.secondFormatter(this, toCompareAgainst)
        abs(this.getDateDiff(toCompareAgainst, SECONDS)) < 120 -> return defaultDateFormatter.minuteFormatter(this, toCompareAgainst)
        abs(this.getDateDiff(toCompareAgainst, MINUTES)) < 60 -> return defaultDateFormatter.minuteFormatter(this, toCompareAgainst)
        abs(this.getDateDiff(toCompareAgainst, MINUTES)) < 120 -> return defaultDateFormatter.hourFormatter(this, toCompareAgainst)
        abs(this.getDateDiff(toCompareAgainst, HOURS)) < 24 -> return defaultDateFormatter.hourFormatter(this, toCompareAgainst)
        abs(this.getDateDiff(toCompareAgainst, HOURS)) < 48 -> return defaultDateFormatter.dayFormatter(this, toCompareAgainst)
        abs(this.getDateDiff(toCompareAgainst, DAYS)) < 29 -> return defaultDateFormatter.dayFormatter(this, toCompareAgainst)
        // Gaps of 29 to 31 days are judged against the length of this date's month: in a 30-day
        // month a 29-day gap gives months, but a 30-day gap gives days.
        abs(this.getDateDiff(toCompareAgainst, DAYS)) in 29..31 -> {
            val calendar: Calendar = GregorianCalendar()
            calendar.time = this
            when {
                calendar.getActualMaximum(DATE) <= abs(this.getDateDiff(toCompareAgainst, DAYS)) -> return defaultDateFormatter.dayFormatter(this, toCompareAgainst)
                calendar.getActualMaximum(DATE) > 29 -> return defaultDateFormatter.monthFormatter(this, toCompareAgainst)
            }
        }
        // What remains here is 32 to 344 days; 345 days or more fall through to yearFormatter.
        abs(this.getDateDiff(toCompareAgainst, DAYS)) < 345 -> return defaultDateFormatter.monthFormatter(this, toCompareAgainst)
    }
    return defaultDateFormatter.yearFormatter(this,toCompareAgainst)
}

fun String.getDate() : String{
    return DefaultDateFormatter().getShortDate(this.let {
        // An empty string passes null on; otherwise the seconds become milliseconds, so "5" gives
        // 5000, and text that is not a number makes toLong throw.
        if (it.isNotEmpty()) it.toLong().times(1000) else null
    })
}


fun Date.getDateDiff(date2: Date, timeUnit: TimeUnit) : Long {

    val diffInMilliSec: Long = this.time - date2.time
    // The result is positive when this date is later than date2, and convert truncates toward
    // zero, so -1500 ms in SECONDS gives -1.
    return timeUnit.convert(diffInMilliSec, MILLISECONDS)
}

fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        // Arrays are converted via an index-keyed object and flattened back to a list
        is JSONArray -> {
            // An array is rebuilt as an object keyed by index, for example [1,{"a":2}] becomes
            // {"0":1,"1":{"a":2}}, so the recursive call also converts its nested items.
            val map = (0 until value.length()).associate { Pair(it.toString(), value[it]) }
            // Only the values are kept, which turns the converted object back into a list.
            JSONObject(map).toMap().values.toList()
        }
        is JSONObject -> value.toMap()
        // The JSON null marker becomes a Kotlin null in the map.
        JSONObject.NULL -> null
        else            -> value
    }
}

/**
 * The JSONObject constructor throws JSONException when the string is not a JSON object.
 */
fun String.toJson() : Map<String, Any?> {
    return JSONObject(this).toMap()
}

fun Activity.changeStatusBarColor(resourceColor:Int) {
    val window: Window = window
    // resourceColor is a color resource id, which ContextCompat resolves to an ARGB value before
    // it is applied.
    window.statusBarColor = ContextCompat.getColor(applicationContext,resourceColor);
}
fun GenerateQR(content:String):Bitmap?{
    var bitmap:Bitmap? = null
    try {
        val barcodeEncoder = BarcodeEncoder()
        // Draws a 400x400 pixel QR code; any encoding exception leaves the bitmap null, so callers
        // must handle a null result.
        bitmap= barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, 400, 400)
    }catch (_: Exception){
    }
    return bitmap
}

package com.telvedex.fidle.utils

import timber.log.Timber
import java.io.IOException

class NetworkAvailability {
    val isConnected: Boolean get() {
       var online : Boolean = false
        var p1: Process? = null
        try {
            p1 = Runtime.getRuntime().exec("ping -c 1 www.google.com")
            // This blocks the calling thread until ping exits.
            online = p1.waitFor() == 0
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Thread.currentThread().interrupt()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            p1?.destroy()
        }
        Timber.i("online:${online.toString()}")
        return online
    }
}

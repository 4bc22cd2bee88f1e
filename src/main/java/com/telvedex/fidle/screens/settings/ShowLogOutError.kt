/*
 * Shows the error text as a short toast and does nothing when it is null. It must run on the main
 * thread.
 */
package com.telvedex.fidle.screens.settings

import android.content.Context
import android.widget.Toast

fun showLogOutError(error: String?, context: Context) {
    error?.let { Toast.makeText(context,it, Toast.LENGTH_SHORT).show() }
}

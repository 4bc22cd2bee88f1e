/*
 * Request code for the notification pending intent built by FirebaseService.
 */
package com.telvedex.fidle.screens.notification

internal const val REQUEST_CODE: Int = 0

/*
 * Starts the security screen through a result launcher, so the caller receives its outcome once it
 * finishes.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.telvedex.fidle.BuildConfig

private class SwapSecurityLaunch(
    private val launchSecurity: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        // Targets the screen by an action string, and the action extra tells it which task to run.
        val intent = Intent("com.telvedex.fidle.activities.SecurityActivity").setPackage(BuildConfig.APPLICATION_ID)
        intent.putExtra("action", "verifyPin")
        launchSecurity.launch(intent)
    }
}

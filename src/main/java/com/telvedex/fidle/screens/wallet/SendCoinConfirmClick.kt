/*
 * Handles a confirm press. After a successful send it just goes back; otherwise it disables the
 * button, shows progress and launches the security activity to verify the PIN.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.BuildConfig

class SendCoinConfirmClick(private val onBack:()->Unit,
    private val buttonState:MutableState<Boolean>,
    private val progress:MutableState<Boolean>,
    private val launchSecurity: ManagedActivityResultLauncher<Intent, ActivityResult>,
                           private val success: MutableState<Boolean>):()->Unit{
    override fun invoke() {
        if(success.value)
            onBack()
        else{
            // Disabling the button before launching keeps a second tap from starting another
            // verification while this one runs.
            buttonState.value = false
            progress.value = true
            val intent = Intent("com.telvedex.fidle.activities.SecurityActivity").setPackage(BuildConfig.APPLICATION_ID)
            intent.putExtra("action", "verifyPin")
            launchSecurity.launch(intent)
        }
    }

}

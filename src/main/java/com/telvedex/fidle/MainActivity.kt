/*
 * Starts the app's Compose UI behind an optional PIN check and asks for contacts and storage
 * permissions. In onCreate a result launcher is registered first, then the pin-lock setting is
 * collected: when it is on, the verify-PIN screen is launched through that launcher, and when it
 * is off, isSecure is set. A RESULT_OK from that screen sets isSecure; any other result finishes
 * the activity. The Compose content requests permissions each time the lifecycle reaches ON_START,
 * calls getMedia.get() once all are granted, and hosts the navigation graph with the settings and
 * the launching intent.
 */
package com.telvedex.fidle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.telvedex.fidle.activities.GetMedia
import com.telvedex.fidle.navigation.AppNavHost
import com.telvedex.fidle.ui.theme.FidleTheme
import com.telvedex.fidle.utils.Settings
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import dagger.hilt.android.AndroidEntryPoint
import org.koin.android.ext.android.inject
// Hilt's generated base class has an inject() of its own, which hides Koin's inside the class.
import org.koin.android.ext.android.inject as koinInject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Because the base class is given here, Hilt generates Hilt_MainActivity as a subclass of
 * ComponentActivity, and this class extends that generated class instead.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Resolved lazily from Koin on first access, so Koin must already be started by the time
     * onCreate reads it.
     */
    private val settings: Settings by koinInject()

    val getMedia: GetMedia by koinInject()


    @OptIn(ExperimentalPermissionsApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val extras = intent.extras
        Timber.d("from notification: $extras")

        // Captured and changed by both lambdas below; it becomes true after a successful PIN check
        // or when the lock is off.
        var isSecure = false


        // Registered in onCreate because an activity result launcher must be registered before the
        // activity reaches STARTED; registering later throws.
        var resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // There are no request codes
                    result.data
                    // Only whether a PIN came back is logged, never its value.
                    val pin = result.data?.getStringExtra("pin")

                    Timber.d("pin success: ${pin != null}")

                    isSecure = true

                } else {
                    // A cancelled or failed check closes the activity, so the UI cannot be used
                    // without passing it.
                    finish()
                }
            }

        // Collected for this activity's life only: the launcher of an activity gone can't launch.
        // The flow repeats its value on every other setting written, which asks for no PIN.
        settings.pinLockEnabledFlow.distinctUntilChanged().onEach {
            if (it) {
                // The implicit action is limited to this app's package by setPackage, so only one
                // of its own activities can answer; the extra asks that activity to verify the
                // PIN.
                val intent = Intent("com.telvedex.fidle.activities.SecurityActivity").setPackage(packageName).apply {
                    putExtra("action", "verifyPin")
                }
                resultLauncher.launch(intent)
            } else {
                isSecure = true
            }
        }.launchIn(lifecycleScope)


        setContent {

            val multiplePermissionsState = rememberMultiplePermissionsState(

                permissions = listOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )

            val lifecycleOwner = LocalLifecycleOwner.current

            DisposableEffect(lifecycleOwner) {

                // A permission request goes out on every ON_START, including returns from the
                // background, so a permission still denied is asked for again.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {

                        Lifecycle.Event.ON_START -> {
                            multiplePermissionsState.launchMultiplePermissionRequest()

                        }

                        Lifecycle.Event.ON_RESUME -> {

                        }
                        else -> {}
                    }
                }

                lifecycleOwner.lifecycle.addObserver(observer)

                // Runs when the composable leaves composition or lifecycleOwner changes, so the
                // observer is never left on an old lifecycle.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }

            }

            // allPermissionsGranted is observable state, so this check runs again as soon as the
            // last permission is granted.
            if (multiplePermissionsState.allPermissionsGranted) {
                getMedia.get()

            }


            FidleTheme(
                false
            ) {

                // Receives the same intent whose extras were logged above.
                AppNavHost(settings, intent)

            }


        }

    }
}

/*
 * Instances are click handlers for the profile form: being a () -> Unit, one can be passed
 * wherever a no-argument callback is expected. All UI feedback goes through the MutableState
 * holders it receives, so the composable that owns them redraws the button and spinner as they
 * change. Validation runs first, and the listeners run only after the request completes.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Country
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Save action of [UpdateProfile]: validates the input and, if it passes,
 * sends the profile update through [AuthViewModel.updateUser].
 *
 * On success: shows a short "Success" toast and calls [onBack]. On failure:
 * re-enables the save button, clears the progress spinner, builds a readable
 * error message from the response data on `Dispatchers.IO`, and shows it as
 * a toast on the Main dispatcher.
 */
internal class UpdateProfileSaveAction(
    private val buttonState: MutableState<Boolean>,
    private val progress: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val selectedCity: Country,
    private val selectedState: Country,
    private val selectedCountry: Country,
    private val gender: MutableState<String>,
    private val username: String,
    private val interest: String,
    private val countryError: MutableState<Boolean>,
    private val stateError: MutableState<Boolean>,
    private val interestError: MutableState<Boolean>,
    private val cityError: MutableState<Boolean>,
    private val genderError: MutableState<Boolean>,
    private val context: Context,
    private val onBack: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Nothing is sent unless this returns true; each error state is passed beside the value it
        // belongs to.
        val canProceed = updateProfileCanProceed(
            countryError, selectedCountry,
            stateError, selectedState,
            interestError, interest,
            cityError, selectedCity,
            genderError, gender,
        )
        if (canProceed) {
            // Both flags are switched before the request starts. The failure listener is the only
            // place that switches them back, since success leaves the screen through onBack.
            buttonState.value = false
            progress.value = true
            viewModel.updateUser(selectedCity.id, selectedState.id, selectedCountry.id, gender.value, username, interest)
                .addOnSuccessListener {
                    Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show()
                    onBack()
                }
                .addOnFailureListener { error ->
                    progress.value = false
                    buttonState.value = true
                    scope.launch(Dispatchers.IO) {
                        val errorMessage = try {
                            val fuelError: FuelError = error
                            val data = fuelError.response.data
                            val dataStr = String(data)
                            // Each entry parsed from the body becomes one "key: value" line, so a
                            // body with entries city and gender yields two lines. Any exception
                            // here falls back to error.message.
                            val items = dataStr.toJson()
                            var fullMessage = ""
                            items.forEach { (key, value) -> fullMessage += "$key: $value\n" }
                            fullMessage
                        } catch (e: Exception){
                            error.message
                        }
                        Timber.d("patch failed $errorMessage")
                        // The toast is posted on Main because this coroutine runs on IO. A null
                        // message shows no toast, while an empty entry list gives an empty string
                        // that is still shown.
                        withContext(Dispatchers.Main) {
                            errorMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
        }
    }
}

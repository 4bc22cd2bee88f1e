/*
 * Handles a failed PIN change by logging the lengths of the three PINs and then showing the error
 * to the user. Parsing the error body runs on the IO dispatcher and the toast is posted back on
 * Main, so the handler returns at once and the message appears later.
 */
package com.telvedex.fidle.activities

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class PinChangeFailureHandler(
    private val scope: CoroutineScope,
    private val oldPinState: MutableState<String>,
    private val newPinState: MutableState<String>,
    private val confirmPinState: MutableState<String>,
    private val context: Context,
) : (FuelError) -> Unit {
    override fun invoke(fuelError: FuelError) {
        // Only the lengths are logged here, not the digits.
        Timber.d(" oldPin length = ${oldPinState.value.length} " +
                "newPin length = ${newPinState.value.length},\n" +
                "confirmPin length = ${confirmPinState.value.length}")
        scope.launch(Dispatchers.IO) {
            // Builds a "key: value" line for each field of the JSON error body.
            var error = try {
                val response =
                    fuelError.response.data.decodeToString().toJson()
                var ans: String? = ""
                response.forEach {
                    ans += "${it.key}: ${it.value}\n"
                }
                ans
            } catch (e: Exception) {
                // If the body cannot be decoded or parsed as JSON, the error's own message is
                // shown instead.
                fuelError.message
            }
            Timber.d("pin change failed $error")
            withContext(Dispatchers.Main) {
                // A status code of -1 or a null message both lead to the generic connection
                // message rather than the parsed text.
                if (error != null && fuelError.response.statusCode != -1){
                    Toast.makeText(context,error,
                        Toast.LENGTH_SHORT).show()
                }else {
                    Toast.makeText(context, "No internet connection",
                        Toast.LENGTH_SHORT).show()
                }

            }
        }
    }
}

/*
 * Reacts to a failed send request by re-enabling the button and clearing the progress flag right
 * away. Then, on the IO dispatcher, it turns the error response body into readable text and hands
 * that text to showErrorToast on the main thread.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SecurityFailureHandler(
    private val buttonState: MutableState<Boolean>,
    private val progress: MutableState<Boolean>,
    private val user: User,
    private val scope: CoroutineScope,
    private val amount: MutableState<TextFieldValue>,
    private val context: Context
) :
    (FuelError) -> Unit {
    override fun invoke(it: FuelError) {
        buttonState.value = true
        progress.value = false
        Timber.d(" ${amount.value} ${user.username}")
        // Both state resets above run synchronously, before this background work is launched.
        scope.launch(Dispatchers.IO) {
            val message = try {
                // Flatten the JSON error body into "key: value" lines
                var result = ""
                // For example, a body holding amount = too low becomes "amount: too low\n".
                for ((key, value) in toJson(it.response.data.decodeToString())) {
                    result = result + key + ": " + value + "\n"
                }
                result
            } catch (e: Exception) {
                // Any failure while decoding or parsing the body falls back to the error's own
                // message.
                it.message
            }

            Timber.d("send fidle failed $message")
            // The failure is shown through the UI context, so it switches back to Main.
            withContext(Dispatchers.Main) {
                showErrorToast(message, context)
            }
        }
    }

}

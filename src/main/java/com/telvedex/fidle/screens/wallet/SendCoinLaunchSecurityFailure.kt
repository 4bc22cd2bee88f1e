/*
 * Handles a failed send: it re-enables the button and clears progress at once, then turns the
 * error response body into a readable message on the IO dispatcher. The message is then shown as a
 * short Toast on the main thread.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class SendCoinLaunchSecurityFailure(
	private val buttonState: MutableState<Boolean>,
	private val progress: MutableState<Boolean>,
	private val user: User,
	private val scope: CoroutineScope,
	private val amountState: MutableState<TextFieldValue>,
	private val context: Context
) : Lambda<Unit>(1), Function1<FuelError, Unit> {
	override fun invoke(error: FuelError) {
		buttonState.value = true
		progress.value = false
		Timber.d(" ${amountState.value} ${user.username}")
		scope.launch(Dispatchers.IO) {
			val errorMessage = try {
				// Each top-level JSON key becomes one line, e.g. {"amount":["required"]} yields
				// amount: ["required"] followed by a newline.
				toJson(error.response.data.decodeToString()).entries.fold(
					initial = ""
				) { acc, stringJsonElementEntry ->
					acc + "${stringJsonElementEntry.key}: ${stringJsonElementEntry.value}\n"
				}
			} catch (e: java.lang.Exception) {
				// An unparseable or non-JSON body falls back to the FuelError message; if that is
				// null, no Toast is shown.
				error.message
			}
			Timber.d("send fidle failed $errorMessage")
			// A Toast must be shown from the main thread, hence the switch back from IO.
			withContext(Dispatchers.Main) {
				errorMessage?.let {
					Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
				}
			}
		}
	}
}

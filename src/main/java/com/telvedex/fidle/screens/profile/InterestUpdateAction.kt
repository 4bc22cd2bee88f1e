/*
 * Sends the selected interests, lowercased and comma-joined, to the view model's user update along
 * with the user's unchanged city, state and country ids, and reports the result by toast. The done
 * flag is false while the request runs and is set true again by whichever listener fires. On
 * success the search text is cleared and the interest-update flow is closed.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.telvedex.fidle.data.dataModels.Interest
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class InterestUpdateAction(
	private val user: User,
	private val viewModel: ProfileViewModel,
	private val selectedList: MutableState<List<Interest>>,
	private val done: MutableState<Boolean>,
	private val context: Context,
	private val scope: CoroutineScope,
	private val search: MutableState<TextFieldValue>,
	private val keyboardController: SoftwareKeyboardController?,
	private val focusManager: FocusManager,
	private val showUpdateInterest: MutableState<Boolean>,
	private val interestStep: MutableState<Int>
) : () -> Unit {

	override fun invoke() {
		// With nothing selected, the click does nothing: no request is sent and done is left as it
		// was.
		if (selectedList.value.isNotEmpty()) {
			done.value = false
			Timber.d("Interest ${selectedList.value}")

			val country = user.countryId
			val state = user.stateId
			val city = user.cityId
			// Titles "Music" and "Art" become "music, art".
			val interests = selectedList.value.joinToString(
				", "
			) { it.title.lowercase() }


			// The arguments go in the order city, state, country.
			viewModel
				.updateUser(
					city,
					state,
					country,
					interests
				)
				.addOnSuccessListener {

					Toast.makeText(
						context,
						"Success",
						Toast.LENGTH_SHORT
					).show()
					search.value = TextFieldValue("")
					// Hides the keyboard, drops focus and resets the step counter to 0.
					scope.launch {
						keyboardController?.hide()
						focusManager.clearFocus()
						showUpdateInterest.value = false
						interestStep.value = 0
					}
					done.value = true
				}
				.addOnFailureListener {
					done.value = true
					scope.launch(Dispatchers.IO) {
						// Builds a "field: value" line per entry of the JSON error body,
						// falling back to the error message if the body can't be read.
						val error = try {
							var message = ""
							toJson(it.response.data.decodeToString()).forEach { (t, u) ->
								message += "${t}: ${u}\n"
							}
							message

						} catch (e: Exception) {
							it.message
						}

						Timber.d("patch failed $error")

						withContext(
							Dispatchers.Main
						) {
							// If the fallback message is null, no toast is shown.
							error?.let {
								Toast.makeText(
									context,
									it,
									Toast.LENGTH_SHORT
								).show()
							}
						}

					}

				}
		}
	}

}

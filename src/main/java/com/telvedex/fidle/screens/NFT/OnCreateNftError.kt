/*
 * Handles a failed NFT-creation request by logging the form fields, building a message from the
 * Fuel error off the main thread, and showing it as a short toast.
 */
package com.telvedex.fidle.screens.NFT

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.telvedex.fidle.utils.toJson
import com.github.kittinunf.fuel.core.FuelError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class OnCreateNftError(
    private val postId: String,
    private val scope: CoroutineScope,
    private val nameState: MutableState<TextFieldValue>,
    private val descriptionState: MutableState<TextFieldValue>,
    private val context: Context
) : (FuelError) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(it: FuelError) {
        Timber.d(" ${nameState.value.text} $postId${descriptionState.value.text}")
        scope.launch(Dispatchers.IO) {
            // The body is decoded as UTF-8 and parsed with toJson, and every entry value is
            // appended with no separator, so the values "Name required" and "Bad id" join into one
            // run-on message.
            val jsonError = try {
                var errorString = ""
                (
                    it.response.data.decodeToString()
                ).toJson().entries.forEach { entry ->
                    errorString += entry.value
                }
                errorString
            } catch (e: Exception) {
                // If decoding or parsing throws, the message falls back to the error's own
                // message, which can be null.
                it.message
            }
            Timber.d("create NFT failed $jsonError")
            val errorMgs = jsonError
            // Toast must be shown on the main thread, so only the display step switches back; a
            // null message produces no toast.
            withContext(Dispatchers.Main) {
                if (errorMgs != null) {
                    Toast.makeText(context, errorMgs, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/*
 * The like of a tile in the search grid's media dialog. setFidelCard posts the card body (the
 * item's number) as JSON to the given like URL. A 2xx answer calls onSuccess; an answer with an
 * error status calls onError with the server's text; no answer at all calls onFailure. The
 * callbacks run on the main thread. Emoji.Heart is the reaction a successful like shows, and
 * showToast shows a short message.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import android.widget.Toast
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpPost
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class FidelCardBody(val number: String, val emoji: String?)

enum class Emoji(private val text: String) {
    Heart("❤");

    override fun toString() = text
}

fun setFidelCard(
    context: Context,
    url: String,
    body: FidelCardBody,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    onError: (String) -> Unit
) {
    url.httpPost().jsonBody(Json.encodeToString(body)).responseString { _, response, result ->
        result.fold(
            { onSuccess() },
            {
                if (response.statusCode > 0) onError(response.data.decodeToString().ifEmpty { it.message ?: "" })
                else onFailure()
            }
        )
    }
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

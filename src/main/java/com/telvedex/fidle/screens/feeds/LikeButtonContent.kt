/*
 * Draws the like control for one feed item and sends likes to the view model. The checked state
 * picks what is drawn: before a like it is a heart icon, and tapping it sets the heart emoji,
 * marks the item checked and calls likePost. After a like it is the emoji as text, and tapping it
 * calls likePost again. Both views share interactionSource and show no ripple. A long click on
 * either flips likeExpand through a remembered ToggleLikeExpand. Failures on the text view are
 * formatted on the IO dispatcher and shown as a toast on the main thread.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Like button: a heart icon until the post is liked, then the chosen emoji as text.
 * A long click toggles likeExpand.
 */
internal class LikeButtonContent(
    private val interactionSource: MutableInteractionSource,
    private val likeExpand: MutableState<Boolean>,
    private val checked: MutableState<Boolean>,
    private val viewModel: FeedsViewModel,
    private val item: FeedItem,
    private val emoji: MutableState<String>,
    private val scope: CoroutineScope,
    private val context: Context,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Content() {
        val color = animateColorAsState(if (checked.value) red else Color.LightGray)
        if (!checked.value) {
            Icon(
                painter = painterResource(id = R.drawable.ic_love_1),
                contentDescription = "Favorite Item",
                modifier = Modifier
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onLongClick = remember(likeExpand) { ToggleLikeExpand(likeExpand) }
                    ) {
                        // The emoji must be set before the likePost call below reads emoji.value,
                        // so a first tap always sends the heart.
                        emoji.value = "\u2764"
                        // Setting checked recomposes into the text branch, so every later tap goes
                        // through the other click handler.
                        checked.value = true
                        viewModel.likePost(item.id, emoji.value)
                            .addOnSuccessListener {
                                Timber.d("Liked")
                            }.addOnFailureListener { entry ->
                                Timber.e(entry.localizedMessage)
                            }
                    }
                    .size(24.dp),
                tint = if (checked.value) red else Color.Unspecified
            )
        } else {
            val txt = emoji.value
            // An empty emoji falls back to the heart, so the text is never drawn blank.
            val finalText = if (txt.isNullOrEmpty()) "\u2764" else emoji.value
            Text(
                text = finalText,
                modifier = Modifier
                    .size(24.dp)
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onLongClick = remember(likeExpand) { ToggleLikeExpand(likeExpand) }
                    ) {
                        // Sends the like again with the current emoji; checked is left unchanged
                        // here.
                        viewModel.likePost(item.id, emoji.value)
                            .addOnSuccessListener {
                                Timber.d("Liked")
                            }.addOnFailureListener { err ->
                                scope.launch(Dispatchers.IO) {
                                    // Show the error body as "key: value" lines, or the error message if it can't be parsed
                                    val error = try {
                                        var text = ""
                                        // Decodes the response body as text, parses it with toJson
                                        // and writes each key and value as its own line, so a body
                                        // with two entries gives two lines.
                                        for ((key, value) in err.response.data.decodeToString().toJson()) {
                                            text += "$key: $value\n"
                                        }
                                        text
                                    } catch (e: Exception) {
                                        // Any exception while reading or parsing the body falls
                                        // back to err.message, which can be null.
                                        err.message
                                    }
                                    Timber.d("like failed $error")
                                    // A toast must be shown from the main thread, so the result is
                                    // passed back from the IO coroutine.
                                    withContext(Dispatchers.Main) {
                                        // When no message is available, no toast is shown and only
                                        // the log line records the failure.
                                        if (error != null) Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                    }
            )
        }
    }
}

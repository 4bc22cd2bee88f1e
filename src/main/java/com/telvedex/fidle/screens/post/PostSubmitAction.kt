/*
 * Runs the post submit action. It first copies the attached media into file, then either raises a
 * dialog with the message "make post" or sends the post and returns to the feed. An image always
 * wins over a processed video, both for file and for the URI that is uploaded.
 */
package com.telvedex.fidle.screens.post

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class PostSubmitAction(
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val postViewModel: PostViewModel,
    private val context: Context,
    private val color: MutableState<List<String>>,
    private val toFeeds: () -> Unit,
    private val postImage: MutableState<Uri?>,
    private val file: MutableState<Uri?>,
    private val processedVostVideo: MutableState<Uri?>,
    private val postText: MutableState<TextFieldValue>
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Returns the image URI when it is set, else the processed video URI, which can itself be
     * null, so a text-only post gets a null URI.
     */
    private fun fileUri(postImage: MutableState<Uri?>, processedVostVideo: MutableState<Uri?>): Uri? {
        return if (postImage.value != null) {
            postImage.value
        } else processedVostVideo.value
    }

    override fun invoke() {
        // There is no else branch, so with no media attached file keeps its previous value and is
        // not cleared.
        when {
            postImage.value != null -> {
                file.value = postImage.value
            }
            processedVostVideo.value != null -> {
                file.value = processedVostVideo.value
            }
        }
        // Null and empty tokens both take the dialog path, which is what lets the !! below hold.
        // The color list must hold at least two entries, because the non-white case indexes [0]
        // and [1].
        if (token.value.isNullOrEmpty()) {
            message.value = "make post"
            showDialog.value = true
        } else {
            // A plain white background is sent as no color, otherwise both colors separated by a space.
            postViewModel.makePost(
                context, token.value!!, postText.value.text,
                fileUri(postImage, processedVostVideo),
                if (color.value == listOf("#FFFFFFFF", "#FFFFFFFF")) "" else color.value[0] + " " + color.value[1]
            )
            // The toast, the reset and the navigation run straight after makePost is called, and
            // no result from it is checked.
            Toast.makeText(context, "Posted", Toast.LENGTH_SHORT).show()
            // Replacing the whole TextFieldValue also drops any selection left in the field.
            postText.value = TextFieldValue("")
            toFeeds()
        }
    }
}

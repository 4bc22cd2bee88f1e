/*
 * Submits a post as a no-argument callback over Compose state shared with the post screen. An
 * image takes precedence over a video as the attachment. With a null or empty token it only sets
 * the dialog message and shows the dialog. Otherwise it calls PostViewModel.makePost, sending a
 * color pair of two white values as an empty string and any other pair as both values joined by a
 * space, then shows a toast, clears the text and navigates to feeds.
 */
package com.telvedex.fidle.screens.post

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController

internal class PostSubmitAction(
    val token: State<String?>,
    val message: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val postViewModel: PostViewModel,
    val context: Context,
    val color: MutableState<List<String>>,
    val navController: NavController,
    val postImage: MutableState<Uri?>,
    val file: MutableState<Uri?>,
    val postVideo: MutableState<Uri?>,
    val postText: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // Determine the file (image or video) to be posted
        if (postImage.value != null) {
            file.value = postImage.value
        } else if (postVideo.value != null) {
            file.value = postVideo.value
        }

        // Check for a token
        val currentToken = token.value
        if (currentToken.isNullOrEmpty()) {
            // No token: show a dialog and set the message
            message.value = "make post"
            showDialog.value = true
        } else {
            // Token present: call the viewModel's makePost function
            postViewModel.makePost(
                context,
                token.value!!,
                postText.value.text,
                fileUri(postImage, postVideo),
                if (color.value == listOf("#FFFFFFFF", "#FFFFFFFF")) "" else "${color.value[0]} ${color.value[1]}"
            )

            // Show a toast message indicating that the post was submitted
            Toast.makeText(context, "Posted", Toast.LENGTH_SHORT).show()

            // Clear the post text after submission and navigate to the feeds ("home") screen
            postText.value = TextFieldValue("")
            navController.navigate("home") {
                // inclusive = true also removes start_post itself, so Back from feeds does not
                // reopen the composer.
                popUpTo("start_post") {
                    inclusive = true
                }
            }
        }
    }

    /**
     * Uses the same precedence as the file.value choice: the image wins when both are set.
     */
    private fun fileUri(
        image: MutableState<Uri?>,
        video: MutableState<Uri?>
    ) = if (image.value != null) image.value else video.value
}

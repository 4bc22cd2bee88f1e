/*
 * Discards the story at one pager index by dropping it from the post list and the media list, and
 * empties the caption field.
 */
package com.telvedex.fidle.screens.stories

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class PostStoryPreviewClearInputs(
    private val page: Int,
    private val posts: MutableState<List<StoryPostList>>,
    private val mediaList: MutableState<List<Uri>>,
    private val commentText: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // Minus removes the first element equal to the one at page and assigns a new list, so the
        // state's readers recompose.
        posts.value -= posts.value[page]
        mediaList.value -= mediaList.value[page]
        commentText.value = TextFieldValue("")
    }
}

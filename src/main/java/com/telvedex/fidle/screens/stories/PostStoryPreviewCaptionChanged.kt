/*
 * Applies a caption edit to the story at one pager index: it updates the text field state and
 * swaps that post for a copy with the new caption and the same uri and id.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class PostStoryPreviewCaptionChanged(
    private val page: Int,
    private val commentText: MutableState<TextFieldValue>,
    private val posts: MutableState<List<StoryPostList>>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        commentText.value = it

        val edited = StoryPostList(
            posts.value[page].uri,
            commentText.value.text,
            posts.value[page].id
        )

        // The copy replaces the post at the same index, so its position in the list is kept.
        posts.value = posts.value.mapIndexed { index, post -> if (index == page) edited else post }
    }
}

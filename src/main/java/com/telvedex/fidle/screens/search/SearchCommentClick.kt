/*
 * Click handler, built as a function object, that opens a single post by id. When the token is
 * null or empty, it prompts through the shared message and dialog state instead.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.utils.Transformer

class SearchCommentClick(
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val onShowSinglePost: (String) -> Unit,
    private val feed: FeedItem
) : () -> Unit {
    override fun invoke() {
        if (token.value.isNullOrEmpty()) {
            message.value = "view this post"
            showDialog.value = true
        } else {
            // Before the post opens, the comment_id entry is set to an empty string.
            Transformer.put("comment_id", "")
            onShowSinglePost(feed.id)
        }
    }
}

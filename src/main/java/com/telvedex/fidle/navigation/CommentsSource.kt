/*
 * The comments of one post, page by page (GET /posts/{id}/comments/), for the comment sheet that
 * NavViewModel's showComment opens.
 */
package com.telvedex.fidle.navigation

import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.CommentResponse
import com.telvedex.fidle.utils.Endpoints
import com.telvedex.fidle.utils.data_utils.UrlPagingSource

internal fun commentsSource(postId: String): UrlPagingSource<CommentResponse, Comment> =
    object : UrlPagingSource<CommentResponse, Comment>(Endpoints.GET_COMMENTS(postId), CommentResponse.serializer()) {
        override fun read(page: CommentResponse) = page.results to page.next
    }

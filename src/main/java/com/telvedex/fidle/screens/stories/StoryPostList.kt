/*
 * Immutable post entry; color is optional and defaults to null.
 */
package com.telvedex.fidle.screens.stories

import android.net.Uri

data class StoryPostList(
    val uri: Uri,
    val caption: String,
    val id: Int,
    val color: String? = null
)

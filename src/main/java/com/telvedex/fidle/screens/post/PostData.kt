/*
 * Holds a post's id and text, plus an image that is optional and mutable.
 */
package com.telvedex.fidle.screens.post

data class PostData(val id: Int, val postText: String, var image: String? = null)

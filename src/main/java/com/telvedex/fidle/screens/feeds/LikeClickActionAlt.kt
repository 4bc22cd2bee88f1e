/*
 * Runs only the optional like callback and, unlike LikeClickAction, writes no shared state.
 */
package com.telvedex.fidle.screens.feeds

class LikeClickActionAlt(
    private val likeOnclick: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        likeOnclick?.invoke()
    }
}

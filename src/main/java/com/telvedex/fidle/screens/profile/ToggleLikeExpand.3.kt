/*
 * Flips the like-expand flag by reading it through FeedCardLambdas and writing back its negation,
 * so successive calls alternate.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

class ToggleLikeExpand(private val likeExpandDelegate: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        FeedCardLambdas.writeLikeExpand(
            likeExpandDelegate,
            FeedCardLambdas.readLikeExpand(likeExpandDelegate).not()
        )
    }
}

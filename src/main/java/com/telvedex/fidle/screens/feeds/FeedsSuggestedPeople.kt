/*
 * Opens suggested people for the current user, storing the id under "userId" in Transformer before
 * running the callback.
 */
package com.telvedex.fidle.screens.feeds

import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.Transformer

internal class FeedsSuggestedPeople(
    private val me: User?,
    private val onSeeSuggestedPeople: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // When me is null, nothing happens, not even the callback.
        me?.let { user ->
            Transformer.put("userId", user.id)
            onSeeSuggestedPeople()
        }
    }
}

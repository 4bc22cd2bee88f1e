/*
 * Stores the user's id in Transformer under "userId", then calls toFollowScreen with "2" if that
 * callback is set.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.Transformer

internal class OpenFollowScreenAction(
    private val user: User,
    private val toFollowScreen: ((String) -> Unit)?
) :
    () -> Unit {

    override fun invoke() {
        Transformer.put("userId", user.id)
        toFollowScreen?.invoke("2")

    }
}

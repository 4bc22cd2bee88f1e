/*
 * Click handler that stores user.id under "userId" through Transformer, then calls toFollowScreen
 * with "1"; a null callback skips only that call.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.utils.Transformer

class FollowOneAction(
    private val user: User,
    private val toFollowScreen: ((String?) -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        Transformer.put("userId", user.id)
        toFollowScreen?.invoke("1")
    }
}

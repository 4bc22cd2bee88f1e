/*
 * Passes the followed person's id to the optional profile callback and does nothing when no
 * callback is given.
 */
package com.telvedex.fidle.screens.follow

import com.telvedex.fidle.data.dataModels.Following

class ProfileClickAction(
    private val profileOnclick: ((String) -> Unit)?,
    private val data: Following,
): () -> Unit {
    override fun invoke() {
        if (profileOnclick != null) profileOnclick(data.id)
    }
}

/*
 * Opens a suggested person's profile by passing its id to toProfile; a null callback makes this a
 * no-op.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Suggestion

internal class OpenProfileAction(
    private val toProfile: ((String) -> Unit)?,
    private val people: Suggestion
) :
    () -> Unit {

    override fun invoke() {
        toProfile?.invoke(
            people.id
        )
    }
}

/*
 * Does nothing when invoked; serves as a no-op callback object.
 */
package com.telvedex.fidle.screens.profile

object FollowerProfileEmptyAction2 : Function0<Unit> {
    override operator fun invoke() {

    }
}

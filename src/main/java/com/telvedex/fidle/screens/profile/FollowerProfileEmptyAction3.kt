/*
 * Empty callback object; invoking it has no effect at all.
 */
package com.telvedex.fidle.screens.profile

object FollowerProfileEmptyAction3 : Function0<Unit> {
    override operator fun invoke() {

    }
}

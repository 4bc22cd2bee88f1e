/*
 * A no-argument callback whose invoke returns at once, doing nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

class PostStatsNoOp: () -> Unit {
    override fun invoke() {

    }

}

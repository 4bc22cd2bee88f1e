/*
 * A singleton () -> Unit, usable wherever a callback lambda is required.
 */
package com.telvedex.fidle.screens.promoteScreen

// Action that does nothing.
internal object PostActivityItemAction3 : () -> Unit {
    override fun invoke() {}
}

/*
 * Shared callback that does nothing when invoked.
 */
package com.telvedex.fidle.screens.NFT

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

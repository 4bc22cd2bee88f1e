/*
 * Singleton function object that does nothing when invoked.
 */
package com.telvedex.fidle.screens.NFT

object CreateNftNoOp : () -> Unit {
    override fun invoke() {

    }

}

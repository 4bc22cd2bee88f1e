/*
 * No-argument callback whose invocation does nothing; every instance behaves identically.
 */
package com.telvedex.fidle.screens.NFT

class CollectionItemEmptyAction : () -> Unit {

    override fun invoke() {}

}

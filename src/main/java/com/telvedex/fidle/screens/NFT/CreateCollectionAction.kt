/*
 * Forwards each invocation to the create-collection callback it was built with.
 */
package com.telvedex.fidle.screens.NFT

class CreateCollectionAction(private val toCreateCollection: () -> Unit) : () -> Unit {

    override fun invoke() {
        toCreateCollection()
    }

}

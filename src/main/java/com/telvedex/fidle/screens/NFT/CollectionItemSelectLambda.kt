/*
 * Singleton callback that accepts a collection and ignores it, doing nothing.
 */
package com.telvedex.fidle.screens.NFT

import com.telvedex.fidle.data.dataModels.Collections

object CollectionItemSelectLambda:(Collections) -> Unit{

    override fun invoke(it: Collections) {}
}

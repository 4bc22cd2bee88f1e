/*
 * Adapts an item-based key function to the index-based form that lazy lists call. It looks up
 * items[index], so the index must be in range.
 */
package com.telvedex.fidle.screens.post

import com.telvedex.fidle.data.dataModels.Location

internal class NewPostFlowItemKey(private val key: Function1<Any?, Any?>,
                                  private val items: List<Location>) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key.invoke(items[index])
}

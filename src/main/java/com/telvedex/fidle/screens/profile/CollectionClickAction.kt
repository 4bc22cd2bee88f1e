/*
 * Binds a collection to an optional click callback and passes the collection's id when invoked; a
 * null callback does nothing.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Collections

internal class CollectionClickAction(
    private val onCollectionClick: ((String) -> Unit)?,
    private val collection: Collections
) : Function0<Unit> {
  override fun invoke() {
    onCollectionClick?.invoke(collection.id)
  }
}

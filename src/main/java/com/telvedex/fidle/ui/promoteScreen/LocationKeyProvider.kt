/*
 * Turns a per-item key function into an index-based one by first looking up the location in the
 * held list.
 */
package com.telvedex.fidle.ui.promoteScreen

import com.telvedex.fidle.data.dataModels.Location

// Maps an item index to the key computed for the item at that index.
internal class LocationKeyProvider(
    private val key: Function1<Location, Any?>,
    private val items: List<Location>
) : Function1<Int, Any?> {
  /**
   * An index outside items throws IndexOutOfBoundsException before key is called.
   */
  override fun invoke(p1: Int): Any? {
    return key(items[p1])
  }
}

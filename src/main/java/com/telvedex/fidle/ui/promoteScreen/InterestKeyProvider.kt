/*
 * Turns a per-item key function into an index-based one by first looking up the item in the held
 * list.
 */
package com.telvedex.fidle.ui.promoteScreen

import com.telvedex.fidle.data.dataModels.Interest

// Maps an item index to the key computed for the item at that index.
internal class InterestKeyProvider(
    private val key: Function1<Interest, Any?>,
    private val items: List<Interest>
) : Function1<Int, Any?> {
  /**
   * An index outside items throws IndexOutOfBoundsException before key is called.
   */
  override fun invoke(p1: Int): Any? {
    return key(items[p1])
  }
}

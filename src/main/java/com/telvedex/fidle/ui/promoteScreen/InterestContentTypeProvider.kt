/*
 * Turns a per-item contentType function into an index-based one by resolving the position against
 * items at call time.
 */
package com.telvedex.fidle.ui.promoteScreen

import com.telvedex.fidle.data.dataModels.Interest

// Maps an item index to the content type computed for the item at that index.
internal class InterestContentTypeProvider(
    private val contentType: Function1<Interest, Any?>,
    private val items: List<Interest>
) : Function1<Int, Any?> {
  /**
   * An out-of-range index throws before contentType runs.
   */
  override fun invoke(p1: Int): Any? {
    return contentType(items[p1])
  }
}

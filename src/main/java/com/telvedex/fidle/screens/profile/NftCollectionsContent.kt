/*
 * Fills a staggered grid with one cell per collection, in list order. Each invoke creates one
 * NftCollectionItemContent and reuses it for every cell, so all cells share the same click
 * callback.
 */
package com.telvedex.fidle.screens.profile

import com.telvedex.fidle.data.dataModels.Collections
import com.cysalor.staggeredgrid.StaggeredGridScope

internal class NftCollectionsContent(
    private val nftLazyItems: List<Collections>,
    private val onCollectionClick: (String) -> Unit
) : Function1<StaggeredGridScope, Unit> {
  override fun invoke(lazyStaggeredGrid: StaggeredGridScope) {
    val itemContent = NftCollectionItemContent(onCollectionClick = onCollectionClick)
    lazyStaggeredGrid.items(nftLazyItems) { collection ->
      itemContent(collection)
    }
  }
}

/*
 * Renders one collection through nftCollectionItem, with a CollectionClickAction so that a click
 * reports that collection's id to onCollectionClick.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.Composable
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.screens.NFT.nftCollectionItem

internal class NftCollectionItemContent(
    private val onCollectionClick: (String) -> Unit
) {
  @Composable
  operator fun invoke(
    collection: Collections
  ) {
    nftCollectionItem(
        collection,
        CollectionClickAction(onCollectionClick = onCollectionClick, collection = collection)
    )
  }
}

/*
 * Draws one grid cell as an image item for the item at the given index. Clicking first stores that
 * item in feedItemDelegate and then flips expandImage, so both shared states tell other code which
 * item to expand.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.FeedItem

@Composable
fun List<FeedItem>.staggeredGridItem(
    items: List<Any?>,
    searchMedias: List<FeedItem>,
    allIndexDelegate: State<Int>,
    expandImage: MutableState<Boolean>,
    feedItemDelegate: MutableState<FeedItem>,
    currentIndex: Int
) {
    val item = items[currentIndex]
    // The cell is selected only when searchMedias.indexOf(item) equals allIndexDelegate; for
    // example, an item at position 3 is highlighted while the value is 3, and an item missing
    // from searchMedias gets -1.
    ImageItem(
        item = item as FeedItem,
        height = 200,
        isPlaying = allIndexDelegate.value == searchMedias.indexOf(item),
        imageOnclick = {
            feedItemDelegate.value = item
            expandImage.value = !expandImage.value
        }
    )
}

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

class StaggeredGridItemContent(
    private val items: List<Any?>,
    private val searchMedias: List<FeedItem>,
    private val allIndexDelegate: State<Int>,
    private val expandImage: MutableState<Boolean>,
    private val feedItemDelegate: MutableState<FeedItem>
) : @Composable LazyGridItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val item = items[index]
        // The cell is selected only when searchMedias.indexOf(item) equals allIndexDelegate; for
        // example, an item at position 3 is highlighted while the value is 3, and an item missing
        // from searchMedias gets -1.
        ImageItem(
            feedItem = item as FeedItem,
            resolution = 200,
            isSelected = allIndexDelegate.value == searchMedias.indexOf(item),
            onClick = {
                feedItemDelegate.value = item
                expandImage.value = !expandImage.value
            }
        )
    }
}

/*
 * Opens the comment bottom sheet for a post when invoked as a plain click callback.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenCommentSheet(
    private val navViewModel: NavViewModel,
    private val scope: CoroutineScope,
    private val feedItem: MutableState<FeedItem>,
    val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    /**
     * Tells the nav view model which post's comments to show, then expands the sheet. `expand()`
     * suspends, so it must be launched in `scope`.
     */
    override fun invoke() {
        navViewModel.searchShowComment(feedItem.value.id)
        scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
    }
}

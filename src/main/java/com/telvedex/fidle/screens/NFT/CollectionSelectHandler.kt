/*
 * Selection callback: stores the chosen collection, then flips the dialog flag, so the selection
 * is already set when visibility changes.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.Collections

class CollectionSelectHandler(
    private val selectedCollectionDelegate: MutableState<Collections>,
    private val openDialog3Delegate: MutableState<Boolean>
) : (Collections) -> Unit {

    override fun invoke(it: Collections) {
        selectedCollectionDelegate.value = it
        // Toggles rather than sets, so an open dialog closes and a closed one opens.
        openDialog3Delegate.value = !openDialog3Delegate.value
    }

}

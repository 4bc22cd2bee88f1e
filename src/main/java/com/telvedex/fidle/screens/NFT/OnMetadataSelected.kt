/*
 * Selection callback that flips openDialog2 and logs the current metadata list.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.runtime.MutableState

import timber.log.Timber

internal class OnMetadataSelected(
    private val openDialog2: MutableState<Boolean>,
    private val metadatas: MutableState<List<Metadata>>
) : (String) -> Unit {
    /**
     * The selected string is ignored; each call only toggles the dialog flag.
     */
    override fun invoke(it: String) {
        openDialog2.value = openDialog2.value.not()
        Timber.d("${metadatas.value}")
    }
}

/*
 * Callback that flips the openDialog3 flag on every call, so consecutive calls alternately open
 * and close the dialog, then logs the collection list.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.Collections

import timber.log.Timber

internal class ToggleOpenDialog3(
    private val collectionList: List<Collections>,
    private val openDialog3: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog3.value = openDialog3.value.not()
        Timber.d("openDialog3 ${collectionList}")
    }

}

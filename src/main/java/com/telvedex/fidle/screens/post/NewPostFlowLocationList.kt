/*
 * Fills a lazy column from the locations in reverse order, emitting one NewPostFlowLocationItem
 * per entry. Every row shares the same selection and step states.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Location

internal class NewPostFlowLocationList(
    private val locations: List<Location>,
    private val selectedLocation: MutableState<Location>,
    private val step: MutableState<Int>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // Newest locations are shown first
        val items = locations.reversed()
        // No keys are given, so rows are tracked by position. The content-type adapter returns
        // null for every index, so all rows share one type. For example, with three locations,
        // index 0 shows the last one.
        LazyColumn.items(
            count = items.size,
            contentType = NewPostFlowItemContentType({ NewPostFlowNoKey.invoke(it) }, items),
            key = null,
            itemContent = { index ->
                NewPostFlowLocationItem(
                    items, index, selectedLocation = selectedLocation, step = step
                )
            }
        )
    }
}

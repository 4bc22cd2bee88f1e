/*
 * Renders the string at an index in items as padded, clickable text in a lazy grid cell. Its click
 * handler is a PostTextClick7 made from that text and the shared postTextDelegate state, and kept
 * across recompositions.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TextItem35(
    private val items: List<Any>,
    private val postTextDelegate: MutableState<String>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        val item = items[index]
        with(itemScope) {
            // Throws ClassCastException if the item is not a String.
            val text = item as String

            // Keyed on both the state object and the text, so a new handler is built only when one
            // of them changes.
            val onClick = remember(postTextDelegate, text) {
                PostTextClick7(text, postTextDelegate)
            }
            Text(
                modifier = Modifier
                    .padding(4.dp)
                    .clickable(onClick = onClick),
                text = text
            )
        }
    }
}

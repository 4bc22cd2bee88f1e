/*
 * Renders one entry of a lazy grid as padded text. Tapping the text appends that entry to the
 * shared post text and puts the cursor at the end, the same update the AppendText callbacks make.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

internal class PostItemContent(
    val items: List<String>,
    val postText: MutableState<TextFieldValue>
) {
    /**
     * It can only be called inside a LazyGridItemScope. The index must lie within items, or the
     * list lookup throws, so the grid's item count should match items.size.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // Get the item at the given index.
        val item = items[index]

        // Display the item's value in a text composable.
        Text(
            item,
            modifier = Modifier
                .padding(4.dp)
                .clickable {
                    // Append the new text to the current text.
                    val newText = postText.value.text + item

                    // Update the text value in the mutable state, with the cursor at the end.
                    postText.value = TextFieldValue(newText, TextRange(newText.length))
                }
        )
    }
}

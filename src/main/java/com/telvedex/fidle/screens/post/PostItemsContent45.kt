/*
 * Draws one lazy-grid cell: invoke shows the string at items[index] as padded Text and, on click,
 * writes that string into the shared postText state, which is the only thing this class changes.
 * Every item must be a non-null String, or the cast throws.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PostItemsContent45(private val items: List<Any?>, private val postText: MutableState<String>): (LazyGridItemScope, Int, Composer, Int) -> Unit {
    /**
     * The click handler is remembered per postText and text pair, so one lambda is reused across
     * recompositions until either key changes.
     */
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Each grid cell shows one text; clicking it makes that text the post text
        val itemContent: @Composable LazyGridItemScope.(Int) -> Unit = { position ->
            val text = items[position] as String
            Text(
                text,
                Modifier.padding(4.dp).clickable(onClick = remember(postText, text) { { postText.value = text } })
            )
        }
        // A composable lambda is compiled to a function taking the composer and change flags as well
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (itemContent as (LazyGridItemScope, Int, Composer, Int) -> Unit)(scope, index, composer, changed)
    }
}

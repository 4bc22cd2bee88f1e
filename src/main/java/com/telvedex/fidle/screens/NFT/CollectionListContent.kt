/*
 * Builds the rows of a collection picker inside a lazy list: one row per collection, then a final
 * row for creating a new one. The class is a function applied to a LazyListScope. Tapping a
 * collection writes it into the shared selectedCollection state and sets openDialog3 to false.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue

internal class CollectionListContent(
    private val collectionList: List<Collections>,
    private val selectedCollection: MutableState<Collections>,
    private val openDialog3: MutableState<Boolean>,
    private val toCreateCollection: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(collectionList) { collection ->
            val isSelected = collection == selectedCollection.value

            // Keyed on the two state holders, so the lambda is rebuilt only when different state
            // objects are passed in, not when their values change.
            val clickHandler = remember(selectedCollection, openDialog3) {
                { clicked: Collections ->
                    selectedCollection.value = clicked
                    openDialog3.value = false
                }
            }

            CollectionItem(collection, isSelected, clickHandler)
        }
        // Added after the items, so this row is always last and still shows when collectionList is
        // empty.
        scope.item {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { toCreateCollection() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_add_24),
                    contentDescription = "",
                    tint = deepBlue
                )
                Spacer(Modifier.width(5.dp))
                TextCompose(
                    "Add Custom Collection", Modifier, deepBlue, FontWeight.Medium, 13, TextAlign.Start
                )
            }
        }
    }
}

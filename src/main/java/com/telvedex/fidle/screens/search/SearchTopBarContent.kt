/*
 * Lays out a search bar with a back-arrow button and a text field that fills the rest of the row.
 * The field's text lives in a MutableState owned by the caller: it is read here for display and
 * written back by the field's change callback.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.composenents.Fields
import com.telvedex.fidle.ui.theme.searchColor

@Composable
internal fun RowScope.SearchTopBarContent(onBack: () -> Unit, searchTextDelegate: MutableState<String>) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Keying remember on onBack keeps one click lambda across recompositions and creates a new
        // one only when onBack changes.
        IconButton(onClick = remember(onBack) { { onBack() } }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        // weight(1F) gives the field all width left after the icon button. Clip comes before
        // background, so searchColor is painted inside the 15dp rounded corners.
        Fields(
            searchTextDelegate.value,
            remember(searchTextDelegate) { { it: String -> searchTextDelegate.value = it } },
            "Search",
            Modifier.weight(1F).height(50.dp).clip(
                RoundedCornerShape(15.dp)
            ).background(searchColor)
        )
    }
}

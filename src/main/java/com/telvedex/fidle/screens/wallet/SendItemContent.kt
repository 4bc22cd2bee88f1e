/*
 * Draws a suggestion as a send row in a lazy list and passes the suggestion's id to onSendTo when
 * the row is clicked.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvedex.fidle.data.dataModels.Suggestion

@Composable
fun LazyItemScope.SendItemContent(
    suggestion: Suggestion?,
    onSendTo: (String) -> Unit
) {
    // A null suggestion draws nothing.
    suggestion?.let { item ->
        SendFidleItem(user = item,
            onclick = { onSendTo(item.id) })
    }
}

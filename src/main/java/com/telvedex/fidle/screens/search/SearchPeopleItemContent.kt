/*
 * Renders one people row through SearchItems, whose click passes the suggestion's id to
 * profileOnclick.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.telvedex.fidle.data.dataModels.Suggestion

@Composable
internal fun LazyItemScope.SearchPeopleItemContent(suggestion: Suggestion?, profileOnclick: (String) -> Unit) {
    // Captured on first composition only, so a later suggestion with a different following value
    // does not update it.
    val followingState = remember { mutableStateOf(suggestion?.following) }
    // Remembered but never read
    val shownState = remember { mutableStateOf(true) }
    val following = followingState.value
    // A null suggestion or a null following value renders nothing.
    if (suggestion != null && following != null)
        SearchItems(suggestion, { profileOnclick.invoke(suggestion.id) })
}

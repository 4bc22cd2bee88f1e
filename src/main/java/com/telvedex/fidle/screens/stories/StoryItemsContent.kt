/*
 * Supplies the body of a lazy list, adding one StoryViewItem row for each paged User in
 * storyViews.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.User

internal class StoryItemsContent(
    private val storyViews: LazyPagingItems<User>,
) : (LazyListScope) -> Unit {
  override fun invoke(lazyColumn: LazyListScope) {
    // Passing null as the key makes each row's identity follow its position in the paged list.
    lazyColumn.items(storyViews, null) { user -> StoryViewItem(user) }
  }
}

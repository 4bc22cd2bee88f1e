/*
 * Supplies the body of a lazy list, adding one StoryViewItem row for each paged User in
 * storyViews.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.User

internal class StoryItemsContent(
    private val storyViews: LazyPagingItems<User>,
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(LazyColumn: LazyListScope) {
    val v: @Composable LazyItemScope.(User?) -> Unit = { user -> StoryViewItem(user) }
    // Passing null as the key makes each row's identity follow its position in the paged list.
    LazyColumn.items(storyViews, null, v)
  }
}

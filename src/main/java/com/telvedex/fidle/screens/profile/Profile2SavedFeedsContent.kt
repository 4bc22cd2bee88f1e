/*
 * Builds the rows of a lazy column for a profile's saved feeds, then adds at most one status row
 * chosen from the saved-feeds paging load state. Saved-feed rows appear only when a user is
 * present, and each loaded entry is drawn by FeedItem, the profile's post row, which receives the
 * scroll state and the profile callback. The status row is a full-height spinner while
 * refreshing, a shorter spinner while appending, or a retry control when either load fails. Retry
 * buttons call retry on the saved-feeds list.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Implements Function1 so an instance can be passed wherever LazyListScope content is expected;
 * invoke does all the work.
 */
internal class Profile2SavedFeedsContent(
    private val user: User?,
    private val savedFeedsPagingList: LazyPagingItems<FeedItem>,
    private val listState2: LazyListState,
    private val feedsPagingList: LazyPagingItems<FeedItem>,
    private val muted: MutableState<Boolean>,
    private val toSearch: (String, String) -> Unit,
    private val navViewModel: NavViewModel,
    private val onShowSingleFeed: (String) -> Unit,
    private val viewModel: ProfileViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val profileOnclick: (String) -> Unit
) : Function1<LazyListScope, Unit> {
  override fun invoke(lazyColumn: LazyListScope) {
    if(user != null) {
      lazyColumn.items(savedFeedsPagingList) { feed ->
        if (feed != null) {
          FeedItem(feed, listState = listState2, profileOnclick = profileOnclick)
        }
      }
    }
    // The status checks below run even when user is null, so a spinner or retry can show with no
    // feed rows above it.
    val state = savedFeedsPagingList
    // Refresh is checked before append, so when both are loading only the full-height spinner
    // appears.
    if (state.loadState.refresh is LoadState.Loading) {
      lazyColumn.item {
        // fillParentMaxSize makes this item fill the list's viewport, so the spinner sits centred
        // on an otherwise empty screen.
        Box(modifier = Modifier.fillParentMaxSize()) {
          Box(
              contentAlignment = Alignment.Center,
              modifier = Modifier.align(Alignment.Center).padding(20.0.dp)
          ) { CircularProgressIndicator() }
        }
      }
    } else if (state.loadState.append is LoadState.Loading) {
      lazyColumn.item {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth().padding(
                top = 20.0.dp,
                bottom = 40.0.dp,
                start = 0.0.dp,
                end = 0.0.dp
            )
        ) { CircularProgressIndicator() }
      }
    } else if (state.loadState.refresh is LoadState.Error) {
      // The branch condition guarantees this cast succeeds.
      val e = state.loadState.refresh as LoadState.Error
      // An error whose message is null or exactly "no protocol: " adds no item, so the list shows
      // neither a message nor a retry for it.
      if(e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null) {
        lazyColumn.item {
          Box(
              contentAlignment = Alignment.Center,
              modifier = Modifier.fillParentMaxSize()
          ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.align(Alignment.Center).padding(20.0.dp)
            ) {
              Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    color = MaterialTheme.colorScheme.onBackground,
                    text = "Failed to load feed."
                )
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxWidth().padding(15.0.dp)
                ) { Button(onClick = { savedFeedsPagingList.retry() }) { Text(text = "Retry") } }
              }
            }
          }
        }
      }
    } else {
      // Reached only when refresh is neither loading nor failed and append is not loading; an
      // append error gets a compact retry row below the loaded items.
      if (state.loadState.append is LoadState.Error) {
        val e = state.loadState.append as LoadState.Error
        if(e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null) {
          lazyColumn.item {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxWidth().padding(15.0.dp)
            ) {
              Button(onClick = { savedFeedsPagingList.retry() }) { Text(text = "Retry") }
            }
          }
        }
      }
    }
  }
}

/*
 * Shows a paged list of notifications with a "Mark all read" button, an empty-state message and
 * rows for loading and errors. The view model's notification LiveData holds a Flow of PagingData.
 * That flow is collected into lazy paging items, which drive every part of the screen. Scrolling
 * changes the first visible index, and near the loaded end this asks the view model for more
 * notifications. Tapping an item marks it read and, for post and comment types, stores a comment
 * id in Transformer before calling onShowSinglePost with the post id.
 */
package com.telvedex.fidle.screens.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Notification
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.ErrorItem
import com.telvedex.fidle.ui.theme.lightGray
import com.telvedex.fidle.utils.Transformer
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * The opt-in is needed because Card with onClick is experimental in the material library.
 * onShowSinglePost defaults to doing nothing, so navigation happens only when a caller supplies
 * it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Notification(model: NotificationViewModel = hiltViewModel(), onShowSinglePost: (String) -> Unit = {}) {
    val state = rememberLazyListState()
    // Until the LiveData has a value, an empty flow of PagingData is used, so
    // collectAsLazyPagingItems always has something to collect.
    val notification =
        model.notification.observeAsState(flowOf<PagingData<Notification>>()).value
    // The itemSnapshotList reads below count only items already loaded, not placeholders for
    // unloaded pages.
    val lazyPagingItems = notification.collectAsLazyPagingItems()
    // This is read during composition, so any scroll that changes the first visible item
    // recomposes and restarts the effect below.
    val index = state.firstVisibleItemIndex
    val coroutineScope = rememberCoroutineScope()



    // Keyed on index, the effect runs once per new first visible position. For example, with index
    // 10 and 20 loaded items, 25 exceeds 20 and moreNotification is called, while index 2 gives
    // 17, which does not.
    LaunchedEffect(key1 = index) {
        // Load more when the first visible item is within 15 of the loaded end
        if (index + 15 > lazyPagingItems.itemSnapshotList.items.size) {
            Timber.d("more notification ${index} of ${lazyPagingItems.itemSnapshotList.items.size}")
            model.moreNotification()
        }

    }

    Column{

        // The button row shows only while at least one loaded notification is unread, and it
        // animates away once all are read.
        AnimatedVisibility(visible = lazyPagingItems.itemSnapshotList.items.any { !it.read }) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically) {

                // moreNotification and the refresh run only after markAllAsRead's task succeeds,
                // so the reload sees the new read flags. On failure nothing reloads and the button
                // stays visible.
                Card(
                    shape = RoundedCornerShape(10),
                    elevation = 4.dp, onClick = {
                        model.markAllAsRead().addOnSuccessListener {
                            model.moreNotification();
                            lazyPagingItems.refresh()
                        }
                    }) {
                    Text(
                        text = "Mark all read",
                        color = Color(0xfff0c90c),
                        style = MaterialTheme.typography.body2,
                        modifier = Modifier.padding(10.dp)
                    )

                }
            }
        };

        // The empty message is drawn above the LazyColumn rather than in place of it, so the
        // spinner or error rows in the list can still appear beneath it.
        if(lazyPagingItems.itemSnapshotList.items.isEmpty()){
            Box(contentAlignment = Alignment.Center){
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center){

                    androidx.compose.material.Icon(painter = painterResource(id = R.drawable.ic_notification_bell), contentDescription = "", modifier = Modifier.size(100.dp), tint = lightGray)

                    Spacer(modifier = Modifier.height(3.dp))
                    TextCompose(
                        text = "Your notifications will be here ", modifier = Modifier.fillMaxWidth(),
                        fontSize = 20, textAlign = TextAlign.Center, fontWeight = FontWeight.Bold
                    )

                }
            }
        }

        // The list shares its state with the load-more effect, so its scroll position is what
        // triggers more paging requests.
        LazyColumn(
            modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 60.dp)
                .background(Color.White), state = state
        ) {

            // Entries can be null while their page is still a placeholder.
            items(lazyPagingItems){notification ->
                Timber.d("notification data${notification}")
                val wasRead = remember {mutableStateOf(notification?.read) }
                val canDo = remember {mutableStateOf(true) }


                // Null entries render nothing, so placeholders take no space in the list.
                if (notification is Notification) {
                    // "comment" and "comment_like" pass the notification's comment id, while
                    // "post" and "post_like" store an empty string instead. Any other type only
                    // marks the notification read and does not navigate.
                    NotificationItem(
                        notification,

                        itemOnclick = {
                            model.readNotification(notification.id)
                            when(notification.data.type){
                                "comment" ->{
                                    Transformer.put("comment_id", notification.data.comment_id)
                                    onShowSinglePost(notification.data.post_id)
                                }
                                "comment_like"->{
                                    Transformer.put("comment_id", notification.data.comment_id)
                                    onShowSinglePost(notification.data.post_id)
                                }
                                "post" ->{
                                    Transformer.put("comment_id", "")
                                    onShowSinglePost(notification.data.post_id)
                                }
                                "post_like"->{
                                    Transformer.put("comment_id", "")
                                    onShowSinglePost(notification.data.post_id)
                                }
                            }

                        }
                    )

                }


            }



            when {
                // The when picks only the first matching case. While a full refresh is in
                // progress, it shows a full-size spinner and no append or error row.
                lazyPagingItems.loadState.refresh is LoadState.Loading -> {
                    item {
                        Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }

                }
                // This footer shows only when no refresh is loading, while the next page is being
                // fetched after the loaded items.
                lazyPagingItems.loadState.append is LoadState.Loading -> {
                    item {
                        Row(horizontalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth().padding(10.dp)) {
                            Text(text = "loading Notifications...", fontSize = 16.sp)
                        }
                    }
                }

                // The error row fills the list viewport, and its retry asks the paging items to
                // repeat the failed load.
                lazyPagingItems.loadState.refresh is LoadState.Error -> {
                    val error = lazyPagingItems.loadState.refresh as LoadState.Error
                    // Errors whose message is null or exactly "no protocol: " produce no row, so
                    // the non-null assertion below cannot fail.
                    if (error.error.localizedMessage!="no protocol: " && error.error.localizedMessage!=null) {
                        item {
                            ErrorItem(
                                message = error.error.localizedMessage!!,
                                modifier = Modifier.fillParentMaxSize(), onClickRetry = { lazyPagingItems.retry() })
                        }
                    }

                }

                // An append error shows a compact retry row after the loaded items and leaves them
                // visible. The same message filter applies as for refresh errors.
                lazyPagingItems.loadState.append is LoadState.Error -> {
                    val error = lazyPagingItems.loadState.append as LoadState.Error
                    if (error.error.localizedMessage!="no protocol: " && error.error.localizedMessage!=null) {
                        item {
                            ErrorItem(
                                message = error.error.localizedMessage!!,
                                onClickRetry = { lazyPagingItems.retry() })
                        }
                    }
                }
            }

        }

    }
}

/*
 * Shows the user's conversations as a paged, swipe-to-refresh list, with a profile-image dialog,
 * an empty placeholder and rows for loading and errors. Paged data comes from the view model's
 * LiveData of a PagingData flow and is collected into lazy paging items. Further pages are
 * requested by an effect keyed on the first visible index, not by scrolling alone. Tapping a row's
 * avatar sets imagePop and expandImage, which open the dialog; tapping the row marks it read,
 * navigates, and reloads from the conversations endpoint.
 */
package com.telvedex.fidle.screens.chats

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.MessageList
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.ErrorItem
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.blueGradient2
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import coil.compose.rememberAsyncImagePainter
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun MessagesListScreen(
    viewModel: MessageViewModel,
    toChat: (String)->Unit={},
    onSelected: () -> Unit = {}

 ) {

    // Keyed on Unit, so resetCount runs once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.resetCount()

    })
    // Taken from the view model so that the LazyColumn and the paging effect below read the same
    // scroll state.
    val listState = viewModel.listState()

    // The initial empty flow yields no items, so the empty placeholder shows until the LiveData
    // first emits.
    val message by viewModel.messageList.observeAsState(initial = flowOf<PagingData<MessageList>>())
    val items = message.collectAsLazyPagingItems()
    val me = viewModel.me.observeAsState().value
    val expandImage= remember {
        mutableStateOf(false)
    }
    val imagePop= remember {
        mutableStateOf("")
    }
    val painter = rememberAsyncImagePainter(imagePop.value)

    val coroutineScope= rememberCoroutineScope()



    // Reading the index directly during composition recomposes on every scroll step and restarts
    // the effect below with the new key.
    val firstVisibleItemIndex = listState.firstVisibleItemIndex
    val isFirst by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0
        }
    }
    // Loads more when close to the end of the list and reloads the first page at the top
    LaunchedEffect(firstVisibleItemIndex) {
        Timber.d("index "+ firstVisibleItemIndex)
        // Asks for more when fewer than five loaded rows remain below the top visible one; for
        // example, index 16 with 20 loaded gives 21 > 20. On a short list at index 0, both this
        // and the top reload run.
        if(firstVisibleItemIndex+5> items.itemSnapshotList.items.size){
            Timber.d("more")
            viewModel.moreMessageList()
        }
        // isFirst is derived from the same list state, so at the top the first page is requested
        // again from the conversations endpoint.
        if (isFirst) {
            viewModel.moreMessageList("https://api.messenger.example/chat/conversations/")


        }
    }

    // The dialog shows whichever image userHandler last stored in imagePop, and dismissing it only
    // clears expandImage.
    AnimatedVisibility(visible = expandImage.value) {
        Dialog(onDismissRequest = { expandImage.value = false }) {
            Card(modifier = Modifier
                .height(400.dp)
                .fillMaxWidth()) {
                // An empty imagePop falls back to the bundled profile drawable; any other value is
                // parsed as a Uri.
                GlideImage(
                    imageModel =   if (imagePop.value.isEmpty()) R.drawable.pro_pic else Uri.parse(imagePop.value),
                    modifier = Modifier
                        .clip(CircleShape)
                        .fillMaxSize(),


                    contentDescription = "post Image",


                    )

            }
        }
    }

    Timber.d("messageList: " + items.itemSnapshotList.items)
    // Starts not refreshing; only the onRefresh handler below turns the indicator on and off.
    val refreshing = remember { mutableStateOf(false) }
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = refreshing.value)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
        , floatingActionButton = {


            androidx.compose.material.FloatingActionButton(  onClick = {
                onSelected()
            },backgroundColor = blueGradient2,
                modifier = Modifier.padding(bottom = 60.dp)
            ) {


                Icon(painter = painterResource(
                    id = R.drawable.message_ic),
                    contentDescription = "Add chat",
                    modifier = Modifier
                        .padding(end = 0.dp)
                        .padding(10.dp), tint = Color.White)

            }


        },
        floatingActionButtonPosition = FabPosition.End
    )
    { padding ->
        SwipeRefresh(state = swipeRefreshState, onRefresh = {

            refreshing.value = true
            coroutineScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher, then refreshes the paging items and holds the spinner
                // for a fixed second. The spinner is cleared after that delay whether or not
                // loading has finished.
                viewModel.moreMessageList("https://api.messenger.example/chat/conversations/")

                items.refresh()
                delay(1000)
                refreshing.value = false

            }
        }) {

        // Also true during the first load, so the placeholder shows instead of a Loading row,
        // because load-state rows exist only inside the LazyColumn branch.
        if (items.itemSnapshotList.isEmpty()) {


            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.message_ic),
                    contentDescription = "",
                    modifier = Modifier.size(100.dp),
                    tint = blueGradient
                )
                Spacer(modifier = Modifier.height(3.dp))

                TextCompose(
                    text = "You will see all your Messages from here", modifier = Modifier.fillMaxWidth(),
                    fontFamily = FontWeight.Bold, fontSize = 16,
                    textAlign = TextAlign.Center
                )


            }
        } else {


            LazyColumn(
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 10.dp,
                        end = 10.dp,
                        bottom = 60.dp
                    ),
                state = listState,
            ) {

                // Rows come from the snapshot, re-sorted on each recomposition with the newest
                // last_message.date_created first. Because of this the on-screen order can differ
                // from the order in which pages were loaded.
                val listItem=items.itemSnapshotList.items.sortedByDescending { it.last_message.date_created }

                items(listItem) { message ->

                    Timber.d("messsageItem: " + message)
                    // Null snapshot entries are skipped and produce an empty row slot.
                    message?.let { message->
                        val userHandler = {


                            imagePop.value = message.participants.filter { it.id != me?.id }[0].current_profile_image.media.media



                            expandImage.value = true
                        }
                        // Marks the conversation read before navigating, then asks for the first
                        // page again so the list reflects that change.
                        val openChat = {


                            viewModel.readChat(message.id)

                            toChat(message.id )

                            viewModel.moreMessageList("https://api.messenger.example/chat/conversations/")


                        }
                        // Takes the first participant whose id differs from the signed-in user's,
                        // so each conversation must contain at least one such participant.
                        val other = message.participants.filter { it.id != me?.id }[0]
                        // Inside the lambda, me still refers to the signed-in user, because the
                        // local val is not in scope within its own initializer.
                        val me = message.participants.filter { it.id == me?.id }[0]
                        // Calls the per-row overload with the conversation, both participants and
                        // the two tap handlers.
                        MessagesListScreen(message, other, userHandler, openChat, me)
                    }


                }

                items.apply {
                    //Refresh Loading
                    when {
                        // The branches are checked in order and at most one footer row is added,
                        // so a refresh in progress hides any append state.
                        loadState.refresh is LoadState.Loading -> {
                            item {
                                Loading()
                            }
                        }

                        loadState.append is LoadState.Loading -> {
                            item {
                                Loading()
                            }
                        }


                        //Refresh Error
                        loadState.refresh is LoadState.Error -> {
                            val e = items.loadState.refresh as LoadState.Error
                            // No error row is added when the message is null or equals the "no
                            // protocol: " text, so such a failure leaves the list without a
                            // footer.
                            if (e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null) {
                                item {
                                    // fillParentMaxSize makes a refresh error take the whole
                                    // viewport. Retry re-runs the failed paging load.
                                    ErrorItem(
                                        message = e.error.localizedMessage!!,
                                        modifier = Modifier.fillParentMaxSize(),
                                        onClickRetry = { retry() }
                                    )
                                }
                            }

                        }

                        //Append Error
                        loadState.append is LoadState.Error -> {
                            val e = items.loadState.append as LoadState.Error
                            if (e.error.localizedMessage != "no protocol: " && e.error.localizedMessage != null)
                                item {
                                    // An append error adds only a normal-sized row after the
                                    // loaded conversations, and its retry re-runs the failed load.
                                    ErrorItem(message = e.error.localizedMessage!!, onClickRetry = { retry() })
                                }


                        }
                    }
                }


            }

        }
        }
    }



}

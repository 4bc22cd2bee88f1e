/*
 * Renders a one-to-one chat screen with a top bar, a reversed message list and an input row. Its
 * first job is to settle which conversation to show and store that id in filterWith. The id comes
 * either from the passed conversationId or from a lookup by the friend's id through GetChat. The
 * view model's paged chats are then filtered by filterWith, and unread messages from the friend
 * are marked read as they compose. Sending a message also writes the conversation id from the
 * result into filterWith and loads that conversation's messages, so the sent message shows and a
 * chat that began without an id becomes visible.
 */
package com.telvedex.fidle.screens.chats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.screens.composenents.FieldsWithIcon
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.lightBlue
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.data_utils.GetChat

import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows the chat with person; toMore handles the overflow button, and profileOnClick receives
 * person.id when a message item is tapped.
 */
@Composable
fun ChatMain(
    person: FriendProfile,
    viewModel: MessageViewModel,
    stories: Stories,
    toMore: () -> Unit = {},
    conversationId: String = "",
    profileOnClick: (String) -> Unit = {}
) {
    val listState = rememberLazyListState()
    val filterWith = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so this runs once when the screen enters composition. The value "0" means no
    // conversation id is known. In that case the id is fetched by person.id and written only when
    // the task succeeds, and that conversation's messages are loaded then. Until then messages are
    // filtered against the initial empty string.
    LaunchedEffect(Unit) {
        Timber.d("conversationId: $conversationId")
        if (conversationId != "0") {
            filterWith.value = conversationId
            GetChat().get(conversationId)
        } else {
            Timber.d("no conversationId getting with: ${person.id}")
            GetChat().getConversations(person.id).addOnSuccessListener {
                filterWith.value = it.last_message.conversationId
                scope.launch { GetChat().get(it.last_message.conversationId) }
            }
        }
    }
    // searchOpen is plain remembered state and resets when the activity is recreated, while
    // searchText is saveable and survives it.
    val searchOpen = remember { mutableStateOf(false) }
    val searchText = rememberSaveable { mutableStateOf("") }
    val chatList = viewModel.chats.collectAsLazyPagingItems()
    val username =
        AuthManager.currentUser.observeAsState().value

    val messageCount by derivedStateOf { chatList.itemCount }

    Scaffold(topBar = {
        TopAppBar(backgroundColor = Color.White) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With search open the name is hidden and the inner Row fills the width. The
                // search field's weight(1f) then takes all the space left beside the more button.
                if (!searchOpen.value)
                    TextCompose(
                        person.name,
                        Modifier.wrapContentSize(),
                        fontWeight = FontWeight.Bold,
                        size = 20,
                        textAlign = TextAlign.Center
                    )
                Row(
                    modifier = if (searchOpen.value) Modifier.fillMaxWidth()
                    else Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (searchOpen.value) {
                        // The leading cancel icon's handler closes the search. The typed text
                        // stays in searchText for the next time search is opened.
                        FieldsWithIcon(
                            searchText.value,
                            { searchText.value = it },
                            "Search",
                            modifier = Modifier
                                .weight(1f)
                                .height(50.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .background(lightBlue),
                            icon = R.drawable.cancel_icon,
                            icon1Click = { searchOpen.value = false }
                        )
                    } else IconButton(
                        onClick = { searchOpen.value = true }
                    ) {
                        Icon(Icons.Filled.Search, contentDescription = null)
                    }
                }
                IconButton(
                    onClick = { toMore() }
                ) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }

            }
        }
    }) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // reverseLayout places index 0 of the filtered list at the bottom. The 60dp bottom
            // padding keeps the list from running under the input row aligned at the bottom of the
            // Box.
            LazyColumn(
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .align(Alignment.TopCenter),
                state = listState,
                contentPadding = PaddingValues(10.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.Bottom

                ) {
                // only the messages of the current conversation are shown
                val list = chatList.itemSnapshotList.items.filter {
                    // itemSnapshotList.items holds only loaded, non-null items, so placeholders
                    // never reach the list. Messages from other conversations are dropped here
                    // rather than in the view model.
                    it.conversationId == filterWith.value
                }
                // Keys come from message ids so items keep their identity as pages load, and
                // LazyColumn requires these keys to be unique.
                items(
                    list.size, key = { list[it].id }, contentType = { null }) { index ->
                    val chat = list[index]
                    Timber.d("chat: $chat")
                    // Only unread messages sent by the friend call read. The call sits in
                    // composition, so it repeats on every recomposition of such an item until its
                    // isRead turns true.
                    if (!chat.isRead && chat.sender.id == person.id)
                        viewModel.read(filterWith.value)
                    // The item at index 0, on first entering composition, scrolls to index 0, the
                    // bottom in this reversed layout. This brings a newly arrived message into
                    // view.
                    if (index == 0)
                        LaunchedEffect(key1 = Unit) {
                            listState.animateScrollToItem(0)
                        }
                    ChatItem(chat, person, stories, { profileOnClick(person.id) })
                }
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically

            ) {
                // Saveable, so a half-typed message survives recreation of the activity.
                val message = rememberSaveable { mutableStateOf("") }
                FieldsWithIcon(
                    message.value,
                    { message.value = it },
                    "Type a message...",
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .background(lightBlue),
                    icon = R.drawable.emoji_icon,
                    icon2 = R.drawable.mic_icon
                )
                // Sends to the friend by username with their id as the only recipient. On success
                // filterWith is set from the returned last message and the conversation's messages,
                // the sent one among them, are loaded. This is how a conversation opened with "0"
                // starts showing its messages.
                IconButton(onClick = {
                    viewModel.sendChat(
                        message.value,
                        person.username,
                        participants = listOf(person.id )
                    ).addOnSuccessListener {
                        filterWith.value = it.last_message.conversationId
                        scope.launch { GetChat().get(it.last_message.conversationId) }
                        message.value = ""
                    }

                }) {
                    Icon(Icons.Filled.Send, contentDescription = null)
                }
            }
        }
    }
}

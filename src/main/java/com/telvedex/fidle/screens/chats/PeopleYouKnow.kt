/*
 * Shows a list of friends loaded through paging, with a search field above it and a sign-in prompt
 * dialog. On first composition the screen asks the MessageViewModel to load friends, then turns
 * its LiveData of PagingData into lazy paging items that the LazyColumn renders. Tapping a row
 * stores that friend as a FriendProfile in Transformer under "person". The screen then either
 * calls toChat or, when no token is stored, opens the dialog, whose OK button calls onLogin.
 * Loading and error rows are added under the list from the paging load states.
 */
package com.telvedex.fidle.screens.chats

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.ErrorItem
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingNextPageItem
import com.telvedex.fidle.ui.theme.blue3
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.flow.flowOf

@Composable
fun PeopleYouKnow(
    dataStore: Settings,
    viewModel: MessageViewModel = hiltViewModel(),
    authViewModel: AuthViewModel = hiltViewModel(),
    toChat: () -> Unit = {},
    onLogin: () -> Unit = {},
) {
    // Starts as null until the Settings token flow emits, so a tap made before the first emission
    // is treated as signed out and opens the dialog.
    val token = dataStore.tokenFlow.collectAsState(initial = null)
    var search: TextFieldValue by remember {
        mutableStateOf(value = TextFieldValue(""))
    }
    // Holds the action word shown in the dialog text; the row click sets it to "message", so the
    // prompt reads "Login or Register to message".
    val message= remember {
        mutableStateOf("")
    }
    val showDialog = remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so getFriends runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.getFriends()
    })
    // An empty flow is the initial value, so before the LiveData first emits the list collects no
    // pages and shows no rows.
    val friend = viewModel.friend.observeAsState(flowOf<PagingData<Friend>>()).value
    val items = friend.collectAsLazyPagingItems()
    // The dialog exists only while showDialog is true, so the dismiss toggle always flips it back
    // to false.
    if (showDialog.value){
        AlertDialog(
            onDismissRequest = { showDialog.value = !showDialog.value },
            confirmButton = {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(20.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                    // Cancel only hides the dialog; the profile already stored in Transformer
                    // stays in place.
                    OutlineButton(text = "Cancel", modifier = Modifier
                        .width(100.dp)
                        .clip(
                            RoundedCornerShape(15.dp)
                        ), background = Color.Unspecified, textColor = deepBlue, borderStroke = BorderStroke(2.dp, deepBlue)) {
                        showDialog.value = false
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    OutlineButton(text = "OK", modifier = Modifier
                        .width(100.dp)
                        .clip(
                            RoundedCornerShape(15.dp)
                        ), background = deepBlue, textColor = Color.White, borderStroke = null) {
                        // The dialog is hidden before onLogin runs, so it is not shown again if
                        // this screen stays composed after navigation.
                        showDialog.value = false
                        onLogin()
                    }
                }
            },
            text = {
                TextCompose(
                    text ="Login or Register to ${message.value}",
                    fontSize = 20,
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Normal
                )
            },
            shape = RoundedCornerShape(8)

        )
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(white)) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(10.dp))
            // The typed text only updates the search state; the paging items below are collected
            // from the view model without reference to it.
            TextField(
                value = search, onValueChange = { search = it }, modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "Search", color = Color.Gray) },
                singleLine = true,
                shape = RoundedCornerShape(15), colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = blue3,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = Color.Gray
                )

            )

            LazyColumn(modifier = Modifier.padding(horizontal = 10.dp)) {
                // Paging can return null for a placeholder slot, so null entries produce no row
                // and no spacer.
                items(items){item ->
                    item?.let {
                        // PeopleYouKnowItem has already stored its own FriendProfile before
                        // calling this lambda; this call stores one built from the same fields
                        // under the same key, and the chat or login path reads that entry.
                        PeopleYouKnowItem(it, itemOnclick = {
                            Transformer.put(
                                key = "person", FriendProfile(
                                    it.city, it.country, it.current_profile_image, it.date_joined,
                                    it.date_of_birth, it.email, it.first_name, it.follower, it.followers_count, it.following,
                                    it.following_count, it.gender, it.id, it.is_active,
                                    it.last_name, it.name, total_likes = it.total_likes, username = it.username, level = it.level
                                )
                            )
                            if (token.value.isNullOrEmpty()){
                                message.value = "message"
                                showDialog.value = true
                            }else{
                                toChat()
                            }

                        })
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                when{
                    // Only the first matching branch of the when adds a row, so while a refresh is
                    // loading no append spinner or error row is shown. For example, refresh
                    // Loading with append Error yields just LoadingItem.
                    items.loadState.refresh is LoadState.Loading->{
                        item {
                            LoadingItem()
                        }
                    }
                    items.loadState.append is LoadState.Loading ->{
                        item {
                            LoadingNextPageItem()
                        }
                    }
                    items.loadState.refresh is LoadState.Error ->{
                        // The refresh error fills the whole list viewport and its retry button
                        // calls items.retry, which repeats the failed load.
                        val e = items.loadState.refresh as LoadState.Error
                        item {
                            // An error whose localized message is exactly "no protocol: " adds an
                            // item that draws nothing, so no error row or retry button appears.
                            if (e.error.localizedMessage != "no protocol: "){
                                ErrorItem(message = e.error.localizedMessage.orEmpty(), modifier = Modifier.fillParentMaxSize(), onRetry = { items.retry() })
                            }
                        }
                    }
                    // Reached only when refresh is neither loading nor failed, so a failed
                    // next-page load adds a compact error row after the loaded friends.
                    items.loadState.append is LoadState.Error ->{
                        val e = items.loadState.append as LoadState.Error
                        item {
                            if (e.error.localizedMessage != "no protocol: "){
                                ErrorItem(message = e.error.localizedMessage.orEmpty(), onRetry = { items.retry() })
                            }
                        }
                    }

                }

            }

        }

    }

}

/**
 * Draws one friend as a clickable row with a cropped avatar and the username. A click first stores
 * the friend as a FriendProfile in Transformer under "person", then calls itemOnclick if one was
 * given, so the callback can rely on the profile already being stored. profileImageOnclick is
 * accepted, but no code in this function calls it.
 */
@Composable
fun PeopleYouKnowItem(friend: Friend, profileImageOnclick: (() -> Unit)? = null, itemOnclick:(() -> Unit)? = null){
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            Transformer.put(
                key = "person", FriendProfile(
                    friend.city, friend.country, friend.current_profile_image, friend.date_joined,
                    friend.date_of_birth, friend.email, friend.first_name, friend.follower, friend.followers_count, friend.following,
                    friend.following_count, friend.gender, friend.id, friend.is_active,
                    friend.last_name, friend.name, total_likes = friend.total_likes, username = friend.username, level = friend.level
                )
            )

            // The profile is stored before this call, so a caller that passes no itemOnclick still
            // leaves the friend in Transformer.
            itemOnclick?.let { it() }
        }
        .padding(top = 15.dp),horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Card(shape = RoundedCornerShape(20.dp)) {
                // An empty media string falls back to the bundled pro_pic drawable. Any other
                // value is parsed as a Uri and loaded through Glide.
                GlideImage(imageModel = if (friend.current_profile_image.media.media.isEmpty()) {
                    R.drawable.pro_pic
                } else {
                    Uri.parse(friend.current_profile_image.media.media)
                }, modifier = Modifier
                    .heightIn(max = 40.21f.dp)
                    .widthIn(max = 40.21f.dp), contentDescription = "post Image", contentScale = ContentScale.Crop)
            }
            Spacer(modifier = Modifier.width(15.dp))
            TextCompose(text = friend.username, fontSize = 18, modifier = Modifier.wrapContentSize(),fontWeight = FontWeight.SemiBold,textAlign = TextAlign.Center)
        }
    }

}

/*
 * Shows a rounded card holding a horizontal row of reaction emojis for a follower's feed item, and
 * sends the tapped one as a like. Without a token, a tap only sets the dialog message and shows
 * the dialog. Otherwise likePost runs. On success, the paged feed refreshes, likeExpand closes,
 * and the shared emoji and checked states take the new reaction. A failure ends in a toast built
 * from the error response.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.screens.feeds.FeedsViewModel
import com.telvedex.fidle.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every field is state or a dependency handed in by the caller. Writing emoji, checked or
 * likeExpand here changes the caller's UI, and the class keeps no state of its own.
 */
internal data class FollowerEmojiCard(
    val emoji: MutableState<String>,
    val token: State<String>,
    val message: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val viewModel: FeedsViewModel,
    val feed: FeedItem,
    val checked: MutableState<Boolean>,
    val lazyFeeds: LazyPagingItems<FeedItem>,
    val scope: CoroutineScope,
    val context: Context,
    val likeExpand: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        Card(
            shape = RoundedCornerShape(20),
            modifier = Modifier.padding(10.dp),
            backgroundColor = Color.White,
        ) {

            LazyRow {

                // Offer every reaction except the one already chosen
                val list = listOf("🤣","👏","😁","❤").filter {
                    // For example, with emoji at "❤" the row shows the other three emojis, and a
                    // value that is not in the list leaves all four.
                    it != emoji.value
                }

                // The click handlers read list[index] again later, so the index points into this
                // filtered list and not into the full four.
                items(list.size){ index ->

                    Card(shape = RoundedCornerShape(25),
                        elevation = 0.dp,
                        modifier = Modifier
                            .padding(10.dp),
                        border = BorderStroke(2.dp, Color(0xFF00BCD4)),
                        backgroundColor = Color.Transparent,
                        onClick = {

                            if(token.value.isNullOrEmpty()){
                                message.value = "like post"
                                showDialog.value = true
                            }else {

                                // The request starts from an IO coroutine on the caller's scope,
                                // and its listeners run later, outside that coroutine.
                                scope.launch(Dispatchers.IO){

                                    viewModel.likePost(feed.id,list[index]).addOnSuccessListener {
                                        lazyFeeds.refresh()
                                        likeExpand.value = false
                                        // The emoji and checked writes go through the Main
                                        // dispatcher, and after recomposition the chosen emoji
                                        // drops out of the row.
                                        scope.launch(Dispatchers.Main) {
                                            emoji.value = list[index]
                                            checked.value = true
                                        }
                                    }.addOnFailureListener {
                                        scope.launch(Dispatchers.IO){
                                            val message1 = try {
                                                // The error body in the failure's response is
                                                // decoded as text, and toJson's pairs are joined as
                                                // "key: value" lines, so a body with one field gives
                                                // one line ending in a newline. If any step throws,
                                                // the exception's own message is used instead.
                                                it.response.data.decodeToString().toJson()
                                                    .map { (k, v) -> "$k: $v\n" }
                                                    .joinToString("")
                                            }catch (e: Exception){
                                                it.message
                                            }
                                            Timber.d("like failed $message1")

                                            scope.launch(Dispatchers.Main){
                                                // A toast must be shown on the main thread. A null
                                                // message shows nothing.
                                                message1?.let { it1 -> Toast.makeText(context, it1, Toast.LENGTH_SHORT).show() }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    ) {

                        Text(text = list[index], style = MaterialTheme.typography.body1,modifier = Modifier.padding(7.dp))

                    }

                }



            }

        }


    }
}

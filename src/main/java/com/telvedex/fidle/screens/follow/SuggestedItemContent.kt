/*
 * Draws one suggested-person row in a paged list and wires up its follow, chat and profile
 * actions. The follow state and an enabled flag are remembered for each item. The token collected
 * from settings decides between two paths: following through the view model, or raising the
 * screen's login dialog through the shared message and showDialog states. The chat action hands a
 * profile built from the suggestion to Transformer and then navigates to chat.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.chats.SuggestedPeople
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer

import timber.log.Timber

class SuggestedItemContent(
    private val dataStore: Settings,
    private val followOnclick: (() -> Unit)?,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: FollowViewModel,
    private val toChat: () -> Unit,
    private val profileOnclick: ((String) -> Unit)?,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, item: Suggestion?) {
        // This is seeded once from the item, so later recompositions keep the local toggle instead
        // of rereading item.following. A null item or a null following value leaves this null, and
        // then nothing is drawn.
        val isFollowing: MutableState<Boolean?> = remember { mutableStateOf(item?.following) }
        // The value is null until the flow emits, so a tap before that is handled as logged out.
        val token = dataStore.tokenFlow.collectAsState(initial = null)
        // Passed to the row as its status; it is cleared on every tap and set back once the tap
        // has been handled.
        val status = remember { mutableStateOf(true) }
        if (item != null && isFollowing.value != null) {
            SuggestedPeople(
                item,
                isFollowing.value!!,
                status.value,
                followOnClick = {
                    status.value = false
                    followOnclick?.invoke()
                    // Without a token the user is asked to log in instead of following
                    if (token.value.isNullOrEmpty()) {
                        // The screen's dialog reads this text together with showDialog.
                        message.value = "follow user"
                        showDialog.value = true
                        status.value = true
                    } else viewModel.follow(item.id)
                        .addOnSuccessListener {
                            // The row gets its status back once the follow request completes
                            // successfully.
                            status.value = true
                            Timber.d("followed")

                        }
                        .addOnFailureListener {
                            Timber.e(it.localizedMessage)
                            isFollowing.value = !isFollowing.value!!
                            status.value = true
                        }
                    if (!token.value.isNullOrEmpty()) isFollowing.value = !isFollowing.value!!
                },

                chatOnclick = {
                    Transformer.put(
                        "person",
                        FriendProfile(
                            item.city,
                            item.country,
                            item.current_profile_image,
                            item.date_joined,
                            item.date_of_birth,
                            item.email,
                            item.first_name,
                            item.follower,
                            item.followers_count,
                            item.following,
                            item.following_count,
                            item.gender,
                            item.id,
                            item.isActive,
                            item.last_name,
                            item.name,
                            total_likes = item.total_likes,
                            username = item.username,
                            level = item.level

                        )
                    )
                    toChat()
                },
                onClick = { profileOnclick?.invoke(item.id) },
            )

        }


    }
}

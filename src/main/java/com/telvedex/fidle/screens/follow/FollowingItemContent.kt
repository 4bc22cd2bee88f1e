/*
 * Renders one row of the following list as a PeopleFollowing item. Its follow, chat and profile
 * taps go to FollowClickAction, ToChatAction and ProfileClickAction. The dialog message and
 * visibility states come from outside and are shared by every row, while the follow flag and
 * request status are remembered per row.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.screens.chats.PeopleFollowing
import com.telvedex.fidle.utils.Settings

class FollowingItemContent(
    private val dataStore: Settings,
    private val followOnclick: (() -> Unit)?,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: FollowViewModel,
    private val toChat: () -> Unit,
    private val profileOnclick: ((String) -> Unit)?,
) {

    @Composable
    operator fun invoke(data: LazyItemScope, follow: Following?) {
        // Seeded once from the item, with no remember key, so later changes to follow.following do
        // not reset it and the local toggle survives recomposition.
        val isFollowing = remember { mutableStateOf(follow?.following) }
        // Starts as null until the token flow emits, which FollowClickAction treats the same as
        // being logged out.
        val token = dataStore.tokenFlow.collectAsState(null)
        // True when no follow request is pending; FollowClickAction sets it to false and
        // FollowSuccessHandler sets it back to true.
        val status = remember { mutableStateOf(true) }

        val following = isFollowing.value

        // Nothing is drawn for a null item or when the following flag is null, which is what lets
        // FollowClickAction dereference isFollowing without a check.
        if (follow !== null && following !== null) {
                PeopleFollowing(
                    item = follow,
                    following = following,
                    FollowClickAction(
                        status,
                        followOnclick,
                        token,
                        message,
                        showDialog,
                        viewModel,
                        follow,
                        isFollowing
                    ),
                    isButtonEnable = status.value,
                    onClick = ToChatAction(follow, toChat),
                    profileImageOnclick = ProfileClickAction(profileOnclick, follow)
                )
        }
    }
}

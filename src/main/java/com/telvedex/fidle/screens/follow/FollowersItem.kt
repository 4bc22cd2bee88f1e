/*
 * Renders one follower row in a lazy list and wires up its follow, chat and profile actions. It
 * keeps the follower's following flag and a pending flag in remembered state, and reads the login
 * token from the settings flow. A follow click either raises the shared login dialog through
 * message and showDialog, or asks the view model to follow the person by id. A chat click stores a
 * FriendProfile built from the follower under "person" in Transformer and then calls toChat, and a
 * row click passes the id to profileOnclick.
 */
package com.telvedex.fidle.screens.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.screens.chats.PeopleToFollow
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer

import timber.log.Timber

/**
 * The MutableState fields are held by reference, so writes made here to message and showDialog are
 * seen by whoever else holds the same state.
 */
internal class FollowersItem(
    val dataStore: Settings,
    val followOnclick: Function0<Unit>?,
    val message: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val viewModel: FollowViewModel,
    val toChat: Function0<Unit>,
    val profileOnclick: Function1<String, Unit>?
) {
    /**
     * Runs once per list item, and a null follower renders nothing.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, follower: Follower?) {
        // Until the settings flow emits, token is null, so a click made that early takes the
        // logged-out path.
        val token by dataStore.tokenFlow.collectAsState(initial = null)
        // remember has no key, so this keeps the first value across recompositions, and each
        // logged-in click flips it locally without waiting for the server, for example from true
        // to false.
        var  followers = remember {
            mutableStateOf(follower?.following)
        }
        // Starts as true. A logged-in follow click sets it to false, and the follow call sets it
        // back when it completes.
        var isButtonEnabled by remember { mutableStateOf(true) }
        // PeopleToFollow is shown only when both the follower and its following flag are non-null.
        follower?.let { person ->
            followers.value?.let {
                PeopleToFollow(
                    person,
                    it,
                    isButtonEnabled,
                    followOnClick =  {
                        followOnclick?.invoke()
                        if (token.isNullOrEmpty()) {
                            // On the logged-out path, message is set first and then showDialog
                            // raises the dialog. FollowersDialogDismiss and FollowersLoginConfirm
                            // both set showDialog back to false.
                            message.value="like post"
                            showDialog.value = true
                        } else {
                            // On the logged-in path, the request is keyed by person.id, and its
                            // listeners run when the request completes.
                            isButtonEnabled = false
                            val wasFollowing = followers.value
                            followers.value = !followers.value!!
                            viewModel.follow(person.id).addOnSuccessListener {
                                isButtonEnabled = true
                                Timber.d("followed")
                            }.addOnFailureListener {
                                // A failure is logged, with the exception's localized
                                // message, and the local state is restored.
                                Timber.e(it.localizedMessage)
                                followers.value = wasFollowing
                                isButtonEnabled = true
                            }
                        }

                    },
                    chatOnclick = {
                        // Pass the selected person on before opening the chat
                        Transformer.put(
                            "person",
                            FriendProfile(
                                person.city,
                                person.country,
                                person.current_profile_image,
                                person.date_joined,
                                person.date_of_birth,
                                person.email,
                                person.first_name,
                                person.follower,
                                person.followers_count,
                                person.following,
                                person.following_count,
                                person.gender,
                                person.id,
                                person.isActive,
                                person.last_name,
                                person.name,
                                total_likes = person.total_likes,
                                username = person.username,
                                level = person.level
                            )
                        )
                        toChat()
                    },
                    onClick = { profileOnclick?.invoke(person.id) }
                )
            }
        }
    }
}

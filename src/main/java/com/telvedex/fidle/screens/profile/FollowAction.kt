/*
 * Toggles following for the shown user. A follow request is sent only when a token exists;
 * otherwise the dialog is shown with message "follow".
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel

internal class FollowAction(
    private val status: MutableState<Boolean>,
    private val token: State<String?>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val user: User,
    private val following: MutableState<Boolean>
) :
    () -> Unit {

    override fun invoke() {
        // status is cleared first and set true again only by FollowSuccessHandler, so it stays
        // false when there is no token or the request fails.
        status.value = false
        if (token.value.isNullOrEmpty()) {
            message.value = "follow"
            showDialog.value = true
        } else {
            // following flips only once the follow request succeeds.
            navViewModel.follow(user.id).addOnSuccessListener(FollowSuccessHandler(status))
                .addOnFailureListener(FollowFailureHandler)
                .addOnSuccessListener { following.apply { value = !value } }
        }
    }
}

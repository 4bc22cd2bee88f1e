/*
 * Reacts to a loaded user. A profile with no country is sent to the update callback; otherwise
 * loading is marked done.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.User

class Profile2UserHandler(
    private val onUpdateProfile: () -> Unit,
    private val viewModel: ProfileViewModel,
    private val done: MutableState<Boolean>,
    private val showUpdateInterest: MutableState<Boolean>
) : (User) -> Unit {

    override fun invoke(user: User) {
        if (user.country.isEmpty()) onUpdateProfile()
        else {
            done.value = true
            // Interests are checked only once the country is set.
            if (user.interests.isEmpty())
                showUpdateInterest.value = true
        }
        // This runs in both branches, so the collection is fetched even for incomplete profiles.
        viewModel.getCollection(user.username)
    }
}

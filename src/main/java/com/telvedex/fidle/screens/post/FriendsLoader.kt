/*
 * A suspend function object that ignores its CoroutineScope argument and only asks the view model
 * to load friends.
 */
package com.telvedex.fidle.screens.post

import kotlinx.coroutines.CoroutineScope

internal class FriendsLoader(private val postViewModel: PostViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        postViewModel.loadFriends()
    }
}

/*
 * Loads every location by asking the view model to search with an empty query.
 */
package com.telvedex.fidle.screens.post

suspend fun newPostFlowLoadLocations(postViewModel: PostViewModel) {
    postViewModel.searchLocation("")
}

/*
 * Runs the view model's location search using the current text held in the search field's state.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

suspend fun newPostFlowSearchLocations(
    postViewModel: PostViewModel,
    search: MutableState<TextFieldValue>,
) {
    postViewModel.searchLocation(search.value.text)
}

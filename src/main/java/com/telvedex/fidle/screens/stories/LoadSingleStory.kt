/*
 * Asks the view model to fetch the story at showingIndex and does nothing for an empty list; the
 * index must lie within the list.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Stories
import timber.log.Timber

fun loadSingleStory(
    storyList: List<Stories>,
    viewModel: StoryViewModel,
    showingIndex: MutableState<Int>
) {
    if (storyList.isNotEmpty()) {
        Timber.d("single story: ${storyList[showingIndex.value].id}")
        viewModel.getSingleStory(storyList[showingIndex.value].id)
    }
}

/*
 * Clears the shared progress when the last story of the page is showing.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState

//reset the progress when the last story of the page is showing
inline fun resetProgressOnLastStory(storySize: Int, showingIndex: MutableState<Int>, progress: MutableState<Float>) {
    // With storySize 3, only showingIndex 2 matches.
    if(showingIndex.value + 1 == storySize){
        //for the next page, set the progress to 0
        progress.value = 0f
    }
}

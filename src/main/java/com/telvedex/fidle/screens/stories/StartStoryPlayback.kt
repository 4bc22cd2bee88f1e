/*
 * Loads one story's media into the player, prepares it and starts playing once it is ready.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.Stories
import com.google.android.exoplayer2.MediaItem
import com.imherrera.videoplayer.VideoPlayerState

fun startStoryPlayback(
    playerState: VideoPlayerState,
    storyList: List<Stories>,
    stories: List<Stories>,
    startingPage :Int,
    showingIndex: MutableState<Int>,

    ){
    // A non-empty storyList is indexed by showingIndex; otherwise stories is indexed by
    // startingPage, so whichever index is used must be in range.
    playerState.player.setMediaItem(
        MediaItem.fromUri(
            if (storyList.isNotEmpty())storyList[showingIndex.value].media.media
            else stories[startingPage].media.media
        )
    )
    playerState.player.prepare()
    playerState.player.playWhenReady = true
}

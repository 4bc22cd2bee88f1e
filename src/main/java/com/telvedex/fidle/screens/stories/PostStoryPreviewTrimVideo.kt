/*
 * Starts the video trimmer for the story at one pager index. It first stores the source Uri and
 * the current post in the eachMedia and processedEachMedia states. It then launches the trim
 * screen through the supplied launcher, whose callback receives the result.
 */
package com.telvedex.fidle.screens.stories

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.telvedex.fidle.data.dataModels.User
import com.gowtham.library.utils.TrimType
import com.gowtham.library.utils.TrimVideo
import timber.log.Timber

private class PostStoryPreviewTrimVideo(
    private val page: Int,
    private val user: User?,
    private val activity: ComponentActivity,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mediaList: MutableState<List<Uri>>,
    private val posts: MutableState<List<StoryPostList>>,
    private val eachMedia: MutableState<Uri>,
    private val processedEachMedia: MutableState<StoryPostList>
) : () -> Unit {
    override fun invoke() {
        // The media to trim is the page's own post's, so removals and trims that reorder posts
        // cannot point it at another page's media.
        eachMedia.value = posts.value[page].uri
        processedEachMedia.value = posts.value[page]
        Timber.d("singleTrim: ${eachMedia.value}  old: ${processedEachMedia.value}")

        // When the user is null nothing is launched, but the two states above have already been
        // set.
        if (user != null) {
            // The output name joins a fixed prefix, the username and the current millis, so user
            // u1 at 1234 gives fidleFromu11234; the clip is held to the 10 to 60 range.
            TrimVideo.activity(eachMedia.value.toString())
                .setFileName("fidleFrom" + user.username + System.currentTimeMillis())
                .setTrimType(TrimType.MIN_MAX_DURATION)
                .setMinToMax(10, 60)
                .setHideSeekBar(false)
                .start(activity, startForResult)
        }
    }
}

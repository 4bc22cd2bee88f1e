/*
 * Moves the flow to step 2 once a photo or a processed video is set, and otherwise leaves step
 * unchanged.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.runtime.MutableState

fun NewPostFlowNextStep(
    postImage: MutableState<Uri?>,
    processedPostVideo: MutableState<Uri?>,
    step: MutableState<Int>,
) {
    if (postImage.value != null || processedPostVideo.value != null) {
        step.value = 2
    }

}

/*
 * Draws the media area of the new-post flow inside a parent Column: a tappable placeholder that
 * calls onOpenCamera, a preview of the chosen photo, and an animated video section. Every piece of
 * state is a MutableState owned by the caller, so a change made here, such as clearing the photo
 * or toggling its size, recomposes this content and any other reader of the same holder. The photo
 * preview draws the caller's painter and does not load postImage itself.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import com.telvedex.fidle.R
import com.telvedex.fidle.utils.SizeUtil
import timber.log.Timber

@Composable
fun ColumnScope.NewPostFlowPickerContent(
    onOpenCamera: () -> Unit,
    isExpanded: MutableState<Boolean>,
    postImage: MutableState<Uri?>,
    processedPostVideo: MutableState<Uri?>,
    painter: AsyncImagePainter,
    postVideo: MutableState<Uri?>,
) {
    // The placeholder shows only while neither a photo nor a processed video is set, so it gives
    // way as soon as either one is chosen.
    if (postImage.value == null && processedPostVideo.value == null) {
        Column(
            modifier = Modifier
                .height(SizeUtil().getHeight(260.dp))
                .clickable { onOpenCamera() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.create_post),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "Add Photo or Video",
                color = Color.Gray,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    // Show selected image preview
    if (postImage.value != null) {
        Timber.d("post Image ${postImage.value}")
        // Height stays between 200dp and a cap of 312dp, or 400dp once a tap has set isExpanded;
        // each tap flips the flag.
        Box(
            modifier = Modifier
                .heightIn(min = 200.dp, max = if (isExpanded.value) 400.dp else 312.dp)
                .fillMaxWidth()
                .background(Color.Black)
                .clickable { isExpanded.value = !isExpanded.value },
            contentAlignment = Alignment.TopStart
        ) {
            // FillWidth scales the picture to the box width, and the heightIn cap above crops
            // anything taller.
            Image(
                painter = painter,
                contentDescription = "post Image",
                modifier = Modifier
                    .fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth
            )

            // Setting postImage to null removes this preview on the next recomposition and brings
            // the placeholder back.
            IconButton(
                onClick = { postImage.value = null },
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
    }

    // VideoContent animates in and out as processedPostVideo changes, and it gets the state
    // holders themselves rather than their current values.
    AnimatedVisibility(
        visible = processedPostVideo.value != null
    ) {
        NewPostVideoPreview(
            processedPostVideo = processedPostVideo,
            postVideo = postVideo
        ).run { Content() }
    }

}

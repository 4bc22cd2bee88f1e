/*
 * A camera screen built with Compose that asks for camera permission whenever its lifecycle starts
 * (and on resume until a request was answered), shows a text line for the current permission
 * status, and stacks a camera preview under overlay controls and a comment input. State held with
 * remember drives the overlay: an expand flag shows or hides a side panel of buttons, and the
 * camera composable writes the bound camera and chosen lens back into state through callbacks. A
 * second composable draws one comment as a rounded row, and a ByteBuffer extension copies a whole
 * buffer into a new array.
 */
package com.telvedex.fidle.screens.go_live

import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.BlackBg
import com.telvedex.fidle.ui.theme.BlackBg2
import com.telvedex.fidle.ui.theme.Red
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.privomex.cam.JetCam
import com.privomex.cam.config.CameraLens
import com.privomex.cam.config.rememberImageCapture
import java.nio.ByteBuffer

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GoLive(
    navController: NavController
) {

    // Passed to JetCam below as its controller.
    val capture: ImageCapture = com.privomex.cam.config.rememberImageCapture()
    // The flip button in the side panel inverts isBackCamShown, turns the camera to that lens and
    // always sets toggleCameraFlash to false.
    var toggleCameraFlash by remember { mutableStateOf(true) }
    var isBackCamShown by remember { mutableStateOf(true) }
    // Both stay null until JetCam calls onCameraSelected and onCameraChanged.
    var camera by remember { mutableStateOf<Camera?>(null) }
    var cameraLens by remember { mutableStateOf<CameraLens?>(null) }
    // rememberSaveable keeps the typed comment across configuration changes; the empty start value
    // lets the placeholder show.
    var comment by rememberSaveable { mutableStateOf("") }
    // The hasPermission and shouldShowRationale flags of this state choose which status text the
    // when block below shows.
    val permissionState = rememberPermissionState(android.Manifest.permission.CAMERA)

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so if the owner changes the old observer is removed and a new one
    // is attached to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // A normal entry delivers ON_START and then ON_RESUME, so both branches launch
                    // the request, and a return from the background launches it again.
                    permissionState.launchPermissionRequest()
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Closing the dialog resumes the screen too, so once a request was answered
                    // only ON_START asks again.
                    if (!permissionState.permissionRequested) permissionState.launchPermissionRequest()
                }
                else -> { /* Do nothing */
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer here stops lifecycle events from launching requests after the
        // screen leaves the composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Kept as a MutableState object, not a delegate, so both the button lambda and the panel
    // condition read and write .value directly.
    val expandState = remember { mutableStateOf(false) }
    // Eases toward 180f when the panel is expanded and back to 0f when it collapses.
    val rotation by animateFloatAsState(
        targetValue = if (expandState.value) 180f else 0f
    )



    // The first matching branch wins: granted shows the first text, a denial that still allows a
    // rationale shows the second, and the third needs both flags false.
    when {
        permissionState.hasPermission -> {
            Text(text = "camera permission is granted")
        }
        permissionState.shouldShowRationale -> {
            Column {
                Text(text = "Reading external permission is required by this app")
            }
        }
        !permissionState.hasPermission && !permissionState.shouldShowRationale -> {
            Text(text = "Permission fully denied. Go to settings to enable")
        }
    }

    // Children of the Box below are drawn in order, so JetCam, as the first child, lies under
    // every overlay that follows it.
    Surface(color = MaterialTheme.colors.background) {

        /**
         * Use Box here to support ZStack.
         */
        Box(Modifier.fillMaxSize()) {

            // Frames passed to onImageSelected are ignored, and the lens and camera callbacks only
            // store their values in state.
            JetCam(
                onImageSelected = { },
                controller = capture,
                onCameraChanged = { cameraLens = it },
                onCameraSelected = { camera = it },
            )


            // Top Row
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // live
                Card(
                    modifier = Modifier.wrapContentSize(),
                    shape = RoundedCornerShape(50),
                    backgroundColor = BlackBg2
                ) {

                    LiveBadgeOuter()

                }


                // live dot
                Card(
                    modifier = Modifier.wrapContentSize(),
                    shape = RoundedCornerShape(30),
                    backgroundColor = Red,
                ) {

                    // SpaceBetween spreads the top row's three children, the badge card, this dot
                    // card and the inner row, so the first sits at the start padding and the inner
                    // row at the end edge.
                    LiveBadgeDot()

                }

                // close button and viewer button
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Card(
                        modifier = Modifier.wrapContentSize(),
                        shape = RoundedCornerShape(20),
                        backgroundColor = BlackBg2
                    ) {

                        FlipCardContent()

                    }


                    IconButton(onClick = { }) {

                        BackIcon()

                    }

                }

            }


            // Aligned to the vertical centre of the end edge, and only the start corners are
            // rounded, so the panel sits flush against the right side.
            Column(
                Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp))
                    .background(BlackBg2)
                    .align(Alignment.CenterEnd),
            ) {

                // The three panel buttons are composed only while expanded, so collapsing removes
                // them from the layout.
                if (expandState.value) {

                    Column {

                        IconButton(onClick = {
                            isBackCamShown = !isBackCamShown
                            toggleCameraFlash = false
                            if (isBackCamShown) cameraLens?.toggleToBack() else cameraLens?.toggleToFront()
                        }) {

                            // camera flip
                            FlipCameraIcon()

                        }

                        // Pops this destination off the back stack and returns to the previous
                        // screen.
                        IconButton(onClick = { navController.popBackStack() }) {

                            // close btn
                            CloseIcon()

                        }

                        IconButton(onClick = { }) {

                            // more ...
                            MoreIcon()

                        }

                    }

                }

                // expand
                IconButton(onClick = { expandState.value = !expandState.value }) {

                    // Receives the expand state, so the icon updates on each toggle.
                    GoLiveExpandIcon(expandState = expandState)

                }

            }


            // Bottom Row
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // type hier
                TextField(
                    value = comment,
                    onValueChange = { comment = it },
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(15.dp)),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Gray,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = BlackBg,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        placeholderColor = Color.White,
                    ),
                    placeholder = {
                        CommentPlaceholder()
                    },
                    trailingIcon = {
                        SendIcon()
                    }
                )

                // Padding comes before clip and background, so the round background is drawn
                // inside the 10dp margin, not under it.
                IconButton(
                    onClick = { },
                    modifier = Modifier
                        .padding(10.dp)
                        .clip(RoundedCornerShape(50))
                        .background(BlackBg)
                ) {

                    // send button
                    SendButtonIcon()

                }
            }


            // comments
            LazyColumn(
                reverseLayout = true,
                modifier = Modifier
                    .width(340.dp)
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 78.dp)
                    .graphicsLayer { alpha = 0.99f }
                    .drawWithContent {
                        // Together with reverseLayout = true, the list starts at its bottom edge,
                        // and the 78dp bottom padding lifts it above the comment input row, with
                        // its height fixed at 290dp.
                        drawContent()
                    }
                    .height(290.dp),
                content = { }
            )


        }
    }

}

/**
 * Draws one comment as a pill-shaped card: a badge in its own rounded card, a 10dp gap, the fixed
 * label "Viewer: ", then the comment's content, both in 16-size white text.
 */
@Composable
fun LiveComment(
    comment: Comment
) {

    Card(
        modifier = Modifier.padding(3.dp),
        shape = RoundedCornerShape(50), backgroundColor = BlackBg
    ) {
        Row(
            Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Card(
                shape = RoundedCornerShape(50)
            ) {
                CommenterBadge()
            }

            Spacer(
                Modifier
                    .width(10.dp)
            )

            TextCompose(
                text = "Viewer: ",
                modifier = Modifier.wrapContentSize(),
                color = Color.White, weight = FontWeight.Normal, size = 16,
                align = TextAlign.Center
            )

            // wrapContentSize lets long content widen the row, because no line limit or truncation
            // is set here.
            TextCompose(
                text = comment.content,
                modifier = Modifier.wrapContentSize(),
                color = Color.White, weight = FontWeight.Normal, size = 16,
                align = TextAlign.Center
            )

        }
    }
}

/**
 * rewind resets the position to 0, so the copy always covers index 0 up to the limit, whatever the
 * position was before. For example, a buffer with limit 8 and position 5 gives an 8-byte array,
 * and its position ends at 8.
 */
fun ByteBuffer.toByteArray(): ByteArray {
    rewind()    // Rewind the buffer to zero
    // After rewind, remaining() equals the limit, so the array is exactly the readable length; an
    // empty buffer gives a zero-length array.
    val data = ByteArray(remaining())
    get(data)   // Copy the buffer into a byte array
    return data // Return the byte array
}

/*
 * Draws one page of the story pager: the stories of one user, the author of stories[page], one at
 * a time. The page's stories are that user's entries in the view model's userStories, in their
 * order; until those are loaded the page shows stories[page] alone. A bar per story fills while
 * the page is the pager's current one, the story's media has loaded, the outer sheet is expanded
 * and nothing pauses it: a press, a long press or an open keyboard. A full bar moves on to the
 * next story, then to the next page, and after the last page collapses the sheet
 * (storyProgressTimer); taps step back and forth the same way (detectStoryTaps). Each story shown
 * is fetched once (loadSingleStory), which counts the view. The top row holds the bars, the
 * author with the story's age, a button that opens the options sheet (bottomSheetState) and one
 * that collapses the outer sheet; below the media are the caption and a field whose text is sent
 * to the author as a reply to the story. Every page keeps its own place among its stories, so
 * startingPage, the page the pager opened on, plays no part here.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.ui.theme.TextStroke
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.humanizedDate
import com.google.accompanist.pager.PagerState
import com.imherrera.videoplayer.VideoPlayer
import com.imherrera.videoplayer.rememberVideoPlayerState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** File extensions of video media, as the story preview tells video from images. */
private val videoTypes = setOf(
    "QT", "AVI", "FLV", "M4P", "M4V", "MP2", "MP4", "MOV", "MPE",
    "MPG", "MPV", "OGG", "SWF", "WMV", "MPEG", "WEBM", "AVCHD"
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun StoryScreenPage(
    page: Int,
    model: StoryViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    stories: List<Stories>,
    startingPage: Int,
    pagerState: PagerState,
    bottomSheetState: ModalBottomSheetState,
    isKeyboardOpen: Keyboard,
    scope: CoroutineScope,
    totalPage: MutableState<Int>
) {
    val user = stories[page].user
    val userStories = model.userStories.observeAsState(listOf()).value
    val storyList = userStories.filter { it.user.id == user.id }.ifEmpty { listOf(stories[page]) }
    val storySize = storyList.size

    val showingIndex = remember { mutableStateOf(0) }
    // The list can shrink under the index when userStories is reloaded.
    val story = storyList[showingIndex.value.coerceIn(0, storySize - 1)]

    val progress = remember { mutableStateOf(0f) }
    val onPause = remember { mutableStateOf(false) }
    val onStart = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    val isCurrent = pagerState.currentPage == page

    // The bar only runs on the page in view, once its media is there.
    LaunchedEffect(isCurrent, loading.value) {
        onStart.value = isCurrent && !loading.value
    }
    // Typing a reply holds the story.
    LaunchedEffect(isKeyboardOpen) {
        onPause.value = isKeyboardOpen == Keyboard.Opened
    }
    // A page left on its last story, or with the sheet down, starts that story's bar again when it
    // comes back.
    val isExpanded = bottomSheetScaffoldState.bottomSheetState.isExpanded
    LaunchedEffect(isCurrent, isExpanded) {
        if (!isCurrent || !isExpanded) resetProgressOnLastStory(storySize, showingIndex, progress)
    }
    LaunchedEffect(showingIndex.value, isCurrent) {
        if (isCurrent) loadSingleStory(storyList, model, showingIndex)
    }
    LaunchedEffect(showingIndex.value, onPause.value, onStart.value, isExpanded) {
        storyProgressTimer(
            bottomSheetScaffoldState, storySize, page, scope, progress,
            onPause, onStart, showingIndex, totalPage, pagerState
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .pointerInput(page, storySize) {
                    detectStoryTaps(
                        onPause, page, scope, storySize, storyList, showingIndex, progress,
                        pagerState, totalPage, bottomSheetScaffoldState
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            val type = story.media.media.substringAfterLast('.').uppercase()
            if (type in videoTypes) {
                val playerState = rememberVideoPlayerState()
                VideoPlayer(modifier = Modifier.fillMaxWidth(), state = playerState) {
                    StoryVideoControls(playerState)
                }
                DisposableEffect(playerState) {
                    val listener = LoadingStateListener(loading)
                    playerState.player.addListener(listener)
                    onDispose { playerState.player.removeListener(listener) }
                }
                LaunchedEffect(story.id) {
                    playerState.hideControlUi()
                    // The page's own index: stories[page] is the story a page without loaded
                    // stories shows.
                    startStoryPlayback(playerState, storyList, stories, page, showingIndex)
                }
                // Only the page in view plays, and a pause holds the video with the bar.
                LaunchedEffect(onPause.value, isCurrent) {
                    if (isCurrent && !onPause.value) resumePlayback(playerState, onPause)
                    else playerState.player.pause()
                }
            } else {
                AsyncImage(
                    model = story.media.media,
                    contentDescription = "story Image",
                    modifier = Modifier.fillMaxWidth(),
                    onLoading = ShowLoading(loading),
                    onSuccess = HideLoading(loading),
                    onError = { loading.value = false },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth
                )
            }
            if (loading.value) {
                CircularProgressIndicator(modifier = Modifier.size(50.dp), color = Color.White)
            }

            Column(modifier = Modifier.align(Alignment.TopStart).fillMaxWidth()) {
                Row(modifier = Modifier.padding(10.dp).fillMaxWidth()) {
                    for (i in 0 until storySize) {
                        // Bars before the current one are full, later ones empty.
                        LinearProgressIndicator(
                            progress = when {
                                i == showingIndex.value -> progress.value
                                i < showingIndex.value -> 1f
                                else -> 0f
                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(6.dp)
                                .padding(2.dp),
                            color = Color.White,
                            backgroundColor = Color.White.copy(alpha = 0.24f)
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PostImage(user)
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(color = Color.White, fontSize = 16.sp)) {
                                    append(user.username + " ")
                                }
                                withStyle(SpanStyle(color = TextStroke, fontSize = 16.sp)) {
                                    append(humanizedDate(story.date_created.toLongOrNull() ?: 0L))
                                }
                            },
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .wrapContentSize()
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = ShowSheetOnTap(scope, bottomSheetState)) {
                            Icon(
                                painter = painterResource(R.drawable.ic_baseline_more_vert_24),
                                contentDescription = "",
                                tint = Color.White
                            )
                        }
                        IconButton(onClick = OnTapCollapse(scope, bottomSheetScaffoldState)) {
                            Icon(
                                painter = painterResource(R.drawable.cancel_icon),
                                contentDescription = "",
                                modifier = Modifier.size(30.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }

        Text(
            text = story.content,
            color = Color.White,
            fontSize = 16.sp,
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
        )
        StoryReplyField(model, story)
    }
}

/**
 * The field under a story: its text goes to the story's author as a chat message tied to the
 * story (StoryViewModel.sendReply); sending empties it and closes the keyboard.
 */
@Composable
private fun StoryReplyField(model: StoryViewModel, story: Stories) {
    var reply by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    OutlinedTextField(
        value = reply,
        onValueChange = { reply = it },
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
        placeholder = { Text("Reply") },
        trailingIcon = {
            IconButton(onClick = {
                if (reply.isNotBlank()) {
                    model.sendReply(reply, story.user.username, story.id)
                        .addOnFailureListener { Timber.e(it) }
                    reply = ""
                    focusManager.clearFocus()
                }
            }) {
                Icon(
                    painter = painterResource(R.drawable.send_icon),
                    contentDescription = "",
                    tint = Color.White
                )
            }
        },
        shape = RoundedCornerShape(20),
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.White,
            backgroundColor = Color.Black,
            cursorColor = Color.White,
            focusedIndicatorColor = white,
            unfocusedIndicatorColor = white,
            placeholderColor = Color.White
        )
    )
}

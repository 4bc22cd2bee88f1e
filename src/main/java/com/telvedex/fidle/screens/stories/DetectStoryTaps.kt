/*
 * Routes pointer input on a story page through tap detection: presses and long presses go to the
 * pause handlers sharing onPause, while taps go to a PageTapHandler built from the same state. It
 * suspends for as long as the pointer input block runs.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.telvedex.fidle.data.dataModels.Stories
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope.detectStoryTaps(
    onPause: MutableState<Boolean>,
    page: Int,
    scope: CoroutineScope,
    storySize: Int,
    storyList: List<Stories>,
    showingIndex: MutableState<Int>,
    progress: MutableState<Float>,
    pagerState: PagerState,
    totalPage: MutableState<Int>,
    bottomSheetScaffoldState: BottomSheetScaffoldState,


    ){
    // The PageTapHandler is built once per call, so it keeps the page and storySize passed in at
    // that time.
    detectTapGestures(
        onLongPress = PauseOnLongPress(onPause = onPause),

        onPress = PauseOnPress(onPause = onPause),

        onTap = PageTapHandler(
            page = page,
            scope = scope,
            storySize = storySize,
            storyList = storyList,
            showingIndex = showingIndex,
            progress = progress,
            pagerState = pagerState,
            totalPage = totalPage,
            bottomSheetScaffoldState = bottomSheetScaffoldState
        )
    )
}

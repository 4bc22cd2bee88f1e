/*
 * Turns presses and taps on a story screen into updates of the Compose states it is given. A long
 * press sets onPause, and a press that ends in a release clears it again. A tap steps showingIndex
 * by one and zeroes progress. A right tap on the last of storySize stories instead collapses the
 * bottom sheet from scope.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.telvedex.fidle.data.dataModels.Stories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalMaterialApi::class)
internal class GestureDetector(
    private val onPause: MutableState<Boolean>,
    private val storySize: Int,
    private val storyList: List<Stories>,
    private val scope: CoroutineScope,
    private val showingIndex: MutableState<Int>,
    private val progress: MutableState<Float>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : suspend (PointerInputScope) -> Unit {
  override suspend fun invoke(pointerInputScope: PointerInputScope) {
    pointerInputScope.detectTapGestures(
        onLongPress = {
          onPause.value = true
          Timber.d("long clicked")
        },
        onPress = {
          if (tryAwaitRelease()) {
            onPause.value = false
            Timber.d("long clicked release")
          }
        },
        // Taps left of x = 500 go back one story, taps right of it go forward
        // or collapse the sheet after the last story.
        onTap = { offset ->
          if (offset.x < 500f) {
            if (showingIndex.value != 0) {
              progress.value = 0.0f
              showingIndex.value--
            }
            Timber.d("clicked left")
          }
          if (offset.x > 500f) {
            // With storySize 3 and index 2, the check 3 < 3 fails, so the sheet collapses.
            if (showingIndex.value + 1 < storySize) {
              progress.value = 0.0f
              showingIndex.value++
            } else {
              Timber.d(storyList.size.toString())
              scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() }
            }
            Timber.d("clicked right")
          }
        },
    )
  }
}

/*
 * Shows a list of stories as a full-screen horizontal pager inside a modal bottom sheet, with
 * black system bars. Each page is drawn by StoryScreenPage, which receives the same shared
 * objects: the pager state, the sheet state, a coroutine scope, the page count and the keyboard
 * state. keyboardAsState works out whether the soft keyboard is open from layout changes of the
 * host view.
 */
package com.telvedex.fidle.screens.stories

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.telvedex.fidle.data.dataModels.Stories
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun StoryScreen(
    model: StoryViewModel = hiltViewModel(),
    stories: List<Stories>,
    startingPage: Int = 0,
    navController: NavController,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    // This runs on every recomposition, so the bars are painted black again each time the screen
    // redraws.
    rememberSystemUiController().setSystemBarsColor(Color.Black)
    // The pager opens on startingPage, so a value of 2 with five stories opens on the third story.
    val pagerState = rememberPagerState(initialPage = startingPage)
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden
    )
    val scope = rememberCoroutineScope()
    // The page count is seeded once from stories.size and is not keyed, so a later list of a
    // different size does not reset it.
    val totalPage = remember {
        mutableStateOf(stories.size)
    }
    val showingIndex = remember {
        mutableStateOf(startingPage)
    }
    var context = LocalContext.current
    val manager = LocalFocusManager.current
    // Reading this delegated state during composition makes the screen recompose whenever the
    // keyboard opens or closes.
    val isKeyboardOpen by keyboardAsState()
    val shape = RoundedCornerShape(
        topStart = 10.dp,
        topEnd = 10.dp
    )
    ModalBottomSheetLayout(
        sheetContent = {},
        sheetState = bottomSheetState,
        sheetShape = shape,
        sheetElevation = 5.dp,
    ) {
        // The count is read from shared state, so a page that changes totalPage resizes the pager.
        HorizontalPager(
            state = pagerState,
            count = totalPage.value

        ) { page ->
            StoryScreenPage(
               page,
                model,
                bottomSheetScaffoldState,
                stories,
                startingPage,
                pagerState,
                bottomSheetState,
                isKeyboardOpen,
                scope,
                totalPage
            )
        }
    }
}

/**
 * The same screen under the names the app's root (AppNavHost) calls it with: allStories are the
 * stories, currentIndex the starting page, nav the navController and bottomSheet the scaffold's
 * sheet state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StoryScreen(
    allStories: List<Stories>,
    currentIndex: Int = 0,
    nav: NavController,
    bottomSheet: BottomSheetScaffoldState,
    model: StoryViewModel = hiltViewModel()
) = StoryScreen(
    model = model,
    stories = allStories,
    startingPage = currentIndex,
    navController = nav,
    bottomSheetScaffoldState = bottomSheet
)

@Composable
fun keyboardAsState(): State<Keyboard> {
    // The state reads Closed until the first layout pass reports otherwise.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    // This is keyed on the view, so a new view gets its own listener and the old one is removed.
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // If the root height is 2000 and the visible bottom is 1200, keypadHeight is 800,
            // which exceeds 300, so the state is Opened. A visible bottom of 1900 gives 100, so
            // the state is Closed.
            val keypadHeight = screenHeight - rect.bottom
            keyboardState.value = if (keypadHeight > screenHeight * 0.15) {
                Keyboard.Opened
            } else {
                Keyboard.Closed
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        // Removing the listener stops it from writing state after the composable leaves
        // composition.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }
    return keyboardState
}

/*
 * Shows one user's stories full screen, one at a time, with a timed progress bar for each story,
 * and lists each story's viewers in a modal sheet. The model's LiveData feeds the composable: user
 * stories are filtered down to this user, and `showingIndex` picks the story on screen. An effect
 * keyed on that index fetches the viewer pages for the story. A fill animation and tap gestures
 * move the index forward or back. Reaching the end of the list, or pressing close, expands the
 * outer scaffold's bottom sheet. While that sheet is expanded, the timer is held.
 */
package com.telvedex.fidle.screens.stories

import android.annotation.SuppressLint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import coil.annotation.ExperimentalCoilApi
import coil.compose.AsyncImage
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.Switch_color
import com.telvedex.fidle.ui.theme.TextStroke
import com.telvedex.fidle.ui.theme.White
import com.telvedex.fidle.utils.SizeUtil
import com.telvedex.fidle.utils.humanizedDate
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Displays the stories of a specific user.
 *
 * Shows the current story with progress indicators for all of the user's stories, the author and
 * creation date, the story text and its view count. A modal bottom sheet lists who viewed the story.
 *
 * @param model The view model for managing story-related data.
 * @param navController The navigation controller for managing navigation within the app.
 * @param user The user whose stories are being displayed.
 * @param bottomSheetScaffoldState The state of the bottom sheet scaffold.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalCoilApi::class, ExperimentalFoundationApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun UserStory(
    model : StoryViewModel = hiltViewModel(),
    navController: NavController,
    user: User,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    ) {

    // This runs on every recomposition, not once, so the bars are set to black again each time the
    // screen redraws.
    val systemUiController = rememberSystemUiController()
    systemUiController.setSystemBarsColor(
        color = Color.Black
    )

    // This scope is tied to this composable, so the sheet animations launched from callbacks are
    // cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The viewer list starts hidden; it is only shown from the view-count row near the bottom of
    // the screen.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )


    // The LiveData holds a Flow of paging data, and `flowOf()` is an empty flow for the first
    // frame, so the viewer list starts empty. When the model posts a new flow after
    // `getStoryViews`, the collected paging items switch to it.
    val storyViews = model.storyViews.observeAsState(initial = flowOf()).value.collectAsLazyPagingItems()
    // The story list starts empty until the model posts a value. Every read below waits on the
    // `storyList.isNotEmpty()` guard that this default forces.
    val userStories = model.userStories.observeAsState(listOf()).value


    // The model can return stories from many users, so only those whose author id matches
    // `user.id` are kept. The result keeps the model's order, and that order sets the order of the
    // progress bars.
    val storyList = userStories.filter { it.user.id == user.id}

    // This is the index into `storyList` of the story on screen. Taps and the timer keep it within
    // `0..storySize-1`. It survives recomposition but not leaving the screen.
    var showingIndex by remember { mutableStateOf(0) }

    // This value is read once per composition. The tap handler and the timer compare against
    // `storySize - 1` to decide between moving on and expanding the scaffold sheet.
    val storySize = storyList.size

    // This runs again whenever the story changes or the viewer sheet opens or closes, so the
    // viewer list and the counts are refreshed when the sheet is shown. If the list is empty it
    // does nothing, which keeps `storyList[showingIndex]` from being read out of range.
    LaunchedEffect(key1 = showingIndex, key2 = sheetState.isVisible) {
        if (storyList.isNotEmpty()){
            Timber.d("single story: " + storyList[showingIndex].id)
           model.getMyStories()
           model.getStoryViews(storyList[showingIndex].id)
        }

    }

    // Only the top corners are rounded, because the sheet rises from the bottom edge.
    val shape =
        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)



    // The sheet content is the viewer list. The trailing lambda is the story viewer drawn behind
    // it.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier.heightIn(min = SizeUtil().getHeight(708.dp))
            ) {
                // The title shows the current story's `views_count` from the story list, not the
                // number of paged viewer rows. The two can differ while pages are still loading.
                TextCompose(
                    text =  if (storyList.isEmpty()) "Views()" else "Views(${storyList[showingIndex].views_count})",
                    modifier = Modifier
                        .padding(vertical = SizeUtil().getHeight(20.dp))
                        .fillMaxWidth(),
                    size = 18,
                    style = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(5.dp))
                LazyColumn{
                    // Each row comes from paging, and an item can be null while it is a
                    // placeholder. Null fields fall back to empty strings so the row still draws.
                    items(storyViews){
                        ProfileItem(
                            imageUrl = it?.profile_photo_path ?:"",
                            imageSize = SizeUtil().getHeight(64.dp),
                            name = it?.name ?:"",
                            storyPage = true,
                            onClick = {}
                        )
                    }
                }
            }

        },
        sheetState = sheetState,
        sheetShape = shape,
        sheetElevation = 5.dp
    ) {

        // Nothing is drawn behind the sheet until this user has at least one story, so every
        // `storyList[showingIndex]` below has at least one element to read.
        if (storyList.isNotEmpty()) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                ) {

                    // This is the fill of the current story's bar, from 0f to 1f. The timer
                    // animates it, and taps or a new index reset it to 0f.
                    var fillProgress by remember { mutableStateOf(0f) }
                    // This is true only while a finger is held down on the image. It restarts the
                    // timer effect, which cancels the running animation.
                    var isPaused by remember { mutableStateOf(false) }
                    // When true, this stops the auto-advance timer just like a press does.
                    var showHint by remember { mutableStateOf(false) }

                    // This flips each time the floating button is pressed or the popup is
                    // dismissed. It sets the button's rotation and is passed into the popup
                    // content.
                    var popupVisible by remember { mutableStateOf(false) }

                    // This stays true until Coil reports success, and the shimmer placeholder
                    // shows while it is true. A failed load never sets it to false, so the shimmer
                    // stays.
                    var isLoading by remember { mutableStateOf(true) }

                    Timber.d("stories$storyList")


                    // This is worked out again on every recomposition. The timer holds whenever
                    // the outer scaffold sheet is expanded, while the popup is closed and the
                    // viewer sheet is hidden.
                    showHint =
                        storyList.isNotEmpty() && bottomSheetScaffoldState.bottomSheetState.isExpanded && !popupVisible && !sheetState.isVisible

                    //story display
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // The profile image is the fallback model, but this block only runs with a
                        // non-empty list, so the story's media is always the one chosen here.
                        AsyncImage(
                            model = if (storyList.isNotEmpty()) storyList[showingIndex].media.media else user.current_profile_image.media.media,
                            contentDescription = "post Image",
                            modifier = (if (isLoading) Modifier.shimmer().background(Switch_color) else Modifier)
                                .fillMaxSize()
                                .pointerInput(Unit) {
                                    // Holding pauses the story; tapping the left half goes back, the right half forward
                                    detectTapGestures(
                                        onPress = {
                                            isPaused = true
                                            tryAwaitRelease()
                                            isPaused = false
                                        },
                                        onTap = { offset ->
                                            fillProgress = 0f
                                            if (offset.x < size.width / 2) {
                                                // Say the width is 1080 px. A tap at x = 300 falls
                                                // below 540, so it goes back one story. At index 0
                                                // it stays put, but the fill is still reset, so the
                                                // story starts over.
                                                if (showingIndex > 0) showingIndex--
                                            } else if (showingIndex < storySize - 1) {
                                                // On the right half, a tap moves forward while a
                                                // next story exists. With 3 stories, index 1 moves
                                                // to 2, and index 2 falls through to the branch
                                                // below.
                                                showingIndex++
                                            } else {
                                                // A right-half tap on the last story expands the
                                                // outer scaffold sheet instead of moving past the
                                                // end of the list. Expanding that sheet also sets
                                                // `showHint`, which stops the timer.
                                                coroutineScope.launch {
                                                    bottomSheetScaffoldState.bottomSheetState.expand()
                                                }
                                            }
                                        }
                                    )
                                },
                            onLoading = { isLoading = true },
                            onSuccess = { isLoading = false },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillWidth
                        )
                        // The popup is always in composition at the bottom-right of the story box.
                        // Its offset is in pixels, not dp. Dismissing it flips `popupVisible`, the
                        // same way the floating button does.
                        Popup(
                            alignment = Alignment.BottomEnd,
                            offset = IntOffset(-19, -30),
                            onDismissRequest = { popupVisible = popupVisible.not() }
                        ) {

                                userStoryPopupContent(bottomSheetScaffoldState, this@Box, coroutineScope, popupVisible, navController)

                        }

                        // The button turns 45 degrees while the popup is closed, and goes back to
                        // 0 degrees when `popupVisible` is true.
                        FloatingActionButton(
                            onClick = { popupVisible = popupVisible.not() },
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(20.dp)
                                .align(Alignment.BottomEnd)
                                .rotate(if (popupVisible) 0f else 45f),
                            backgroundColor = Color.White
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        }



                        Row(
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // This empties the current bar whenever the story changes or the outer
                            // sheet expands or collapses, so a story always starts from zero after
                            // either event.
                            LaunchedEffect(
                                showingIndex,
                                bottomSheetScaffoldState.bottomSheetState.isExpanded
                            ) {
                                fillProgress = 0f
                            }

                            // These keys restart the timer. A change in `isPaused` or `showHint`
                            // cancels the running `animate`, but `fillProgress` keeps its last
                            // value. So holding at 0.6 and then releasing picks up again from 0.6,
                            // not from 0.
                            LaunchedEffect(
                                showingIndex,
                                isPaused,
                                showHint
                            ) {
                                // Fill the current story's bar, then move on to the next story
                                if (!isPaused && !showHint) {
                                    // A full bar takes 5 s at a steady pace, the story screens'
                                    // own, so a resumed bar takes what is left of those 5 s. Each
                                    // frame is written into `fillProgress`. The code below runs
                                    // only if the animation reaches 1f without being cancelled.
                                    animate(initialValue = fillProgress, targetValue = 1f, animationSpec = tween(((1f - fillProgress) * 5000).toInt(), easing = LinearEasing)) { value, _ ->
                                        fillProgress = value
                                    }
                                    // After a full fill, the index moves to the next story. That
                                    // change restarts both effects above, so the new bar starts
                                    // from 0f.
                                    if (showingIndex < storySize - 1) {
                                        showingIndex++
                                    } else {
                                        // When the last story's bar fills, the outer sheet is
                                        // expanded instead. The index stays on the last story.
                                        coroutineScope.launch {
                                            bottomSheetScaffoldState.bottomSheetState.expand()
                                        }
                                    }
                                }
                            }

                            for (i in 0 until storySize) {
                                // Bars before the current one are full, the current one shows the
                                // live fill, and later bars are empty. With 3 stories, index 1 and
                                // fill 0.4, the bars read 1f, 0.4, 0f.
                                LinearProgressIndicator(
                                    progress = if (i == showingIndex) fillProgress else if(i <= showingIndex) 1f else 0f,
                                    modifier = Modifier
                                        .weight(1F)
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
                                .padding(horizontal = 15.dp, vertical = 25.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {


                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The author's profile image is shown in a fully rounded card, so
                                // it appears as a circle.
                                Card(
                                    shape = RoundedCornerShape(50)
                                ) {
                                    AsyncImage(
                                        model = user.current_profile_image.media.media,
                                        contentDescription = null
                                    )
                                }

                                // The author's name is in white, followed by the story's age in
                                // the stroke color. Both parts are built as one annotated string,
                                // so they wrap as one piece of text.
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            style = SpanStyle(
                                                color = Color.White,
                                                fontSize = 16.sp, fontWeight = FontWeight.Normal
                                            )
                                        ) {
                                            append(user.name + " ")
                                        }
                                        withStyle(
                                            style = SpanStyle(
                                                color = TextStroke,
                                                fontSize = 16.sp,
                                            )
                                        ) {
                                            // `date_created` is turned into a Long before it is
                                            // formatted as a relative date.
                                            append(humanizedDate(storyList[showingIndex].date_created.toLong()))
                                        }
                                    },
                                    modifier = Modifier
                                        .padding(start = 10.dp)
                                        .wrapContentSize()
                                )
                            }

                            // Closing does not pop navigation. It expands the outer scaffold
                            // sheet, which is the same end state reached after the last story.
                            IconButton(onClick = {
                                coroutineScope.launch {
                                    bottomSheetScaffoldState.bottomSheetState.expand()
                                }
                            }) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }


                        }
                    }


                    // This caption sits below the story box, which has weight 1f. So the caption
                    // takes only the height it needs, and the image fills the rest of the screen.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color.White,
                                        fontSize = 16.sp, fontWeight = FontWeight.Normal
                                    )
                                ) {
                                    // This shows the text of the current story, so it changes
                                    // whenever `showingIndex` changes.
                                    append(storyList[showingIndex].content)
                                }
                            },
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxWidth(),
                            style = TextStyle( textAlign = TextAlign.Center)
                        )

                        // Tapping anywhere on this row opens the modal viewer sheet. That flips
                        // `sheetState.isVisible`, which reruns the first effect and fetches the
                        // viewers for the current story.
                        Row(
                            modifier = Modifier
                                .clickable {
                                    coroutineScope.launch {
                                        sheetState.show()
                                    }
                                }
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.eyes),
                                contentDescription = "eye",
                                tint = Color.White
                            )

                            // This count comes from the story record itself, the same source as
                            // the sheet's title.
                            Text(
                                storyList[showingIndex].views_count.toString(),
                                color = White,
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(10.dp),
                                style = TextStyle( textAlign = TextAlign.Center)
                            )
                        }

                    }

                }

                DisposableEffect(key1 = Unit) {
                    onDispose { }
                }
            }

        }
    }

/**
 * The same screen under the names the app's root (AppNavHost) calls it with: show is the user
 * whose stories are shown, nav the navController and bottomSheet the scaffold's sheet state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserStory(
    nav: NavController,
    show: User,
    bottomSheet: BottomSheetScaffoldState,
    model: StoryViewModel = hiltViewModel()
) = UserStory(
    model = model,
    navController = nav,
    user = show,
    bottomSheetScaffoldState = bottomSheet
)

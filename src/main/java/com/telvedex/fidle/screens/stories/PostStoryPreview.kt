/*
 * Shows a swipeable preview of picked story media, where each item can get a caption, be removed
 * or, if it is a video, be trimmed before posting. The URIs become a list of StoryPostList entries
 * held in Compose state. The pager, caption field, delete button and trim button all read and
 * replace that list, and mediaList is kept beside it while each post's id looks up its media in
 * uriList. On first composition every URI whose string contains "video" is sent to the trimming
 * activity, and each OK result swaps the matching post for one on the trimmed file. When mediaList
 * becomes empty the screen calls onBack.
 */
package com.telvedex.fidle.screens.stories

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.telvedex.fidle.ui.theme.blackBg
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gowtham.library.utils.TrimType
import com.gowtham.library.utils.TrimVideo
import com.imherrera.videoplayer.rememberVideoPlayerState
import timber.log.Timber

@Composable
fun PostStoryPreview(
    onBack: () -> Unit = {},
    toFeeds : () -> Unit = {},
    uriList: List<Uri>,
    dataStore: Settings,
    viewModel: StoryViewModel = hiltViewModel()
    ){
    // Runs on every recomposition, so both system bars stay black while the screen is shown.
    val systemUiColor = rememberSystemUiController()
    systemUiColor.setSystemBarsColor(Color.Black)
    val pagerState = rememberPagerState()
    var mediaList by remember { mutableStateOf(uriList) }
    // The cast throws unless the screen is hosted in a ComponentActivity, which is the activity
    // passed to TrimVideo's start.
    val activity = LocalContext.current as ComponentActivity
    // This is null until AuthManager emits a user, and while it is null no trim is launched.
    val user = AuthManager.currentUser.observeAsState().value
    // Each URI is paired with an empty caption and given its first index in mediaList as id. For
    // example, [a, b, a] gives ids 0, 1, 0, so duplicate URIs share an id.
    var posts by remember{ mutableStateOf(uriList.zip(uriList.map{"" }).map{
        StoryPostList(it.first ,it.second , mediaList.indexOf(it.first))
    } )  }
    val context = LocalContext.current

    val launchGallery = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { }
    val loading = remember { mutableStateOf(true) }
    // Keyed on mediaList, so the effect re-runs after every removal and leaves the screen once the
    // last item is gone.
    LaunchedEffect(mediaList){
        if(mediaList.isEmpty()){
            onBack()
        }
    }

    // Reads the first element during first composition, so uriList must hold at least one item.
    // These two values hold the media and post the trim launcher is acting on, and the result
    // callback reads them.
    var eachMedia by remember { mutableStateOf(mediaList[0]) }
    var processedEachMedia by remember { mutableStateOf(posts[0]) }
    // Every video URI, queued once: the effect below trims the head of the queue and each result
    // moves on to the next.
    var pendingTrims by remember { mutableStateOf(mediaList.filter { it.toString().contains("video") }) }
    // On an OK result with data, the post in processedEachMedia is removed and a new one on the
    // trimmed path is appended with the same caption and id. For example, trimming B in [A, B, C]
    // yields [A, C, B'], so the trimmed item moves to the last page.
    val startForResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                Timber.d("allvideoTrimed $eachMedia   and ${Uri.parse(
                    TrimVideo.getTrimmedVideoPath(
                        result.data
                    )
                )}")
                Timber.d("trying to remove $processedEachMedia from $posts")
                // Replace the untrimmed post with one pointing at the trimmed file
                posts = posts.minus(processedEachMedia)
                posts = posts.plus(StoryPostList(Uri.parse(
                    TrimVideo.getTrimmedVideoPath(
                        result.data
                    )
                ) , processedEachMedia.caption , processedEachMedia.id))
            }else{Timber.d("videoTrimResultLauncher data is null")}
            pendingTrims = pendingTrims.drop(1)
        }

    // For the head of the queue it records the item and finds its post with single, which throws
    // unless exactly one post has that URI. It then launches the trimmer with a file name built
    // from the username and the current time in milliseconds, passing 10 and 60 as the min and
    // max bounds.
    LaunchedEffect(pendingTrims){
      pendingTrims.firstOrNull()?.let { eachItem ->
              eachMedia = eachItem
              processedEachMedia =  posts.single { it.uri ==  eachItem}
              Timber.d("allvideoTrim $eachMedia and $processedEachMedia")
              if (user != null) {
                  TrimVideo.activity(
                      eachItem.toString()
                  )
                      .setFileName("fidleFrom${user.username}${System.currentTimeMillis()}")
                      .setTrimType(TrimType.MIN_MAX_DURATION)
                      .setMinToMax(10, 60)
                      .setHideSeekBar(false)
                      .start(activity, startForResult)

              }
      }
    }
    // The page count follows posts.size, so removals shrink the pager while trims keep it the same
    // size.
    HorizontalPager(
        count = posts.size,
        state = pagerState
    ) { page ->
        Timber.d("allPost $posts")
        // Remembered per page and starting empty, so the field does not show a caption already
        // stored in the post.
        var text by remember { mutableStateOf(TextFieldValue("")) }

        val videoPlayerState = rememberVideoPlayerState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Removes this page's post and then the media found by indexing uriList with
                    // that post's id. Changing mediaList re-runs the keyed effect above, which
                    // calls onBack when the list is empty. The caption field is also cleared.
                    IconButton(onClick = {
                        // Drop the current page together with its media
                        val removed = posts[page]
                        posts = posts.minus(removed)
                        mediaList = mediaList.minus(uriList[removed.id])
                        text = TextFieldValue("")
                        }){
                        PostStoryPreviewComposables.lambda_1()
                    }
                    // The trim button appears only when the media at the post's id has "video" in
                    // its URI string. Pressing it points eachMedia and processedEachMedia at this
                    // page before launching, so the result replaces this page's post.
                    if(uriList[posts[page].id].toString().contains("video")){
                        IconButton(onClick = {
                            eachMedia = uriList[posts[page].id]
                            processedEachMedia = posts[page]
                            if (user != null) {
                                TrimVideo.activity(
                                    eachMedia.toString()
                                )
                                    .setFileName("fidleFrom${user.username}${System.currentTimeMillis()}")
                                    .setTrimType(TrimType.MIN_MAX_DURATION)
                                    .setMinToMax(10, 60)
                                    .setHideSeekBar(false)
                                    .start(activity, startForResult)
                            }
                        }) {
                            PostStoryPreviewComposables.lambda_2()
                        }

                    }

                }

                // Guards the posts[page] read when the list has just been emptied. Size.ORIGINAL
                // makes Coil load the media at its full size rather than at the view's size.
                if(posts.isNotEmpty()){
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(posts[page].uri)
                            .size(Size.ORIGINAL)
                            .build()
                    )
                    // weight(1f) lets the card take the column height left over after the top row
                    // and the caption area.
                    Card(
                        modifier = Modifier
                            .weight(1f),
                        shape = RoundedCornerShape(2),
                        backgroundColor = blackBg
                    ) { postStoryPreviewCard(
                        page = page,
                        videoPlayerState = videoPlayerState,
                        pagerState = pagerState,
                        painter = painter,
                        listOfPost = posts,
                        loading = loading) }
                }
                Column(
                    modifier = Modifier.padding(vertical = 10.dp, horizontal = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Normal
                            )){
                            append("")
                        }}, modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth(), style = TextStyle(textAlign = TextAlign.Center))

                    Row(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each edit updates the field and copies the caption into the post at this
                        // page's index, leaving the other posts untouched. The trailing icon
                        // receives the current posts list along with the view model, context and
                        // toFeeds.
                        OutlinedTextField(
                            value = text,
                            onValueChange = { value ->
                                text = value
                                posts = posts.mapIndexed { index, post ->
                                    if (index == page) post.copy(caption = value.text) else post
                                }
                            },
                            modifier = Modifier.weight(1f),
                            placeholder = { Text("Add a caption") },
                            trailingIcon = {postStoryPreviewTrailingIcon(viewModel, context, toFeeds, posts)

                            },
                            shape = RoundedCornerShape(20),
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = Color.White,
                                disabledTextColor = Color.Transparent,
                                backgroundColor = Color.Black,
                                cursorColor = Color.White,
                                focusedIndicatorColor = white,
                                unfocusedIndicatorColor = white,
                                disabledIndicatorColor = Color.Transparent,
                                placeholderColor = Color.White
                            )
                        )
                        // Opens the system content picker for any MIME type, and only while media
                        // remain.
                        IconButton(onClick = {
                            if (mediaList.isNotEmpty()) {
                                launchGallery.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
                            }
                        }) {
                            PostStoryPreviewComposables.lambda_5()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The same screen under the names the post graph calls it with: back is onBack, toProfile is
 * toFeeds (it goes home, to the feeds), and settings is the dataStore. The view model comes before
 * settings here only so that the two overloads differ in their parameter types.
 */
@Composable
fun PostStoryPreview(
    back: () -> Unit = {},
    toProfile: () -> Unit = {},
    uriList: List<Uri>,
    viewModel: StoryViewModel = hiltViewModel(),
    settings: Settings
) = PostStoryPreview(
    onBack = back,
    toFeeds = toProfile,
    uriList = uriList,
    dataStore = settings,
    viewModel = viewModel
)

/*
 * Drives a four-step post composer: pick or receive media, write a caption, optionally choose a
 * location, then reach a tag screen, all switched by the remembered step value inside a modal
 * bottom sheet layout. Media arrives through the data and type arguments, and a video is sent to a
 * trimming activity whose result replaces the raw video with the trimmed copy. All draft state
 * lives above the step switch, so moving between steps keeps the caption, chosen media and
 * location. Posting sends the token, caption, one media Uri and the color list to the view model,
 * then calls toFeeds. The sheet appears whenever the view model reports the warning as not
 * disabled.
 */
package com.telvedex.fidle.screens.post

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import coil.compose.rememberAsyncImagePainter
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.data.dataModels.Friend
import com.telvedex.fidle.data.dataModels.Location
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.SizeUtil
import com.gowtham.library.utils.TrimType
import com.gowtham.library.utils.TrimVideo
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.compose.runtime.MutableState

/**
 * Multi-step screen for creating a post, with a bottom sheet that warns
 * about posting original content until the user disables it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun NewPostFlow(
    postViewModel: PostViewModel = hiltViewModel(),
    dataStore: Settings,
    data: String,
    type: String,
    onOpenCamera: () -> Unit = {},
    onBack: () -> Unit = {},
    onCancel: () -> Unit = {},
    toFeeds: () -> Unit = {}
) {

    // The cast throws if the hosting context is not an Activity; the trimmer launch below needs a
    // real Activity to start from.
    val activity = LocalContext.current as Activity
    // The sheet starts hidden and is only opened by the effect keyed on postWarningDisabled.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Holds the "Do not show this again" tick; it is read only when Create Post is pressed.
    var disabledChecked by remember { mutableStateOf(false) }
    // The initial value true keeps the sheet closed until the LiveData emits, so the sheet does
    // not flash open before the stored preference is known.
    val postWarningDisabled = postViewModel.postWarningDisabled.observeAsState(true).value
    postViewModel.locations.observeAsState(Location()).value
    // May be null when no keyboard controller is present, hence the safe call in the caption's
    // Done action.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Starts as null and takes the flow's values as they come, so a post made before the first
    // emission passes a null token.
    val token = dataStore.tokenFlow.collectAsState(initial = null)
    val coroutineScope = rememberCoroutineScope()
    // Set only just before createPost, to whichever media Uri is being sent.
    var file by remember { mutableStateOf<Uri?>(null) }
    val focusManager = LocalFocusManager.current
    // Needed both for the avatar in step 2 and for the trimmed file name; the trimmer is never
    // launched while this is null.
    val user = AuthManager.currentUser.observeAsState().value
    val context = LocalContext.current
    // Starts at 1; every navigation between screens is done by assigning this value, and any other
    // value renders nothing.
    var step by remember { mutableStateOf(1) }
    // Falls back to an empty paging flow until the view model's LiveData holds one, so the paging
    // collector below always has a flow to read.
    val friend = postViewModel.friend.observeAsState(flowOf<PagingData<Friend>>())
    val lazyItems = friend.value.collectAsLazyPagingItems()
    var isExpanded by remember { mutableStateOf(false) }
    var isVisible by remember { mutableStateOf(true) }
    // An image goes straight into postImage, while a video first lands in postVideo and, once
    // trimmed, moves to processedPostVideo with postVideo cleared; the Next and Post checks look
    // only at postImage and processedPostVideo.
    var postImage by remember { mutableStateOf<Uri?>(null) }
    var postVideo by remember { mutableStateOf<Uri?>(null) }
    var processedPostVideo by remember { mutableStateOf<Uri?>(null) }
    // Prefilled from data when type is "text"; otherwise starts empty.
    var postText by remember { mutableStateOf(TextFieldValue("")) }
    val locations = postViewModel.locations.observeAsState(emptyList()).value
    // Starts as a default Location, and its location field is what step 2 shows until the user
    // picks one in step 3.
    val selectedLocation = remember { mutableStateOf(Location()) }
    var followings by remember { mutableStateOf<List<Following>>(mutableListOf()) }
    // Separate search texts for the tag screen and the location screen, kept here so each survives
    // leaving and reentering its step.
    var search by remember { mutableStateOf(TextFieldValue("")) }
    var search2 by remember { mutableStateOf(TextFieldValue("")) }
    // It is never reassigned in this function, so every comparison against the same two-entry list
    // in step 2 takes its first branch: top alignment, start-aligned text and gray text and
    // placeholder.
    val color = remember { mutableStateOf(listOf("#FFFFFFFF", "#FFFFFFFF")) }

    // Reruns each time the disabled flag changes value; it only ever shows the sheet, and hiding
    // is left to the Create Post button.
    LaunchedEffect(key1 = postWarningDisabled, block = {
        if (!postWarningDisabled) {
            sheetState.show()
        }
    })

    // Posting with nothing to send writes the message and sets the flag here.
    val message = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the screen enters composition, not on later
    // recompositions; a type of " " or any unmatched value leaves every draft field empty.
    LaunchedEffect(key1 = Unit, block = {
        Timber.d("Posting $type")
        when (type) {
            " " -> {}
            "image" -> {
                Timber.d("Posting image ${Uri.parse(data)}")
                // The image needs no processing, so it can pass the step 1 check at once.
                postImage = Uri.parse(data)
            }
            "video" -> {
                Timber.d("Posting video $data")
                // Assigning this triggers the trimmer effect below, which is keyed on postVideo.
                postVideo = Uri.parse(data)
            }
            "text" -> {
                Timber.d("Posting text $data")
                // Wraps the text so the caption field in step 2 opens with it already filled in.
                postText = TextFieldValue(data)
            }
        }
    })
    // Only a RESULT_OK with a non-null intent counts as success; a cancel or empty result leaves
    // postVideo set and processedPostVideo null, so step 1 shows no preview and Next stays gray.
    val startForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // Clearing the raw video reruns the trimmer effect with null, which does nothing, so
            // the trimmed clip becomes the only video in the draft.
            postVideo = null
            // The trimmer library reads the saved file's path out of the result intent, and it is
            // turned into a Uri for preview and upload.
            processedPostVideo = Uri.parse(TrimVideo.getTrimmedVideoPath(result.data))
        } else {
            Timber.d("videoTrimResultLauncher data is null")
        }
    }

    // Remembered so that it survives recomposition: once set to false, no later change of
    // postVideo reopens the trimmer on this screen.
    var allowLaunch by remember { mutableStateOf(true) }

    // Opens the trimmer once for a newly picked video
    LaunchedEffect(key1 = postVideo) {
        // All three conditions must hold; since the effect is keyed only on postVideo, a user that
        // arrives after the video does not by itself trigger the launch.
        if (postVideo != null && allowLaunch && user != null) {
            // Set before launching so that a rerun of this effect, such as the one caused by
            // clearing postVideo, cannot open a second trimmer.
            allowLaunch = false
            // The file name joins the prefix, the username and the current epoch milliseconds; a
            // user "amy" at 12345 ms gives "fidleFromamy12345". The values 10 and 60 are handed
            // over as the minimum and maximum duration for the MIN_MAX_DURATION mode, and the
            // result comes back through startForResult.
            TrimVideo.activity(postVideo.toString())
                .setFileName("fidleFrom" + user.username + System.currentTimeMillis())
                .setTrimType(TrimType.MIN_MAX_DURATION)
                .setMinToMax(10, 60)
                .setHideSeekBar(false).start(activity, startForResult)
        }
    }

    // Remembered against postImage, so the painter reloads when a different image Uri is set and
    // shows nothing while postImage is null.
    val painter = rememberAsyncImagePainter(model = postImage)

    val shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)

    // The sheet content is the original-content prompt, and the trailing lambda is the page
    // underneath, which is the current step.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.fillMaxWidth()) {

                // The padding sizes go through SizeUtil so that they scale like the rest of the
                // sheet's dimensions.
                Column(
                    modifier = Modifier.padding(
                        horizontal = SizeUtil().getWidth(30.dp),
                        vertical = SizeUtil().getHeight(50.dp)
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Card(
                        modifier = Modifier
                            .height(height = SizeUtil().getHeight(100.dp))
                            .width(width = SizeUtil().getWidth(100.dp)),
                        shape = RoundedCornerShape(10)
                    ) {
                        GlideImage(
                            imageModel = R.drawable.image_sharing,
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    TextCompose(
                        text = "Share Your Original Story",
                        modifier = Modifier.padding(vertical = SizeUtil().getHeight(30.dp)),
                        color = textColor,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 20,
                        textAlign = TextAlign.Center
                    )
                    TextCompose(
                        text = "To earn, posts you upload should be your original content ",
                        modifier = Modifier.width(width = SizeUtil().getWidth(221.dp)),
                        color = textColor,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The tick only changes local state; nothing is stored until Create Post
                        // is pressed.
                        Checkbox(
                            checked = disabledChecked,
                            onCheckedChange = { disabledChecked = it },
                            modifier = Modifier
                                .height(SizeUtil().getHeight(13.dp))
                                .width(SizeUtil().getWidth(13.dp))
                                .clip(RoundedCornerShape(5.dp)),
                            colors = CheckboxDefaults.colors(Color.Blue),
                        )
                        Spacer(modifier = Modifier.width(12.dp))

                        TextCompose(
                            text = "Do not show this again",
                            modifier = Modifier.wrapContentSize(),
                            color = textStroke,
                            fontWeight = FontWeight.Normal,
                            fontSize = 15,
                            textAlign = TextAlign.Start
                        )

                    }


                    // This button is the only control in the sheet that hides it.
                    OutlineButton(
                        text = "Create Post",
                        modifier = Modifier
                            .width(204.dp)
                            .height(45.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        color = deepBlue,
                        textColor = Color.White,
                    ) {
                        // Launched in the remembered scope because hiding the sheet suspends while
                        // its animation runs.
                        coroutineScope.launch {
                            // With the box unticked, the sheet closes but the preference is left
                            // alone, so it can show again the next time this screen is composed.
                            if (disabledChecked) {
                                postViewModel.setPostWarningDisabled()
                            }

                            // Runs after the preference call, whether or not the box was ticked.
                            sheetState.hide()
                        }
                    }
                }

            }

        },
        sheetState = sheetState,
        sheetShape = shape,
        sheetElevation = 5.dp
    ) {
        // Steps: 1 media, 2 caption and details, 3 location, 4 tag friends
        when (step) {
            // The media step; Next is enabled in effect only once an image or a trimmed video
            // exists.
            1 ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 15.dp, vertical = 90.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The border and the card share the 10 dp corner radius so the outline
                        // follows the clipped edge.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .border(1.dp, Color.Gray, RoundedCornerShape(10.dp)),
                            shape = RoundedCornerShape(10.dp)
                        ) {
                            // The branches are checked in order, so an image wins over a trimmed
                            // video. While a raw video is still waiting to be trimmed, postVideo
                            // is non-null and no branch matches, so the card is empty.
                            when {
                                // Tapping the image toggles isExpanded, which this screen does not
                                // read anywhere else.
                                postImage != null -> Image(
                                    painter = painter,
                                    contentDescription = "",
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { isExpanded = !isExpanded }
                                )
                                // Glide is given the trimmed file's Uri as its model for this
                                // preview.
                                processedPostVideo != null -> GlideImage(
                                    imageModel = processedPostVideo,
                                    modifier = Modifier.fillMaxWidth()
                                )
                                // The camera button appears only when there is no image, no
                                // trimmed video and no pending raw video.
                                postVideo == null -> IconButton(onClick = {
                                    onOpenCamera()
                                }) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_camera),
                                        contentDescription = ""
                                    )
                                }
                            }
                        }
                        // Color and text color are both chosen from the same media check that
                        // guards the click, so a gray button is one that does nothing.
                        OutlineButton(
                            text = "Next",
                            modifier = Modifier
                                .padding(vertical = 40.dp)
                                .width(SizeUtil().getWidth(312.dp))
                                .height(45.dp)
                                .clip(RoundedCornerShape(15.dp)),
                            color = if (postImage == null && processedPostVideo == null) gray_al else deepBlue,
                            textColor = if (postImage == null && processedPostVideo == null) textColor else Color.White,
                        ) {
                            // Example: with only a raw postVideo set, both values are null, so
                            // step stays 1.
                            if (postImage != null || processedPostVideo != null) {
                                step = 2
                            }
                        }
                    }
                    // Declared after the Column so the Box draws this toolbar on top of the
                    // content it overlaps.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp)
                            .align(Alignment.TopCenter)
                    ) {
                        // On step 1 back leaves the flow through onBack, while the later steps
                        // only change step.
                        IconButton(
                            onClick = {
                                onBack()
                            },
                            modifier = Modifier.align(Alignment.CenterStart)
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
                        }
                        TextCompose(
                            text = "New Post",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .wrapContentSize(),
                            fontWeight = FontWeight.Bold,
                            fontSize = 20,
                            textAlign = TextAlign.Center
                        )

                    }
                }
            // The caption step; its location and tag rows lead to steps 3 and 4, and both of those
            // return here.
            2 -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(white)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 80.dp)
                    ) {
                        // The avatar, caption field and thumbnail share one Box and are positioned
                        // by their own alignments, so they overlap rather than stack.
                        Box {
                            Card(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .align(Alignment.TopStart)
                                    .padding(10.dp),
                                shape = CircleShape
                            ) {
                                GlideImage(
                                    imageModel = user?.current_profile_image?.media?.media,
                                    modifier = Modifier.size(40.dp)
                                )
                            }

                            // The horizontal padding keeps the text clear of the avatar on the
                            // left and the thumbnail on the right. Done hides the keyboard and
                            // clears focus rather than moving to another field.
                            OutlinedTextField(
                                value = postText,
                                onValueChange = {
                                    postText = it
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 80.dp)
                                    .padding(start = 35.dp, end = 60.dp)
                                    .align(
                                        if (color.value == listOf("#FFFFFFFF", "#FFFFFFFF")) Alignment.TopCenter
                                        else Alignment.Center
                                    )
                                    .clip(RoundedCornerShape(15.dp)),
                                textStyle = TextStyle(
                                    textAlign = if (color.value == listOf("#FFFFFFFF", "#FFFFFFFF")) TextAlign.Start
                                    else TextAlign.Center
                                ),
                                placeholder = {
                                    Text(
                                        text = "Write a caption...",
                                        color = if (color.value == listOf("#FFFFFFFF", "#FFFFFFFF")) Color.Gray
                                        else Color.White
                                    )
                                },
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                keyboardActions = KeyboardActions(onDone = {
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                }),
                                maxLines = 10,
                                colors = TextFieldDefaults.textFieldColors(
                                    textColor = if (color.value == listOf("#FFFFFFFF", "#FFFFFFFF")) Color.Gray
                                    else Color.White,
                                    disabledTextColor = Color.Transparent,
                                    backgroundColor = Color.Transparent,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                    disabledIndicatorColor = Color.Transparent,
                                    placeholderColor = if (color.value == listOf("#FFFFFFFF", "#FFFFFFFF")) Color.Gray
                                    else Color.White
                                )
                            )
                            // A fixed 60 dp square at the top end, clipped to 5 dp corners.
                            Box(
                                modifier = Modifier
                                    .height(SizeUtil().getHeight(60.dp))
                                    .size(60.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .align(Alignment.TopEnd)
                                    .padding(end = 10.dp)
                            ) {
                                // Shows the image if there is one, otherwise the trimmed video,
                                // with a shimmer in the theme's gray and white while it loads.
                                GlideImage(
                                    imageModel = if (postImage != null) postImage else processedPostVideo,
                                    modifier = Modifier.fillMaxSize(),
                                    shimmerParams = ShimmerParams(
                                        baseColor = gray_al,
                                        highlightColor = white
                                    )
                                )
                                // The play icon is drawn over the thumbnail only for a trimmed
                                // video, to set it apart from an image.
                                if (processedPostVideo != null) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_baseline_play_arrow_24),
                                        contentDescription = "",
                                        modifier = Modifier.align(Alignment.Center),
                                        tint = Color.Unspecified
                                    )
                                }
                            }
                        }
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = gray_al,
                            thickness = 1.dp
                        )
                        // The whole row is clickable and opens the location step; its label is the
                        // location field of the current selection.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 15.dp, vertical = 15.dp)
                                .clickable { step = 3 },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_location),
                                contentDescription = "",
                                tint = textColor
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Text(
                                text = selectedLocation.value.location,
                                color = textColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = gray_al,
                            thickness = 1.dp
                        )
                        // Opens the tag step; the label here stays fixed whatever is chosen there.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 15.dp, vertical = 15.dp)
                                .clickable { step = 4 },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.tags),
                                contentDescription = "",
                                tint = textColor
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Text(
                                text = "Tag people",
                                color = textColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = gray_al,
                            thickness = 1.dp
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Posts straight from this step; the location and tags never have to
                            // be visited first.
                            OutlineButton(
                                text = "Post",
                                modifier = Modifier
                                    .width(SizeUtil().getWidth(312.dp))
                                    .height(44.dp),
                                color = deepBlue,
                                textColor = Color.White,
                                fontSize = 12,
                            ) {
                                // The message is set only when the caption is empty and there is
                                // neither an image nor a trimmed video; a caption alone, or media
                                // alone, passes through to createPost.
                                if (postText.text.isEmpty() && postImage == null && processedPostVideo == null) {
                                    message.value = "All fields are required"
                                    showDialog.value = true
                                } else {
                                    // When both media Uris are set the image is sent; with only a
                                    // trimmed video, that Uri is sent; with neither, file becomes
                                    // null.
                                    file = postImage ?: processedPostVideo
                                    // Only the token, the caption text, one media Uri and the
                                    // color list are passed; selectedLocation is not among the
                                    // arguments.
                                    postViewModel.createPost(
                                        context,
                                        token.value,
                                        postText.text,
                                        file,
                                        color.value
                                    )
                                    // Navigation happens as soon as createPost returns, without
                                    // waiting on any result from the view model.
                                    toFeeds()
                                }
                            }
                        }
                    }
                    // Drawn after the Column for the same reason as in step 1, so the toolbar sits
                    // above the content.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp)
                            .align(Alignment.TopCenter)
                    ) {
                        // Back here returns to the media step, and the draft caption is kept
                        // because it lives above the step switch.
                        IconButton(
                            onClick = {
                                step = 1
                            },
                            modifier = Modifier.align(Alignment.CenterStart)
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
                        }
                        TextCompose(
                            text = "New Post",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .wrapContentSize(),
                            fontWeight = FontWeight.Bold,
                            fontSize = 20,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The location step: the list shows the view model's locations, and picking one stores
            // it and returns to step 2.
            3 -> {
                // Keyed on Unit but placed inside this branch, so it runs again every time the
                // user enters step 3, because leaving the step disposes the effect.
                LaunchedEffect(key1 = Unit, block = {
                    postViewModel.loadLocations()
                })
                // Reruns on every change to the search text, cancelling the run for the previous
                // text. An empty term searches nothing, so clearing the field leaves the last
                // results on screen.
                LaunchedEffect(key1 = search2.text, block = {
                    val term = search2.text
                    if (term.isNotEmpty()) {
                        // Results come back through the same locations LiveData the list below
                        // reads.
                        postViewModel.searchLocation(term)
                    }
                })

                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(white)
                            .padding(horizontal = 10.dp, vertical = 20.dp)
                    ) {

                        Spacer(modifier = Modifier.height(50.dp))
                        // The search text lives in search2 above the step switch, so a term typed
                        // earlier is still in the field when the step is reopened.
                        TextField(
                            value = search2,
                            onValueChange = {
                                search2 = it
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 10.dp),
                            placeholder = {
                                TextCompose(
                                    text = "Search",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .alpha(0.5f),
                                    color = textColor,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )
                            },
                            singleLine = true,
                            shape = RoundedCornerShape(15),
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = Color.Gray,
                                disabledTextColor = Color.Transparent,
                                backgroundColor = gray_al,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                                placeholderColor = Color.Gray
                            )
                        )
                        // Shows whatever the locations LiveData holds at the moment, whether from
                        // loadLocations or from the latest search.
                        LazyColumn(
                            modifier = Modifier.padding(horizontal = 10.dp)
                        ) {
                            // Each row is built from the Location objects as they are, and the
                            // location field gives its label.
                            items(locations) { location ->
                                Row(
                                    modifier = Modifier
                                        .padding(10.dp)
                                        .fillMaxWidth()
                                        .clickable {
                                            // The selection is stored before the step changes, so
                                            // step 2 is drawn with the new label straight away.
                                            selectedLocation.value = location
                                            step = 2
                                        },
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_location),
                                        contentDescription = "",
                                        tint = textColor
                                    )
                                    Spacer(modifier = Modifier.width(10.dp))
                                    Text(
                                        text = location.location,
                                        color = textColor,
                                        fontSize = 15.sp
                                    )
                                }

                            }
                        }


                    }
                    // The toolbar goes over the search column, and its back button returns to step
                    // 2 without changing the selection.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp)
                            .align(Alignment.TopCenter)
                    ) {
                        IconButton(
                            onClick = {
                                step = 2
                            },
                            modifier = Modifier.align(Alignment.CenterStart)
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
                        }
                        TextCompose(
                            text = "Where are you?",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .wrapContentSize(),
                            fontWeight = FontWeight.Bold,
                            fontSize = 20,
                            textAlign = TextAlign.Center
                        )
                    }

                }

            }
            // The tag step reads friends from the paging flow collected at the top of the
            // function.
            4 -> {
                // Like the location load, this reruns each time step 4 is entered, since the
                // effect lives inside the branch.
                LaunchedEffect(key1 = Unit, block = {
                    postViewModel.loadFriends()
                })
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(white)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 10.dp, vertical = 20.dp)
                    ) {
                        Spacer(modifier = Modifier.height(50.dp))
                        // The text typed here goes into search; nothing in this step reads it to
                        // filter the list.
                        TextField(
                            value = search,
                            onValueChange = {
                                search = it
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 20.dp),
                            placeholder = {
                                TextCompose(
                                    text = "Search",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .alpha(0.5f),
                                    color = textColor,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 16,
                                    textAlign = TextAlign.Start
                                )
                            },
                            singleLine = true,
                            shape = RoundedCornerShape(15),
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = Color.Gray,
                                disabledTextColor = Color.Transparent,
                                backgroundColor = gray_al,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                                placeholderColor = Color.Gray
                            )
                        )
                        // Its contents come from lazyItems, the paged friend list collected above.
                        LazyColumn(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                        ) {

                            items(lazyItems) { friend -> if (friend != null) TagItem(friend, NewPostFlowTagItemNoOp) }

                        }

                    }
                    // Holds back, title and the Done chip on one row, drawn over the column
                    // beneath.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp)
                            .align(Alignment.TopCenter)
                    ) {
                        // Returns to step 2, where the draft is still intact.
                        IconButton(
                            onClick = {
                                step = 2
                            },
                            modifier = Modifier.align(Alignment.CenterStart)
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
                        }
                        TextCompose(
                            text = "Tag friends",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .wrapContentSize(),
                            fontWeight = FontWeight.Bold,
                            fontSize = 20,
                            textAlign = TextAlign.Center
                        )
                        Box(
                            modifier = Modifier
                                .width(SizeUtil().getWidth(61.dp))
                                .height(SizeUtil().getHeight(24.22.dp))
                                .clickable {

                                }
                                .align(Alignment.CenterEnd)
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color.Blue),
                            contentAlignment = Alignment.Center
                        ) {
                            TextCompose(
                                text = "Done",
                                modifier = Modifier,
                                color = white,
                                fontWeight = FontWeight.Bold,
                                fontSize = 13,
                                textAlign = TextAlign.Center
                            )
                        }

                    }
                }

            }
            else -> {}
        }
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            text = { Text(text = message.value) },
            confirmButton = {
                TextButton(onClick = { showDialog.value = false }) {
                    Text(text = "OK")
                }
            }
        )
    }
}

/*
 * Each private helper overwrites the whole value held by one Compose MutableState, so composables
 * that read that state recompose with the new URI, text or followings.
 */
// Small state-setter functions used by the new post flow to write values into Compose state.

private fun setFirstUri(uri: MutableState<Uri?>, newUri: Uri?) {
    uri.value = newUri
}
/**
 * The four URI setters share one body; passing null clears the slot.
 */
private fun setSecondUri(uri: MutableState<Uri?>, newUri: Uri?) {
    uri.value = newUri
}
private fun setThirdUri(uri: MutableState<Uri?>, newUri: Uri?) {
    uri.value = newUri
}
private fun setFourthUri(uri: MutableState<Uri?>, newUri: Uri?) {
    uri.value = newUri
}

/**
 * A TextFieldValue carries selection and composition along with the text.
 */
private fun setFirstText(text: MutableState<TextFieldValue>, newText: TextFieldValue) {
    text.value = newText
}
private fun setFollowings(followings: MutableState<List<Following>>, newFollowing: List<Following>) {
    // Replaces the earlier list rather than appending to it.
    followings.value = newFollowing
}
private fun setSecondText(text: MutableState<TextFieldValue>, newText: TextFieldValue) {
    text.value = newText
}
private fun setThirdText(text: MutableState<TextFieldValue>, newText: TextFieldValue) {
    text.value = newText
}

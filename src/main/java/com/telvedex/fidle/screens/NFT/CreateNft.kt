/*
 * Builds the screen that turns an existing post into an NFT. It loads the post by id through
 * NFTViewModel, prefills the description from the post's content and loads the collections owned
 * by the post's author. The user types a name, edits the description, picks a collection in a
 * dialog and adds free-form name/value metadata rows, all held as remembered Compose state in
 * CreateNft. The Create button stays disabled until the post has media and both name and
 * description are non-empty. Pressing it opens a confirm dialog whose content receives the state
 * holders and can raise the success dialog. CollectionItem and CircleCheckbox draw one selectable
 * row of the collection picker.
 */
package com.telvedex.fidle.screens.NFT

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Collections
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.blue2
import com.telvedex.fidle.ui.theme.blue3
import com.telvedex.fidle.ui.theme.blueGradient
import com.telvedex.fidle.ui.theme.buttonDisabled
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textColor
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Screen entry point. postId selects the post to mint, toProfile is handed to the success dialog
 * and toCreateCollection to the collection picker. All form state lives in remember blocks, so it
 * survives recomposition but resets when the screen leaves composition.
 */
@Composable
fun CreateNft(
    toProfile: () -> Unit = {},
    postId: String,
    viewModel: NFTViewModel = hiltViewModel(),
    toCreateCollection: () -> Unit = {}
) {
    val me = viewModel.me.observeAsState(initial = User())
    // The key is a constant, so this effect runs once when CreateNft enters composition and not
    // again on recomposition; the loaded post arrives later through singlePost.
    LaunchedEffect(key1 = Dispatchers.IO){
        viewModel.getPost(postId)
    }
    val post = viewModel.singlePost.observeAsState(FeedItem())
    // Keyed on the post value, so it runs first for the default FeedItem() and again whenever the
    // loaded post changes, each time fetching collections for that post's author username.
    LaunchedEffect(key1 = post.value) {
        Timber.d("post: ${post.value.user.username}")
        viewModel.getCollection(post.value.user.username)
    }
    val descriptionText = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val nameText = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Holds the metadata rows. The list is always replaced by a new one and never changed in
    // place, because mutableStateOf only triggers recomposition when its value is assigned.
    val metadatas = remember {
        mutableStateOf<List<Metadata>>(ArrayList())
    }
    val searchText = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Runs on every recomposition, not only when the post changes.
    Timber.d(post.value.content)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Overwrites the description with the post's content each time the post changes, so anything
    // typed before the post loads is replaced.
    LaunchedEffect(key1 = post.value) {
        descriptionText.value = TextFieldValue(post.value.content)
    }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val canCreate = remember {
        mutableStateOf(false)
    }

    val openDialog = remember {
        mutableStateOf(false)
    }
    // Starts as a default Collections(), which the Collection row treats as nothing chosen.
    val selectedCollection = remember {
        mutableStateOf(Collections())
    }
    val showCreatedDialog = remember {
        mutableStateOf(false)
    }
    val showCollectionDialog = remember {
        mutableStateOf(false)
    }

    // Starts empty until getCollection fills collectionList, and while it is empty the Collection
    // row ignores clicks.
    val collectionList = viewModel.collectionList.observeAsState(initial = listOf())

    // Recomputed on every recomposition rather than kept, so the remembered initial false is only
    // a placeholder. Example: a post with one media, name "A" and an empty description gives
    // false, which disables the button and paints it buttonDisabled.
    canCreate.value = (
            post.value.medias.isNotEmpty() &&
            descriptionText.value.text.isNotEmpty() &&
            nameText.value.text.isNotEmpty()
    )
    // The whole form scrolls vertically; the dialogs declared after this Column are outside the
    // scroll.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(Color.White)
            .fillMaxSize()
            .padding(10.dp),

        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card's height and width pass design dimensions through SizeUtil, as the other
        // SizeUtil-sized elements here do.
        Card(
            modifier = Modifier
                .height(SizeUtil().getHeight(267.dp))
                .width(SizeUtil().getWidth(328.dp)),
            shape = RoundedCornerShape(10),
        ) {

            // Each media entry is drawn as its own GlideImage inside the same Card, which stacks
            // its children, so with several media the later ones sit on top of earlier ones. A
            // shimmer in black and deepBlue shows while each one loads.
            post.value.medias.forEach {
                GlideImage(imageModel = it.media,
                    shimmerParams = ShimmerParams(
                        baseColor = Color.Black,
                        highlightColor = deepBlue
                    )
                )
            }
        }
        //name
        TextCompose(
            text = "Name",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 14,
            align = TextAlign.Start
        )
        // The name field keeps the full TextFieldValue, so cursor and selection are preserved.
        // Done hides the keyboard and clears focus, as in every field on this screen.
        OutlinedTextField(

            value = nameText.value,
            maxLines = 5,
            onValueChange = {
                nameText.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .clip(RoundedCornerShape(10.dp)),
            placeholder = { Text(text = "Name") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    softwareKeyboardController?.hide()
                    focusManager.clearFocus()
                }
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColor,
                disabledTextColor = Color.Transparent,
                backgroundColor = blueGradient,
                focusedIndicatorColor =
                Color.Transparent,//hide the indicator
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = blue2.copy(alpha = 0.5f)
            ),

            )
        //description
        TextCompose(
            text = "Description",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 14,
            align = TextAlign.Start
        )
        // The description field is bound to a plain String and rebuilt as a fresh TextFieldValue
        // on each change, cut to 200 characters. Example: pasting 250 characters stores only the
        // first 200, and the counter below reads 200/200.
        OutlinedTextField(
            value = descriptionText.value.text.take(200),
            maxLines = 5,
            onValueChange = {
                descriptionText.value = TextFieldValue(it.take(200)) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = SizeUtil().getHeight(111.dp))
                .padding(5.dp)
                .clip(RoundedCornerShape(10.dp)),
            placeholder = { Text(text = "Description") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    softwareKeyboardController?.hide()
                    focusManager.clearFocus()
                }
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColor,
                disabledTextColor = Color.Transparent,
                backgroundColor = blueGradient,
                focusedIndicatorColor =
                Color.Transparent,//hide the indicator
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = blue2.copy(alpha = 0.5f)
            ),

            )
        // Shows the stored description length against the 200 limit. It reads the state directly,
        // so it updates with each keystroke.
        TextCompose(
            text = "${descriptionText.value.text.length}/200",
            modifier = Modifier
                .padding(end = 5.dp)
                .fillMaxWidth(),
            fontWeight = FontWeight.Normal,
            fontSize = 10,
            align = TextAlign.End
        )
        //collection
        TextCompose(
            text = "Collection",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 14,
            align = TextAlign.Start
        )
        Card(
            backgroundColor = blue3,
            modifier = Modifier
                .height(60.dp)
                .padding(5.dp),
            border = BorderStroke(1.dp, Color.Transparent),
            shape = RoundedCornerShape(10.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // The picker dialog opens only once collections have loaded; with an empty
                        // list the click does nothing.
                        if (collectionList.value.isNotEmpty()) {
                            showCollectionDialog.value = !showCollectionDialog.value
                        }
                    }
                    .padding(10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A selection equal to a default Collections() counts as none chosen, so the
                // placeholder "Collections" appears in faded blue. Otherwise the chosen
                // collection's name is shown in the normal text color.
                TextCompose(
                    text = if (selectedCollection.value == Collections()) "Collections" else selectedCollection.value.name,
                    modifier = Modifier,
                    color = if (selectedCollection.value == Collections()) blue2.copy(alpha = 0.5f) else textColor,
                    fontWeight = FontWeight.Medium,
                    fontSize = 18,
                    align = TextAlign.Start
                )
                Icon(
                    painter = painterResource(id = R.drawable.icon_pass),
                    contentDescription = "",
                    tint = blue2.copy(alpha = 0.5f),
                )
            }
        }

        //metadata
        TextCompose(
            text = "Metadata",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 14,
            align = TextAlign.Start
        )
        // Draws one row per metadata entry. Each row keeps its own remembered text state for
        // display and also writes into the Metadata object, which is the copy that reaches the
        // create dialog through metadatas.
        metadatas.value.forEach { metadata -> key(System.identityHashCode(metadata)) {
            val metadataName = remember {
                mutableStateOf(TextFieldValue(""))
            }
            val metadataValue = remember {
                mutableStateOf(TextFieldValue(""))
            }
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(5.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Writes the typed text both to local state, which redraws the field, and to
                    // metadata.name. Changing the object field alone would not trigger
                    // recomposition.
                    OutlinedTextField(
                        value = metadataName.value,
                        maxLines = 1,
                        onValueChange = {
                            metadataName.value = it
                            metadata.name = it.text
                        },
                        modifier = Modifier
                            .widthIn(min = 70.dp)
                            .padding(3.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        placeholder = { Text(text = "Name") },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                softwareKeyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = textColor,
                            disabledTextColor = Color.Transparent,
                            backgroundColor = blueGradient,
                            focusedIndicatorColor =
                            Color.Transparent,//hide the indicator
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            placeholderColor = textColor
                        ),
                    )
                    // Takes the remaining row width through weight(1f), while the name field
                    // beside it has only a 70dp minimum width.
                    OutlinedTextField(
                        value = metadataValue.value,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f)
                            .padding(3.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        onValueChange = {
                            metadataValue.value = it
                            metadata.value = it.text

                        },
                        placeholder = { Text(text = "Value") },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                softwareKeyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = textColor,
                            disabledTextColor = Color.Transparent,
                            backgroundColor = blueGradient,
                            focusedIndicatorColor =
                            Color.Transparent,//hide the indicator
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            placeholderColor = textColor
                        ),
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_remove_24),
                        modifier = Modifier.clickable {
                            // Builds a new list without this entry and assigns it, so the screen
                            // recomposes and the row disappears.
                            metadatas.value = metadatas.value.minus(metadata).toMutableList()
                        },
                        contentDescription = ""
                    )
                }
            }
        } }
        Row(modifier = Modifier
            .padding(start = 5.dp)
            .clickable {
                // Appends an empty Metadata("", "") by building a new list, so the assignment
                // triggers recomposition and the new row starts with empty fields.
                metadatas.value =
                    metadatas.value.plus(Metadata("", "")).toMutableList()
            }
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(id = R.drawable.ic_baseline_add_24), contentDescription = "")
            TextCompose(
                text = " Add metadata",
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Normal,
                fontSize = 16,
                align = TextAlign.Start
            )
        }


        // The background follows canCreate, so the disabled button looks dimmed.
        val color =
            if (canCreate.value) deepBlue
            else buttonDisabled

        // Only toggles the confirm dialog; creation itself is started from CreateNftDialogContent.
        // The button cannot be pressed while canCreate is false.
        OutlinedButton(
            onClick = {
                openDialog.value = !openDialog.value
            },
            modifier = Modifier
                .width(312.dp)
                .height(45.dp)
                .clip(RoundedCornerShape(15.dp)),
            enabled = canCreate.value,
            shape = RoundedCornerShape(15.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = color
            ),
        ) {
            Text(text = "Create NFT")
        }
    }

    // The dialogs sit after the Column and are driven only by their flags, so they show above the
    // scrolling form.
    if (openDialog.value) {
        Dialog(onDismissRequest = {
            openDialog.value = false
        }) {
            Card(
                shape = RoundedCornerShape(10),
                backgroundColor = Color.White,
                elevation = 2.dp
            ) {
                // Receives the live state holders rather than their values. It therefore reads the
                // current name, description, collection and metadata, and it can set
                // showCreatedDialog to switch to the success dialog.
                CreateNftContent(
                    post.value,
                    viewModel,
                    postId,
                    nameText,
                    descriptionText,
                    selectedCollection,
                    showCreatedDialog,
                    metadatas,
                    coroutineScope,
                    context
                )()
            }
        }
    }

    if (showCreatedDialog.value){
        // The dismiss handler is empty, so back presses and outside taps leave this dialog open.
        // Leaving goes through the success content, which is given toProfile.
        Dialog(onDismissRequest = {}) {
            Card(
                shape = RoundedCornerShape(10),
                backgroundColor = Color.White,
                elevation = 2.dp
            ) {
                CreatingNftContent(
                    toProfile, post.value
                )()
            }
        }
    }

    if (showCollectionDialog.value){
        // Dismissing flips the flag, which closes the picker because it is only shown while the
        // flag is true.
        Dialog(onDismissRequest = {
            showCollectionDialog.value = !showCollectionDialog.value
        }) {
            Card(
                modifier = Modifier
                    .height(SizeUtil().getHeight(400.dp))
                    .width(SizeUtil().getWidth(300.dp)),
                shape = RoundedCornerShape(10),
                backgroundColor = Color.White,
                elevation = 2.dp
            ) {
                // The picker shares searchText, selectedCollection and showCollectionDialog with
                // this screen. A choice made there therefore updates the Collection row here, and
                // the picker can close itself.
                CollectionPickerContent(
                    searchText,
                    collectionList.value,
                    selectedCollection,
                    showCollectionDialog,
                    toCreateCollection
                )()
            }
        }
    }


}

/**
 * Draws one picker row with a collection's name and a round check mark. Tapping the row reports
 * this model through onClick, while selected only controls which icon the checkbox draws.
 */
@Composable
fun CollectionItem(
    model: Collections,
    selected: Boolean = false,
    onClick: (Collections) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
            onClick(model)
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.name,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        CircleCheckbox(selected, onChecked = { })
    }
}

/**
 * Draws a round checkbox: a filled check on a white circle when selected, and an outlined circle
 * on a transparent background otherwise. The icon is nudged 4dp right and down, and clicks reach
 * onChecked only while enabled.
 */
@Composable
fun CircleCheckbox(
    selected: Boolean,
    enabled: Boolean = true,
    onChecked: () -> Unit,
) {
    val imageVector = if (selected) Icons.Filled.CheckCircle else Icons.Outlined.Circle
    val tint = if (enabled) deepBlue else deepBlue
    val backgroundColor = if (selected) white else Color.Transparent

    IconButton(
        modifier = Modifier.offset(x = 4.dp, y = 4.dp),
        onClick = { onChecked() },

        enabled = enabled
    ) {
        Icon(
            modifier = Modifier.background(
                color = backgroundColor,
                shape = CircleShape,
            ),
            imageVector = imageVector,
            contentDescription = "checkbox",
            tint = tint
        )
    }
}

/*
 * Shows a paged list of blocked users, each with an unblock button, plus a dialog that prompts the
 * user to log in. Rows come from the model's blockUsers paging flow. Tapping unblock calls
 * model.blockUser(id): on success the list reloads, and on failure the error body is parsed off
 * the main thread and a toast is shown on it. After the rows, a loading or error item is added
 * that follows the paging load state. BlockedItem draws a single row and passes the user's id up
 * to the caller.
 */
package com.telvedex.fidle.screens.profile

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import coil.compose.rememberAsyncImagePainter
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.ErrorItem
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.utils.toJson
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The model defaults to a Hilt-provided AuthViewModel. onLogin runs when the dialog's OK button is
 * pressed.
 */
@Composable
fun BlockedUsers(
    model: AuthViewModel = hiltViewModel(),
    profileOnclick: ((String) -> Unit)? = null,
    onLogin: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    // Collecting the paging flow here makes the screen recompose as pages arrive. The snapshot
    // list and load states read below come from this object.
    val lazyItems = model.blockUsers.collectAsLazyPagingItems()

    // The value is inserted into the dialog text after "Login or Register to ". It lives in
    // remember, so it survives recomposition but not leaving the screen.
    val requestMessage = remember {
        mutableStateOf("")
    }

    val showDialog = remember {
        mutableStateOf(false)
    }
    if (showDialog.value) {
        // The dialog is only drawn while showDialog is true, so toggling on dismiss always sets it
        // back to false.
        AlertDialog(onDismissRequest = { showDialog.value = !showDialog.value }, buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
            ) {
                OutlineButton(
                    buttonText = "OK",
                    modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    color = DeepBlue, textColor = Color.White
                ) {
                    // The dialog is closed before onLogin runs, so it is not left showing when the
                    // caller reacts to the login request.
                    showDialog.value = false
                    onLogin.invoke()
                }
                Spacer(modifier = Modifier.width(20.dp))
                OutlineButton(
                    buttonText = "Cancel",
                    modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    color = Color.Unspecified,
                    textColor = DeepBlue,
                    borderStroke = BorderStroke(width = 2.dp, color = DeepBlue),
                ) {
                    showDialog.value = false
                }
            }
        }, text = {
            TextCompose(
                text = "Login or Register to ${requestMessage.value}",
                modifier = Modifier.wrapContentSize(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                fontSize = 20
            )
        })
    }


    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 60.dp),
    ) {

        // itemSnapshotList is also empty while the first page is still loading. In that case
        // EmptyBlockUser is emitted alongside the full-size LoadingView added below.
        if (lazyItems.itemSnapshotList.items.isEmpty())
            item {
                EmptyBlockUser()
            }

        // Paging can hand out null placeholders for slots that are not loaded yet. These render
        // nothing.
        items(lazyItems) { item ->
            if (item != null) {
                BlockedItem(
                    unBlock = { id ->
                        model.blockUser(
                            id
                        )
                            .addOnSuccessListener {
                                // A refresh reloads from the first page, so the user who was just
                                // unblocked drops out of the list.
                                lazyItems.refresh()
                            }
                            .addOnFailureListener { fuelError ->
                                scope.launch(Dispatchers.IO) {
                                    // Collect the values of the JSON error body, one per line
                                    val messageString: String? = try {
                                        // The response bytes are decoded to text and parsed by
                                        // toJson. The value of each top-level entry is then joined
                                        // into the message, one per line. For example, a body with
                                        // two entries gives a two-line string, each line ending in
                                        // a newline.
                                        val body = fuelError.response.data.decodeToString()
                                        val bodyJson = body.toJson()
                                        var s = ""
                                        bodyJson.entries.forEach {
                                            s += it.value.toString() + "\n"
                                        }
                                        s
                                    } catch (e: java.lang.Exception) {
                                        // If decoding or parsing throws, the error's own message
                                        // is used instead, and it may be null.
                                        fuelError.message
                                    }

                                    Timber.d("login failed $messageString")
                                    // Toasts are created on the main dispatcher, because this
                                    // coroutine was started on Dispatchers.IO.
                                    withContext(Dispatchers.Main) {
                                        // A status code of -1 is treated the same as a missing
                                        // message and leads to the connectivity toast. Otherwise
                                        // the server gave a status.
                                        if (messageString != null && fuelError.response.statusCode != -1) {
                                            Toast.makeText(
                                                context,
                                                if (fuelError.response.statusCode in 500..600)
                                                    "Sorry something went wrong"
                                                else
                                                    messageString,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // This branch is only reached when messageString is
                                            // non-null, so the assertion holds here.
                                            Timber.e(messageString!!)
                                        } else {
                                            Toast.makeText(
                                                context,
                                                "Sorry something went wrong, check your internet",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }

                                    }
                                }

                            }
                    },
                    item = item,
                    profileImageOnclick = profileOnclick?.let { onClick -> { onClick(item.id) } },
                )
            }
        }
        when {
            // The when picks only the first matching state, so at most one status item is added. A
            // refresh in progress wins over append states, and a refresh error wins over an append
            // error.
            lazyItems.loadState.refresh is LoadState.Loading -> {
                item {
                    // fillParentMaxSize makes the spinner fill the whole visible list area,
                    // because there are no rows yet during a refresh.
                    LoadingView(
                        modifier = Modifier
                            .fillParentMaxSize()
                    )
                }
            }
            lazyItems.loadState.append is LoadState.Loading -> {
                item {
                    LoadingItem()
                }
            }
            lazyItems.loadState.refresh is LoadState.Error -> {
                // The cast is safe because the branch condition has just checked the type.
                val e = lazyItems.loadState.refresh as LoadState.Error
                item {
                    // An error whose localizedMessage is exactly "no protocol: " still adds an
                    // item, but that item draws nothing.
                    if (e.error.localizedMessage != "no protocol: ") {
                        ErrorItem(
                            message = e.error.localizedMessage ?: e.error.toString(),
                            modifier = Modifier
                                .fillParentMaxSize(),
                            onClickRetry = { lazyItems.retry() }
                        )
                    }
                }
            }
            lazyItems.loadState.append is LoadState.Error -> {
                // Append errors show a compact retry row under the loaded rows instead of covering
                // the list.
                val e = lazyItems.loadState.append as LoadState.Error
                item {
                    if (e.error.localizedMessage != "no protocol: ") {
                        ErrorItem(
                            message = e.error.localizedMessage ?: e.error.toString(),
                            onClickRetry = { lazyItems.retry() }
                        )
                    }
                }
            }
        }

    }


}

/**
 * Draws one blocked user as a row: the avatar and username on the left, and an unblock button on
 * the right. The row holds no state of its own. The button reports item.id through unBlock, and
 * tapping the avatar calls the optional profileImageOnclick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BlockedItem(
        unBlock: (id: String) -> Unit,
        item: Suggestion,
        profileImageOnclick:(()->Unit)? = null,
    ){
    val placeholder = rememberAsyncImagePainter(
        model = R.drawable.pro_pic
    )
    // SpaceBetween pushes the avatar-and-name group and the unblock button to opposite edges of
    // the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {

            }
            .padding(5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Row(verticalAlignment = Alignment.CenterVertically){
            // Tapping the avatar card does nothing when profileImageOnclick is null, because of
            // the safe call.
            Card(
                shape = RoundedCornerShape(20.dp),
                onClick = {
                    profileImageOnclick?.invoke()
                },
            ) {
                // An empty media string falls back to the bundled pro_pic drawable. Any other
                // value is parsed as a Uri and loaded by Glide, capped at 30dp square and cropped
                // to fill.
                GlideImage(
                    imageModel = if (item.current_profile_image.media.media.isEmpty()) R.drawable.pro_pic else Uri.parse(
                        item.current_profile_image.media.media
                    ),
                    modifier = Modifier
                        .heightIn(max = 30.dp)
                        .widthIn(max = 30.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = "post Image",
                )
            }
            Spacer(modifier = Modifier.width(15.dp))
            // The username is shown as it is, with no truncation.
            TextCompose(
                text = item.username,
                modifier = Modifier.wrapContentSize(),
                fontWeight = FontWeight.Normal,
                fontSize = 18,
                textAlign = TextAlign.Center
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The card forwards item.id to unBlock and does nothing else. Each tap starts a new
            // request in the caller, and the row stays until the caller refreshes the list.
            Card(
                modifier = Modifier
                    .width(100.dp)
                    .height(30.dp),
                        onClick = { unBlock.invoke(item.id) },
                shape = RoundedCornerShape(12),
                backgroundColor = DeepBlue,
            ) {
                // The label comes from the unblock string resource, so it follows the device
                // locale, and it is drawn in white Nunito on the DeepBlue card.
                Text(
                    text = stringResource(
                        id = R.string.unblock
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterVertically),
                    fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.White
                    )
                )
            }
        }
    }
}

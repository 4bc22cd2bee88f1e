/*
 * Builds the body of a bottom sheet whose layout is chosen by a trigger string: a comment thread
 * with a reply box, a referral explainer, or a feeds card. The class receives, at construction,
 * every state holder and controller the three branches need, and Content only lays them out and
 * forwards them to helper composables and actions. In the comment branch, one remembered
 * parent-comment state is handed to the list, the reply banner and the send action, so all three
 * work on the same reply target. The comment branch is driven by a BottomSheetScaffoldState, and
 * the feeds branch by a ModalBottomSheetState.
 */
package com.telvedex.fidle.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.referral.HowItWorks
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.textStroke
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The trigger is fixed per instance, so showing different sheet content takes a new instance with
 * another sheetTrigger. The feeds states, clipboard and uri handler are used only by the feeds
 * branch, and the comment, token, dialog, navigation and user values only by the comment branch.
 */
class AppNavHostSheetContent(
    private val sheetTrigger: String?,
    private val navViewModel: NavViewModel,
    private val feedsState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val feedsState2: MutableState<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val context: Context,
    private val uriHandler: UriHandler,
    private val lazyComments: LazyPagingItems<Comment>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navController: NavHostController,
    private val user: User,
) {
    /**
     * Content is an extension on ColumnScope, so it can only be called from inside a Column-scoped
     * lambda, such as a sheet content slot.
     */
    @Composable
    fun ColumnScope.Content() {
        // The 1dp padding surrounds whichever branch is shown.
        Box(modifier = Modifier.padding(1.dp)) {
            // Sheet content depends on what opened the sheet; unknown triggers show nothing
            when (sheetTrigger) {
                "comment" -> {
                    // Comment being replied to; an empty id means a top-level comment
                    val currentParentComment = remember { mutableStateOf(Comment()) }
                    // The column gets a fixed height from SizeUtil, so the weighted Card below has
                    // bounded space to fill. Without that height, a weight inside a scrolling or
                    // unbounded parent would have nothing to divide.
                    Column(
                        modifier = Modifier
                            .height(SizeUtil().getHeight(700.dp))
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header row has a fixed 80dp height, so the space left for the list
                        // is the column height minus this row and the input area.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(80.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Closing goes through CloseCommentsAction with the scaffold state and
                            // coroutine scope. Any sheet animation it starts runs in that scope
                            // rather than in composition.
                            IconButton(
                                onClick = { CollapseSheetAction(scope, bottomSheetScaffoldState)() },
                                modifier = Modifier.wrapContentSize(),
                                content = { Icon(painter = painterResource(id = R.drawable.cancel_icon), contentDescription = "close") }
                            )

                            // The count is the size of the current paging snapshot, so it reflects
                            // what the pager holds at this recomposition rather than a separately
                            // fetched total.
                            TextCompose(
                                text = "Comments(${lazyComments.itemSnapshotList.size})",
                                modifier = Modifier.wrapContentSize(),
                                fontSize = 20,
                                fontWeight = FontWeight.ExtraBold,
                                textAlign = TextAlign.Start
                            )
                        }
                        // The weight of 1f gives the list all height left after the header and the
                        // input area. This keeps the reply box pinned at the bottom however many
                        // comments load.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(weight = 1f),
                            elevation = 5.dp
                        ) {
                            // The list gets the shared currentParentComment and the dialog and
                            // message states. Whatever it does with them is seen by the banner and
                            // the send action below, because they hold the same state objects.
                            CommentListContent(
                                lazyComments = lazyComments,
                                token = token,
                                message = message,
                                showDialog = showDialog,
                                navViewModel = navViewModel,
                                scope = scope,
                                navController = navController,
                                bottomSheetScaffoldState = bottomSheetScaffoldState,
                                replying = currentParentComment
                            )
                        }
                        // The input area sits below the weighted list card, so it is always laid
                        // out at the bottom of the fixed-height column.
                        Column(
                            modifier = Modifier,
                        ) {
                            // The reply banner animates in only while a parent comment with a
                            // non-empty id is selected. With the default Comment() it stays
                            // hidden.
                            AnimatedVisibility(visible = currentParentComment.value.id.isNotEmpty()) {
                                ReplyingHeader(replying = currentParentComment)
                            }
                            Row(
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 10.dp, end = 5.dp, bottom = 20.dp)
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The typed text is remembered inside this Row, so it survives
                                // recomposition. It is passed to SendCommentAction as the
                                // MutableState itself, not as its current value.
                                val text = remember {
                                    mutableStateOf(TextFieldValue(""))
                                }
                                // A 50 percent corner radius on the card makes the avatar render
                                // as a circle.
                                Card(shape = RoundedCornerShape(50)) {
                                    PostImage(user)()
                                }
                                Spacer(Modifier.width(10.dp))
                                // The weight of 1f makes the field take the width left between the
                                // avatar with its 10dp spacer and the 3dp spacer with the send
                                // button. maxLines of 2 caps its growth, so the list keeps most of
                                // the height.
                                OutlinedTextField(
                                    value = text.value,
                                    onValueChange = {
                                        text.value = it
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(weight = 1f)
                                        .clip(RoundedCornerShape(15)),
                                    placeholder = {},
                                    maxLines = 2,
                                    colors = TextFieldDefaults.textFieldColors(
                                        textColor = textStroke,
                                        disabledTextColor = Color.Transparent,
                                        backgroundColor = gray_al,
                                        focusedIndicatorColor = Color.Transparent,
                                        unfocusedIndicatorColor = Color.Transparent,
                                        disabledIndicatorColor = Color.Transparent,
                                        placeholderColor = Color.Gray
                                    )
                                )
                                Spacer(Modifier.width(3.dp))
                                // Sending passes the live text state, the shared reply target, the
                                // paging items and the scope. The action therefore sees exactly
                                // what is on screen when the button is tapped.
                                IconButton(
                                    onClick = {
                                        SendComment(
                                            model = navViewModel,
                                            commentText = text,
                                            replying = currentParentComment,
                                            context = context,
                                            lazyComments = lazyComments,
                                            scope = scope
                                        )()
                                    }
                                ) { Icon(painter = painterResource(id = R.drawable.send_icon), contentDescription = "send") }
                            }
                        }
                    }
                }
                "refer" -> {
                    // The referral sheet takes no state from this class.
                    HowItWorks()
                }
                "feeds" -> {
                    // Only the top corners are rounded, at 3 percent, so the card's flat bottom
                    // edge meets the bottom of the screen.
                    val shape = RoundedCornerShape(
                        topStartPercent = 3,
                        topEndPercent = 3)
                    // The card height stays between 230dp and 500dp. Short feed content never
                    // collapses the sheet below 230dp, and long content stops growing at 500dp.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 230.dp, max = 500.dp),
                        shape = shape,
                    ) {
                        // Unlike the comment branch, the feeds content gets the modal
                        // ModalBottomSheetState together with both feeds flags. Any show or hide
                        // it triggers therefore acts on the modal sheet, not on the scaffold
                        // sheet.
                        AppNavHostContent(
                            navViewModel = navViewModel,
                            state = feedsState,
                            scope = scope,
                            bottomSheetState = bottomSheetState,
                            state2 = feedsState2,
                            localClipboardManager = clipboardManager,
                            context = context,
                            uriHandler = uriHandler
                        )()
                    }
                }
            }
        }
    }
}

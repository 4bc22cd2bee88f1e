/*
 * Builds the comments bottom-sheet body: a header with a collapse button, a paged comment list,
 * and a text input pinned to the bottom that posts new comments. One piece of local state, the
 * reply target, connects the three parts. It is passed to the list, shown as a preview above the
 * input, and sent with each post. A successful post clears the input and the reply target, then
 * refreshes the paging data so the list reloads. A failed post shows the error message in a toast.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.stroke
import com.telvedex.fidle.ui.theme.textStroke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the dependencies the composable needs, so the call site only invokes SearchSheetContent
 * inside a ColumnScope. The scope runs the suspending sheet-collapse and post calls from click
 * handlers, which cannot suspend themselves.
 */
class SearchSheetContent(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val lazyComments: LazyPagingItems<Comment>,
    private val navViewModel: NavViewModel,
    private val profileOnClick: (String) -> Unit,
    private val context: Context
) {
    // Comments sheet content
    @Composable

    fun ColumnScope.SearchSheetContent() {
        // The reply target. A blank Comment() stands for "no reply": the preview is hidden while
        // its id is empty, and both the close button and a successful post reset it to Comment().
        // It is remembered, so it survives recomposition but not leaving the composition.
        val commentForReplyState = remember {
            mutableStateOf(
                Comment()
            )
        }
        var commentForReply: Comment by commentForReplyState
        // The Box stacks its children. The header, the divider and the list share the top-start
        // corner, the list is pushed down by padding, and the input column is aligned to the
        // bottom so it floats over the list's lower edge.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // collapse() is a suspend function, so it is launched in the injected scope rather
                // than called directly from onClick.
                IconButton(
                    onClick = { scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() } },
                    modifier = Modifier.wrapContentSize(),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_light_down_chevron),
                            contentDescription = "close btn"
                        )
                    }
                )
                TextCompose(
                    text = "Comments",
                    modifier = Modifier.wrapContentSize(),
                    fontSize = 20,
                    fontWeight = FontWeight.ExtraBold,
                    align = TextAlign.Start
                )
            }
            TabRowDefaults.Divider(
                color = stroke,
                thickness = 2.dp
            )


            // The 80.dp top padding equals the header Row's fixed height, so the first comment
            // starts just under the header. The bottom padding keeps the last items clear of the
            // overlaid input. The current reply target is handed to the list items as
            // focusedComment.
            LazyColumn(
                modifier = Modifier.padding(top = 80.dp, bottom = 40.dp),
                content = {
                    CommentListItems(
                        commentPagingItems = lazyComments,
                        navViewModel = navViewModel,
                        profileOnClick = profileOnClick,
                        focusedComment = commentForReplyState
                    )
                }
            )
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Visibility depends only on the reply target's id. A target with an empty id is
                // never previewed, even if its author or text are set.
                AnimatedVisibility(visible = commentForReply.id.isNotEmpty(),
                    content = {
                        Box(modifier = Modifier) {
                            // The fixed 60.dp height holds both lines. zIndex 2 here and 3 on the
                            // close button keep the button drawn above the grey preview card
                            // inside the same Box.
                            Column(
                                modifier = Modifier
                                    .padding(4.dp)
                                    .fillMaxWidth()
                                    .height(60.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(color = Color.LightGray)
                                    .padding(5.dp)
                                    .zIndex(2F)
                            ) {
                                // Example: a target whose author is "sam" renders as "replying to
                                // sam".
                                TextCompose(
                                    text = "replying to ${commentForReply.user.firstName}",
                                    modifier = Modifier.wrapContentSize(),
                                    fontSize = 13,
                                    fontWeight = FontWeight.Bold
                                )
                                TextCompose(
                                    text = commentForReply.content,
                                    modifier = Modifier.wrapContentSize(),
                                    fontSize = 9
                                )
                            }
                            // Resetting to a fresh Comment() makes the id empty, so
                            // AnimatedVisibility animates the preview out, and the next post goes
                            // without a reply target.
                            IconButton(
                                onClick = { commentForReply = Comment() },
                                modifier = Modifier
                                    .wrapContentSize()
                                    .align(Alignment.TopEnd)
                                    .zIndex(3f),
                                content = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_baseline_close_24),
                                        contentDescription = "Close Comment Preview"
                                    )
                                }
                            )
                        }
                    })
                Row(
                    modifier = Modifier
                        .padding(5.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The typed text lives only in this Row's remembered state. It is cleared
                    // after a successful post and kept when posting fails, so the user can retry.
                    var query by remember { mutableStateOf(TextFieldValue("")) }

                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the field whatever width remains after the two spacers and
                    // the send button. fillMaxWidth alone would push the button off the row.
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            // Int argument: corner size in percent
                            .clip(RoundedCornerShape(15)),
                        placeholder = { Text("#..Search") },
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

                    // Despite its search icon and description, this button posts the typed text as
                    // a comment. The check uses isNotEmpty, so an empty field does nothing, but
                    // text of only spaces is still sent.
                    IconButton(
                        onClick = {
                            if (query.text.isNotEmpty()) {
                                scope.launch {
                                    // sendComment is called with the raw text and the current
                                    // reply target's id. Its result is handled with
                                    // addOnSuccessListener/addOnFailureListener, so exactly one of
                                    // the two branches runs per post.
                                    navViewModel.sendComment(query.text, commentForReply.id)
                                        .addOnSuccessListener {
                                            // All three resets happen only on success. The field
                                            // and the reply preview clear, and refresh() makes the
                                            // paging source reload so the new comment can appear
                                            // in the list.
                                            query = TextFieldValue("")
                                            commentForReply = Comment()
                                            lazyComments.refresh()
                                        }
                                        .addOnFailureListener {
                                            // The toast shows the failure's message. The reply
                                            // target and the typed text are left untouched.
                                            Toast.makeText(
                                                context,
                                                it.message,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                }
                            }
                        },
                        content = {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search query Comments"
                            )
                        })

                }
            }
        }
    }
}

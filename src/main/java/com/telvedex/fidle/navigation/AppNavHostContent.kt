/*
 * Renders the body of a modal bottom sheet for one post, switching among three views that are
 * driven by two shared Boolean states: a menu of actions, a details panel and a form for picking a
 * reason to flag the post. The caller owns state, state2 and the sheet state. This class only
 * flips those states and hides or shows the sheet through the supplied coroutine scope. The post
 * id and post object come from NavViewModel LiveData, observed on every composition. A menu tap
 * either switches the view or copies the id and closes the sheet, and submitting the form sends
 * the chosen reason to the view model before the sheet hides.
 */
package com.telvedex.fidle.navigation

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.livedata.observeAsState
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.FeedMenuItem
import com.telvedex.fidle.screens.composenents.FeedMenu
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.home.DummyData
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.White
import com.telvedex.fidle.utils.getDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bottom sheet content for a post: the menu, the post details, or the flag form.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class AppNavHostContent(
    val navViewModel: NavViewModel, val state: MutableState<Boolean>,
    val scope: CoroutineScope, val bottomSheetState: ModalBottomSheetState, val state2: MutableState<Boolean>,
    val localClipboardManager: ClipboardManager, val context: Context, val uriHandler: UriHandler,
) {
    /**
     * The operator lets an instance be called like a composable function. It picks the view from
     * the two flags: state true shows the flag header and form; state false with state2 false
     * shows the menu; state false with state2 true shows the details. Because state is checked
     * first, it wins over state2 when both are true.
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Until the LiveData emits, observeAsState returns the given initial value, so a copy
            // made before then uses it.
            val postId = navViewModel.postId.observeAsState("").value
            // A default FeedItem() stands in until singlePost emits, so the detail rows can read
            // its fields without a null check.
            val postObj = navViewModel.singlePost.observeAsState(FeedItem()).value
            // This header row is drawn only in flag mode.
            if (state.value) {
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back only clears state and leaves state2 untouched, so it returns to
                    // whichever of the menu or the details was showing before.
                    IconButton(
                        onClick = {
                            state.value = false
                        },
                        content = {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    )

                    TextCompose(
                        "Flag post",
                        Modifier,
                        fontWeight = FontWeight.Bold,
                        fontSize = 15,
                        textAlign = TextAlign.Center
                    )

                    // Close goes through state1Toggle, which hides the sheet if it is visible and
                    // shows it otherwise. It does not reset state.
                    IconButton(
                        onClick = { state1Toggle() },
                        content = {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    )
                }
            }

            // The menu and details region is drawn only outside flag mode, and state2 chooses
            // between the two.
            if (!state.value) {
                if (!state2.value) {
                    // There is one clickable row per entry in DummyData.feedMenuList. Each click
                    // passes the current postId to onFeedMenuClick, which dispatches on the item's
                    // title.
                    for (feed in DummyData.feedMenuList) {
                        Row(
                            Modifier
                                .padding(5.dp)
                                .clickable {
                                    FeedMenuAction(feed, navViewModel, scope, localClipboardManager, postId, context, bottomSheetState, state2, state)()
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            FeedMenu(feed)
                        }
                    }
                } else {
                    // The details panel has four label and value rows, all read from postObj.
                    Column(
                        Modifier
                            .padding(5.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextCompose(
                                "Creator’s name",
                                Modifier.wrapContentSize(),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16,
                                textAlign = TextAlign.Center
                            )

                            // This reads user.name from the observed post, so it shows the default
                            // FeedItem's value until singlePost emits.
                            TextCompose(
                                postObj.user.name,
                                Modifier.wrapContentSize(),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16,
                                textAlign = TextAlign.Center
                            )
                        }

                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextCompose(
                                "Date created",
                                Modifier.wrapContentSize(),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16,
                                textAlign = TextAlign.Center
                            )

                            // getDate turns the raw timestamp into display text. This value uses
                            // font size 15, while the other values use 16.
                            TextCompose(
                                postObj.timestamp.getDate(),
                                Modifier.wrapContentSize(),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 15,
                                textAlign = TextAlign.Center
                            )
                        }

                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextCompose(
                                "Post hash",
                                Modifier.wrapContentSize(),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16,
                                textAlign = TextAlign.Center
                            )

                            // Tapping the hash copies cId to the clipboard. Unlike the menu's copy
                            // action, it shows no toast and keeps the sheet open.
                            TextCompose(
                                postObj.cId,
                                Modifier
                                    .clickable {
                                        localClipboardManager.setText(AnnotatedString(postObj.cId))
                                    }
                                    .wrapContentSize(),
                                DeepBlue,
                                FontWeight.SemiBold,
                                16,
                                TextAlign.Center
                            )
                        }

                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TextCompose(
                                "Verify on Chain",
                                Modifier.wrapContentSize(),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16,
                                textAlign = TextAlign.Center
                            )

                            // The text shown is verify_hash itself. Tapping it hands that same
                            // string to uriHandler.openUri, so it must be a URI the platform can
                            // open.
                            TextCompose(
                                postObj.verify_hash,
                                Modifier
                                    .clickable {
                                        uriHandler.openUri(postObj.verify_hash)
                                    }
                                    .wrapContentSize(),
                                DeepBlue,
                                FontWeight.SemiBold,
                                16,
                                TextAlign.Center
                            )
                        }
                    }
                }
            }

            if (state.value) {
                // The list is rebuilt on each composition. Its order sets the order of the radio
                // buttons, and its first entry is the default selection.
                val optionReasons = listOf(
                    "Violence",
                    "Harassment",
                    "Suicide or self-injury",
                    "Misleading information",
                    "Hate speech",
                    "Spam",
                    "Terrorism",
                    "Unauthorized sales"
                )

                // The remember sits inside the flag branch, so the selection survives
                // recomposition while the form is shown. Leaving flag mode drops it from
                // composition, so reopening the form starts at the first reason again.
                var defaultReason =  remember { mutableStateOf(optionReasons[0]) }

                Column(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextCompose(
                        "Why do you want to flag this post?",
                        Modifier.padding(start = 15.dp),
                        fontWeight = FontWeight.Medium,
                        fontSize = 15,
                        textAlign = TextAlign.Center
                    )

                    for (reason in optionReasons) {
                        // The row's selectable modifier and the RadioButton both write the same
                        // state, so tapping either the label or the button selects the reason.
                        // Selection is by string equality, so two equal strings in the list would
                        // both show as selected.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = (reason == defaultReason.value),
                                    onClick = { defaultReason.value = reason }
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = (reason == defaultReason.value),
                                onClick = { defaultReason.value = reason },
                                modifier = Modifier.padding(all = Dp(0f)),
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = Color.Blue,
                                    unselectedColor = White
                                )
                            )

                            // weight(1f) gives the label all the width left after the radio
                            // button.
                            Text(
                                text = reason,
                                modifier = Modifier.weight(1f),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Start
                            )
                        }
                    }

                    Row(
                        Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The launched coroutine calls flagPost with the current selection first
                        // and only then hides the sheet. hide is a suspend function, which is why
                        // both run inside scope.launch rather than directly in the click handler.
                        Card(
                            onClick = {
                                scope.launch {
                                    navViewModel.report(defaultReason.value)
                                    bottomSheetState.hide()
                                }
                            },
                            Modifier.padding(end = 20.dp),
                            content = {
                                Text("Submit", Modifier.padding(10.dp))
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Dispatch is by exact title string. "Flag post" and "Post details" only switch the view and
     * keep the sheet open. Any other title, including one that matches neither string, copies the
     * post id, shows a toast and closes the sheet.
     */
    private fun onFeedMenuClick(item: FeedMenuItem, postId: String) {
        when (item.menuText) {
            "Flag post" -> state.value = true
            "Post details" -> state2.value = true
            else -> {
                // postId is the value observed at the last composition, passed in from the row's
                // click handler.
                localClipboardManager.setText(AnnotatedString(postId))
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
                // hide suspends, so it is launched on the caller's scope because a click callback
                // is not a coroutine.
                scope.launch { bottomSheetState.hide() }
            }
        }
    }

    /**
     * Visibility is read at call time. If the sheet is visible it is hidden; otherwise it is
     * shown, each inside its own launched coroutine.
     */
    private fun state1Toggle() {
        if (bottomSheetState.isVisible) {
            scope.launch { bottomSheetState.hide() }
        } else {
            scope.launch { bottomSheetState.show() }
        }
    }
}

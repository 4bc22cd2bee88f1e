/*
 * Renders a paged comment list. When the paging snapshot holds no loaded items, it first draws a
 * centred icon-and-caption placeholder. In every case it then opens a LazyColumn whose items come
 * from CommentListItems. All token, dialog, navigation, sheet and reply state is passed through to
 * those items unchanged.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.lightGray

import kotlinx.coroutines.CoroutineScope

/**
 * The function keeps no state of its own. The caller owns every State and MutableState it
 * receives, so any write to message, showDialog or replying reaches the caller.
 */
@Composable
internal fun CommentListContent(
    lazyComments: LazyPagingItems<Comment>,
    token: State<String>,
    message: MutableState<String>,
    showDialog: MutableState<Boolean>,
    navViewModel: NavViewModel,
    scope: CoroutineScope,
    navController: NavHostController,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    replying: MutableState<Comment>
) {

    // Placeholder shown while no comments are loaded
    if (lazyComments.itemSnapshotList.isEmpty()) {
        // itemSnapshotList holds only pages already loaded, so this branch also shows while the
        // first page is still loading, not only when no comments exist.
        Box(contentAlignment = Alignment.Center) {

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The icon has a fixed 100 dp size and a lightGray tint, and a 3 dp spacer
                // separates it from the caption below.
                Icon(
                    painter = painterResource(id = com.telvedex.fidle.R.drawable.ic_comment),
                    contentDescription = "",
                    modifier = Modifier.size(100.dp),
                    tint = lightGray
                )
                Spacer(modifier = Modifier.height(3.dp))
                TextCompose(
                    text = "Your comment will be here ", modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20,
                    align = TextAlign.Center
                )
            }
        }
    }

    // This is not an else branch: the LazyColumn is always composed. With zero loaded items it
    // adds nothing beneath the placeholder, and once items arrive the placeholder goes away on
    // recomposition.
    LazyColumn {
        CommentsListContent(
            lazyComments,
            token,
            message,
            showDialog,
            navViewModel,
            scope,
            navController,
            bottomSheetScaffoldState,
            replying
        )(this)
    }

}

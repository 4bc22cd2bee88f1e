/*
 * Shows the comment list for a screen, and a centred icon with a hint text whenever no comment
 * items have been loaded. The class's composable invoke builds the UI.
 * Every constructor value is handed unchanged to CommentsListContent, which fills the
 * LazyColumn. This class itself only reads lazyComments. The shared states, such as replying,
 * message and showDialog, stay owned by the caller, so the list content can change them.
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

import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.lightGray

import kotlinx.coroutines.CoroutineScope

/**
 * Callers wrap an instance's invoke in a no-argument composable lambda where one is expected.
 */
private class AppNavHostCommentsContent(
    private val lazyComments: LazyPagingItems<Comment>,
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val navViewModel: NavViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val replying: MutableState<Comment>
) {
    @Composable
    operator fun invoke() {
        // Placeholder shown while there are no comments yet
        if (lazyComments.itemSnapshotList.isEmpty()) {
            Box(
                contentAlignment = Alignment.Center
            ){
                // fillMaxWidth plus the centred horizontal alignment keeps the icon and text
                // centred across the whole width, not just within their own size.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        modifier = Modifier.size(100.dp),
                        painter = painterResource(id = R.drawable.ic_comment),
                        contentDescription = "",
                        tint = lightGray
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    TextCompose(
                        text = "Your comment will be here ",
                        modifier = Modifier.fillMaxWidth(),
                        textWeight = FontWeight.Bold,
                        textSize = 20,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // Not in an else branch, so the list is composed even while the placeholder shows; it just
        // has no items then. reverseLayout = false keeps the first loaded comment at the top.
        LazyColumn(
            reverseLayout = false,
            content = CommentsListContent(
                lazyComments, token, message, showDialog,
                navViewModel, scope, navController,
                bottomSheetScaffoldState, replying
            )
        )

    }
}

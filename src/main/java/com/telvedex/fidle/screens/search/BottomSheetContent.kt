/*
 * Lays out a bottom sheet scaffold whose sheet and body come from lambda objects built out of the
 * constructor's fields. The sheet content gets the coroutine scope, the scaffold state, the paged
 * comments, the navigation model, the profile click handler and the context. The body gets the
 * expand flag, the current feed item state and the item's player. The same scaffold state drives
 * both the scaffold and the sheet content, and Content must be called from composable code.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.CoroutineScope

class BottomSheetContent(
  private val bottomSheetScaffoldState: BottomSheetScaffoldState,
  private val scope: CoroutineScope,
  private val lazyComments: LazyPagingItems<Comment>,
  private val navViewModel: NavViewModel,
  private val profileOnClick: (String) -> Unit,
  private val context: Context,
  private val expand: MutableState<Boolean>,
  private val feedItemState: MutableState<FeedItem>,
  private val itemExoPlayer: SimpleExoPlayer
) {

  @Composable
  fun Content() {
    BottomSheetScaffold(
      scaffoldState = bottomSheetScaffoldState,
      sheetContent = { SearchSheetContent(scope, bottomSheetScaffoldState, lazyComments, navViewModel, profileOnClick, context).run { SearchSheetContent() } },
      sheetGesturesEnabled = true,
      sheetPeekHeight = 0.dp,
      sheetElevation = 4.dp,
      content = { StaggeredGridMediaContent(expand, feedItemState, itemExoPlayer) }
    )
  }

}

/*
 * Wraps the feed item's content in a card of fixed size for the search screen. Every argument goes
 * straight through to StaggeredGridItemContent, and none is read or changed here. The caller owns the
 * MutableState values for the item and the expand flag, so changes made inside the content are
 * seen by the caller too.
 */
package com.telvedex.fidle.screens.search

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.navigation.NavViewModel
import com.google.android.exoplayer2.SimpleExoPlayer

@Composable
fun FeedItemCard(
    feedItem: MutableState<FeedItem>,
    lazyComments: LazyPagingItems<Comment>,
    navViewModel: NavViewModel,
    profileOnClick: (String) -> Unit,
    context: Context,
    expand: MutableState<Boolean>,
    itemExoPlayer: SimpleExoPlayer,
    interactionSource: MutableInteractionSource,
    viewModel: SearchViewModel
) {
    // The size is fixed at 450 by 300 dp, so the card does not grow or shrink with its content.
    Card(modifier = Modifier
        .height(450.dp)
        .width(300.dp)) {
        // The arguments are passed by position, so their order must match the parameter list of
        // StaggeredGridItemContent.
        StaggeredGridItemContent(
            feedItem,
            lazyComments,
            navViewModel,
            profileOnClick,
            context,
            expand,
            itemExoPlayer,
            interactionSource,
            viewModel
        )
    }

}

/*
 * Wraps the like-row inputs in an object that can be called as a composable: invoke draws a padded
 * white card holding a horizontal lazy row and passes every constructor value, in declaration
 * order, to LikeRowItems. Nothing is stored here beyond the references. The MutableState holders
 * belong to the caller, so any change written to them reaches whoever reads them.
 */
package com.telvedex.fidle.screens.feeds

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.FeedItem
import kotlinx.coroutines.CoroutineScope

class LikeCardContent(
    private val emojiState: MutableState<String>,
    private val token: State<String>,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val viewModel: FeedsViewModel,
    private val item: FeedItem,
    private val checkedState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val likeExpandState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(){
        Card(
            modifier = Modifier.padding(10.dp),
            shape = RoundedCornerShape(20),
            backgroundColor = Color.White
        ) {
            LazyRow{
                LikeRowItems(
                    emojiState,
                    token,
                    message,
                    showDialog,
                    viewModel,
                    item,
                    checkedState,
                    scope,
                    context,
                    likeExpandState
                )
            }
        }
    }
}

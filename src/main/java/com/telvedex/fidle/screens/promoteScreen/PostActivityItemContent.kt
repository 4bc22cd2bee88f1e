/*
 * Builds one row of the boosted-post list by passing a BoostPost to PostActivity_item with boost,
 * cancel and view actions, then adds 15 dp of spacing below the row.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.data.dataModels.BoostPost
import com.telvedex.fidle.utils.Transformer

internal class PostActivityItemContent(
    private val onBoost: ((String) -> Unit)?,
    private val viewModel: BoostPostViewModel,
    private val lazyItems: LazyPagingItems<BoostPost>,
    private val onView: ((String) -> Unit)?
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        post: BoostPost?
    ) {
        // A null entry draws no row but still gets the spacer below it.
        if (post != null) {
            // Boost and view pass the inner post's id, while cancel passes the boost record's own
            // id.
            PostActivity_item(
                boost = post,
                onBoost = {
                    onBoost?.let { onBoost ->
                        onBoost(post.post.id)
                    }
                },
                onCancel = {
                    viewModel.cancelBoosted(post.id) { success, _ ->
                        if (success) {
                            // Only a successful cancel reloads the paged list from its source; on
                            // failure the list stays as it is.
                            lazyItems.refresh()
                        }
                    }
                },
                onView = {
                    Transformer.put("screen", 1)
                    onView?.invoke(post.post.id)
                }
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

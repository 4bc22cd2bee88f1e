/*
 * Draws the empty-state block for a paged list of boosted posts. If the paging snapshot holds no
 * items, it shows an icon, a message and a tappable "Boost Post" label that calls the supplied
 * onProfileClick callback. An instance is built with the list and the callback, then invoked as a
 * composable inside a lazy item scope. It emits nothing as soon as any item is present, so it can
 * stay in the list permanently.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.BoostPost
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.LightGray

/**
 * The paged list is held only to test whether anything has been presented, and onProfileClick is
 * the sole action this block can trigger.
 */
internal class PostActivityEmptyItem(
    private val lazyItems: LazyPagingItems<BoostPost>,
    private val onProfileClick: () -> Unit
) {
    // Placeholder shown while no boosted posts are loaded
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        // The snapshot is empty both before the first page is presented and when the source
        // returns no posts, so the placeholder appears in both cases and vanishes as soon as one
        // item is shown.
        if (lazyItems.itemSnapshotList.isEmpty()) {
            Box(contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.post_icon),
                        contentDescription = "",
                        modifier = Modifier.size(100.dp),
                        tint = LightGray
                    )

                    // Adds a small fixed gap between the icon and the bold message so the two do
                    // not touch.
                    Spacer(modifier = Modifier.height(3.dp))

                    TextCompose(
                        "You haven’t Boosted any posts yet",
                        Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16,
                        alignment = TextAlign.Center
                    )

                    // Because clickable comes before padding in the modifier chain, the 15 dp
                    // padding counts as part of the tappable area, giving the label a larger touch
                    // target than its text.
                    TextCompose(
                        "Boost Post",
                        Modifier
                            .clickable { onProfileClick() }
                            .padding(15.dp)
                            .fillMaxWidth(),
                        color = DeepBlue,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16,
                        alignment = TextAlign.Center
                    )
                }
            }
        }
    }
}

/*
 * Builds the content of a gallery bottom sheet, which is a header row of controls laid over a
 * staggered grid of gallery items. The shared mediaUri list decides which header controls show: an
 * empty list shows only a hint, and a non-empty list shows a trash button and a preview strip.
 * Each of these reads mediaUri.value, so any write to it recomposes the header. The expand
 * handler, the header controls and the grid items are all given this same list, together with the
 * coroutine scope and the sheet state where needed.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.utils.SizeUtil
import com.cysalor.staggeredgrid.StaggeredCells
import com.cysalor.staggeredgrid.LazyStaggeredGrid
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the sheet's composables need, so that the content can be passed around as a
 * single invokable object.
 */
class GalleryBottomSheetContent(
    private val listState: LazyListState,
    private val mediaUri: MutableState<List<Uri>>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val activity: GalleryActivity,
    private val galleryImages: List<MediaModel>,
    private val trigger: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The Box stacks the header and the grid in the same space, and both are aligned to
        // TopCenter.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click handler gets the scope, the selection and the sheet state, so it
                    // can drive the sheet from a coroutine.
                    IconButton(
                        onClick = ClearSelectionAction(
                            coroutineScope,
                            mediaUri,
                            bottomSheetScaffoldState
                        )::invoke, content = ComposableSingletonsGalleryActivity.lambda1
                    )

                    // Only appears when at least one URI is in the list, and fades in and out as
                    // that changes.
                    AnimatedVisibility(visible = mediaUri.value.isNotEmpty()) {
                        SelectionCountText(mediaUri)(this)
                    }
                }
                // This condition is the exact opposite of the preview strip's, so at any moment
                // exactly one of the hint and the strip is visible.
                AnimatedVisibility(visible = mediaUri.value.isEmpty()) {

                    CollapseButton(coroutineScope, bottomSheetScaffoldState)(this)
                }

                AnimatedVisibility(visible = mediaUri.value.isNotEmpty()) {
                    ConfirmButton(mediaUri, activity)(this)
                }

            }
            // The top padding moves the grid below the header row so the two don't overlap; the
            // adaptive columns fit as many cells of about the given width as the screen allows.
            LazyStaggeredGrid(
                modifier = Modifier
                    .padding(top = SizeUtil().getHeight(70.dp))
                    .align(Alignment.TopCenter),
                cells = StaggeredCells.Adaptive(SizeUtil().getWidth(107.dp)),
                state = listState,
                content = GalleryGridContent(galleryImages, trigger, mediaUri))
        }
    }

}

/*
 * Draws one gallery cell for a MediaModel. Videos load a thumbnail through Glide with a shimmer
 * placeholder and no memory cache, while still images load through Coil's AsyncImage at low filter
 * quality. The trigger string picks the click handler: MultipleSelectClick in "multiple" mode, and
 * otherwise SingleUriSelect for videos and SingleSelectClick for images. Every handler gets the
 * same mediaUri state. A cell shows a check overlay whenever that list holds its URI, so a change
 * to the selection redraws the matching cells. A videocam badge marks videos in both modes.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.telvedex.fidle.R
import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.ui.theme.gray_al
import com.telvedex.fidle.ui.theme.white
import com.telvedex.fidle.utils.SizeUtil
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage

/**
 * Holds only the mode string and the shared selection state. The caller builds one instance per
 * grid item, and nothing else is kept between calls.
 */
internal class GalleryItem(
    private val trigger: String,
    private val mediaUri: MutableState<List<Uri>>
) {
    @Composable
    operator fun invoke(model: MediaModel) {
        rememberAsyncImagePainter(
            model = model.uri,
            filterQuality = FilterQuality.Low
        )
        // "multiple" lets the user pick several items; otherwise a click replaces the selection
        if (trigger == "multiple") {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
            ) {
                // Videos use landscapist's GlideImage, which shows a gray-to-white shimmer until
                // the frame arrives. SkipMemoryCacheOptions keeps these frames out of Glide's
                // memory cache.
                if (model.isVideo) {
                    GlideImage(
                        imageModel = model.uri,
                        shimmerParams = ShimmerParams(
                            baseColor = gray_al,
                            highlightColor = white
                        ),
                        requestOptions = { SkipMemoryCacheOptions() },
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(onClick = ToggleMediaAction(mediaUri, model)::invoke)
                            .height(SizeUtil().getHeight(115.dp)),
                        contentDescription = ""
                    )
                } else {
                    // Still images go through Coil. FillWidth scales the picture to the cell
                    // width, and the height modifier sets the row height from SizeUtil's getHeight
                    // applied to 115 dp.
                    AsyncImage(
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(onClick = ToggleMediaSecondaryAction(mediaUri, model)::invoke)
                            .height(SizeUtil().getHeight(115.dp)),
                        filterQuality = FilterQuality.Low,
                        contentScale = ContentScale.FillWidth,
                        model = model.uri,
                        contentDescription = ""
                    )
                }
                // Box stacks its children in order, so this badge, drawn after the image, sits on
                // top of it in the bottom-start corner. The 5 dp padding matches the image's
                // padding.
                if (model.isVideo) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_videocam_24),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.BottomStart),
                        tint = white
                    )
                }
                // Reading mediaUri.value during composition ties this cell to the state, so a
                // click that changes the list makes the check appear or vanish. It sits centered
                // because of the Box's contentAlignment.
                if (mediaUri.value.contains(model.uri)) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_check_24),
                        contentDescription = "",
                        tint = Color.White,
                        modifier = Modifier.size(40.dp)
                    )
                }
            }
        } else {
            // Single mode uses the same layout as above; only the click handlers differ.
            Box(
                contentAlignment = Alignment.Center
            ) {
                // Tapping a video here runs SingleUriSelect, so the selection becomes a
                // one-element list holding just this URI.
                if (model.isVideo) {
                    GlideImage(
                        imageModel = model.uri,
                        shimmerParams = ShimmerParams(
                            baseColor = gray_al,
                            highlightColor = white
                        ),
                        requestOptions = { SkipMemoryCacheOptions() },
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(onClick = SingleUriSelect(mediaUri, model))
                            .height(SizeUtil().getHeight(115.dp)),
                        contentDescription = ""
                    )
                } else {
                    // Images in this mode use SingleSelectClick rather than SingleUriSelect.
                    AsyncImage(
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(onClick = SetMediaAction(mediaUri, model)::invoke)
                            .height(SizeUtil().getHeight(115.dp)),
                        filterQuality = FilterQuality.Low,
                        contentScale = ContentScale.FillWidth,
                        model = model.uri,
                        contentDescription = ""
                    )
                }
                if (model.isVideo) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_videocam_24),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.BottomStart),
                        tint = white
                    )
                }
                // After a video tap the list holds exactly one URI, so only that cell shows the
                // check.
                if (mediaUri.value.contains(model.uri)) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_check_24),
                        contentDescription = "",
                        tint = Color.White,
                        modifier = Modifier.size(40.dp)
                    )
                }
            }
        }
    }
}

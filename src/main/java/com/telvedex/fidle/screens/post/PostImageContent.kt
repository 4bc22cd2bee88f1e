/*
 * Composable that shows the chosen image Uri through Glide; reading the state here recomposes it
 * whenever the Uri changes.
 */
package com.telvedex.fidle.screens.post

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun PostImageContent(postImage: MutableState<Uri?>) {
    GlideImage(imageModel = postImage.value)
}

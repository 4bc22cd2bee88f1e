/*
 * Composable check-mark icon button that confirms the current selection. Tapping it runs
 * ConfirmSelectionAction, which hands the selected URIs back through Transformer and the activity
 * result and then finishes the given GalleryActivity.
 */
package com.telvedex.fidle.activities

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Check

class ConfirmButton(
    private val mediaUri: MutableState<List<Uri>>,
    private val activity: GalleryActivity,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Keep the click handler across recompositions while state and activity stay the same
        val onClick = remember(mediaUri, activity) { ConfirmSelectionAction(mediaUri, activity)::invoke }
        // The remembered handler reads mediaUri.value only when tapped, so a changed selection
        // needs no new handler; only a different state object or activity rebuilds it.
        IconButton(onClick = onClick) {
            Icon(
                imageVector = FontAwesomeIcons.Solid.Check,
                contentDescription = "Confirm selection",
            )
        }
    }
}

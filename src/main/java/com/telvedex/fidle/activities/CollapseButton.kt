/*
 * Composable icon button with a white upward chevron that collapses the bottom sheet when tapped.
 * The tap goes through CollapseSheetAction, which launches CollapseSheetEffect in the supplied
 * scope, so the click returns while the sheet animates.
 */
package com.telvedex.fidle.activities

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.ChevronUp
import kotlinx.coroutines.CoroutineScope

class CollapseButton(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A new CollapseSheetAction is built on every recomposition, and its bound invoke
        // reference becomes the click handler.
        IconButton(onClick = CollapseSheetAction(scope, bottomSheetScaffoldState)::invoke) {
                Icon(
                    imageVector = FontAwesomeIcons.Solid.ChevronUp,
                    contentDescription = "Expand",
                    tint = Color.White,
                )
        }

    }
}

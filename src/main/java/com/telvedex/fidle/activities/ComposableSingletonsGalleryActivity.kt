/*
 * Holds ready-made composable content for the gallery screen as reusable lambda values. These are
 * back and camera icons in the theme's textStroke color, a bold centered "OK" label, and four
 * white icons for editing, snapping, flipping the camera and emoji. Each is a val of an object, so
 * one lambda instance is created when the object first loads and every caller shares it.
 */
package com.telvedex.fidle.activities

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.textStroke

// Shared composable lambdas used by the gallery screen.
object ComposableSingletonsGalleryActivity {

    /**
     * Back arrow tinted with textStroke; the empty contentDescription gives it no spoken label.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "",
            tint = textStroke
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_camera_alt_24),
            contentDescription = "",
            tint = textStroke
        )
    }

    /**
     * "OK" text with 2dp padding, bold, size 18 and centered, drawn through TextCompose.
     */
    internal val lambda3: @Composable () -> Unit = {
        TextCompose(
            text = "OK",
            modifier = Modifier.padding(2.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 18,
            textAlignment = TextAlign.Center
        )
    }

    /**
     * This icon and the next three are tinted Color.White instead of textStroke, and differ only
     * in their drawable.
     */
    internal val lambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.edit_pic),
            contentDescription = "",
            tint = Color.White
        )
    }

    internal val lambda5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.snap),
            contentDescription = "",
            tint = Color.White
        )
    }

    internal val lambda6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.flipcamera),
            contentDescription = "",
            tint = Color.White
        )
    }

    internal val lambda7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.emoji),
            contentDescription = "",
            tint = Color.White
        )
    }
}

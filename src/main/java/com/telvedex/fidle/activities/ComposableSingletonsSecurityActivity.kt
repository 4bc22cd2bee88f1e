/*
 * Holds shared composable content for the passcode screen: a back arrow, three password-dot
 * variants, a white cancel icon and a bold "0" digit label. Three of the lambdas take
 * AnimatedVisibilityScope as receiver so they fit an AnimatedVisibility content slot, though none
 * of them uses the scope. Each val is built once with the object and reused.
 */
package com.telvedex.fidle.activities

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

// Shared composable lambdas used by the security (passcode) screen.
object ComposableSingletonsSecurityActivity {

    /**
     * With no tint argument, Icon colors the arrow with the ambient content color.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = ""
        )
    }

    /**
     * Drawn with Icon, so the dot takes the content-color tint, while lambda3 and lambda4 draw the
     * same drawable with Image in its own colors; all three pad 14dp.
     */
    internal val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_password_dot),
            contentDescription = "",
            modifier = Modifier.padding(14.dp)
        )
    }

    internal val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_password_dot),
            contentDescription = "",
            modifier = Modifier.padding(14.dp)
        )
    }

    internal val lambda4: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_password_dot),
            contentDescription = "",
            modifier = Modifier.padding(14.dp)
        )
    }

    /**
     * Padding comes before size, so the 40dp icon sits inside a 5dp margin, a 50dp square in all.
     */
    internal val lambda5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cancel_icon),
            contentDescription = "",
            modifier = Modifier.padding(5.dp).size(40.dp),
            tint = Color.White
        )
    }

    internal val lambda6: @Composable () -> Unit = {
        TextCompose(
            text = "0",
            modifier = Modifier,
            fontWeight = FontWeight.Bold,
            fontSize = 30,
            textAlignment = TextAlign.Center
        )
    }
}

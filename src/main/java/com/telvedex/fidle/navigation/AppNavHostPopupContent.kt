/*
 * The popup that the bottom bar's create button opens: write a post, take pictures with the camera,
 * or go live. Each choice closes the popup and opens its screen.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvedex.fidle.ui.theme.textColor

/**
 * Each action is built during composition from the same navController and popupState, and the
 * result goes straight into PopupChoice's onClick, so it must be callable as a () -> Unit.
 */
@Composable
internal fun AppNavHostPopupContent(navController: NavHostController, popupState: MutableState<Boolean>) {
    Card(shape = RoundedCornerShape(15.dp), elevation = 8.dp) {
        Column(Modifier.padding(10.dp)) {
            // The rows appear top to bottom in the order of these calls.
            PopupChoice(Icons.Default.Edit, "Create post", NavigateToCreateAction(navController, popupState))
            PopupChoice(Icons.Default.CameraAlt, "Camera", OpenCameraAction(navController, popupState))
            PopupChoice(Icons.Default.Videocam, "Go live", GoLiveAction(navController, popupState))
        }
    }
}

@Composable
private fun PopupChoice(icon: ImageVector, title: String, onClick: () -> Unit) {
    // clickable comes before padding, so taps on the 10 dp margin around the icon and title still
    // count; with the order swapped, that margin would sit outside the touch area.
    Row(
        Modifier
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the title beside it already names the choice
        // for accessibility services.
        Icon(icon, contentDescription = null, tint = textColor)
        Spacer(Modifier.width(10.dp))
        // Title and icon share textColor.
        Text(title, color = textColor)
    }
}

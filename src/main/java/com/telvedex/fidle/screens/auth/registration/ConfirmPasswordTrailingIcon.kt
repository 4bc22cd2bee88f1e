/*
 * Draws the given vector with the given content description as an icon tinted with blue2 at half
 * opacity.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

import com.telvedex.fidle.ui.theme.blue2

private class ConfirmPasswordTrailingIcon (

    private val image: ImageVector,
    private val description: String

    ) {
    @Composable
    operator fun invoke() {
        // The tint covers the whole image, so the vector's own colours are replaced by translucent
        // blue2.
        Icon(
            imageVector = image, // Use the provided image vector argument
            contentDescription = description, // Use the provided content description argument
            tint = blue2.copy(alpha = 0.5f)
        )
    }
}

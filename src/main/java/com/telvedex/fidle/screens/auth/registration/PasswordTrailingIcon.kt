/*
 * Draws the supplied vector with its supplied content description as an icon tinted with the theme
 * colour blue2 at half opacity.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

import com.telvedex.fidle.ui.theme.blue2

private class PasswordTrailingIcon (

    private val image: ImageVector,
    private val description: String

    ) {
    @Composable
    operator fun invoke() {
        // copy(alpha = 0.5f) keeps blue2's colour channels and replaces only alpha, so the icon
        // shows at 50 percent opacity.
        Icon(
            imageVector = image, // Use the provided image vector argument
            contentDescription = description, // Use the provided content description argument
            tint = blue2.copy(alpha = 0.5f)
        )
    }
}

/*
 * Keeps an image and its content description, drawing both as a Material Icon when called inside a
 * composable.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class ResetPasswordIcon2(
    private val image: ImageVector,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        Icon(imageVector = image, contentDescription = description)
    }
}

/*
 * Stores a vector image with its accessibility description and renders them as a Material Icon
 * when invoked in composition.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class ResetPasswordIcon3(
    private val image: ImageVector,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        Icon(imageVector = image, contentDescription = description)
    }
}

/*
 * Holds a vector image and its content description, and draws them as a Material Icon when invoked
 * from composable code.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class ResetPasswordIcon1(
    private val image: ImageVector,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        Icon(imageVector = image, contentDescription = description)
    }
}

/*
 * Supplies the trailing icon of a sign-up field as a composable lambda chosen by field index. Each
 * instance reads and flips one of two visibility flags owned by the caller. Writing a flag
 * triggers recomposition, which swaps the icon and its spoken description.
 */
package com.telvedex.fidle.screens.auth.registration

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R

/**
 * Trailing icon for password / confirm fields (indices 5–6).
 * Clicking the [IconButton] toggles the matching visibility flag; other indices show nothing.
 */
internal class SignUpVisibilityToggle(
    private val fieldIndex: Int,
    private val passwordVisible: MutableState<Boolean>,
    private val confirmPasswordVisible: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indices other than 5 and 6 match no branch and emit nothing, so for example fieldIndex 2
        // gives a field with no trailing icon.
        when (fieldIndex) {
            5 -> {
                // An open eye shows while the password is visible, and a crossed-out eye while it
                // is hidden.
                val image = if (passwordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                // The description names the action a tap will take, so a visible password is
                // announced with the hide string.
                val description = if (passwordVisible.value) stringResource(R.string.hide_password) else stringResource(R.string.show_password)
                // The click lambda is remembered keyed on the state object, so recompositions
                // reuse it until a different MutableState is passed.
                IconButton(
                    onClick = remember(passwordVisible) { { passwordVisible.value = !passwordVisible.value } },
                    modifier = Modifier.padding(end = 10.dp)
                ) {
                    Icon(
                        imageVector = image,
                        contentDescription = description
                    )
                }
            }
            // Same as the index-5 branch but driven by confirmPasswordVisible, so the two fields
            // toggle independently.
            6 -> {
                val image = if (confirmPasswordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                val description = if (confirmPasswordVisible.value) stringResource(R.string.hide_password) else stringResource(R.string.show_password)
                IconButton(
                    onClick = remember(confirmPasswordVisible) { { confirmPasswordVisible.value = !confirmPasswordVisible.value } },
                    modifier = Modifier.padding(end = 10.dp)
                ) {
                    Icon(
                        imageVector = image,
                        contentDescription = description
                    )
                }
            }
        }
    }
}

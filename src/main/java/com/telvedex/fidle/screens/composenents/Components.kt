/*
 * Three stateless Compose building blocks: a pill-shaped chip whose fill, text and border colors
 * switch on a selected flag, and two single-line text fields that share one color scheme, with a
 * lightBlue background and hidden indicator lines. The fields keep no text of their own. The
 * caller owns the string and must pass each onValueChange result back in as value, or typed
 * characters never appear. Fields adds an optional trailing icon, and UserFields adds a readOnly
 * switch.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.ui.theme.lightBlue

/**
 * Selection changes only colors. The chip takes no click callback, so any interaction comes from
 * the modifier applied to the Surface.
 */
@Composable
fun CustomChip(selected: Boolean, text: String, modifier: Modifier = Modifier) {
    // With zero elevation the unselected chip draws only its gray outline. When selected it gets
    // an onSurface fill and a primary-colored border.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = if (selected) MaterialTheme.colors.onSurface else Color.Transparent,
        contentColor = if (selected) MaterialTheme.colors.onPrimary else Color.LightGray,
        border = BorderStroke(
            1.dp,
            if (selected) MaterialTheme.colors.primary else Color.LightGray
        ),
        elevation = 0.dp
    ) {
        // The padding sits on the Text inside the Surface, so the 8 dp gap falls inside the
        // circular border.
        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun Fields(
    value: String,
    onValueChange: (String) -> Unit,
    placeholders: String,
    modifier: Modifier,
    isError: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    // No error colors are overridden, so isError falls back to the default Material error colors.
    TextField(
        value = value,
        modifier = modifier,
        onValueChange = onValueChange,
        isError = isError,
        singleLine = true,
        placeholder = { Text(text = placeholders) },
        trailingIcon = trailingIcon,
        leadingIcon = leadingIcon,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = lightBlue,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray
        )
    )
}


@Composable
fun UserFields(
    readOnly: Boolean =false,
    name: String,
    onNameChange: (String) -> Unit,
    placeholders: String,
    modifier: Modifier,
    isError: Boolean = false
) {
    // While readOnly is true, the text cannot be edited, so onNameChange receives no edits.
    TextField(
        readOnly = readOnly,
        value = name,
        modifier = modifier,
        onValueChange = onNameChange,
        isError = isError,
        singleLine = true,
        placeholder = { Text(text = placeholders) },
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = lightBlue,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray
        )
    )
}

/*
 * Renders a password text field whose text is owned by the caller, together with the trailing icon
 * it draws. The field is hoisted: typing only calls onNameChange, and the new text appears once
 * the caller recomposes it with an updated name. The show/hide flag is the one piece of state kept
 * locally. Tapping the trailing button flips that flag, which picks the visual transformation and
 * is passed on to passwordToggleIcon.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.LightBlue

@Composable
fun PasswordField(
    name: String,
    onNameChange: (String) -> Unit,
    placeholders: String,
    modifier: Modifier,
    isError: Boolean = false
) {
    // remember keeps the flag across recompositions. It starts false, so the text is masked when
    // the field first appears, and it resets if the field leaves composition.
    var passwordVisible by remember {
        mutableStateOf(false)
    }
    // The caller's modifier comes first and the 15dp rounded clip is added after it. While the
    // flag is false, PasswordVisualTransformation masks every character; when it is true, the text
    // is shown as typed.
    TextField(
        modifier = modifier.clip(RoundedCornerShape(15.dp)),
        value = name,
        onValueChange = onNameChange,
        placeholder = {
            Text(text = placeholders)
        },
        trailingIcon = {
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // The current flag is passed down, so the icon recomposes on every toggle.
                passwordToggleIcon(passwordVisible = passwordVisible)
            }
        },
        singleLine = true,
        isError = isError,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = LightBlue,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray,
        ),

        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrect = true,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        )
    )
}

/**
 * The row is sized to 40x20dp first and then padded by 10dp on each side. Because the padding
 * comes after the size, it is taken out of that box rather than added to it.
 */
@Composable
fun passwordToggleIcon(passwordVisible: Boolean) {
    // The branch is chosen from the flag the field passes in.
    if (passwordVisible) {
        Row(
            modifier = Modifier
                .width(40.dp)
                .height(20.dp)
                .padding(10.dp),
        ) {
            // fillMaxSize takes whatever space the row leaves inside its padding. CenterEnd places
            // the painter against the end edge when it is scaled smaller than that space, and the
            // tint draws it in gray.
            Image(
                painter = painterResource(R.drawable.qr),
                alignment = Alignment.CenterEnd,
                colorFilter = ColorFilter.tint(Color.Gray),
                modifier = Modifier.fillMaxSize(),
                contentDescription = "Allowed image"
            )
        }
    } else {
        Row(
            modifier = Modifier
                .width(40.dp)
                .height(20.dp)
                .padding(10.dp),
        ) {
            // This branch builds the same padded row, tinted image and alignment as the first one.
            Image(
                painter = painterResource(R.drawable.qr),
                alignment = Alignment.CenterEnd,
                colorFilter = ColorFilter.tint(Color.Gray),
                modifier = Modifier.fillMaxSize(),
                contentDescription = "Allowed image"
            )
        }
    }
}

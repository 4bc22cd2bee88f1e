/*
 * Shows a Material text field whose text belongs entirely to the caller. It displays `name` and
 * reports each edit through `onNameChange`, so the caller must store the new text and pass it
 * back, or typing will seem to do nothing. The trailing slot holds a row with one icon button that
 * is always shown and a second one that is optional.
 */
package com.telvedex.fidle.screens.composenents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telvedex.fidle.ui.theme.LightBlue

// A text field with a placeholder and up to two icon buttons placed in its trailing slot.
@Composable
fun FieldsWithIcon(
    name: String,
    onNameChange: (String) -> Unit,
    placeholders: String,
    modifier: Modifier,
    @DrawableRes icon: Int,
    @DrawableRes icon2: Int = 0,
    icon2Click: (() -> Unit)? = null,
    icon1Click: (() -> Unit)? = null
) {
    // Every indicator is transparent, so the field has no underline in any state and stands out
    // only by its LightBlue background.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = Color.Gray,
        disabledTextColor = Color.Transparent,
        backgroundColor = LightBlue,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        placeholderColor = Color.Gray
    )
    // The caller's modifier is passed straight through, so the caller decides size and padding.
    TextField(
        value = name,
        onValueChange = onNameChange,
        modifier = modifier,
        placeholder = {
            Text(
                text = placeholders
            )

        },
        trailingIcon = {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {
                // This button always appears, so `icon` must be a real drawable id. If
                // `icon1Click` is null, the button stays enabled but a tap does nothing.
                IconButton(
                    onClick = { icon1Click?.invoke() }
                ) {
                    // With a null contentDescription, screen readers get no label for this icon.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null
                    )
                }
                // The second button is shown only when a second icon is given
                if (icon2 != 0) {
                    // Because `icon2` defaults to 0, passing only `icon` gives one button. Passing
                    // `icon2` as well adds a second button right of the first, since the row uses
                    // Arrangement.Start.
                    IconButton(
                        onClick = { icon2Click?.invoke() },
                        modifier = Modifier.wrapContentSize()
                    ) {
                        // This icon also has no accessibility label.
                        Image(
                            painter = painterResource(id = icon2),
                            contentDescription = null
                        )
                    }
                }
            }
        },
        colors = colors,

    )
}

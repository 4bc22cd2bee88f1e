/*
 * Draws a search-style text field whose text is owned by the caller: it shows name and reports
 * each edit through onNameChange, so the caller must store the new text and pass it back, or
 * typing shows no change. Trailing icons are loaded from drawable resource ids, clipped to 20dp
 * circles, and their clicks go to optional callbacks. The background comes from the theme's
 * searchColor.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.ui.theme.searchColor

// Single-line text field with placeholder text and one or two icon buttons
// at its trailing end; the second button is shown only when icon2 is set.
@Composable
fun FieldsWithIcon2(name: String,
                    onNameChange: (String) -> Unit,
                    placeholders: String,
                    modifier: Modifier,
                    icon: Int,
                    icon2: Int = 0,
                    icon2Click: (() -> Unit)? = null,
                    icon1Click: (() -> Unit)? = null
) {
    // Transparent indicator colours hide the underline in both focused and unfocused states, and
    // singleLine keeps Enter from adding new lines.
    TextField(
        value = name,
        onValueChange = onNameChange,
        modifier = modifier,
        placeholder = { Text(placeholders) },
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = searchColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray
        ),
        trailingIcon = {
            Row(
                modifier = Modifier.wrapContentSize(), Arrangement.Start, Alignment.Top
            ) {
                // The first button is always drawn, so icon must be a valid drawable id. When
                // icon1Click is null, the button still takes taps but does nothing.
                IconButton(onClick = { icon1Click?.invoke() },
                    content = {
                        Image(
                            painterResource(id = icon),
                            contentDescription = "",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(20.dp),
                        )
                    })
                // Zero stands for "no second icon" because Android never gives a resource a zero
                // id. With the default icon2 = 0, only one button appears.
                if (icon2 != 0) {
                    // Only this button has wrapContentSize, so it sizes to its 20dp image. The
                    // first button keeps IconButton's default size.
                    IconButton(
                        onClick = { icon2Click?.invoke() },
                        modifier = Modifier.wrapContentSize(),
                        content = {
                            Image(
                                painterResource(id = icon2),
                                contentDescription = "",
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(20.dp),
                            )
                        })
                }
            }

        }
    )
}

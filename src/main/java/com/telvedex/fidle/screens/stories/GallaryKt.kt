/*
 * Builds a full-screen black gallery screen in Jetpack Compose, with a close button at the top, a
 * horizontal pager in the middle and a caption area at the bottom. One Column stacks these from
 * top to bottom. The pager's weight pushes the caption area down to the bottom edge. The only
 * state is the caption text, which is remembered inside the input row. It lasts across
 * recompositions and resets when the screen leaves composition.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R
import com.telvedex.fidle.ui.theme.white
import com.google.accompanist.pager.HorizontalPager

@Composable
fun Gallery() {
    // The TopStart alignment only places the single Column child, while the black background fills
    // the whole screen behind it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding is applied after fillMaxWidth, so the close icon is inset 20dp from the top
            // and left edges while the row still spans the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                IconButton(onClick = { }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_hangar_config_gallery_close),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )
                }
            }

            val pageCount = 0

            // weight(1f) gives the pager all the height left after the close row and the caption
            // area are measured at their natural sizes. This keeps those two areas pinned at the
            // top and bottom.
            HorizontalPager(
                count = pageCount,
                modifier = Modifier.weight(1f),
                reverseLayout = false,
            ) {

            }

            // The 60dp vertical padding adds space above the caption text and below the input row,
            // which lifts the row off the bottom of the screen.
            Column(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 60.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // TextAlign.Center only has an effect because the Text fills the width; if it
                // wrapped its content there would be no spare room to center in.
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Normal
                            )
                        ) {
                            append("")
                        }
                    },
                    Modifier
                        .padding(10.dp)
                        .fillMaxWidth(), style = TextStyle(textAlign = TextAlign.Center)
                )

                Row(
                    Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth(), horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // remember keeps this TextFieldValue across recompositions, so typed text is
                    // not reset to empty each time. It holds the cursor and selection as well as
                    // the string.
                    var commentText by remember { mutableStateOf(TextFieldValue("")) }

                    // The field is controlled: onValueChange writes each edit back into
                    // commentText, and new text only appears once that state changes. weight(1f)
                    // gives it the row width left after the tick button.
                    OutlinedTextField(
                        modifier = Modifier.weight(1f),
                        value = commentText,
                        shape = RoundedCornerShape(20),
                        onValueChange = { commentText = it },
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.White,
                            disabledTextColor = Color.Transparent,
                            backgroundColor = Color.Black,
                            cursorColor = Color.White,
                            focusedIndicatorColor = white,
                            unfocusedIndicatorColor = white,
                            disabledIndicatorColor = Color.Transparent,
                            placeholderColor = Color.White
                        ),
                        placeholder = {
                            Text(text = "Write a caption")
                        },
                        trailingIcon = {
                            IconButton(onClick = { }) {
                                // No tint is passed, so the icon uses Material's default, the
                                // current content color at the current content alpha.
                                Icon(
                                    painter = painterResource(R.drawable.ic_hangar_magic_stick),
                                    contentDescription = "", modifier = Modifier.size(30.dp)
                                )
                            }
                        })
                    IconButton(onClick = { }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_hangarl_config_gallery_tick),
                            contentDescription = ""
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun vvvv() {
    // Renders Gallery with no wrapper, so it shows exactly the same screen.
    Gallery()
}

/*
 * Lays out the inside of the profile update button as two weighted children of the caller's
 * RowScope: a fixed label and a spinner slot. The spinner appears and disappears as the caller
 * flips the shared progress state.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Button content for [UpdateProfile]: a centred label weighted to fill
 * the remaining width, and a trailing row that shows a
 * [CircularProgressIndicator] while [progress] is set and stays empty
 * otherwise.
 */
@Composable
internal fun RowScope.UpdateProfileButtonRowContent(progress: MutableState<Boolean>) {

    
    // Weights of 1 and 0.1 split the spare width about 91% to 9%, so a 330 dp row gives the label
    // about 300 dp and the slot about 30 dp.
    Text(
        "Female", modifier = Modifier.weight(1f), fontSize = 18.sp, textAlign = TextAlign.Center, )
    Row(
        modifier = Modifier.weight(.1f),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading progress.value here recomposes this content whenever the flag changes.
        if (progress.value) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 8.dp),
                color = Color.White
            )
        }
    }
}

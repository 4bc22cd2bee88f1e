/*
 * Renders the follow button's text from the shared following flag. The label switches between
 * "Following" and "Follow" whenever FollowAction flips that flag.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.ui.theme.textColor

internal class FollowButtonLabel(private val following: MutableState<Boolean>) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        // weight is available only inside the RowScope passed as receiver. With weight 1f the text
        // takes the row's leftover width, and its text is centred within that width.
        Text(
            if (following.value) "Following" else "Follow",
            style = TextStyle(color = textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold),
            textAlign = TextAlign.Center,
            modifier = with(receiver) { Modifier.weight(1f) })
    }
}

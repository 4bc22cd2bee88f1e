/*
 * Renders the follow button's label from the shared following state, so the text changes from
 * "Follow" to "Following" once FollowClickAction sets it to true.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.ui.theme.deepBlue

class FollowLabelContent(
    private val following: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Reading following.value during composition subscribes this call to the state, so writing
        // to it recomposes the label with the new text.
        val text = if (following.value) "Following" else "Follow"
        Text(
            modifier = Modifier
                .padding(25.dp, 5.dp)
                .wrapContentSize(),
            textAlign = TextAlign.Center,
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            color = deepBlue,
            text = text
        )
    }
}

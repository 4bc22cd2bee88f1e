/*
 * Draws a full-width card holding one outlined "Boost Now" button whose enabled state, fill colour
 * and spinner are read from two caller-supplied state holders, buttonEnabled and progress. Because
 * invoke reads their values, Compose redraws the card whenever either one changes. The click
 * handler is built by boostOnClick from the view model, post id, both states, onBack and context,
 * so any change it makes to progress shows up here.
 */
package com.telvedex.fidle.screens.promoteScreen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.ui.theme.ButtonDisabled
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.utils.SizeUtil

/**
 * Card with the "Boost Now" button; the button is disabled while a boost request is in progress.
 */
class BoostCardContent(
    private val buttonEnabled: State<Boolean>,
    private val progress: MutableState<Boolean>,
    private val boostPostViewModel: BoostPostViewModel,
    private val postId: String,
    private val onBack: () -> Unit,
    private val context: Context
) {
    /**
     * Declared as an operator, so a caller holding an instance draws the card by calling it like a
     * function.
     */
    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = 5.dp,
        ) {
            // boostOnClick runs on every composition, not on click, and the function it returns
            // becomes the handler; enabled needs buttonEnabled true and progress false, while the
            // fill follows buttonEnabled alone, so true/false gives an active DeepBlue button,
            // true/true a blocked DeepBlue one with a spinner, and false/anything ButtonDisabled.
            OutlinedButton(
                onClick = PromoteScaffoldBoostClick(
                    boostPostViewModel, postId, buttonEnabled, progress, onBack, context
                ),
                modifier = Modifier.padding(
                    horizontal = 30.dp, vertical = SizeUtil().getHeight(40.dp)
                ),
                enabled = buttonEnabled.value && !progress.value,
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (buttonEnabled.value) DeepBlue else ButtonDisabled
                )
            ) {
                // The row and the text each take weight 1f, so the text fills the width and the
                // 25dp spinner, when shown, sits at the end.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Boost Now",
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                    // The spinner appears only while progress is true, the same time the click is
                    // blocked.
                    if (progress.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(25.dp), color = Color.White, strokeWidth = 2.dp
                        )
                    }
                }
            }
        }
    }
}

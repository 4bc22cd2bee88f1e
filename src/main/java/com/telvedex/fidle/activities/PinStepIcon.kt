/*
 * Shows the header icon for the pin flow and recomposes whenever the shared step state changes. It
 * switches from a number pad to a tick once the flow reaches the confirm stage.
 */
package com.telvedex.fidle.activities

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R

@Composable
internal fun PinStepIcon(
    step: MutableState<Int>,
) {
    // Only step 2 shows the tick, and steps 0, 1 and any other value show the number pad.
    Icon(
        painter = painterResource(
            if (step.value == 2) R.drawable.ic_tick else R.drawable.num_pad
        ),
        contentDescription = "",
        modifier = Modifier
            .padding(10.dp)
            .size(35.dp),
        tint = Color.White
    )
}

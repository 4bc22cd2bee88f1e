/*
 * Provides two Compose widgets: a red full-width dropdown that shows an error message and closes
 * itself, and a row of Step items marking progress. Each Step receives flags for done, current and
 * last.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun AError(message: String, offSet: DpOffset = DpOffset.Unspecified) {
    // Starts true so the menu opens at once; the timer and a dismiss both set it false.
    val errorState = remember{ mutableStateOf(true) }

    // Hides the error dropdown on its own after 3.5 seconds
    LaunchedEffect(key1 = 2){
        delay(3500)
        errorState.value = false
    }

    val expandable = errorState.value

    DropdownMenu(
        expanded = expandable, onDismissRequest = { errorState.value = false },
        modifier = Modifier
            .background(Color.Red)
            .fillMaxWidth(),
        offset = offSet
    ) {
        TextCompose("Error: $message",
            Modifier.padding(10.dp), Color.White, FontWeight.Normal, 20, TextAlign.Start)
    }
}

@Composable
fun StepsProgressBar(
    modifier: Modifier = Modifier,
    numberOfSteps: Int,
    currentStep: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Inclusive range: numberOfSteps 3 draws four Steps, 0 to 3; with currentStep 2, steps 0
        // and 1 are done, 2 is current, 3 is last.
        for (i in 0..numberOfSteps) {
            Step(
                Modifier,
                i < currentStep,
                i == currentStep,
                i == numberOfSteps,
            )
        }
    }
}

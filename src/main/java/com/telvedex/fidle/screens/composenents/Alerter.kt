/*
 * Shows a short status alert as a full-width coloured dropdown banner whose text is prefixed with
 * "Error:", "Warning:" or "Success:". Each composable keeps its own remembered visibility flag,
 * which starts true so the banner opens on first composition. A launched effect waits 3500 ms and
 * then clears the flag, and a dismiss request clears it sooner. Once cleared, nothing sets the
 * flag back, so the banner stays closed until the call site leaves and re-enters composition.
 */
package com.telvedex.fidle.screens.composenents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Holds no state itself; every flag lives in the composition of the method that created it.
 */
class Alerter {

    @Composable
    fun Error(message:String,modifier: Modifier = Modifier){
        // remember keeps this flag across recompositions at this call site, so a recomposition
        // does not reopen a closed banner.
        var state by remember {
            mutableStateOf(true)
        }

        // The key is the constant 2, so the timer starts only once per entry into composition and
        // a new message does not restart it; leaving composition cancels the delay.
        LaunchedEffect(2){
            delay(3500)
            state = false
        }

        // A dismiss request, such as a tap outside, closes the banner before the 3500 ms timer
        // ends.
        DropdownMenu(
            expanded = state,
            onDismissRequest = { state = false },
            modifier = modifier
                .background(Color.Red)
                .fillMaxWidth(),
            offset = DpOffset.Zero
        ) {
            TextCompose(
                text = "Error: $message",
                modifier = Modifier.padding(10.dp),
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = 20,
                textAlign = TextAlign.Start
            )
        }

    }

    @Composable
    fun Warning(message:String){
        // Same lifecycle as Error: the banner opens at once and closes after 3500 ms or on
        // dismiss.
        var state by remember {
            mutableStateOf(true)
        }

        LaunchedEffect(2){
            delay(3500)
            state = false
        }

        // Unlike Error and Success, this one takes no modifier parameter, so callers cannot change
        // its layout.
        DropdownMenu(
            expanded = state,
            onDismissRequest = { state = false },
            modifier = Modifier
                .background(Color.Yellow)
                .fillMaxWidth(),
            offset = DpOffset(0.dp, 0.dp)
        ) {
            TextCompose(
                text = "Warning: $message",
                modifier = Modifier.padding(10.dp),
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = 20,
                textAlign = TextAlign.Start
            )
        }

    }

    @Composable
    fun Success(message:String,modifier: Modifier = Modifier){
        var state by remember {
            mutableStateOf(true)
        }

        LaunchedEffect(2){
            delay(3500)
            state = false
        }

        // No offset is passed here, so DropdownMenu's default offset applies instead of zero.
        DropdownMenu(
            expanded = state,
            onDismissRequest = { state = false },
            modifier = modifier
                .background(Color.Green)
                .fillMaxWidth()
        ) {
            TextCompose(
                text = "Success: $message",
                modifier = Modifier.padding(10.dp),
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = 20,
                textAlign = TextAlign.Start
            )
        }
    }
}

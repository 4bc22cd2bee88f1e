/*
 * Holds composables for screen states: an empty screen, a loading-failure screen and a
 * refresh-failure screen with a retry button.
 */
package com.telvedex.fidle.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun EmptyScreen() {
    Text(text = "")
}

@Composable
fun LoadingFailureScreen(spanCount: Int, message: String, block: () -> Unit) {
    Text("Loading state")
}

@Composable
fun RefreshFailureScreen(message: String, block: () -> Unit) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(text = message)
        // The caller's block is passed straight to onClick, so each tap on this full-width button
        // runs the caller's retry callback.
        OutlinedButton(
            onClick = block,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Try again")
        }
    }
}

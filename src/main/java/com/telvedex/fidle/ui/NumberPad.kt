/*
 * Declares a full-width Card with no content, and a Number composable that only renders it.
 */
package com.telvedex.fidle.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NumberPad() {
Card(modifier = Modifier
	.fillMaxWidth()) {

}
}

@Composable
fun Number() {
NumberPad()
}

/*
 * Selects the female button, clears the male one and sets the gender state to "female".
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

fun SelectFemaleAction(
    maleButtonState: MutableState<Boolean>,
    femaleButtonState: MutableState<Boolean>,
    gender: MutableState<String>
) {
    maleButtonState.value = false
    femaleButtonState.value = true
    gender.value = "female"
}

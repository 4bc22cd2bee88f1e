/*
 * Marks the male button as selected and the female one as not selected, and sets the gender state
 * to "male".
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState

fun SelectMaleAction(
    maleButtonState: MutableState<Boolean>,
    femaleButtonState: MutableState<Boolean>,
    gender: MutableState<String>
) {
    maleButtonState.value = true
    femaleButtonState.value = false
    gender.value = "male"
}

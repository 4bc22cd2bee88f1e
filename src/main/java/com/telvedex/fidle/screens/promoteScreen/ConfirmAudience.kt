/*
 * Saves the chosen gender and age range to the view model, then navigates to "Your Budget".
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.delay

private suspend fun confirmAudience(
    model: BoostPostViewModel,
    gender: MutableState<String>,
    navController: NavController,
    age: MutableState<ClosedFloatingPointRange<Float>>
) {
    // toInt truncates the slider bounds, so 18.9..65.4 is saved as 18 and 65.
    model.saveAudience(
        gender.value,
        age.value.start.toInt(),
        age.value.endInclusive.toInt()
    )
    delay(10)
    navController.navigate("Your Budget")
}

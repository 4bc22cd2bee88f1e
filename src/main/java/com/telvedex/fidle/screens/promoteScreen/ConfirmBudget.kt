/*
 * Saves the budget, estimated reach and date range to the view model, then navigates to "Preview".
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.delay

internal suspend fun confirmBudget(
    model: BoostPostViewModel,
    startFormattedDate: String,
    endFormattedDate: String,
    navController: NavController,
    price: MutableState<Float>,
    days: MutableState<Int>
) {
    val priceString = price.value.toInt().toString()
    // Reach is the truncated price times 15, so a price of 20.7 gives 20 and a reach of 300.
    val reach = price.value.toInt() * 15
    val dayString = days.value.toString()

    model.saveBudget(
        reach, startFormattedDate,
        endFormattedDate, priceString, dayString
    )
    delay(10)

    navController.navigate("Preview")
}

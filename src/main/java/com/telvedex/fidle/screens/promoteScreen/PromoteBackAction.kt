/*
 * Decides where a back press goes. When current holds 1, it calls onBack; otherwise it pops one
 * destination off boostNav.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class PromoteBackAction(
    private val onBack: () -> Unit,
    private val boostNav: NavHostController,
    private val current: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (current.value == 1) {
            onBack()
        } else boostNav.navigateUp()
    }
}

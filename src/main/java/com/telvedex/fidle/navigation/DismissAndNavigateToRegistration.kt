/*
 * Plain click callback that first clears the shared dialog flag, then navigates the given
 * controller to the "registration" route.
 */
package com.telvedex.fidle.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class DismissAndNavigateToRegistration(
    private val showDialog: MutableState<Boolean>,
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        showDialog.value=false
        navController.navigate("registration")
    }
}

/*
 * Click handler, usable as a plain function, that closes the dialog by clearing its flag and then
 * navigates to the "registration" destination.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class PostNavigateToRegistration(
    private val showDialog: MutableState<Boolean>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        navController.navigate("signUp")
    }
}

/*
 * Click action that navigates the given NavController to the route "Invite".
 */
package com.telvedex.fidle.screens.go_live

import androidx.navigation.NavController

class GoLiveInviteAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            "Invite"
        )
    }
}

/*
 * Builds a callback that, when invoked, navigates to the "choose/Location" route.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.navigation.NavController

private fun navigateToLocation(navController: NavController): () -> Unit = {
    navController.navigate("choose/Location")
}

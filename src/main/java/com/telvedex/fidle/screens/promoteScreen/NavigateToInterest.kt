/*
 * Builds a callback that, when invoked, navigates to the "choose/Interest" route.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.navigation.NavController

private fun navigateToInterest(navController: NavController): () -> Unit = {
    navController.navigate("choose/Interest")
}

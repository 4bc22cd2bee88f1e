/*
 * Registers the support section as a nested graph whose only destination shows the Support screen
 * with no arguments.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.chats.MessageViewModel
import com.telvedex.fidle.screens.support.Support
import com.telvedex.fidle.utils.Settings

fun NavGraphBuilder.supportGraph(
    navController: NavController,
    appSettings: Settings,
    navViewModel: NavViewModel,
    messageViewModel: MessageViewModel
) {
    // The graph is reached through route "SupportDefault" and opens on "Support".
    navigation("Support", "SupportDefault"){
        composable("Support"){
            Support()
        }
    }
}

/*
 * The graphs of the app's NavHost. NavHostBuilder registers every graph of the app; until all of
 * them build, this registers the graphs that do, with the same controller, settings and view
 * models, and the NavHost's call moves to NavHostBuilder when the last one joins.
 */
package com.telvedex.fidle.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.telvedex.fidle.navigation.graphs.authGraph
import com.telvedex.fidle.navigation.graphs.chatGraph
import com.telvedex.fidle.navigation.graphs.goLiveGraph
import com.telvedex.fidle.navigation.graphs.mainGraph
import com.telvedex.fidle.navigation.graphs.nftGraph
import com.telvedex.fidle.navigation.graphs.postGraph
import com.telvedex.fidle.navigation.graphs.profileGraph
import com.telvedex.fidle.navigation.graphs.settingsGraph
import com.telvedex.fidle.navigation.graphs.supportGraph
import com.telvedex.fidle.navigation.graphs.walletGraph
import com.telvedex.fidle.screens.chats.MessageViewModel
import com.telvedex.fidle.utils.Settings

internal fun AppNavHostNavGraph(
    navController: NavHostController,
    appSettings: Settings,
    context: Context,
    navViewModel: NavViewModel,
    messageViewModel: MessageViewModel
): NavGraphBuilder.() -> Unit = {
    authGraph(navController, appSettings, context)
    mainGraph(navController, navViewModel, appSettings, messageViewModel)
    chatGraph(navController, appSettings, navViewModel, messageViewModel)
    supportGraph(navController, appSettings, navViewModel, messageViewModel)
    goLiveGraph(navController, appSettings, navViewModel)
    settingsGraph(navController, appSettings, navViewModel)
    nftGraph(navController, appSettings, navViewModel)
    postGraph(navController, appSettings, navViewModel)
    walletGraph(navController, appSettings, navViewModel)
    profileGraph(navController, appSettings, navViewModel)
}

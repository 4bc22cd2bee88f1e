/*
 * Registers every navigation graph of the app on one NavGraphBuilder. Each graph extension gets
 * the controller, settings and view models it needs. An instance is itself a (NavGraphBuilder) ->
 * Unit, so it can be passed wherever such a builder is expected. The same NavHostController,
 * Settings, NavViewModel and MessageViewModel instances are shared by all graphs, so state held in
 * those view models is seen by every graph that receives them.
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

/**
 * Builds the navigation graphs.
 */
internal class NavHostBuilder(
    private val navController: NavHostController,
    private val appSettings: Settings,
    private val context: Context,
    private val navViewModel: NavViewModel,
    private val messageViewModel: MessageViewModel
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        // Each call adds that graph's destinations to the same builder. Only authGraph gets the
        // Context, and only mainGraph, chatGraph and supportGraph get the MessageViewModel, so one
        // instance is shared between those three.
        navHost.authGraph(navController, appSettings, context)
        navHost.mainGraph(navController, navViewModel, appSettings, messageViewModel)
        navHost.profileGraph(navController, appSettings, navViewModel)
        navHost.nftGraph(navController, appSettings, navViewModel)
        navHost.postGraph(navController, appSettings, navViewModel)
        navHost.chatGraph(navController, appSettings, navViewModel, messageViewModel)
        navHost.supportGraph(navController, appSettings, navViewModel, messageViewModel)
        navHost.goLiveGraph(navController, appSettings, navViewModel)
        navHost.settingsGraph(navController, appSettings, navViewModel)
        navHost.walletGraph(navController, appSettings, navViewModel)
    }
}

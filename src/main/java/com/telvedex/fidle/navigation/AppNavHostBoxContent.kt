/*
 * Stacks the navigation host with two overlays in one Box. One is a popup at the bottom, driven by
 * popupstate. The other is an update dialog, which depends on the version strings and showUpdater.
 * Both MutableState flags are shared with the caller and the overlay content, so changing them
 * anywhere recomposes this block.
 */
package com.telvedex.fidle.navigation

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.telvedex.fidle.screens.chats.MessageViewModel
import com.telvedex.fidle.utils.Settings


/**
 * Scaffold content: the navigation host, the optional bottom popup and the update dialog.
 */
@Composable
internal fun AppNavHostBoxContent(
    navController: NavHostController,
    startDestination: String,
    popupstate: MutableState<Boolean>,
    version: String,
    versionName: String,
    appSettings: Settings,
    context: Context,
    navViewModel: NavViewModel,
    messageViewModel: MessageViewModel,
    showUpdater: MutableState<Boolean>,
    updateFeatures: String,
    uriHandler: UriHandler
) {
    Box(modifier = Modifier) {
        // The graph builder gets the same controller and view models as the bars, and
        // startDestination is read from its holder when this composes.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            builder = NavHostBuilder(
                navController,
                appSettings,
                context,
                navViewModel,
                messageViewModel
            )
        )
        // Reading popupstate.value subscribes this block, so setting it to false removes the Popup
        // on the next recomposition.
        if (popupstate.value) {
            Popup(
                alignment = Alignment.BottomCenter,
                offset = IntOffset(0, -90),
                onDismissRequest = remember(popupstate) { PopupToggleAction(popupstate) }
            ) {
                AppNavHostPopupContent(navController, popupstate)
            }
        }
        // The update dialog is only shown when the installed version differs from the known one.
        if (!(version == versionName || !showUpdater.value)) {
            // An empty version never opens the dialog, even when it differs from versionName.
            if (version.isNotEmpty()) {
                Dialog(
                    onDismissRequest = NoOpAction
                ) {
                    UpdateCard(updateFeatures, uriHandler, showUpdater)
                }
            }
        }
    }
}

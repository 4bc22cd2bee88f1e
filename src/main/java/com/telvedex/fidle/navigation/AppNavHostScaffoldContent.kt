/*
 * Builds the main screen as a Material Scaffold, with a top bar and a bottom bar made from the
 * current back stack entry and the navigation content as the body. It only passes arguments along.
 * backStackEntry, token and the sheet state go to the bars, and the rest goes to
 * AppNavHostBoxContent. popupstate reaches both the bottom bar and the body, so the bar and the
 * popup share one flag.
 */
package com.telvedex.fidle.navigation

import android.content.Context

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.telvedex.fidle.screens.chats.MessageViewModel
import com.telvedex.fidle.utils.Settings


import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AppNavHostScaffoldContent(
    backStackEntry: NavBackStackEntry?,
    navViewModel: NavViewModel,
    navController: NavHostController,
    token: State<String>,
    scope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    popupstate: MutableState<Boolean>,
    startDestination: String,
    version: String,
    versionName: String,
    appSettings: Settings,
    context: Context,
    messageViewModel: MessageViewModel,
    showUpdater: MutableState<Boolean>,
    updateFeatures: String,
    uriHandler: UriHandler
) {
    Scaffold(
        topBar = {
            TopBarContent(
                backStackEntry,
                navViewModel,
                navController,
                token,
                scope,
                bottomSheetScaffoldState
            )()
        },
        bottomBar = {
            BottomBarContent(
                backStackEntry,
                navController,
                navViewModel,
                token,
                popupstate
            )()
        }
    ) {
        // navController, navViewModel and popupstate are passed here as the same objects the bars
        // use.
        AppNavHostBoxContent(
            navController,
            startDestination,
            popupstate,
            version,
            versionName,
            appSettings,
            context,
            navViewModel,
            messageViewModel,
            showUpdater,
            updateFeatures,
            uriHandler
        )
    }
}

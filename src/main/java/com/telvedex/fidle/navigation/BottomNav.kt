/*
 * The bottom navigation bar: home, watch, create, messages and profile (BottomNavData). Create
 * opens the shell's popup (onCreateClick) instead of a route; the others go to their route,
 * keeping home under them. Messages carry the unread chat count. Someone not signed in (empty
 * token) is sent to the start screen from messages and profile, which need an account.
 */
package com.telvedex.fidle.navigation

import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.telvedex.fidle.data.dataModels.BottomNavData
import com.telvedex.fidle.ui.theme.deepBlue
import com.telvedex.fidle.ui.theme.textStroke

@Composable
fun BottomNav(
    navController: NavHostController,
    navViewModel: NavViewModel,
    token: String?,
    onCreateClick: () -> Unit
) {
    val items = listOf(BottomNavData.home, BottomNavData.videos, BottomNavData.create, BottomNavData.message, BottomNavData.profile)
    val current = navController.currentBackStackEntryAsState().value?.destination?.route
    val chatCount by navViewModel.chatCount.observeAsState(0)
    BottomNavigation(backgroundColor = Color.White) {
        items.forEach { item ->
            BottomNavigationItem(
                selected = current == item.rout,
                onClick = {
                    when {
                        item == BottomNavData.create -> onCreateClick()
                        token.isNullOrEmpty() && (item == BottomNavData.message || item == BottomNavData.profile) ->
                            navController.navigate("start")
                        else -> navController.navigate(item.rout) {
                            popUpTo("home") { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                },
                icon = {
                    BadgedBox(badge = {
                        if (item == BottomNavData.message && chatCount > 0) Badge { Text("$chatCount") }
                    }) {
                        Icon(painterResource(item.icon), contentDescription = item.title)
                    }
                },
                label = { Text(item.title) },
                selectedContentColor = deepBlue,
                unselectedContentColor = textStroke
            )
        }
    }
}

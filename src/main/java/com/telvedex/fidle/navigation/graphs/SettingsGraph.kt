/*
 * Registers the settings section as a nested navigation graph. Its entry screen gets one callback
 * per row, and each callback navigates by route string to a sub-screen; every sub-screen goes back
 * through navigateUp. Each route string passed to navigate must match a registered composable
 * route exactly, or navigation throws at runtime.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.screens.settings.CurrencySetting
import com.telvedex.fidle.screens.settings.Language
import com.telvedex.fidle.screens.settings.Pin_Setting
import com.telvedex.fidle.screens.settings.SettingScreen
import com.telvedex.fidle.utils.Settings

fun NavGraphBuilder.settingsGraph(
    navController: NavController,
    appSettings: Settings,
    navViewModel: NavViewModel
) {
    // The start destination comes first, so the graph is reached through "SettingsDefault" and
    // opens on "Settings".
    navigation("Settings", "SettingsDefault") {
        composable(route = "Settings") {
            SettingScreen(
                toCurrency = { navController.navigate("Currency") },
                toLanguage = { navController.navigate("Language") },
                toPinSetting = { navController.navigate("Pin settings") },
                onLogOut = { navController.navigate("start")
                    {
                        // Entries above "start" are removed, so pressing Back after logout cannot
                        // reopen the settings screens.
                        popUpTo("start")
                    }
                },
                onBack = { navController.navigateUp()
                }
            ) {
                navController.navigate("SupportDefault")
            }
        }

        composable("Currency") {
            CurrencySetting { navController.navigateUp() }
        }
        composable("Language") {
            Language { navController.navigateUp() }
        }
        composable("Pin settings") {
            Pin_Setting({ navController.navigateUp() })
        }
    }
}

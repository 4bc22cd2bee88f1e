/*
 * Registers a nested navigation graph, "messageDefault", whose start is the chat screen keyed by a
 * conversation id. The chat and "More" screens both read the current person from
 * Transformer.pull("person"), so a FriendProfile must be stored there before navigating in.
 * Profile taps on either screen go to ProfileRoute.SHOW_PROFILE.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.telvedex.fidle.data.dataModels.FriendProfile
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.navigation.routs.ChatRouts
import com.telvedex.fidle.navigation.routs.ProfileRoute
import com.telvedex.fidle.screens.chats.ChatMore
import com.telvedex.fidle.screens.chats.ChatMain
import com.telvedex.fidle.screens.chats.MessageViewModel
import com.telvedex.fidle.screens.chats.PeopleYouKnow
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer

fun NavGraphBuilder.chatGraph(
    navController: NavController,
    appSettings: Settings,
    navViewModel: NavViewModel,
    messageViewModel: MessageViewModel,
) {
    navigation(startDestination = "chat_screen/{conversationId}", route = "messageDefault") {
        composable (route = "chat_screen/{conversationId}") {
            // The cast throws if nothing, or something other than a FriendProfile, was stored
            // under "person".
            val person =Transformer.pull("person") as FriendProfile
            val stories= Stories()
           // A missing argument becomes an empty string, so ChatMain never receives null.
           val conversationId=  it.arguments?.getString("conversationId") ?: ""
            ChatMain(
                person,
                messageViewModel,
                stories,
                {
                    navController.navigate("More") {
                        // launchSingleTop keeps repeated taps from stacking several "More" copies.
                        launchSingleTop = true
                    }},
                conversationId,
                {id -> navController.navigate(ProfileRoute.SHOW_PROFILE(id)) {
                    launchSingleTop = true
                }
                })
        }

        composable (route = "More"){
            ChatMore(Transformer.pull("person") as FriendProfile,
                {id ->
                        navController.navigate(ProfileRoute.SHOW_PROFILE(id)) {
                            launchSingleTop = true
                        }
                })
        }

        composable("PEOPLE_YOU_KNOW") {
            // The view models take their defaults (hiltViewModel()).
            PeopleYouKnow(
                appSettings,
                toChat = {
                    navController.navigate(ChatRouts.SHOW_CHAT_SCREEN("0")) {
                        // Inclusive popUpTo drops PEOPLE_YOU_KNOW from the back stack, so Back
                        // from the chat screen skips past it.
                        popUpTo("PEOPLE_YOU_KNOW") {
                            inclusive=true
                        }
                    }
                },
                onLogin = {navController.navigate("start")})
        }
    }
}

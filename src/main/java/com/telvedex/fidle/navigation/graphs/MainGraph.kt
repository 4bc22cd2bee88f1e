/*
 * Registers a nested navigation graph, routed as "default" and starting at "home". Each
 * destination builds one screen and hands it callbacks that turn user actions into NavController
 * calls. Route arguments are read from each back stack entry's bundle and passed in as plain
 * values. The NavViewModel, Settings and MessageViewModel instances are passed through unchanged,
 * so every screen in the graph sees the same objects. The feed callbacks trim the back stack to
 * home before pushing, while the search callbacks pop the current search entry before pushing its
 * replacement.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation

import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.navigation.routs.ChatRouts
import com.telvedex.fidle.navigation.routs.MainRouts
import com.telvedex.fidle.navigation.routs.PostRouts
import com.telvedex.fidle.navigation.routs.ProfileRoute
import com.telvedex.fidle.screens.chats.MessagesListScreen
import com.telvedex.fidle.screens.chats.MessageViewModel
import com.telvedex.fidle.screens.feeds.Feeds
import com.telvedex.fidle.screens.feeds.IndividualFidle
import com.telvedex.fidle.screens.feeds.VideoFeeds
import com.telvedex.fidle.screens.notification.Notification
import com.telvedex.fidle.screens.profile.BlockedUsers
import com.telvedex.fidle.screens.profile.menu.Menu
import com.telvedex.fidle.screens.search.Search
import com.telvedex.fidle.utils.Settings
import com.google.accompanist.pager.ExperimentalPagerApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Must be called inside a NavHost builder. The caller owns the controller and view models passed
 * in, and every lambda below captures them.
 */
@OptIn(ExperimentalPagerApi::class, FlowPreview::class, ExperimentalCoroutinesApi::class)
fun NavGraphBuilder.mainGraph(
    navController: NavController,
    navViewModel: NavViewModel,
    settings: Settings,
    messageViewModel: MessageViewModel
) {
    navigation(
        startDestination = "home",
        route = "default"
    ) {
        composable("home") {
            Feeds(
                toSearch = { search, page ->
                    navController.navigate(
                        MainRouts.SHOW_SEARCH(
                            search,
                            page.toString()
                        )
                    )
                },
                onProfileClick = {
                    navController.navigate(ProfileRoute.SHOW_PROFILE(it))
                },
                videoOnClick = {
                    navController.navigate(MainRouts.SHOW_VIDEO_FEEDS(it)) {
                        // Clears every entry above home but keeps home itself, so opening feeds
                        // from home never stacks on leftover destinations. launchSingleTop stops a
                        // second copy when the same route is already on top, and restoreState
                        // brings back any state saved for it.
                        popUpTo("home") {
                            inclusive = false
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                onShowSingleFeed = {
                    navController.navigate(MainRouts.SHOW_SINGLE_FEED(it)) {
                        // Uses the same back stack handling as the video feeds callback, so both
                        // feed views sit directly above home.
                        popUpTo("home") {
                            inclusive = false
                        }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                onStart ={
                    navController.navigate("start")
                },
                onSeeSuggestedPeople = {
                    navController.navigate(ProfileRoute.SHOW_FOLLOW_SCREEN("2"))
                },
                onCreateStory = {
                    navController.navigate(PostRouts.OPEN_CAMERA("multiple"))
                },
                dataStore = settings,
                navViewModel = navViewModel
            )
        }

        composable("Menu") {
            Menu(
                onLogin = {
                    navController.popBackStack()
                },
                onPostActivity = {
                    navController.navigate(PostRouts.POST_ACTIVITY)
                },
                toBlockedUsers = {
                    navController.navigate(ProfileRoute.BLOCKED_USERS)
                }
            )
        }

        composable("Blocked Users") {
            BlockedUsers()
        }

        // The postId path segment is read as a string, and the screen's actions go to navViewModel
        // rather than to the controller.
        composable("Video Feeds/{postId}") { backStackEntry ->
            val id = backStackEntry.arguments?.getString("postId") as String
            VideoFeeds(
                postId = id,
                onShowComment = { postId ->
                    navViewModel.showVideoComment(postId)
                }
            )
        }

        // Both segments arrive as strings. A missing query becomes empty and a missing page
        // becomes 0, so search/cats/2 opens the query cats on page 2.
        composable("search/{query}/{page}") { backStackEntry ->
            val search = backStackEntry.arguments?.getString("query")?:""
            val type = backStackEntry.arguments?.getString("page")?.toInt()?:0
            // onOpenFeed, onFilter and profileOnclick pop this search entry before navigating, so
            // the new screen replaces it instead of stacking. Changing the filter leaves one search
            // entry on the stack rather than two.
            Search(
                dataStore = settings,
                navViewModel = navViewModel,
                query = search,
                initialPage = type,
                onBack = {
                    navController.popBackStack()
                },
                onLogin = {
                    navController.popBackStack()
                },
                onShowSinglePost = { id ->
                    navController.popBackStack()
                    navController.navigate(MainRouts.SHOW_VIDEO_FEEDS(id))
                },
                toSearch = {searchQuery, pageIndex ->
                    navController.popBackStack()
                    navController.navigate(
                        MainRouts.SHOW_SEARCH(searchQuery, pageIndex.toString())
                    )
                },
                profileOnclick = {id ->
                    navController.popBackStack()
                    navController.navigate(ProfileRoute.SHOW_PROFILE(id))
                }
            )
        }

        // The message list gets the caller's messageViewModel rather than one scoped to this
        // entry, so its data outlives this back stack entry.
        composable("message") {
            MessagesListScreen(
                viewModel = messageViewModel,
                toChat = { id ->
                    navController.navigate(ChatRouts.SHOW_CHAT_SCREEN(id))
                },
                onSelected = {
                    navController.navigate(ChatRouts.PEOPLE_YOU_KNOW)
                }
            )
        }

        val uri = "https://app.example"
        // Reachable both by route and by deep link. post_id is declared as a string argument,
        // while referral appears only in the deep link's query and has no declared argument.
        composable(
            "reply/{post_id}",
            arguments = listOf(navArgument("post_id") { type = NavType.StringType }),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "$uri/posts/{post_id}?referral={referral}"
                }
            )
        ) { backStackEntry ->
            val id = backStackEntry.arguments?.getString("post_id")
            // Without a post_id the destination renders nothing.
            if (id != null) {
                val referral = backStackEntry.arguments?.getString("referral")
                // A missing or empty referral is passed as an empty string, so the screen always
                // receives a non-null value.
                IndividualFidle(
                    postId = id,
                    ref = if (referral.isNullOrEmpty()) "" else referral.toString(),
                    dataStore = settings,
                    profileOnclick = { id ->
                        navController.navigate(ProfileRoute.SHOW_PROFILE(id))
                    },
                    // the OK of the screen's "Login or Register" dialog, as on the home screen
                    onLogin = {
                        navController.navigate("start")
                    },
                    // a tapped hashtag or mention opens the search with it
                    toSearch = { search, page ->
                        navController.navigate(MainRouts.SHOW_SEARCH(search, page))
                    },
                    navViewModel = navViewModel,
                )
            }
        }

        composable("Notification") {
            // The trailing lambda is the screen's only callback: a tapped notification opens its post.
            Notification { postId ->
                navController.navigate(MainRouts.SHOW_SINGLE_FEED(postId))
            }
        }
    }
}

/*
 * Builds the nested "profileDefault" navigation graph that holds the profile screens and their
 * follow-up destinations. Entering "profile/{userId}" compares the requested id with the signed-in
 * user, which is kept in a local variable fed by an observer on AuthManager.currentUser. It then
 * forwards to either the own-profile route or another user's profile and drops itself from the
 * back stack. The remaining destinations turn each screen callback into a NavController
 * navigation. The "plans" and "Followers/{tab}" destinations read values through Transformer.pull,
 * so callers must store those values before navigating there.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.navigation.routs.ChatRouts
import com.telvedex.fidle.navigation.routs.MainRouts
import com.telvedex.fidle.navigation.routs.NFTRouts
import com.telvedex.fidle.navigation.routs.PostRouts
import com.telvedex.fidle.navigation.routs.ProfileRoute
import com.telvedex.fidle.screens.follow.FollowScreen
import com.telvedex.fidle.screens.profile.ConfirmUpgrade
import com.telvedex.fidle.screens.profile.EditProfile
import com.telvedex.fidle.screens.profile.FollowerProfile
import com.telvedex.fidle.screens.profile.Levels
import com.telvedex.fidle.screens.profile.Plans
import com.telvedex.fidle.screens.profile.Profile2
import com.telvedex.fidle.screens.profile.UpdateProfile
import com.telvedex.fidle.utils.AuthManager
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer
import timber.log.Timber

private var profileUserObserver : Observer<User?>? = null

fun NavGraphBuilder.profileGraph(
    navController : NavController,
    appSettings : Settings,
    navViewModel: NavViewModel,
) {
    // The start destination is the id dispatcher, so opening "profileDefault" without a concrete
    // id makes the dispatcher receive the raw "{userId}" template or no argument.
    navigation(
        startDestination = "profile/{userId}", route = "profileDefault"
    ) {
        // Shared by every composable lambda below, which read it when they compose, so the
        // dispatcher compares against whichever user the observer last delivered.
        var user : User? = User()

        // Registered with observeForever while the graph is built, so it receives updates without
        // any lifecycle owner.
        profileUserObserver?.let { AuthManager.currentUser.removeObserver(it) }
        profileUserObserver = object  : Observer<User?>{
            override fun onChanged(currentUser: User?) {
                user = currentUser
            }
        }.also { AuthManager.currentUser.observeForever(it) }
        // Redirects to the own profile or to another user's profile depending on the id
        composable(
            route = "profile/{userId}"
        ) { navBackEntry ->
            var con : String? = navBackEntry.arguments?.getString("userId")

            // For example, con "42" with a signed-in id of "42" picks "myProfile", and any other
            // id picks the other-profile route. Because the comparison is on nullable values, a
            // missing argument with no signed-in id also picks "myProfile".
            Timber.d("it's con${con} next${user?.id}")
            var point : String = ""
            if (con == user?.id){
                point = "myProfile"
            }else{
                // If con is null here, toString() turns it into the text "null", which becomes the
                // route argument.
                point = ProfileRoute.SHOW_OTHER_PROFILE(con.toString())
            }
            Timber.d("it's con navigating to: ${point}")
            // Keyed on Unit, so the redirect is issued once when the entry enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit){
                navController.navigate(route = point) {
                    // Inclusive pop removes the dispatcher entry itself, so pressing back from the
                    // target cannot land on it and trigger the redirect again.
                    popUpTo("profile/{userId}"){
                        saveState = true
                        inclusive = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }

        composable(
            route = "myProfile",
        ) {
            Profile2(
                navViewModel = navViewModel,
                onUpdateProfile = { navController.navigate("Update Profile") {
                    launchSingleTop = true
                    restoreState = true
                } },
                onBackClick = { navController.navigateUp() },
                onLogin = { navController.navigate(route = "start") },
                toLevels = { navController.navigate(route = "levels"){
                    restoreState = true}
                },
                onMenuClick = { navController.navigate("Menu") {
                    // The pop is not inclusive, so everything above "myProfile" is cleared and
                    // "myProfile" stays under "Menu".
                    popUpTo("myProfile")
                } },
                onEditProfile = { navController.navigate("EdiT Profile") },
                onCreateFidle = { navController.navigate(
                    route = PostRouts.OPEN_CREATE_FIDLE(" "))
                },
                creatNftCollection = { navController.navigate("Create NFT Collection") },
                onShowSingleFeed = { pid ->  navController.navigate(MainRouts.SHOW_SINGLE_FEED(pid)){
                    launchSingleTop = true
                    restoreState = true
                } },

                toSearch = { search, index-> navController.navigate(route = MainRouts.SHOW_SEARCH(search, index)) },
                onCollectionClick = {
                    navController.navigate(NFTRouts.NFT_COLLECTION_OF(it)) },
                profileOnclick = { userId -> navController.navigate(route = ProfileRoute.SHOW_PROFILE(userId))},
                onCreateNFT = { market -> navController.navigate(route = NFTRouts.CREATE_NFT_WITH(market)) },
                onPostStat = { it -> navController.navigate(PostRouts.SHOW_POST_STAT(it)) },
                toFollowScreen = { tab -> navController.navigate(
                    route = ProfileRoute.SHOW_FOLLOW_SCREEN(tab)
                ) }

            )
        }


        composable(
            route = "otherProfile/{userId}",

        ) { navBackStackEntry ->
            val userId = navBackStackEntry.arguments?.getString("userId")!!
            FollowerProfile(
                dataStore = appSettings,
                userId = userId,
                navViewModel = navViewModel,
                onLogin = {navController.navigate("start")},
                onBackClick = {navController.navigateUp()},
                onChatClick = {
                    navController.navigate(
                        ChatRouts.SHOW_CHAT_SCREEN(
                            "0",
                        )
                    ){
                        restoreState = true
                        launchSingleTop = true
                    }
                },
                toFollowScreen = { item ->  navController.navigate(ProfileRoute.SHOW_FOLLOW_SCREEN(item)) },
                toProfile = { userId -> navController.navigate(route = ProfileRoute.SHOW_PROFILE(userId)){restoreState = true} },
                onShowSingleFeed = { pid ->  navController.navigate(MainRouts.SHOW_SINGLE_FEED(pid)) {
                    launchSingleTop = true
                    restoreState = true
                } },
                toSearch = {search, index -> navController.navigate(
                    route = MainRouts.SHOW_SEARCH(
                        search,
                        index
                    )
                )},

            )
        }


        composable(
            route = "levels",
        ) {
            Levels(
                toPlans = { navController.navigate("plans") },
                onBack = { navController.navigateUp() }
            )
        }

        composable(
            route = "plans",
        ) {
            // Levels navigates to "plans" with no argument, so an Int must already be stored under
            // the key "plans". A missing or non-Int value makes this cast throw during
            // composition.
            var level = Transformer.pull(key = "plans") as Int
            Plans(
                page = level,
                onConfirmUpgrade = { level -> navController.navigate(ProfileRoute.SHOW_CONFIRM_UPGRADE(level)) },
                onBack = { navController.navigateUp() })
        }

        composable(
            route = "Confirm Upgrade/{page}",

            ) { backStackEntry ->
            var page = backStackEntry.arguments?.getString("page")!!
            ConfirmUpgrade(
                onBack = { navController.navigateUp() },
                toLevels = {
                    navController.navigate("levels") {
                        // The pop removes the existing "levels" entry and the plan and
                        // confirmation screens above it before the new levels entry is pushed.
                        popUpTo("levels") { inclusive = true }
                    }
                },
                pag = page
            )
        }

        composable(
            route= "EdiT Profile"
        ){
            EditProfile(dataStore = appSettings,
                toResetPassword = { navController.navigate("Reset Password") },
                onBack = { navController.navigateUp() })
        }

        composable(
            route = "Followers/{tab}"
        ){navBackStackEntry->
            val tab = navBackStackEntry.arguments?.getString("tab").toString().toInt()
            // The user whose followers are shown comes from a value stored under "userId", not
            // from the route, so it must be set before navigating here.
            val userId = Transformer.pull("userId") as String

            FollowScreen(
                scrollIndex = tab,
                dataStore = appSettings,
                userId = userId,
                profileOnclick = { userId -> navController.navigate(ProfileRoute.SHOW_PROFILE(userId)) },
                toChat = { navController.navigate(
                    route = ChatRouts.SHOW_CHAT_SCREEN("0")
                ){
                    restoreState = true
                    launchSingleTop = true
                } },
                onLogin = { navController.navigate("start") }
            )
        }

        composable(
            route = "Update Profile"
        ){
            // Finishing the update returns to whatever entry is below it rather than pushing a
            // profile route.
            UpdateProfile(onBack = { navController.navigateUp() })
        }
    }
}

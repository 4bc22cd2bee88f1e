/*
 * Registers the NFT nested graph, entered at the create screen, plus marketplace,
 * collection-creation and collection-listing destinations. Route arguments come from the back
 * stack entry and go to screens whose callbacks drive further navigation.
 */
package com.telvedex.fidle.navigation.graphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.navigation.routs.MainRouts
import com.telvedex.fidle.screens.NFT.CollectionNfts
import com.telvedex.fidle.screens.go_live.ComingSoon
import com.telvedex.fidle.screens.NFT.CreateCollection
import com.telvedex.fidle.screens.NFT.CreateNft
import com.telvedex.fidle.utils.Settings

fun NavGraphBuilder.nftGraph(
    navController: NavController,
    appSettings: Settings,
    navViewModel: NavViewModel
) {
  navigation(startDestination = "Create NFT/{postId}", route = "NFT") {

    composable(
        route = "Create NFT/{postId}",
    ) {
      // The cast throws if postId is absent, so this route must always be navigated with an id.
      val id = it.arguments?.getString("postId") as String
      // After creating, myProfile opens with the stack popped back to home, which stays beneath
      // it.
      CreateNft(
          toProfile = { navController.navigate("myProfile") { popUpTo("home") } },
          postId = id,
          toCreateCollection = { navController.navigate("Create NFT Collection") })
    }

    composable("NFT Marketplace") { ComingSoon { navController.navigateUp() } }

    composable("Create NFT Collection") {
      CreateCollection { navController.navigateUp() }
    }

    composable("Collection NFT/{collectionId}") {
      val id = it.arguments?.getString("collectionId") as String
      CollectionNfts(
          collectionId = id,
          onNftClick = {
            navController.navigate(MainRouts.SHOW_SINGLE_FEED(it)) {
              // Single-top avoids stacking a duplicate feed screen already on top, and
              // restoreState brings back its saved state.
              launchSingleTop = true
              restoreState = true
            }
          })
    }
  }
}

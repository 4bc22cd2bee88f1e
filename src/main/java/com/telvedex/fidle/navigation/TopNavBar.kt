/*
 * Draws the app's top app bar from the current navigation back stack entry, choosing title,
 * elevation, layout and action buttons by matching the route string. The route is read from the
 * NavController as Compose state, so the bar recomposes whenever navigation changes. The unread
 * notification count is observed from the view model's LiveData. Destinations whose parent graph
 * route is "auth", or whose route is null or empty, get no bar at all. Listed secondary routes
 * show a back arrow that calls navigateUp, while "home" with a non-empty token shows search,
 * notifications and a drawer button that hands off to the caller's onDrawerClick.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.telvedex.fidle.data.dataModels.NotificationBadge
import com.telvedex.fidle.navigation.routs.MainRouts
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.ui.theme.textColor
import timber.log.Timber
import java.util.Locale

/**
 * The token only decides whether the home action icons appear, and onDrawerClick defaults to a
 * no-op so callers without a drawer can leave it out.
 */
@Composable
fun TopNavBar(
    navViewModel: NavViewModel,
    navController: NavController,
    token: String?,
    onDrawerClick: () -> Unit = {}
){

    // Collected as State, so reading its value here subscribes this composable to back stack
    // changes; before any entry exists the value is null and currentRout becomes null.
    val currentDestination = navController.currentBackStackEntryAsState()
    val currentRout = currentDestination.value?.destination?.route
    // Starts from a default NotificationBadge() until the LiveData emits, so the badge check below
    // always has an object to read.
    val notificationBadge = navViewModel.notificationBadge.observeAsState(NotificationBadge()).value
    // The route of the current destination's parent graph; comparing it with "auth" below hides
    // the bar for every screen nested in that graph.
    val authScreen = currentDestination.value?.destination?.parent?.route

    // no top bar inside the auth graph
    if (authScreen != "auth") {
        // A null or empty route renders nothing, so the bar only appears once a destination with a
        // route is current.
        if (!currentRout.isNullOrEmpty()) {

            //shadow on topbar
            val elevation = if (currentRout == "home") {
                10.dp
            } else {
                0.dp
            }
            TopAppBar(
                modifier = Modifier.wrapContentHeight(), backgroundColor = Color.White,
                elevation = elevation
            ) {

                // A filling Box lets the title and the action controls each be anchored
                // independently to their own edge or corner with align.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {

                    // Matches the declared route templates, placeholders such as "{page}"
                    // included, because the destination's route is the template rather than the
                    // filled-in arguments; each templated route maps to a fixed display title.
                    val title = when ("$currentRout") {

                        "home" -> {
                            "Fidle"
                        }
                        "Transaction History/{page}" -> {
                            "Transaction History"
                        }
                        "Create NFT Collection" -> {
                            "Create NFT Collection"
                        }
                        "Post Stat/{postId}" -> {
                            "Post Stat"
                        }

                        "Transaction Details/{id}" -> {
                            "Transaction Details"
                        }
                        "Collection NFT/{collectionId}" -> {
                            "Collection NFTs"
                        }
                        "Create NFT/{postId}" -> {
                            "Create NFT"
                        }
                        "Create Fidle/{type}" -> {
                            "Create Fidle"
                        }

                        else -> {
                            // Fallback uses the route itself as the title, uppercasing only its
                            // first character with the default locale, e.g. "send" becomes "Send",
                            // while routes that already start uppercase, such as "Edit Profile",
                            // pass through unchanged.
                            val text = "$currentRout"
                            if (text.isNotEmpty()) {
                                text.replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(
                                        Locale.getDefault()
                                    ) else it.toString()
                                }

                            } else {
                                text
                            }



                        }
                    }


                    // Home gets a larger 25 sp title anchored bottom-left, so it sits level with
                    // the action row anchored bottom-right; every other screen centers a 20 sp
                    // title.
                    TextCompose(
                        text = title,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 20.dp, vertical = 8.dp)
                            .align(if (currentRout == "home") Alignment.BottomStart else Alignment.Center),
                        color = textColor,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = if (currentRout == "home") 25 else 20,
                        textAlign = TextAlign.Center
                    )



                    // A second match on the same route decides the overlay controls; any route
                    // that is neither listed here nor "home" shows only its title.
                    when ("$currentRout") {

                        "Edit Profile",
                        "Wallet",
                        "send",
                        "Blocked Users",
                        "Transaction History/{page}",
                        "Transaction Details/{id}",
                        "Create NFT Collection",
                        "Collection NFT/{collectionId}",
                        "Notification",
                        "Boost Post",
                        "NFT Marketplace",
                        "Settings",
                        "Reset Password",
                        "More",
                        "Post Stat/{postId}",
                        "Create Fidle/{type}",
                        "Create NFT/{postId}",
                        "Menu" -> {

                            // navigateUp returns to whatever destination is below on the back
                            // stack rather than a fixed route, so the arrow works no matter which
                            // screen opened this one.
                            IconButton(onClick = {
                                navController.navigateUp()
                            },modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.CenterStart),
                                ) {
                                Icon(
                                    imageVector = Icons.Filled.ArrowBack,
                                    contentDescription = "",
                                    modifier = Modifier.size(28.dp),
                                    tint = textColor
                                )

                            }
                        }
                        "home" -> {
                            // Without a token the home bar shows only the title, and search,
                            // notifications and menu are all hidden.
                            if (!token.isNullOrEmpty()) {
                                Row(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .align(Alignment.BottomEnd),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Bottom,
                                ) {
                                    // SHOW_SEARCH is called with a single-space string and "0" as
                                    // its arguments; launchSingleTop stops a second copy being
                                    // pushed when that destination is already on top, and
                                    // restoreState brings back its saved state.
                                    IconButton(onClick = {
                                        navController.navigate(MainRouts.SHOW_SEARCH(" ", "0")) {
                                            launchSingleTop = true
                                            restoreState = true
                                        }


                                    }) {
                                        Icon(
                                            imageVector = Icons.Filled.Search,
                                            contentDescription = "",
                                            tint = textColor
                                        )

                                    }

                                    // Navigates to the "Notification" route, which is also in the
                                    // back-arrow list above, so that screen gets a back arrow in
                                    // this bar.
                                    IconButton(onClick = {
                                        navController.navigate("Notification") {

                                            launchSingleTop = true
                                            restoreState = true

                                        }


                                    }) {
                                        BadgedBox(
                                            badge = {


                                                if (notificationBadge.unread > 0) {


                                                    // The badge is only composed while unread is
                                                    // positive, so a count of zero shows the plain bell
                                                    // icon.
                                                    Badge(backgroundColor = red, contentColor = Color.White) {

                                                        // Logs the count each time the badge content
                                                        // recomposes, not only when the count changes.
                                                        Timber.d("badge ${notificationBadge.unread}")

                                                        // Counts from 1 to 99 are shown exactly, and 100 or
                                                        // more collapses to "99+"; for example, unread = 150
                                                        // displays "99+".
                                                        Text(
                                                            style = TextStyle(
                                                                color = Color.White,
                                                                fontSize = 12.sp,

                                                                ),
                                                            text = if (notificationBadge.unread < 100) {
                                                                "${notificationBadge.unread}"

                                                            } else {
                                                                "99+"
                                                            }

                                                        )
                                                    }


                                                }
                                            },
                                        ) {
                                            Icon(
                                                imageVector = Icons.Filled.Notifications,
                                                contentDescription = "",
                                                tint = textColor
                                            )

                                        }
                                    }

                                    // Opening the drawer is left to the caller; with the default
                                    // lambda this button does nothing.
                                    IconButton(onClick = {

                                        onDrawerClick()
                                    }) {
                                        Icon(
                                            imageVector = Icons.Filled.Menu,
                                            contentDescription = "",
                                            tint = textColor
                                        )

                                    }


                                }
                            }

                        }
                    }


                }
            }


        }

    }



}

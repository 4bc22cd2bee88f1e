/*
 * Defines five bottom navigation entries, each pairing a route string with a label and a drawable
 * icon. Home, message and profile use plain route strings, while watch and create build their
 * routes from route helpers.
 */
package com.telvedex.fidle.data.dataModels

import com.telvedex.fidle.R
import com.telvedex.fidle.navigation.routs.MainRouts
import com.telvedex.fidle.navigation.routs.PostRouts

object BottomNavData {
    /**
     * Each entry is a var, so other code can swap an item at runtime.
     */
    var home = BottomNavItem(
        "home",
        "Home",
        R.drawable.home
    )

    var videos = BottomNavItem(
        MainRouts.SHOW_VIDEO_FEEDS("empty"),
        "Watch",
        R.drawable.ic_shorts
    )

    var create = BottomNavItem(
        PostRouts.OPEN_CREATE_FIDLE(" "),
        "Create",
        R.drawable.create
    )

    var message = BottomNavItem(
        "message",
        "Message",
        R.drawable.message_icon
    )

    var profile = BottomNavItem(
        "myProfile",
        "Profile",
        R.drawable.profile
    )

    }

/*
 * Profile route strings; the SHOW_ lambdas fill the four braced patterns, and the remaining
 * constants are used as is.
 */
package com.telvedex.fidle.navigation.routs

object ProfileRoute {
    const val DEFAULT = "profileDefault"
    const val MY_PROFILE = "myProfile"
    const val OTHER_PROFILE = "otherProfile/{userId}"
    const val PROFILE = "profile/{userId}"
    const val FOLLOW_SCREEN = "Followers/{tab}"
    const val CONFIRM_UPGRADE = "Confirm Upgrade/{page}"
    const val UPDATE_PROFILE = "Update Profile"
    const val EDIT_PROFILE = "EdiT Profile"
    const val BLOCKED_USERS = "Blocked Users"
    const val MENU = "Menu"
    const val PLANS = "plans"
    const val LEVELS = "levels"
    val SHOW_PROFILE = {userId: String ->
        "profile/$userId"
    }
    /**
     * Targets the otherProfile pattern, which is separate from the profile/ prefix that
     * SHOW_PROFILE builds.
     */
    val SHOW_OTHER_PROFILE = {userId: String ->
        "otherProfile/$userId"
    }
    val SHOW_FOLLOW_SCREEN = {tab: String ->
        "Followers/$tab"
    }
    /**
     * Takes an Int and interpolates it as decimal text: page 3 yields "Confirm Upgrade/3".
     */
    val SHOW_CONFIRM_UPGRADE = {page: Int ->
        "Confirm Upgrade/$page"
    }
}

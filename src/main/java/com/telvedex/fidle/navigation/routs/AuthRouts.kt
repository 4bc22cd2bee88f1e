/*
 * Fixed route strings for the authentication screens; none carries a braced argument, so each is
 * used verbatim.
 */
package com.telvedex.fidle.navigation.routs

object AuthRouts {
    const val DEFAULT = "auth"
    const val START = "start"
    const val LOGIN = "login"
    const val RESET_PASSWORD = "Reset Password"
    const val CHECK = "check"
    const val SIGN_UP = "signUp"
    const val ON_BOARDING = "onBoarding"
}

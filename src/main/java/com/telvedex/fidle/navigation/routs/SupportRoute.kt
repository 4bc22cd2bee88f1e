/*
 * Two fixed route strings for the support section, without arguments.
 */
package com.telvedex.fidle.navigation.routs

object SupportRoute {
    const val DEFAULT = "SupportDefault"
    const val SUPPORT_SCREEN = "Support"
}

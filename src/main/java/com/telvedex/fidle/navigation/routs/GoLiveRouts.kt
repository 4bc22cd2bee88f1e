/*
 * Two fixed route strings for the go-live section, neither taking arguments.
 */
package com.telvedex.fidle.navigation.routs

object GoLiveRouts {
    const val DEFAULT = "go_liveDefault"
    const val COMING_SOON = "goLive_coming_soon"
}

/*
 * Route strings for the main section; each of the three braced patterns has a SHOW_ lambda that
 * builds a concrete route from it.
 */
package com.telvedex.fidle.navigation.routs

object MainRouts {
    const val DEFAULT = "default"
    const val VIDEO_FEEDS = "Video Feeds/{postId}"
    const val HOME = "home"
    const val MESSAGE_LIST_SCREEN = "message"
    const val GO_LIVE = "Go Live"
    const val NOTIFICATION = "Notification"
    const val SEARCH = "search/{query}/{page}"
    const val SINGLE_FEED = "reply/{post_id}"
    val SHOW_SINGLE_FEED = {postId: String ->
        "reply/$postId"
    }
    val SHOW_VIDEO_FEEDS = {postId: String ->
        "Video Feeds/$postId"
    }
    /**
     * Fills both segments in order: query "cats" and page "2" give "search/cats/2".
     */
    val SHOW_SEARCH = {query: String, page:String ->
        "search/$query/$page"
    }
}

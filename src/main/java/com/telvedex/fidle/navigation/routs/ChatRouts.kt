/*
 * Route strings for the chat screens.
 */
package com.telvedex.fidle.navigation.routs

object ChatRouts {
    const val DEFAULT = "messageDefault"
    const val MORE = "More"
    const val PEOPLE_YOU_KNOW = "PEOPLE_YOU_KNOW"
    const val CHAT_SCREEN = "chat_screen/{conversationId}"
    /**
     * Fills the braced segment of CHAT_SCREEN: conversationId "abc" yields "chat_screen/abc".
     */
    val SHOW_CHAT_SCREEN = {conversationId: String ->
        "chat_screen/$conversationId"
    }
}

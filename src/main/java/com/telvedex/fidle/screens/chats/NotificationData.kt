/*
 * Holds one notification entry, stamped with its creation time by default.
 */
package com.telvedex.fidle.screens.chats

data class NotificationData(val id: Int, val image: String, val name: String, val message: String, val time: Long = System.currentTimeMillis())

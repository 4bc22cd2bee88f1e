/*
 * One invite list entry whose images are Int values; only id can be reassigned.
 */
package com.telvedex.fidle.screens.go_live.invite

data class InviteData(
    var id: Int,
    val user_image: Int,
    val user_name: String,
    val followed_by: String,
    val image: Int
)

/*
 * Serializable pairing of an id with a User; either field may be absent when decoding, and then
 * takes its default.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class StoryViews(
    var id: String = "",
    var user: User = User()
)

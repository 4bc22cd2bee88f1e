/*
 * Serializable caption and Media pair; both default, so missing fields fall back to defaults when
 * decoded.
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class CurrentProfileImage(
    var caption: String = "",
    var media: Media = Media()

)

/*
 * Pairs an id with a title for kotlinx serialization, with the title defaulting to "Interest".
 */
package com.telvedex.fidle.data.dataModels

import kotlinx.serialization.Serializable

@Serializable
data class Interest(
    var id: String = "",
    var title: String = "Interest",
) {
    /** The title, as the update-profile sheet names an interest. */
    val name: String get() = title
}

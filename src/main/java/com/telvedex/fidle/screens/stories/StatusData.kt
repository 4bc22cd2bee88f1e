/*
 * Mutable data holder pairing an integer id with image and names strings.
 */
package com.telvedex.fidle.screens.stories

data class StatusData(
    var id: Int,
    var image: String,
    var names: String
)

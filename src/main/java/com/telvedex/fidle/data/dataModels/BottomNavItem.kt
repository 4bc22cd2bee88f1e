/*
 * Pairs a navigation route and title with an icon stored as an Int drawable resource ID.
 */
package com.telvedex.fidle.data.dataModels

data class BottomNavItem (
    var rout: String,
    var title: String,
    var icon: Int
)

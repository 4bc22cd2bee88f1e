/*
 * Holds one feed menu entry: its text and an Int icon value.
 */
package com.telvedex.fidle.data.dataModels

data class FeedMenuItem(
    var menuText: String,
    var menuIcon: Int
)

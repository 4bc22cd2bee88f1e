/*
 * Plain value pair of a dropdown entry's text and an Int icon value.
 */
package com.telvedex.fidle.screens.composenents

data class DropDownData(
    val text: String,
    val Icon: Int
)

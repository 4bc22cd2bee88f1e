/*
 * Pairs a navigation route string with an integer icon value.
 */
package com.telvedex.fidle.screens.home

data class BottomData(
    val route : String,
    val icon: Int,
)

/*
 * Options for navigation that pop the back stack up to and including the "Create Fidle" route.
 */
package com.telvedex.fidle.screens.post

import androidx.navigation.NavOptionsBuilder

private object PostNavigateToCreateFidle : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("Create Fidle") {
            inclusive = true
        }
    }
}

/*
 * Adds the boost flow's five routes to a navigation graph, each screen built with the shared
 * boostNav controller or boostPostViewModel, so every step works on one view model. As a
 * (NavGraphBuilder) -> Unit, an instance fits wherever a graph-builder lambda is expected.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.telvedex.fidle.ui.promoteScreen.Choose
import com.telvedex.fidle.ui.promoteScreen.YourGoal

/**
 * Registers the destinations of the boost flow.
 */
class PromoteNavGraphBuilder(
    private val boostNav: NavHostController,
    private val boostPostViewModel: BoostPostViewModel,
    private val postId: String
) : (NavGraphBuilder) -> Unit {
    override fun invoke(p1: NavGraphBuilder) {
        p1.composable("Your Goal") {
            YourGoal(boostNav, boostPostViewModel)
        }
        p1.composable("Your Audience") {
            Audience(boostNav, boostPostViewModel)
        }
        p1.composable("Your Budget") {
            YourBudget(boostNav, boostPostViewModel)
        }
        p1.composable("Preview") {
            // Preview alone receives postId and alone gets no boostNav.
            Preview(boostPostViewModel, postId)
        }

        // {trigger} is a path argument, so "choose/x" opens Choose with trigger "x".
        p1.composable("choose/{trigger}") {
            // A missing trigger argument falls back to an empty string
            val trigger = it.arguments?.getString("trigger") ?: ""
            Choose(boostPostViewModel, boostNav, trigger)
        }
    }
}

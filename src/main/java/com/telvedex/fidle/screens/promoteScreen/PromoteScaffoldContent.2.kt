/*
 * Hosts the promote flow's navigation in a scaffold body: invoking it builds a NavHost on boostNav
 * that opens the "Your Goal" route first, using a graph that PromoteScaffoldNavGraph builds from
 * the same controller, view model, postId and dirty.
 */
package com.telvedex.fidle.screens.promoteScreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Keeps its four arguments unchanged and hands all of them to the graph builder on every invoke.
 */
internal class PromoteScaffoldContent(
    private val boostNav: NavHostController,
    private val boostPostViewModel: BoostPostViewModel,
    private val postId: String,
    private val dirty: Int,
) :
    ComposableLambda {
    @Composable
    override operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        NavHost(
            boostNav,
            startDestination = "Your Goal",
            builder = PromoteScaffoldNavGraph(
                boostNav,
                boostPostViewModel,
                postId,
                dirty
            )
        )
    }
}

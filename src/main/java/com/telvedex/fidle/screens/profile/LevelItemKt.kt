/*
 * Builds a LevelItem for a fixed sample Level, number 3, named Gold Fidler, with requiredFos "0",
 * passing 1 as the second argument.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.Composable
import com.telvedex.fidle.data.dataModels.Level

// Shared composable lambdas used by the level item.
internal object `ComposableSingletons$LevelItemKt` {
    internal val lambda_1: @Composable (() -> Unit) = @Composable {
        LevelItem(
            Level(
                level = 3,
                requiredFos = "0",
                name = "Gold Fidler"
            ),
            1
        )
    }
}

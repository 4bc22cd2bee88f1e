/*
 * Supplies a DisposableEffect body that registers nothing, returning a result whose dispose does
 * nothing when the effect leaves.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

object EmptyDisposeEffect : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }
}

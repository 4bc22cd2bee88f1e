/*
 * Supplies a DisposableEffect body whose cleanup does nothing, for effects that hold nothing to
 * release.
 */
package com.telvedex.fidle.screens.stories

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal object NoOpDisposeEffect : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A fresh result is built on each call, and its dispose runs when the effect leaves
        // composition but has no work.
        return object : DisposableEffectResult {
            override fun dispose() {}
        }
    }
}

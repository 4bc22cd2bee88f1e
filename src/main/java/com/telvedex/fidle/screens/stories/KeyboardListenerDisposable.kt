/*
 * Lets a Compose effect unregister a view's global layout listener when the effect is disposed.
 */
package com.telvedex.fidle.screens.stories

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

// Custom DisposableEffectResult to clean up listener
class KeyboardListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        // Removal matches by instance, so pass the same listener that was added.
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

/*
 * Lets a Compose DisposableEffect detach this observer from the owner's lifecycle when the effect
 * leaves composition or restarts on new keys.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class GoLiveDisposeEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val eventObserver: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(eventObserver)
    }
}

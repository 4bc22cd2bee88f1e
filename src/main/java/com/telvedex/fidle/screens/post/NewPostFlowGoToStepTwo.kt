/*
 * Action that moves the new-post flow's step state to 2.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState

internal class NewPostFlowGoToStepTwo(private val step: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        step.value = 2
    }
}

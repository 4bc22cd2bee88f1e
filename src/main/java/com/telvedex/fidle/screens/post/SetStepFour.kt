/*
 * Sets the shared step state to 4 when called with no arguments, which recomposes readers of it.
 */
package com.telvedex.fidle.screens.post

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SetStepFour(private val step: MutableState<Int>) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        step.value = 4
    }
}

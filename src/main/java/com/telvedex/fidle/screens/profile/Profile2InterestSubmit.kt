/*
 * Closes the interest prompt. Inside the given scope, it hides the keyboard, drops focus, hides
 * the prompt and rewinds the step counter.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Profile2InterestSubmit(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val showUpdateInterest: MutableState<Boolean>,
    private val interestStep: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // The controller is nullable, so hiding is skipped when none is available.
            keyboardController?.hide()
            focusManager.clearFocus()
            showUpdateInterest.value = false
            // Resetting to 0 makes the next prompt begin from its first step.
            interestStep.value = 0
        }
    }
}

/*
 * Handles a successful send: it ignores the SendFidle result and sets the shared flags to show the
 * success view, re-enable the button and clear progress.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.runtime.MutableState

import com.telvedex.fidle.data.dataModels.SendFidle

import kotlin.jvm.internal.Lambda

internal class SendCoinLaunchSecurityLambda(
	private val buttonState: MutableState<Boolean>,
	private val progress: MutableState<Boolean>,
	private val successState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<SendFidle, Unit> {
	override fun invoke(it: SendFidle) {
		successState.value = true
		buttonState.value = true
		progress.value = false
	}
}

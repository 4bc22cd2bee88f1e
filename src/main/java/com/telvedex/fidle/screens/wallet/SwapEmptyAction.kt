/*
 * A stateless callback that does nothing, for places requiring an action.
 */
package com.telvedex.fidle.screens.wallet

private object SwapEmptyAction : () -> Unit { override fun invoke() {} }

/*
 * A stateless callback that ignores its invocation and changes no state.
 */
package com.telvedex.fidle.screens.wallet

private object SwapIgnoreAction : () -> Unit { override fun invoke() {} }

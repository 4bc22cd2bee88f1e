/*
 * Shows a nullable error message as a short Android toast; a null message shows nothing.
 */
package com.telvedex.fidle.screens.wallet

import android.content.Context
import android.widget.Toast

class SwapSecurityToast(
    private val error: String?,
    private val context: Context
) {
    fun show() { error?.also { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }}
}

/*
 * Wraps a supplied lambda in a () -> Unit class that forwards each call to it.
 */
package com.telvedex.fidle.screens.wallet

class ToQrCodeAction(private val toQRCode: () -> Unit): () -> Unit {
    override fun invoke() {
        toQRCode()
    }
}

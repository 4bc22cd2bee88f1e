/*
 * Predicate true when action is exactly verifyPin, enableBiometricPrompt or phoneLock; comparison
 * is case-sensitive.
 */
package com.telvedex.fidle.activities

internal class VerifyPinAction(
    private val action: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        return  action == "verifyPin" || action == "enableBiometricPrompt" || action == "phoneLock"
    }
}

/*
 * Wraps the six biometric prompt arguments in a no-argument function object. A caller expecting ()
 * -> Unit can then trigger SecurityActivity.showBiometricPrompt later, using the values fixed at
 * construction.
 */
package com.telvedex.fidle.activities

internal class ShowBiometricPromptAction(private val activity: SecurityActivity,
                                        private val biometricsIgnoredErrors: List<Int>,
                                        private val enableBiometricPrompt: Boolean,
                                        private val biometricState: Boolean,
                                        private val phoneLock: Boolean,
                                        private val lockState: Boolean) : Function0<Unit> {
    override fun invoke() {
        // Arguments are forwarded in constructor order.
        SecurityActivity.showBiometricPrompt(activity,
            biometricsIgnoredErrors,
            enableBiometricPrompt,
            biometricState, phoneLock, lockState
        )
    }
}

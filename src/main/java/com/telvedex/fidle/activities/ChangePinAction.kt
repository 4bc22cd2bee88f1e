/*
 * Predicate that is true only for the exact, case-sensitive action changePin.
 */
package com.telvedex.fidle.activities

internal class ChangePinAction(
    private val action: String
) : () -> Boolean {
     override fun invoke(): Boolean {
        return  action == "changePin"
    }
}

/*
 * Named no-argument function object that forwards each call to the wrapped create callback.
 */
package com.telvedex.fidle.screens.profile

class OnCreateFidleClick(private val onCreateFidle: () -> Unit) : () -> Unit {
    override fun invoke() = onCreateFidle()
}

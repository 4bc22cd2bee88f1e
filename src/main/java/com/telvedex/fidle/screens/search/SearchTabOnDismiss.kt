/*
 * Dismiss callback whose body is empty; one shared object, so invoking it changes nothing.
 */
package com.telvedex.fidle.screens.search


internal object SearchTabOnDismiss : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Dismiss callback whose body is empty; one shared object, so invoking it changes nothing.
 */
package com.telvedex.fidle.screens.search

import kotlin.jvm.internal.Lambda

internal object SearchTabOnDismiss : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
    }
}

/*
 * Text-change callback whose body is empty; the single shared object ignores the string.
 */
package com.telvedex.fidle.screens.search

import kotlin.jvm.internal.Lambda

internal object SearchTabOnTextChange : Lambda<Unit>(1), Function1<String, Unit> {
    override operator fun invoke(it: String) {
    }
}

/*
 * A no-argument callback that does nothing, for places that require an action.
 */
package com.telvedex.fidle.screens.post

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EmptyAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}

/*
 * A one-argument String callback that does nothing.
 */
package com.telvedex.fidle.screens.feeds

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object GlobalFeedsNoOpAction : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        // Ignores the given value
    }
}

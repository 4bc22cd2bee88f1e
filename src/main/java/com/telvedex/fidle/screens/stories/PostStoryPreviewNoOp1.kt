/*
 * Callable that takes no arguments and does nothing when invoked.
 */
package com.telvedex.fidle.screens.stories

private object PostStoryPreviewNoOp1 : () -> Unit {
    override fun invoke() {
    }
}

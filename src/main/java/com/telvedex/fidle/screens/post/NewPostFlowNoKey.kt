/*
 * Maps any item to null, so all list rows share one content type.
 */
package com.telvedex.fidle.screens.post

internal object NewPostFlowNoKey : Function1<Any?, Nothing?> {
    override fun invoke(index: Any?) = null
}

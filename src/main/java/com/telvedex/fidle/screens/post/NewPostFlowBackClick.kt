/*
 * Runs the caller's onBack callback and does nothing else.
 */
package com.telvedex.fidle.screens.post

fun NewPostFlowBackClick(
    onBack: () -> Unit
) {
    onBack()
}

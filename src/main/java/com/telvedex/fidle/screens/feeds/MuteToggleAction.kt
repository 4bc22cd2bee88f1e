/*
 * Requests the opposite of the mute value captured at construction.
 */
package com.telvedex.fidle.screens.feeds

internal class MuteToggleAction(
    private val onMute: (Boolean) -> Unit,
    private val muted: Boolean
) : () -> Unit {
    override fun invoke() {
        onMute(!muted)
    }
}

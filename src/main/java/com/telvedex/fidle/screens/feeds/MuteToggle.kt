/*
 * Click handler that requests the opposite of the captured muted value.
 */
package com.telvedex.fidle.screens.feeds

internal class MuteToggle(
    private val onMute: (Boolean) -> Unit,
    private val muted: Boolean,
) : () -> Unit {
    override fun invoke() {
        onMute(!muted)
    }

}

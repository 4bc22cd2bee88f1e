/*
 * A no-op String callback singleton, for call sites needing one.
 */
package com.telvedex.fidle.screens.feeds

// Callback that ignores the string it receives
internal object FeedsIgnoreString : (String) -> Unit
{
    override fun invoke(it: String)
    {
    }
}

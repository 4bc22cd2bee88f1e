/*
 * A shared click handler that does nothing, used where no callback exists.
 */
package com.telvedex.fidle.screens.feeds

object FeedsItemNewEmptyClick : () -> Unit {
    override fun invoke() {

    }
}

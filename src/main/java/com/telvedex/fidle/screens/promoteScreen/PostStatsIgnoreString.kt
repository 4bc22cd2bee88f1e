/*
 * A string callback that discards its argument and does nothing.
 */
package com.telvedex.fidle.screens.promoteScreen

class PostStatsIgnoreString: (String) -> Unit {
    override fun invoke(it: String) {
    }

}

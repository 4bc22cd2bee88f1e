/*
 * A second shared string callback that also drops its argument and does nothing.
 */
package com.telvedex.fidle.screens.search

private object SearchPostIgnoreSecond :
    (String) -> Unit {

    override fun invoke(it: String) {

    }
}

/*
 * One shared string callback that ignores its argument and has no effect.
 */
package com.telvedex.fidle.screens.search

private object SearchPostIgnoreFirst :
    (String) -> Unit {

    override fun invoke(it: String) {

    }
}

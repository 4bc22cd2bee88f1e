/*
 * Function object that accepts any string and ignores it, producing no effect.
 */
package com.telvedex.fidle.screens.search

object StaggeredGridTextNoOp : (String) -> Unit {

    override fun invoke(text: String) {
    }
}

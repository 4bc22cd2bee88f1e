/*
 * Click handler object that just calls the onMenuClick callback.
 */
package com.telvedex.fidle.screens.profile

class MenuClick ( private val onMenuClick:()->Unit) : ()->Unit {
    override fun invoke() {
        onMenuClick()
    }
}

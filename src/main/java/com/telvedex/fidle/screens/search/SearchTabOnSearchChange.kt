/*
 * Search-change callback whose body is empty; the single shared object ignores the string.
 */
package com.telvedex.fidle.screens.search


internal object SearchTabOnSearchChange : (String) -> Unit {
    override fun invoke(it: String) {
    }
}

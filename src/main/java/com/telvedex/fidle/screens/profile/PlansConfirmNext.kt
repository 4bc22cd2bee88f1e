/*
 * Passes the page after the stored one to the confirm callback, so a page of 2 sends 3.
 */
package com.telvedex.fidle.screens.profile

class PlansConfirmNext(
    private val onConfirmUpgrade: (Int) -> Unit,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        onConfirmUpgrade(page + 1)
    }
}

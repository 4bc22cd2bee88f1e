/*
 * Click handler that maps the page index to an id. Page 0 sends "FPW", and every other page sends
 * "FIDLE".
 */
package com.telvedex.fidle.screens.wallet

internal class TransactionHistoryClick(private val toTransactionHistory:(id:String)->Unit, private val page:Int) : Function0<Unit> {
    override fun invoke() {
        toTransactionHistory(if(page == 0) "FPW" else "FIDLE")
    }
}

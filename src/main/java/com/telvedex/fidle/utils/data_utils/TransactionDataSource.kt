/*
 * The signed-in user's wallet transactions in one currency, newest first, page by page
 * (GET /user/wallet/transactions/?currency__symbol=).
 */
package com.telvedex.fidle.utils.data_utils

import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.data.dataModels.TransactionResult
import com.telvedex.fidle.utils.Endpoints

class TransactionDataSource(currency: String) :
    UrlPagingSource<TransactionResult, Transaction>(Endpoints.GET_TRANSACTION(currency), TransactionResult.serializer()) {
    override fun read(page: TransactionResult) = page.results to page.next
}

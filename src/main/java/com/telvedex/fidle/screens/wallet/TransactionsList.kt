/*
 * Fills a lazy list with paged transactions. Each loaded entry becomes a TransactionItem whose
 * click passes that transaction's id to toTransactionDetails.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import com.telvedex.fidle.data.dataModels.Transaction

class TransactionsList(
    private val lazyItems: LazyPagingItems<Transaction>,
    private val toTransactionDetails: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(lazyItems) { item ->
            if (item != null) {
                TransactionItem(item) {
                    toTransactionDetails(item.id)
                }
            }
        }

    }


}

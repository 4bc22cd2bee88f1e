/*
 * Builds a new TransactionDataSource bound to one fixed query each time it is invoked, serving as
 * a paging source factory.
 */
package com.telvedex.fidle.screens.wallet

import androidx.paging.PagingSource
import com.telvedex.fidle.data.dataModels.Transaction
import com.telvedex.fidle.utils.data_utils.TransactionDataSource

internal class TransactionSourceFactory(
    private val query: String
) : () -> PagingSource<String, Transaction> {
    /**
     * Paging cannot reuse an invalidated PagingSource, so every call must return a new instance.
     */
    override fun invoke(): PagingSource<String, Transaction> {
        return TransactionDataSource(
            query
        )
    }
}

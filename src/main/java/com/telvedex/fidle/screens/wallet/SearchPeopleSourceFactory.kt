/*
 * Builds a new SearchPeopleDataSource bound to one fixed query each time it is invoked, serving as
 * a paging source factory.
 */
package com.telvedex.fidle.screens.wallet

import androidx.paging.PagingSource
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.utils.data_utils.SearchPeopleDataSource

internal class SearchPeopleSourceFactory(
    private val query: String
) : () -> PagingSource<String, Suggestion> {
    /**
     * Paging cannot reuse an invalidated PagingSource, so every call must return a new instance.
     */
    override fun invoke(): PagingSource<String, Suggestion> {
        return SearchPeopleDataSource(
            query
        )
    }
}

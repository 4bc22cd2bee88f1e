/*
 * Calls retry on the wrapped Suggestion paging items each time it is invoked.
 */
package com.telvedex.fidle.screens.search

import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion

internal class SearchPeopleRetryAction(private val thisApply: LazyPagingItems<Suggestion>): () -> Unit { override fun invoke() { thisApply.retry() } }

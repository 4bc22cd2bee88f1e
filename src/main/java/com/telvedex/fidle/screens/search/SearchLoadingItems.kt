/*
 * The loading rows of the search lists: while a list loads its first page a spinner fills the
 * list's viewport, and while it loads a further page a small row below the loaded items says so.
 */
package com.telvedex.fidle.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvedex.fidle.ui.LoadingItem
import com.telvedex.fidle.ui.LoadingView

@Composable
internal fun LazyItemScope.peopleLoadingItem() = LoadingView(Modifier.fillParentMaxSize())

@Composable
internal fun peopleAppendingItem() = LoadingItem()

@Composable
internal fun LazyItemScope.postLoadingItem() = LoadingView(Modifier.fillParentMaxSize())

@Composable
internal fun postAppendingItem() = LoadingItem()

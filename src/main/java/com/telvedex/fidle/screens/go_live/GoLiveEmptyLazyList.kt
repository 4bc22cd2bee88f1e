/*
 * LazyColumn content block that adds no items, which leaves the list empty.
 */
package com.telvedex.fidle.screens.go_live

import androidx.compose.foundation.lazy.LazyListScope

object GoLiveEmptyLazyList : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {

    }
}

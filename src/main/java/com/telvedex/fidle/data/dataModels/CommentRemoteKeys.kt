/*
 * Pairs an id with nullable previous and next page numbers for paging.
 */
package com.telvedex.fidle.data.dataModels

data class CommentRemoteKeys(
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)

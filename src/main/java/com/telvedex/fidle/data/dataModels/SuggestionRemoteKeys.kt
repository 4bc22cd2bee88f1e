/*
 * Holds a repoId with nullable prevKey and nextKey, which have no defaults, so callers must pass
 * both.
 */
package com.telvedex.fidle.data.dataModels

data class SuggestionRemoteKeys(
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)

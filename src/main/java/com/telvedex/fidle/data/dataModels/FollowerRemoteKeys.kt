/*
 * Pairs a repoId with nullable previous and next Int page keys.
 */
package com.telvedex.fidle.data.dataModels

data class FollowerRemoteKeys(
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)

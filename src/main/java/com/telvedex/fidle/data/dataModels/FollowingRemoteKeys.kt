/*
 * Holds nullable previous and next Int page keys for a repoId; both keys have no default and must
 * always be passed.
 */
package com.telvedex.fidle.data.dataModels

data class FollowingRemoteKeys(
    var repoId: String = "",
    var prevKey: Int?,
    var nextKey: Int?
)

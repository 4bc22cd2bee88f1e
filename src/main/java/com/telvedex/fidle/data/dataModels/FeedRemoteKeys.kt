/*
 * Stores nullable prevKey and nextKey integers for a repoId, the only field with a default.
 */
package com.telvedex.fidle.data.dataModels

data class FeedRemoteKeys(
    var repoId:String="",
    var prevKey:Int?,
    var nextKey:Int?
)

/*
 * Keeps paging keys for the follower list by userId. It has no combined clear-and-insert, so a
 * wipe and a refill are two separate steps that are not in one transaction.
 */
package com.telvedex.fidle.data.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvedex.fidle.data.dataModels.FollowerRemoteKeys

@Dao
interface FollowerKeyDao {
    @Query("SELECT * FROM FollowerRemoteKeys WHERE userId = :id")
    fun getRemoteKeys(id: String): FollowerRemoteKeys?

    @Query("DELETE FROM FollowerRemoteKeys")
    suspend fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemote(
        remoteKey: List<FollowerRemoteKeys>
    )
}

/*
 * Holds paging keys for the following list by userId, with a blocking lookup, a suspend wipe and a
 * replacing insert. No helper joins the wipe and the insert, so they are separate steps.
 */
package com.telvedex.fidle.data.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvedex.fidle.data.dataModels.FollowingRemoteKeys

@Dao
interface FollowingKeyDao {
    @Query("SELECT * FROM FollowingRemoteKeys WHERE userId = :id")
    fun getRemoteKeys(id: String): FollowingRemoteKeys?

    @Query("DELETE FROM FollowingRemoteKeys")
    suspend fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemote(
        remoteKey: List<FollowingRemoteKeys>
    )
}

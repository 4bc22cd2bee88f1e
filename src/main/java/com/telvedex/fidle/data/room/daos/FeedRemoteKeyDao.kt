/*
 * Stores paging keys for feed items by feedId, with a full wipe and a replacing bulk insert that a
 * helper can run together.
 */
package com.telvedex.fidle.data.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telvedex.fidle.data.dataModels.FeedRemoteKeys

@Dao
interface FeedRemoteKeyDao {

    /**
     * Unlike the suspend writes, this lookup blocks, so callers must already be off the main
     * thread.
     */
    @Query("SELECT * FROM FeedRemoteKeys WHERE feedId = :id")
    fun getRemoteKeys(id: String): FeedRemoteKeys?

    @Query("DELETE FROM FeedRemoteKeys")
    suspend fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemote(
        remoteKey: List<FeedRemoteKeys>
    )

    /**
     * The wipe and the insert share one transaction, so the key table is never seen empty between
     * them.
     */
    @Transaction
    suspend fun insertAndDeleteInTransaction(list: List<FeedRemoteKeys>, deleteAll: Boolean) {
        if (deleteAll) clearAll()

        insertRemote(list)
    }
}

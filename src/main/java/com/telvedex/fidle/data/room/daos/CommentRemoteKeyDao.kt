/*
 * Stores paging keys for comments: a lookup by id, a full wipe and a replacing bulk insert. A
 * helper combines the wipe and the insert so the key table is replaced as one step.
 */
package com.telvedex.fidle.data.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telvedex.fidle.data.dataModels.CommentRemoteKeys

@Dao
interface CommentRemoteKeyDao {
    @Query("SELECT * FROM CommentRemoteKeys WHERE postId = :id")
    fun getRemoteKeys(id: String): CommentRemoteKeys?

    @Query("DELETE FROM CommentRemoteKeys")
    fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRemote(
        remoteKey: List<CommentRemoteKeys>
    )

    /**
     * Because this runs in one transaction, readers see either the old keys or the complete new
     * set, never an empty table between the two steps.
     */
    @Transaction
    fun insertAndDeleteInTransaction(list: List<CommentRemoteKeys>, deleteAll: Boolean) {
        if (deleteAll) clearAll()

        insertRemote(list)
    }
}

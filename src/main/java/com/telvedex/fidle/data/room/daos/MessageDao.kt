/*
 * Reads and writes the Message table through Room: bulk upsert, wipe, a paging source over all
 * rows and a live row count. The transactional method can wipe the table before inserting a batch,
 * with both steps committed together.
 */
package com.telvedex.fidle.data.room.daos

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telvedex.fidle.data.dataModels.Message

@Dao
interface MessageDao {
    @Query("delete from Message")
    suspend fun clearAllSingleMessage()

    @Query("select count(*) from message")
    fun count(): LiveData<Int>

    @Query("select * from Message")
    fun singleMessagePagingSource(): PagingSource<Int, Message>

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSingleMessage(singleMessages: List<Message>)

    @Transaction
    suspend fun insertAndDeleteInTransactionSingleMessage(
        singleMessages: List<Message>,
        clearCache: Boolean,
    ) {
        if (clearCache) {
            clearAllSingleMessage()
        }
        return insertSingleMessage(singleMessages)
    }
}

/*
 * Room access for the MessageList table: a paging source and live count over all rows, bulk
 * upsert, and a wipe; the transactional method can replace the table with a fresh batch.
 */
package com.telvedex.fidle.data.room.daos

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telvedex.fidle.data.dataModels.MessageList

@Dao
interface MessageListDao {
    @Query("delete from MessageList")
    suspend fun clearAllMessageList()

    @Query("select count(*) from MessageList")
    fun count(): LiveData<Int>

    @Query("select * from MessageList")
    fun pagingSource(): PagingSource<Int, MessageList>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessageList(singleMessages: List<MessageList>)

    /**
     * Clear and insert commit as one transaction, so observers see the old rows or the new batch,
     * never an empty table in between.
     */
    @Transaction
    suspend fun insertAndDeleteInTransactionMessageList(
        singleMessages: List<MessageList>,
        clearCache: Boolean,
    ) {
        if (clearCache) {
            clearAllMessageList()
        }
        return insertMessageList(singleMessages)
    }
}

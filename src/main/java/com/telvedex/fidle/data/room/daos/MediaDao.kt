/*
 * Caches MediaModel rows and pages them newest first by time. Single and batch inserts both
 * replace rows with equal keys, and a helper can wipe the table and insert the new batch in one
 * transaction.
 */
package com.telvedex.fidle.data.room.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telvedex.fidle.data.dataModels.MediaModel

@Dao
interface MediaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(media: MediaModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<MediaModel>)

    @Query("DELETE FROM MediaModel")
    suspend fun clearAll()

    /**
     * state defaults to true, so a call with only a list replaces every stored MediaModel. Pass
     * false to merge the list into the rows already there.
     */
    @Transaction
    suspend fun insertAndDeleteInTransaction(list: List<MediaModel>, state: Boolean = true) {
        if (state) clearAll()

        insert(list)
    }

    @Query("SELECT * FROM MediaModel ORDER BY time DESC")
    fun pagingSource(): PagingSource<Int, MediaModel>
}

/*
 * Room access for cached Suggestion rows: a paging source over the whole table, a wipe, and a bulk
 * upsert; inserting or clearing invalidates the paging source so it reloads.
 */
package com.telvedex.fidle.data.room.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvedex.fidle.data.dataModels.Suggestion

@Dao
interface SuggestionDao {
    @Query("SELECT * FROM Suggestion")
    fun pagingSource(): PagingSource<Int,Suggestion>

    @Query("DELETE FROM Suggestion")
    suspend fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(feed: List<Suggestion>)

}

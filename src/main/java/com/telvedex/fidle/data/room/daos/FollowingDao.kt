/*
 * Caches the rows of users being followed and pages them in descending userId order. Clearing and
 * inserting are separate suspend calls with no shared transaction.
 */
package com.telvedex.fidle.data.room.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvedex.fidle.data.dataModels.Following

@Dao
interface FollowingDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<Following>)

    @Query("DELETE FROM Following")
    suspend fun clearAll()

    @Query("SELECT * FROM Following ORDER BY userId DESC")
    fun pagingSource(): PagingSource<Int, Following>


}

/*
 * Caches follower rows and pages them in descending userId order. clearAll and insert are separate
 * calls, so a refresh that replaces the data must order them itself.
 */
package com.telvedex.fidle.data.room.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvedex.fidle.data.dataModels.Follower

@Dao
interface FollowerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<Follower>)


    @Query("DELETE FROM Follower")
    suspend fun clearAll()

    @Query("SELECT * FROM Follower ORDER BY userId DESC")
    fun pagingSource(): PagingSource<Int, Follower>


}

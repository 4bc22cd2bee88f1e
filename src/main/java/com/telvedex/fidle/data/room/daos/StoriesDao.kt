/*
 * Room access for the Stories table, read synchronously as full lists of all stories or one
 * user's, plus upsert, update, delete and wipe; the transactional replace always wipes before
 * inserting.
 */
package com.telvedex.fidle.data.room.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.telvedex.fidle.data.dataModels.Stories

@Dao
interface StoriesDao {
    /**
     * Not suspend and not observable, so the query runs on the calling thread; Room rejects this
     * on the main thread unless the database allows it.
     */
    @Transaction
    @Query("SELECT * FROM Stories")
    fun pagingSource(): List<Stories>

    @Transaction
    @Query("SELECT * FROM Stories where userId = :userId")
    fun storyPagingSource(userId:String): List<Stories>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFeed(stories: Stories)

    @Delete
    suspend fun removeStory(stories: Stories)

    @Query("delete from Stories")
    suspend fun clearAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stories: List<Stories>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stories: Stories)

    @Transaction
    suspend fun insertAndDeleteInTransaction(stories: List<Stories>) {
            clearAll()

        return insert(stories)
    }

}

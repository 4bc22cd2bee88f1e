/*
 * Gives a second way into the same FeedItem table that FeedDao uses, with the same writes and most
 * of the same reads. A change made through either DAO invalidates the paging sources and LiveData
 * of both. It adds followingPagingSource, which pages the same rows that clearAll deletes.
 */
package com.telvedex.fidle.data.room.daos

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Media

@Dao
interface FollowingFeedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(feed: FeedItem)

    @Update
    suspend fun updateFeed(feedData: FeedItem)

    @Query("SELECT * FROM FeedItem ORDER BY createdOn DESC")
    fun feedSource(): LiveData<List<FeedItem>>

    /**
     * Returns exactly the rows that clearAll would delete: every row, newest first.
     */
    @Query("SELECT * FROM FeedItem ORDER BY createdOn DESC")
    fun followingPagingSource(): PagingSource<Int, FeedItem>

    @Query("SELECT * FROM FeedItem WHERE userId <> 'male' AND (:media = '[]' OR mediaContent LIKE '%File_1.photo%') ORDER BY likes DESC")
    fun mediaFeeds(media: List<Media> = emptyList()): PagingSource<Int, FeedItem>

    @Delete
    suspend fun removeFeed(feedData: FeedItem)

    @Query("DELETE FROM FeedItem")
    suspend fun clearAll()

    /**
     * With state true, the table is cleared before the insert, and both run as one transaction so
     * the paging sources reload once.
     */
    @Transaction
    suspend fun insertAndDeleteInTransaction(
        list: List<FeedItem>,
        state: Boolean,
        following: Boolean
    ) {
        if (state) clearAll()

        insert(list)
    }

    /**
     * REPLACE overwrites rows with an existing key, so a refetched page updates in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<FeedItem>)

    @Query("SELECT * FROM FeedItem WHERE userId = :userId ORDER BY createdOn DESC")
    fun userPagingSource(userId: String): PagingSource<Int, FeedItem>
}

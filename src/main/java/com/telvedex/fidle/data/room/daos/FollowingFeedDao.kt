/*
 * Gives a second way into the same FeedItem table that FeedDao uses, with the same writes and most
 * of the same reads. A change made through either DAO invalidates the paging sources and LiveData
 * of both. It adds followingPagingSource, whose filter is the same createdOn comparison that
 * clearAll deletes on.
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
     * The WHERE clause repeats clearAll's, so for the same argument this source returns exactly
     * the rows that clearAll would delete. The default value is true.
     */
    @Query("SELECT * FROM FeedItem WHERE createdOn < :autoRefresh ORDER BY createdOn DESC")
    fun followingPagingSource(autoRefresh: Boolean = true): PagingSource<Int, FeedItem>

    @Query("SELECT * FROM FeedItem WHERE userId <> 'male' AND (:media = '[]' OR mediaContent LIKE '%File_1.photo%') ORDER BY likes DESC")
    fun mediaFeeds(media: List<Media> = emptyList()): PagingSource<Int, FeedItem>

    @Delete
    suspend fun removeFeed(feedData: FeedItem)

    @Query("DELETE FROM FeedItem WHERE createdOn < :autoRefresh")
    suspend fun clearAll(autoRefresh: Boolean)

    /**
     * With state true, the clear uses following as its argument before the insert, and both run as
     * one transaction so the paging sources reload once.
     */
    @Transaction
    suspend fun insertAndDeleteInTransaction(
        list: List<FeedItem>,
        state: Boolean,
        following: Boolean
    ) {
        if (state) clearAll(following)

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

/*
 * Room access for the feedData table of VideoFeedItem rows, exposing paging sources over all
 * items, one user's items newest first, and items filtered by media, plus a LiveData list. Writes
 * are upserts, updates and deletes, and the transactional refresh can prune rows by metaData
 * before inserting a new page.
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
import com.telvedex.fidle.data.dataModels.Media
import com.telvedex.fidle.data.dataModels.VideoFeedItem

@Dao
interface VideoFeedDao {
    @Query("SELECT * FROM feedData")
    fun pagingSource(): PagingSource<Int, VideoFeedItem>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFeed(feedData: VideoFeedItem)

    @Delete
    fun removeFeed(feedData: VideoFeedItem)

    /**
     * Sorted by createdAt descending, so a user's newest items are paged in first.
     */
    @Query("SELECT * FROM feedData where userId = :userId ORDER BY  createdAt DESC")
    fun userPagingSource(userId:String): PagingSource<Int, VideoFeedItem>

    @Query("SELECT * FROM feedData where media NOT IN(:state) ")
    fun mediaFeeds(state: List<Media> = listOf()): PagingSource<Int, VideoFeedItem>

    @Query("SELECT * FROM feedData")
    fun feedSource(): LiveData<List<VideoFeedItem>>

    @Query("delete from feedData where metaData not like :following")
    suspend fun clearAll(following:Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(feed: List<VideoFeedItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(feed: VideoFeedItem)

    /**
     * Prune and insert commit as one transaction, so paging sources invalidate once and never show
     * a half-cleared feed.
     */
    @Transaction
    suspend fun insertAndDeleteInTransaction(
        feed: List<VideoFeedItem>, clearCache: Boolean,
        following: Boolean
    ) {
        if (clearCache) {
            clearAll(
                 following
            )
        }
        return insert(feed)
    }

}

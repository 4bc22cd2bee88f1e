/*
 * Caches feed posts in the FeedItem table and serves them as paging sources, one by newest
 * createdOn, one by likes and one for a single user, and as a LiveData list. Writes are suspend
 * functions, while the readers return observable types that Room re-queries after any change to
 * FeedItem. A refresh goes through insertAndDeleteInTransaction, which can delete rows before
 * inserting the new batch.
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
interface FeedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(feed: FeedItem)

    @Update
    suspend fun updateFeed(feedData: FeedItem)

    @Query("SELECT * FROM FeedItem ORDER BY createdOn DESC")
    fun pagingSource(): PagingSource<Int, FeedItem>

    @Query("SELECT * FROM FeedItem WHERE userId <> 'male' AND (:media = '[]' OR mediaContent LIKE '%File_1.photo%') ORDER BY likes DESC")
    fun mediaFeeds(media: List<Media> = emptyList()): PagingSource<Int, FeedItem>

    /**
     * Emits the whole list again after every write to FeedItem, including writes made through
     * FollowingFeedDao.
     */
    @Query("SELECT * FROM FeedItem ORDER BY createdOn DESC")
    fun feedSource(): LiveData<List<FeedItem>>

    @Delete
    suspend fun removeFeed(feedData: FeedItem)

    @Query("DELETE FROM FeedItem")
    suspend fun clearAll()

    /**
     * With state true, every row is deleted through clearAll, and then the list is inserted. The
     * transaction makes observers reload once, after both steps.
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
     * REPLACE overwrites a row whose key already exists, so fetching the same page again updates
     * posts in place rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<FeedItem>)

    @Query("SELECT * FROM FeedItem WHERE userId = :userId ORDER BY createdOn DESC")
    fun userPagingSource(userId: String): PagingSource<Int, FeedItem>
}

/*
 * Room access for the Notification table, exposing all rows both as a paging source and as a
 * LiveData list that re-emits when the table changes. Writes are upserts of one or many rows, and
 * a transactional helper can wipe the table first.
 */
package com.telvedex.fidle.data.room.daos

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telvedex.fidle.data.dataModels.Notification

@Dao
interface NotificationDao {
    @Query("delete from Notification")
    suspend fun clearAll()

    @Query("select * from Notification")
    fun pagingSource(): PagingSource<Int, Notification>

    @Query("select * from Notification")
    fun notificationSource(): LiveData<List<Notification>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stories: List<Notification>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notification: Notification)

    @Transaction
    suspend fun insertAndDeleteInTransaction(stories: List<Notification>, clearCache: Boolean) {
        if (clearCache) {
            // When clearCache is false, the new rows are merged over existing ones by primary key
            // instead.
            clearAll()
        }
        return insert(stories)
    }
}

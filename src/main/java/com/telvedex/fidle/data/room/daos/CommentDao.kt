/*
 * Caches comments in the Comment table and pages them out newest first by commentTime. A refresh
 * can wipe the table and insert the new page together as one transaction. These methods are
 * blocking rather than suspend, so they must be called off the main thread.
 */
package com.telvedex.fidle.data.room.daos

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.telvedex.fidle.data.dataModels.Comment

@Dao
interface CommentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<Comment>)


    @Query("SELECT * FROM Comment ORDER BY commentTime DESC")
    fun pagingSource(): PagingSource<Int, Comment>

    @Delete
    fun removeComment(comment: Comment)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateComment(comment: Comment)

    @Query("DELETE FROM Comment")
    fun clearAll()


    /**
     * Clear and insert share one transaction, so a paging source watching Comment never loads the
     * emptied table. With state false the list is merged instead, and rows with the same key are
     * replaced.
     */
    @Transaction
    fun insertAndDeleteInTransaction(list: List<Comment>, state: Boolean) {
        if (state) clearAll()

        insert(list)
    }
}

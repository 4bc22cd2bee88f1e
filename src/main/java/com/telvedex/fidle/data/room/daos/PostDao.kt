/*
 * Room access for the post table: a LiveData list of all posts, upsert, update, delete by entity
 * or wipe, and a targeted like toggle.
 */
package com.telvedex.fidle.data.room.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telvedex.fidle.data.dataModels.Post

@Dao
interface PostDao {
    @Query("select * from post")
    fun getAllPost(): LiveData<List<Post>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPost(post: Post)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePost(post: Post)

    @Query("delete from post")
    suspend fun clearCurrentPost()

    /**
     * Changes only isLiked on the row with this id; if no row has that id, nothing is written.
     */
    @Query("update post set isLiked = :like where id = :id")
    suspend fun updateLike(id: String, like: Boolean)

    @Delete
    suspend fun deletePost(post: Post)

}

/*
 * Room access for the userinfo table: observe, insert, update, delete, or wipe the stored user.
 */
package com.telvedex.fidle.data.room.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telvedex.fidle.data.dataModels.User

@Dao
interface UserDao {
    /**
     * Returning a single User makes Room emit only the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM userinfo")
    fun getAllUsers(): LiveData<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)


    @Query("delete from userinfo")
    suspend fun clearCurrentUser()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUser(user: User)

    @Delete
    suspend fun deleteUser(user: User)

}

/*
 * Keeps paging keys for the suggestion list in the SuggestionRemoteKeys table, looked up by
 * username, bulk upserted with replace-on-conflict, and wiped in one statement.
 */
package com.telvedex.fidle.data.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvedex.fidle.data.dataModels.SuggestionRemoteKeys

/**
 * getRemoteKeys is a blocking, non-suspend query, so it must be called off the main thread unless
 * the database allows main-thread queries.
 */
@Dao
interface SuggestionKeyDao {


    /**
     * Retrieves a [SuggestionRemoteKeys] object from the database.
     *
     * @param username The username to look up.
     * @return A [SuggestionRemoteKeys] object, or null when no row has that username.
     */
    @Query("SELECT * FROM SuggestionRemoteKeys WHERE username = :username")
    fun getRemoteKeys(username:String): SuggestionRemoteKeys?

    /**
     * Inserts the [SuggestionRemoteKeys] into the database.
     *
     * @param remoteKey The [SuggestionRemoteKeys] to be inserted into the database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemote(remoteKey: List<SuggestionRemoteKeys>)


    /**
     * Delete all [SuggestionRemoteKeys] from the database.
     */
    @Query("DELETE FROM SuggestionRemoteKeys")
    suspend fun clearAll()

}

/*
 * Wraps user persistence by handing each call straight to the user DAO of the Koin-injected
 * database, exposing stored users as LiveData and changes as suspend functions.
 */
package com.telvedex.fidle.data.room.repositories

import androidx.lifecycle.LiveData
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.room.FidleDataBase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserRepository : KoinComponent {

    private val db: FidleDataBase by inject()
    /**
     * Reading db here resolves the lazily injected database as soon as the repository is built.
     */
    private val userDao = db.userDao()

    val getAllUsers: LiveData<User> = userDao.getAllUsers()
    suspend fun insertUser(users: User) = userDao.insertUser(users)

    suspend fun updateUser(users: User) = userDao.updateUser(users)

    suspend fun deleteUser(users: User) = userDao.deleteUser(users)

    suspend fun clearCurrentUser() = userDao.clearCurrentUser()
}

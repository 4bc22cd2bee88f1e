/*
 * Passes notification batches and a refresh flag to the notification DAO's transactional insert.
 */
package com.telvedex.fidle.data.room.repositories

import com.telvedex.fidle.data.dataModels.Notification
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.daos.NotificationDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationRepository : KoinComponent {
    private val db: FidleDataBase by inject()
    private val notificationDao: NotificationDao = db.notificationDao()

    suspend fun insert(notifications: List<Notification>,refresh: Boolean) {
        // refresh is forwarded as given; this class adds no checks, so an empty list reaches the
        // DAO unchanged.
        notificationDao.insertAndDeleteInTransaction(notifications,refresh)
    }

}

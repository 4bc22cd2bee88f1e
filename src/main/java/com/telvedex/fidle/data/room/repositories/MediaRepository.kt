/*
 * Forwards media writes to the DAO from the Koin-injected Room database; each suspend method makes
 * exactly one DAO call.
 */
package com.telvedex.fidle.data.room.repositories

import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.daos.MediaDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MediaRepository : KoinComponent {
    private val db: FidleDataBase by inject()
    /**
     * Must stay below db: reading db here resolves the lazy injection during construction, so Koin
     * has to be started before this repository is created.
     */
    private val mediaDao: MediaDao = db.mediaDao()

    suspend fun insert(media: MediaModel) {
        mediaDao.insert(media)
    }

    suspend fun clearAll() {
        mediaDao.clearAll()
    }

    suspend fun insertMediaList(mediaList: List<MediaModel>) {
        mediaDao.insertAndDeleteInTransaction(mediaList)
    }

}

/*
 * Reads and writes stories through the stories DAO. Inserts and clearing happen in suspend calls,
 * while the story list is read once at construction.
 */
package com.telvedex.fidle.data.room.repositories

import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.daos.StoriesDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class StoriesRepository : KoinComponent {
    private val db: FidleDataBase by inject()
    private val storiesDao: StoriesDao = db.storiesDao()
    /**
     * This call runs synchronously while the repository is built. Because the property is a val,
     * it keeps that result and is not read again after inserts or deleteAll.
     */
    val getStories: List<Stories> = storiesDao.pagingSource()

    suspend fun insertStories(stories:List<Stories>) {
        // Logs the whole list at debug level, so large batches produce long log lines.
        Timber.d("$stories")
        storiesDao.insert(stories)
    }

    suspend fun insertStory(story: Stories) {
        storiesDao.insert(story)
    }

    suspend fun deleteAll() {
        storiesDao.clearAll()
    }
}

/*
 * Sends message data to two DAOs taken from the injected database. Single messages and batches
 * both go to the message DAO, while message-list rows go to a separate DAO with a flag. Each
 * method makes one DAO call and does no other work.
 */
package com.telvedex.fidle.data.room.repositories

import com.telvedex.fidle.data.dataModels.Message
import com.telvedex.fidle.data.dataModels.MessageList
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.daos.MessageDao
import com.telvedex.fidle.data.room.daos.MessageListDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessageRepository : KoinComponent {
    private val db: FidleDataBase by inject()
    private val messageDao: MessageDao = db.messageDao()
    /**
     * Both DAO fields read db during construction, which resolves the injection at that point, so
     * they rely on db being declared above them.
     */
    private val messageListDao: MessageListDao = db.messageListDao()

    suspend fun insertPost(message: Message) {
        // The message is wrapped in a one-element list so it takes the same DAO insert path as a
        // batch.
        messageDao.insertSingleMessage(listOf(message))
    }

    suspend fun insert(message: List<Message>) {
        messageDao.insertSingleMessage(message)
    }

    suspend fun insertMessageList(message: List<MessageList>, state:Boolean) {
        // state is passed through unchanged; what it selects is decided inside the DAO's
        // transactional method.
        messageListDao.insertAndDeleteInTransactionMessageList(message,state)
    }
}

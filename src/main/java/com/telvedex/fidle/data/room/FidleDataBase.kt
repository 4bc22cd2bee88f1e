/*
 * Declares the app's Room database: the entity tables it holds, its schema version, the converters
 * used for non-primitive columns and the DAOs through which all reads and writes go. Content
 * tables such as FeedItem, Comment, Follower and Following sit beside matching remote-keys tables,
 * and the key DAOs clear and refill those tables. FeedDao and FollowingFeedDao both work on the
 * single FeedItem table, so a write through either one invalidates queries observed through the
 * other.
 */
package com.telvedex.fidle.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telvedex.fidle.data.dataModels.Comment
import com.telvedex.fidle.data.dataModels.CommentRemoteKeys
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.FeedRemoteKeys
import com.telvedex.fidle.data.dataModels.Follower
import com.telvedex.fidle.data.dataModels.FollowerRemoteKeys
import com.telvedex.fidle.data.dataModels.Following
import com.telvedex.fidle.data.dataModels.FollowingRemoteKeys
import com.telvedex.fidle.data.dataModels.MediaModel
import com.telvedex.fidle.data.dataModels.Message
import com.telvedex.fidle.data.dataModels.MessageList
import com.telvedex.fidle.data.dataModels.Post
import com.telvedex.fidle.data.dataModels.PostRemoteKeys
import com.telvedex.fidle.data.dataModels.SuggestionRemoteKeys
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.data.dataModels.Notification
import com.telvedex.fidle.data.dataModels.Stories
import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.VideoFeedItem
import com.telvedex.fidle.data.room.daos.CommentDao
import com.telvedex.fidle.data.room.daos.CommentRemoteKeyDao
import com.telvedex.fidle.data.room.daos.FeedDao
import com.telvedex.fidle.data.room.daos.FeedRemoteKeyDao
import com.telvedex.fidle.data.room.daos.FollowerDao
import com.telvedex.fidle.data.room.daos.FollowerKeyDao
import com.telvedex.fidle.data.room.daos.FollowingDao
import com.telvedex.fidle.data.room.daos.FollowingFeedDao
import com.telvedex.fidle.data.room.daos.FollowingKeyDao
import com.telvedex.fidle.data.room.daos.MediaDao
import com.telvedex.fidle.data.room.daos.MessageDao
import com.telvedex.fidle.data.room.daos.MessageListDao
import com.telvedex.fidle.data.room.daos.NotificationDao
import com.telvedex.fidle.data.room.daos.PostDao
import com.telvedex.fidle.data.room.daos.StoriesDao
import com.telvedex.fidle.data.room.daos.SuggestionDao
import com.telvedex.fidle.data.room.daos.SuggestionKeyDao
import com.telvedex.fidle.data.room.daos.UserDao
import com.telvedex.fidle.data.room.daos.VideoFeedDao

/**
 * Room checks this schema when it opens the file, so any change to these entities or their columns
 * needs the version raised from 6, and Room then needs a migration or a fallback to open an
 * existing database. With exportSchema false, no schema JSON is written at build time, so there is
 * no stored history of earlier schemas to test migrations against.
 */
@Database(
    entities = [Post::class, FeedItem::class, Following::class, Follower::class,
    Comment::class, MediaModel::class, Message::class, MessageList::class, User::class,
        PostRemoteKeys::class,
        FeedRemoteKeys::class,
        FollowingRemoteKeys::class,
        FollowerRemoteKeys::class,
        CommentRemoteKeys::class,
    SuggestionRemoteKeys::class,
        // the tables that NotificationDao, StoriesDao, SuggestionDao and VideoFeedDao query
        Notification::class, Stories::class, Suggestion::class, VideoFeedItem::class], version = 6, exportSchema = false
)
/**
 * Declared on the database, so the converters apply to every entity and DAO here; this is what
 * lets Uri columns and Media, Comment and User list columns be stored as text.
 */
@TypeConverters(Converter::class)
abstract class FidleDataBase : RoomDatabase() {
    /**
     * Room generates the body of each accessor and returns the DAO bound to this database
     * instance.
     */
    abstract fun feedDao(): FeedDao
    /**
     * Reads and writes the same FeedItem table as feedDao, not a separate table.
     */
    abstract fun followingFeedDao(): FollowingFeedDao
    abstract fun followingDao(): FollowingDao
    abstract fun followerDao(): FollowerDao
    abstract fun commentDao(): CommentDao
    abstract fun commentRemoteKeyDao(): CommentRemoteKeyDao
    abstract fun userDao(): UserDao
    abstract fun messageDao(): MessageDao
    abstract fun messageListDao(): MessageListDao
    abstract fun notificationDao(): NotificationDao
    abstract fun videoFeedDao(): VideoFeedDao
    abstract fun storiesDao(): StoriesDao
    abstract fun postDao(): PostDao
    abstract fun mediaDao(): MediaDao
    abstract fun feedRemoteKeyDao(): FeedRemoteKeyDao
    abstract fun followingKeyDao(): FollowingKeyDao
    abstract fun followerKeyDao(): FollowerKeyDao
    abstract fun suggestionDao(): SuggestionDao
    abstract fun suggestionKeyDao(): SuggestionKeyDao


}

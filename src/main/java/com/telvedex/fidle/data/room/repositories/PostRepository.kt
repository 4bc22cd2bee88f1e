/*
 * Hides four DAOs behind one repository for posts and for the general, video and following feeds.
 * Single-row writes go straight to the matching DAO. The list methods pass two flags to each DAO's
 * transactional insert without changing them. All DAOs come from one injected database, which is
 * resolved while the object is built.
 */
package com.telvedex.fidle.data.room.repositories

import androidx.lifecycle.LiveData
import com.telvedex.fidle.data.dataModels.FeedItem
import com.telvedex.fidle.data.dataModels.Post
import com.telvedex.fidle.data.dataModels.VideoFeedItem
import com.telvedex.fidle.data.room.FidleDataBase
import com.telvedex.fidle.data.room.daos.FeedDao
import com.telvedex.fidle.data.room.daos.FollowingFeedDao
import com.telvedex.fidle.data.room.daos.PostDao
import com.telvedex.fidle.data.room.daos.VideoFeedDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostRepository : KoinComponent {
    private val db: FidleDataBase by inject()
    private val postDao: PostDao = db.postDao()
    private val feedDao: FeedDao = db.feedDao()
    private val videoFeedDao: VideoFeedDao = db.videoFeedDao()
    private val followingFeedDao: FollowingFeedDao = db.followingFeedDao()

    /**
     * The DAO is queried once at construction, so every caller observes this same LiveData
     * instance rather than starting a new query.
     */
    val getAllPosts: LiveData<List<Post>> = postDao.getAllPost()

    suspend fun insertPost(posts: Post) {
        postDao.insertPost(posts)
    }

    suspend fun insertVideo(video: VideoFeedItem) {
        videoFeedDao.insert(video)
    }

    suspend fun insert(feed: FeedItem) {
        feedDao.insert(feed)
    }

    suspend fun updatePost(post: Post) {
        postDao.updatePost(post)
    }

    suspend fun deletePost(post: Post) {
        postDao.deletePost(post)
    }

    suspend fun updateLike(id: String, state: Boolean) {
        postDao.updateLike(id, state)
    }

    suspend fun insertFeed(feed: List<FeedItem>, state: Boolean, following: Boolean) {
        // state and following are forwarded unchanged. The list overload below also writes to
        // feedDao, but it uses a plain insert and passes no flags.
        feedDao.insertAndDeleteInTransaction(feed, state, following)
    }

    suspend fun insertVideoFeed(
        feed: List<VideoFeedItem>,
        state: Boolean,
        following: Boolean
    ) {
        // Uses the same flag pass-through as insertFeed, but targets the video feed DAO.
        videoFeedDao.insertAndDeleteInTransaction(feed, state, following)
    }

    suspend fun insertFollowingFeed(
        feed: List<FeedItem>,
        state: Boolean,
        following: Boolean
    ) {
        // Uses the same flag pass-through, but targets the following-feed DAO instead of feedDao.
        followingFeedDao.insertAndDeleteInTransaction(feed, state, following)
    }

    suspend fun insertFeed(feed: List<FeedItem>) {
        feedDao.insert(feed)
    }

}

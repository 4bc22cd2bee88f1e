/*
 * Implements FidleDataBase on top of Room. It creates, drops, validates and clears eighteen SQLite
 * tables, and it builds one DAO per data area on first use. createOpenHelper wraps an anonymous
 * RoomOpenHelper delegate whose hooks run when the file is created, opened, migrated and
 * validated, and the factory from the DatabaseConfiguration builds the SQLite helper around that
 * callback. createInvalidationTracker lists every table so that writes reach query observers.
 * clearAllTables empties all tables in one transaction and then compacts the file. The DAO
 * accessors share one lock, this instance, and use volatile fields so that each DAO is built once
 * and then reused.
 */
package com.telvedex.fidle.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvedex.fidle.data.room.daos.CommentDao;
import com.telvedex.fidle.data.room.daos.CommentDao_Impl;
import com.telvedex.fidle.data.room.daos.CommentRemoteKeyDao;
import com.telvedex.fidle.data.room.daos.CommentRemoteKeyDao_Impl;
import com.telvedex.fidle.data.room.daos.FeedDao;
import com.telvedex.fidle.data.room.daos.FeedDao_Impl;
import com.telvedex.fidle.data.room.daos.FeedRemoteKeyDao;
import com.telvedex.fidle.data.room.daos.FeedRemoteKeyDao_Impl;
import com.telvedex.fidle.data.room.daos.FollowerDao;
import com.telvedex.fidle.data.room.daos.FollowerDao_Impl;
import com.telvedex.fidle.data.room.daos.FollowerKeyDao;
import com.telvedex.fidle.data.room.daos.FollowerKeyDao_Impl;
import com.telvedex.fidle.data.room.daos.FollowingDao;
import com.telvedex.fidle.data.room.daos.FollowingDao_Impl;
import com.telvedex.fidle.data.room.daos.FollowingFeedDao;
import com.telvedex.fidle.data.room.daos.FollowingFeedDao_Impl;
import com.telvedex.fidle.data.room.daos.FollowingKeyDao;
import com.telvedex.fidle.data.room.daos.FollowingKeyDao_Impl;
import com.telvedex.fidle.data.room.daos.MediaDao;
import com.telvedex.fidle.data.room.daos.MediaDao_Impl;
import com.telvedex.fidle.data.room.daos.MessageDao;
import com.telvedex.fidle.data.room.daos.MessageDao_Impl;
import com.telvedex.fidle.data.room.daos.MessageListDao;
import com.telvedex.fidle.data.room.daos.MessageListDao_Impl;
import com.telvedex.fidle.data.room.daos.NotificationDao;
import com.telvedex.fidle.data.room.daos.NotificationDao_Impl;
import com.telvedex.fidle.data.room.daos.PostDao;
import com.telvedex.fidle.data.room.daos.PostDao_Impl;
import com.telvedex.fidle.data.room.daos.StoriesDao;
import com.telvedex.fidle.data.room.daos.StoriesDao_Impl;
import com.telvedex.fidle.data.room.daos.SuggestionDao;
import com.telvedex.fidle.data.room.daos.SuggestionDao_Impl;
import com.telvedex.fidle.data.room.daos.SuggestionKeyDao;
import com.telvedex.fidle.data.room.daos.SuggestionKeyDao_Impl;
import com.telvedex.fidle.data.room.daos.UserDao;
import com.telvedex.fidle.data.room.daos.UserDao_Impl;
import com.telvedex.fidle.data.room.daos.VideoFeedDao;
import com.telvedex.fidle.data.room.daos.VideoFeedDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The warning suppression covers the whole class. Each table name appears in several places that
 * must stay in step: the CREATE statements in createAllTables, the DROP list, the expected column
 * maps in onValidateSchema, the name list in createInvalidationTracker and the DELETE list in
 * clearAllTables. A table or column added in one place and not in the others surfaces as a
 * validation failure, missed observer notifications or rows left behind by a clear.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FidleDataBase_Impl extends FidleDataBase {
  // Cached UserDao, null until userDao() first runs. Because it is volatile, the unlocked null
  // check in the accessor sees a fully constructed instance once another thread has published it
  // inside the synchronized block.
  private volatile UserDao _userDao;

  // Cached FeedDao, created on the first feedDao() call and reused for the life of this database
  // object. Nothing in this class resets it to null.
  private volatile FeedDao _feedDao;

  // Cached FeedRemoteKeyDao, built lazily by feedRemoteKeyDao() with the same lock-on-this pattern
  // as the other DAO fields.
  private volatile FeedRemoteKeyDao _feedRemoteKeyDao;

  // Cached PostDao. It is written only inside a synchronized block and read without a lock, which
  // is why it is declared volatile.
  private volatile PostDao _postDao;

  // Cached CommentRemoteKeyDao, filled on first use by commentRemoteKeyDao() and never replaced
  // afterwards.
  private volatile CommentRemoteKeyDao _commentRemoteKeyDao;

  // Cached CommentDao. One instance serves every caller once commentDao() has run.
  private volatile CommentDao _commentDao;

  // Cached FollowingKeyDao. It stays null until followingKeyDao() is called, so an app path that
  // never asks for it never constructs it.
  private volatile FollowingKeyDao _followingKeyDao;

  // Cached FollowingDao, built with this database as its only constructor argument the first time
  // followingDao() is called.
  private volatile FollowingDao _followingDao;

  // Cached FollowerKeyDao, published through the volatile write inside followerKeyDao().
  private volatile FollowerKeyDao _followerKeyDao;

  // Cached FollowerDao, lazily created by followerDao() under the instance lock.
  private volatile FollowerDao _followerDao;

  // Cached SuggestionKeyDao. Like every DAO field here, it is set once and never cleared.
  private volatile SuggestionKeyDao _suggestionKeyDao;

  // Cached SuggestionDao, created on demand by suggestionDao().
  private volatile SuggestionDao _suggestionDao;

  // Cached MessageDao. The volatile modifier makes the double-checked locking in messageDao()
  // correct under the Java memory model.
  private volatile MessageDao _messageDao;

  // Cached StoriesDao, constructed the first time storiesDao() finds the field null inside the
  // lock.
  private volatile StoriesDao _storiesDao;

  // Cached NotificationDao, held for reuse after the first notificationDao() call.
  private volatile NotificationDao _notificationDao;

  // Cached MessageListDao, lazily created by messageListDao().
  private volatile MessageListDao _messageListDao;

  // Cached MediaDao, built once by mediaDao().
  private volatile MediaDao _mediaDao;

  // Cached FollowingFeedDao, created by followingFeedDao() and shared by all later callers.
  private volatile FollowingFeedDao _followingFeedDao;

  // Cached VideoFeedDao, the last of the nineteen lazily built DAO fields. It is set by
  // videoFeedDao().
  private volatile VideoFeedDao _videoFeedDao;

  // Builds the SQLite helper for this database. Nothing is opened here: the RoomOpenHelper
  // callback runs only when the returned helper first opens a connection, for example when
  // getWritableDatabase is called.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the configuration, which carries the registered migrations and the
    // destructive-fallback settings. It also receives the delegate below with schema version 29
    // and two hash strings. The first string is the same value that createAllTables writes into
    // room_master_table, and RoomOpenHelper compares the stored value with it whenever the file is
    // opened. A file whose stored value differs therefore fails at open instead of being read with
    // the wrong layout.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      // Runs when a brand new file is created, and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so a table that already exists keeps its
      // current shape; onValidateSchema is what notices if that shape no longer matches.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The user table has 39 columns, all NOT NULL, keyed by the TEXT id. Nested objects are
        // flattened into prefixed columns: profile_image_* holds the profile image and its nested
        // media, and the level* group stores the level, with levelprice_Fidle and
        // levelprice_Dollar typed REAL. These same 39 names reappear under a user_ prefix in most
        // of the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `username` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `date_joined` TEXT NOT NULL, `date_of_birth` TEXT NOT NULL, `gender` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `follower` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, `following` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `totalLikes` INTEGER NOT NULL, `isPage` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `countryId` TEXT NOT NULL, `stateId` TEXT NOT NULL, `cityId` TEXT NOT NULL, `interests` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `bio` TEXT NOT NULL, `referralCode` TEXT NOT NULL, `profile_image_caption` TEXT NOT NULL, `profile_image_media_caption` TEXT NOT NULL, `profile_image_media_extension` TEXT NOT NULL, `profile_image_media_mediaId` TEXT NOT NULL, `profile_image_media_media` TEXT NOT NULL, `profile_image_media_mediaTimeStamp` TEXT NOT NULL, `levelprice_Fidle` REAL NOT NULL, `levelprice_Dollar` REAL NOT NULL, `levelid` TEXT NOT NULL, `levelrank` INTEGER NOT NULL, `levelbadge` TEXT NOT NULL, `levelname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Key table with three columns, keyed by the TEXT repoId. prevKey and nextKey are the only
        // columns without NOT NULL, so a row can hold NULL on either side. The same shape is
        // repeated as comment_remote, following_remote, follower_remote and suggestion_remote.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_remote` (`repoId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
        // feed_items has 58 columns: 19 describing the item, then the 39 user columns copied under
        // the user_ prefix. The author's fields are stored inline in each row, and no foreign key
        // points at the user table. Every column is NOT NULL here, including worth and color,
        // which is where video_feed_items differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_items` (`content` TEXT NOT NULL, `has_liked` INTEGER NOT NULL, `emoji` TEXT NOT NULL, `id` TEXT NOT NULL, `isShared` INTEGER NOT NULL, `likes_count` INTEGER NOT NULL, `medias` TEXT NOT NULL, `parent` TEXT NOT NULL, `share_count` INTEGER NOT NULL, `views_count` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `date_modified` TEXT NOT NULL, `cId` TEXT NOT NULL, `verify_hash` TEXT NOT NULL, `worth` TEXT NOT NULL, `comments_count` INTEGER NOT NULL, `color` TEXT NOT NULL, `isPromoted` INTEGER NOT NULL, `isNft` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_email` TEXT NOT NULL, `user_firstName` TEXT NOT NULL, `user_lastName` TEXT NOT NULL, `user_username` TEXT NOT NULL, `user_city` TEXT NOT NULL, `user_country` TEXT NOT NULL, `user_date_joined` TEXT NOT NULL, `user_date_of_birth` TEXT NOT NULL, `user_gender` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_state` TEXT NOT NULL, `user_follower` INTEGER NOT NULL, `user_followers_count` INTEGER NOT NULL, `user_following` INTEGER NOT NULL, `user_following_count` INTEGER NOT NULL, `user_isActive` INTEGER NOT NULL, `user_totalLikes` INTEGER NOT NULL, `user_isPage` INTEGER NOT NULL, `user_isVerified` INTEGER NOT NULL, `user_countryId` TEXT NOT NULL, `user_stateId` TEXT NOT NULL, `user_cityId` TEXT NOT NULL, `user_interests` TEXT NOT NULL, `user_phone_number` TEXT NOT NULL, `user_bio` TEXT NOT NULL, `user_referralCode` TEXT NOT NULL, `user_profile_image_caption` TEXT NOT NULL, `user_profile_image_media_caption` TEXT NOT NULL, `user_profile_image_media_extension` TEXT NOT NULL, `user_profile_image_media_mediaId` TEXT NOT NULL, `user_profile_image_media_media` TEXT NOT NULL, `user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `user_levelprice_Fidle` REAL NOT NULL, `user_levelprice_Dollar` REAL NOT NULL, `user_levelid` TEXT NOT NULL, `user_levelrank` INTEGER NOT NULL, `user_levelbadge` TEXT NOT NULL, `user_levelname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The capitalised Post table has 9 item columns plus the 39 user_ columns, 48 in all.
        // Compared with feed_items, it lacks emoji, views_count, date_modified, cId, verify_hash,
        // worth, comments_count, color, isPromoted and isNft: 9 + 10 = 19 item columns in
        // feed_items.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`content` TEXT NOT NULL, `has_liked` INTEGER NOT NULL, `id` TEXT NOT NULL, `isShared` INTEGER NOT NULL, `likes_count` INTEGER NOT NULL, `medias` TEXT NOT NULL, `parent` TEXT NOT NULL, `share_count` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `user_id` TEXT NOT NULL, `user_email` TEXT NOT NULL, `user_firstName` TEXT NOT NULL, `user_lastName` TEXT NOT NULL, `user_username` TEXT NOT NULL, `user_city` TEXT NOT NULL, `user_country` TEXT NOT NULL, `user_date_joined` TEXT NOT NULL, `user_date_of_birth` TEXT NOT NULL, `user_gender` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_state` TEXT NOT NULL, `user_follower` INTEGER NOT NULL, `user_followers_count` INTEGER NOT NULL, `user_following` INTEGER NOT NULL, `user_following_count` INTEGER NOT NULL, `user_isActive` INTEGER NOT NULL, `user_totalLikes` INTEGER NOT NULL, `user_isPage` INTEGER NOT NULL, `user_isVerified` INTEGER NOT NULL, `user_countryId` TEXT NOT NULL, `user_stateId` TEXT NOT NULL, `user_cityId` TEXT NOT NULL, `user_interests` TEXT NOT NULL, `user_phone_number` TEXT NOT NULL, `user_bio` TEXT NOT NULL, `user_referralCode` TEXT NOT NULL, `user_profile_image_caption` TEXT NOT NULL, `user_profile_image_media_caption` TEXT NOT NULL, `user_profile_image_media_extension` TEXT NOT NULL, `user_profile_image_media_mediaId` TEXT NOT NULL, `user_profile_image_media_media` TEXT NOT NULL, `user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `user_levelprice_Fidle` REAL NOT NULL, `user_levelprice_Dollar` REAL NOT NULL, `user_levelid` TEXT NOT NULL, `user_levelrank` INTEGER NOT NULL, `user_levelbadge` TEXT NOT NULL, `user_levelname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The widest table, at 106 columns. It has 5 columns of its own plus a complete flattened
        // copy of a message under recent_message_. That copy nests a user (recent_message_user_*)
        // and a story with its own media and user (recent_message_story_*). Worked count: 5 own +
        // 14 message fields + 39 user + 9 story fields + 39 story user = 106, all NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messageList` (`id` TEXT NOT NULL, `participants` TEXT NOT NULL, `unread_count` INTEGER NOT NULL, `is_group` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `recent_message_chat` TEXT NOT NULL, `recent_message_date_created` TEXT NOT NULL, `recent_message_date_modified` TEXT NOT NULL, `recent_message_id` TEXT NOT NULL, `recent_message_isActive` INTEGER NOT NULL, `recent_message_isDeleted` INTEGER NOT NULL, `recent_message_isFlagged` INTEGER NOT NULL, `recent_message_isRead` INTEGER NOT NULL, `recent_message_isDelivered` INTEGER NOT NULL, `recent_message_isStarred` INTEGER NOT NULL, `recent_message_media` TEXT NOT NULL, `recent_message_read_at` TEXT NOT NULL, `recent_message_delivered_at` TEXT NOT NULL, `recent_message_conversationId` TEXT NOT NULL, `recent_message_user_id` TEXT NOT NULL, `recent_message_user_email` TEXT NOT NULL, `recent_message_user_firstName` TEXT NOT NULL, `recent_message_user_lastName` TEXT NOT NULL, `recent_message_user_username` TEXT NOT NULL, `recent_message_user_city` TEXT NOT NULL, `recent_message_user_country` TEXT NOT NULL, `recent_message_user_date_joined` TEXT NOT NULL, `recent_message_user_date_of_birth` TEXT NOT NULL, `recent_message_user_gender` TEXT NOT NULL, `recent_message_user_name` TEXT NOT NULL, `recent_message_user_state` TEXT NOT NULL, `recent_message_user_follower` INTEGER NOT NULL, `recent_message_user_followers_count` INTEGER NOT NULL, `recent_message_user_following` INTEGER NOT NULL, `recent_message_user_following_count` INTEGER NOT NULL, `recent_message_user_isActive` INTEGER NOT NULL, `recent_message_user_totalLikes` INTEGER NOT NULL, `recent_message_user_isPage` INTEGER NOT NULL, `recent_message_user_isVerified` INTEGER NOT NULL, `recent_message_user_countryId` TEXT NOT NULL, `recent_message_user_stateId` TEXT NOT NULL, `recent_message_user_cityId` TEXT NOT NULL, `recent_message_user_interests` TEXT NOT NULL, `recent_message_user_phone_number` TEXT NOT NULL, `recent_message_user_bio` TEXT NOT NULL, `recent_message_user_referralCode` TEXT NOT NULL, `recent_message_user_profile_image_caption` TEXT NOT NULL, `recent_message_user_profile_image_media_caption` TEXT NOT NULL, `recent_message_user_profile_image_media_extension` TEXT NOT NULL, `recent_message_user_profile_image_media_mediaId` TEXT NOT NULL, `recent_message_user_profile_image_media_media` TEXT NOT NULL, `recent_message_user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `recent_message_user_levelprice_Fidle` REAL NOT NULL, `recent_message_user_levelprice_Dollar` REAL NOT NULL, `recent_message_user_levelid` TEXT NOT NULL, `recent_message_user_levelrank` INTEGER NOT NULL, `recent_message_user_levelbadge` TEXT NOT NULL, `recent_message_user_levelname` TEXT NOT NULL, `recent_message_story_content` TEXT NOT NULL, `recent_message_story_date_created` TEXT NOT NULL, `recent_message_story_id` TEXT NOT NULL, `recent_message_story_views_count` INTEGER NOT NULL, `recent_message_story_media_caption` TEXT NOT NULL, `recent_message_story_media_extension` TEXT NOT NULL, `recent_message_story_media_mediaId` TEXT NOT NULL, `recent_message_story_media_media` TEXT NOT NULL, `recent_message_story_media_mediaTimeStamp` TEXT NOT NULL, `recent_message_story_user_id` TEXT NOT NULL, `recent_message_story_user_email` TEXT NOT NULL, `recent_message_story_user_firstName` TEXT NOT NULL, `recent_message_story_user_lastName` TEXT NOT NULL, `recent_message_story_user_username` TEXT NOT NULL, `recent_message_story_user_city` TEXT NOT NULL, `recent_message_story_user_country` TEXT NOT NULL, `recent_message_story_user_date_joined` TEXT NOT NULL, `recent_message_story_user_date_of_birth` TEXT NOT NULL, `recent_message_story_user_gender` TEXT NOT NULL, `recent_message_story_user_name` TEXT NOT NULL, `recent_message_story_user_state` TEXT NOT NULL, `recent_message_story_user_follower` INTEGER NOT NULL, `recent_message_story_user_followers_count` INTEGER NOT NULL, `recent_message_story_user_following` INTEGER NOT NULL, `recent_message_story_user_following_count` INTEGER NOT NULL, `recent_message_story_user_isActive` INTEGER NOT NULL, `recent_message_story_user_totalLikes` INTEGER NOT NULL, `recent_message_story_user_isPage` INTEGER NOT NULL, `recent_message_story_user_isVerified` INTEGER NOT NULL, `recent_message_story_user_countryId` TEXT NOT NULL, `recent_message_story_user_stateId` TEXT NOT NULL, `recent_message_story_user_cityId` TEXT NOT NULL, `recent_message_story_user_interests` TEXT NOT NULL, `recent_message_story_user_phone_number` TEXT NOT NULL, `recent_message_story_user_bio` TEXT NOT NULL, `recent_message_story_user_referralCode` TEXT NOT NULL, `recent_message_story_user_profile_image_caption` TEXT NOT NULL, `recent_message_story_user_profile_image_media_caption` TEXT NOT NULL, `recent_message_story_user_profile_image_media_extension` TEXT NOT NULL, `recent_message_story_user_profile_image_media_mediaId` TEXT NOT NULL, `recent_message_story_user_profile_image_media_media` TEXT NOT NULL, `recent_message_story_user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `recent_message_story_user_levelprice_Fidle` REAL NOT NULL, `recent_message_story_user_levelprice_Dollar` REAL NOT NULL, `recent_message_story_user_levelid` TEXT NOT NULL, `recent_message_story_user_levelrank` INTEGER NOT NULL, `recent_message_story_user_levelbadge` TEXT NOT NULL, `recent_message_story_user_levelname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same three-column key layout as feed_remote, under its own name. Rows here are
        // independent of that table because the primary key scope is per table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comment_remote` (`repoId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
        // comments has 47 columns: postId, content, id, parent, timestamp, like_count, has_liked
        // and children, followed by the 39 user_ columns. postId and parent are plain TEXT with no
        // index or foreign key, so the schema itself does not tie a comment to a Post row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`postId` TEXT NOT NULL, `content` TEXT NOT NULL, `id` TEXT NOT NULL, `parent` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `like_count` INTEGER NOT NULL, `has_liked` INTEGER NOT NULL, `children` TEXT NOT NULL, `user_id` TEXT NOT NULL, `user_email` TEXT NOT NULL, `user_firstName` TEXT NOT NULL, `user_lastName` TEXT NOT NULL, `user_username` TEXT NOT NULL, `user_city` TEXT NOT NULL, `user_country` TEXT NOT NULL, `user_date_joined` TEXT NOT NULL, `user_date_of_birth` TEXT NOT NULL, `user_gender` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_state` TEXT NOT NULL, `user_follower` INTEGER NOT NULL, `user_followers_count` INTEGER NOT NULL, `user_following` INTEGER NOT NULL, `user_following_count` INTEGER NOT NULL, `user_isActive` INTEGER NOT NULL, `user_totalLikes` INTEGER NOT NULL, `user_isPage` INTEGER NOT NULL, `user_isVerified` INTEGER NOT NULL, `user_countryId` TEXT NOT NULL, `user_stateId` TEXT NOT NULL, `user_cityId` TEXT NOT NULL, `user_interests` TEXT NOT NULL, `user_phone_number` TEXT NOT NULL, `user_bio` TEXT NOT NULL, `user_referralCode` TEXT NOT NULL, `user_profile_image_caption` TEXT NOT NULL, `user_profile_image_media_caption` TEXT NOT NULL, `user_profile_image_media_extension` TEXT NOT NULL, `user_profile_image_media_mediaId` TEXT NOT NULL, `user_profile_image_media_media` TEXT NOT NULL, `user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `user_levelprice_Fidle` REAL NOT NULL, `user_levelprice_Dollar` REAL NOT NULL, `user_levelid` TEXT NOT NULL, `user_levelrank` INTEGER NOT NULL, `user_levelbadge` TEXT NOT NULL, `user_levelname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // following uses a different naming scheme from the user table: first_name, last_name and
        // total_likes, a profile_pic_ prefix for the picture and its media, and level_ with an
        // underscore before price, id, rank, badge and name. That gives 30 columns keyed by id.
        // Code that moves values between this and the user-style tables has to map the names
        // explicitly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `following` (`city` TEXT NOT NULL, `country` TEXT NOT NULL, `date_joined` TEXT NOT NULL, `date_of_birth` TEXT NOT NULL, `email` TEXT NOT NULL, `first_name` TEXT NOT NULL, `follower` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, `following` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `gender` TEXT NOT NULL, `id` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `last_name` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `total_likes` INTEGER NOT NULL, `username` TEXT NOT NULL, `profile_pic_caption` TEXT NOT NULL, `profile_pic_media_caption` TEXT NOT NULL, `profile_pic_media_extension` TEXT NOT NULL, `profile_pic_media_mediaId` TEXT NOT NULL, `profile_pic_media_media` TEXT NOT NULL, `profile_pic_media_mediaTimeStamp` TEXT NOT NULL, `level_price_Fidle` REAL NOT NULL, `level_price_Dollar` REAL NOT NULL, `level_id` TEXT NOT NULL, `level_rank` INTEGER NOT NULL, `level_badge` TEXT NOT NULL, `level_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Key table for following, with the same repoId, prevKey and nextKey layout and
        // nullability as the other *_remote tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `following_remote` (`repoId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
        // follower repeats the following table's 30 columns exactly; only the table name differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `follower` (`city` TEXT NOT NULL, `country` TEXT NOT NULL, `date_joined` TEXT NOT NULL, `date_of_birth` TEXT NOT NULL, `email` TEXT NOT NULL, `first_name` TEXT NOT NULL, `follower` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, `following` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `gender` TEXT NOT NULL, `id` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `last_name` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `total_likes` INTEGER NOT NULL, `username` TEXT NOT NULL, `profile_pic_caption` TEXT NOT NULL, `profile_pic_media_caption` TEXT NOT NULL, `profile_pic_media_extension` TEXT NOT NULL, `profile_pic_media_mediaId` TEXT NOT NULL, `profile_pic_media_media` TEXT NOT NULL, `profile_pic_media_mediaTimeStamp` TEXT NOT NULL, `level_price_Fidle` REAL NOT NULL, `level_price_Dollar` REAL NOT NULL, `level_id` TEXT NOT NULL, `level_rank` INTEGER NOT NULL, `level_badge` TEXT NOT NULL, `level_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Key table paired with follower. repoId is the single-column primary key, so one row
        // exists per repoId value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `follower_remote` (`repoId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
        // suggestion is a third table with the same 30-column profile layout as following and
        // follower.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggestion` (`city` TEXT NOT NULL, `country` TEXT NOT NULL, `date_joined` TEXT NOT NULL, `date_of_birth` TEXT NOT NULL, `email` TEXT NOT NULL, `first_name` TEXT NOT NULL, `follower` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, `following` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `gender` TEXT NOT NULL, `id` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `last_name` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `total_likes` INTEGER NOT NULL, `username` TEXT NOT NULL, `profile_pic_caption` TEXT NOT NULL, `profile_pic_media_caption` TEXT NOT NULL, `profile_pic_media_extension` TEXT NOT NULL, `profile_pic_media_mediaId` TEXT NOT NULL, `profile_pic_media_media` TEXT NOT NULL, `profile_pic_media_mediaTimeStamp` TEXT NOT NULL, `level_price_Fidle` REAL NOT NULL, `level_price_Dollar` REAL NOT NULL, `level_id` TEXT NOT NULL, `level_rank` INTEGER NOT NULL, `level_badge` TEXT NOT NULL, `level_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Key table for suggestion; prevKey and nextKey again accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggestion_remote` (`repoId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
        // message has 101 columns. It starts with 14 message fields: chat, the two dates, id, six
        // INTEGER flags from isActive to isStarred, media, read_at, delivered_at and
        // conversationId. Then come 39 user_ columns and a story flattened under story_: 4 story
        // fields, 5 story_media_ fields and 39 story_user_ fields. Every column is NOT NULL, so a
        // message row can only be inserted with values for the whole nested story.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`chat` TEXT NOT NULL, `date_created` TEXT NOT NULL, `date_modified` TEXT NOT NULL, `id` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isDelivered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `media` TEXT NOT NULL, `read_at` TEXT NOT NULL, `delivered_at` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `user_id` TEXT NOT NULL, `user_email` TEXT NOT NULL, `user_firstName` TEXT NOT NULL, `user_lastName` TEXT NOT NULL, `user_username` TEXT NOT NULL, `user_city` TEXT NOT NULL, `user_country` TEXT NOT NULL, `user_date_joined` TEXT NOT NULL, `user_date_of_birth` TEXT NOT NULL, `user_gender` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_state` TEXT NOT NULL, `user_follower` INTEGER NOT NULL, `user_followers_count` INTEGER NOT NULL, `user_following` INTEGER NOT NULL, `user_following_count` INTEGER NOT NULL, `user_isActive` INTEGER NOT NULL, `user_totalLikes` INTEGER NOT NULL, `user_isPage` INTEGER NOT NULL, `user_isVerified` INTEGER NOT NULL, `user_countryId` TEXT NOT NULL, `user_stateId` TEXT NOT NULL, `user_cityId` TEXT NOT NULL, `user_interests` TEXT NOT NULL, `user_phone_number` TEXT NOT NULL, `user_bio` TEXT NOT NULL, `user_referralCode` TEXT NOT NULL, `user_profile_image_caption` TEXT NOT NULL, `user_profile_image_media_caption` TEXT NOT NULL, `user_profile_image_media_extension` TEXT NOT NULL, `user_profile_image_media_mediaId` TEXT NOT NULL, `user_profile_image_media_media` TEXT NOT NULL, `user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `user_levelprice_Fidle` REAL NOT NULL, `user_levelprice_Dollar` REAL NOT NULL, `user_levelid` TEXT NOT NULL, `user_levelrank` INTEGER NOT NULL, `user_levelbadge` TEXT NOT NULL, `user_levelname` TEXT NOT NULL, `story_content` TEXT NOT NULL, `story_date_created` TEXT NOT NULL, `story_id` TEXT NOT NULL, `story_views_count` INTEGER NOT NULL, `story_media_caption` TEXT NOT NULL, `story_media_extension` TEXT NOT NULL, `story_media_mediaId` TEXT NOT NULL, `story_media_media` TEXT NOT NULL, `story_media_mediaTimeStamp` TEXT NOT NULL, `story_user_id` TEXT NOT NULL, `story_user_email` TEXT NOT NULL, `story_user_firstName` TEXT NOT NULL, `story_user_lastName` TEXT NOT NULL, `story_user_username` TEXT NOT NULL, `story_user_city` TEXT NOT NULL, `story_user_country` TEXT NOT NULL, `story_user_date_joined` TEXT NOT NULL, `story_user_date_of_birth` TEXT NOT NULL, `story_user_gender` TEXT NOT NULL, `story_user_name` TEXT NOT NULL, `story_user_state` TEXT NOT NULL, `story_user_follower` INTEGER NOT NULL, `story_user_followers_count` INTEGER NOT NULL, `story_user_following` INTEGER NOT NULL, `story_user_following_count` INTEGER NOT NULL, `story_user_isActive` INTEGER NOT NULL, `story_user_totalLikes` INTEGER NOT NULL, `story_user_isPage` INTEGER NOT NULL, `story_user_isVerified` INTEGER NOT NULL, `story_user_countryId` TEXT NOT NULL, `story_user_stateId` TEXT NOT NULL, `story_user_cityId` TEXT NOT NULL, `story_user_interests` TEXT NOT NULL, `story_user_phone_number` TEXT NOT NULL, `story_user_bio` TEXT NOT NULL, `story_user_referralCode` TEXT NOT NULL, `story_user_profile_image_caption` TEXT NOT NULL, `story_user_profile_image_media_caption` TEXT NOT NULL, `story_user_profile_image_media_extension` TEXT NOT NULL, `story_user_profile_image_media_mediaId` TEXT NOT NULL, `story_user_profile_image_media_media` TEXT NOT NULL, `story_user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `story_user_levelprice_Fidle` REAL NOT NULL, `story_user_levelprice_Dollar` REAL NOT NULL, `story_user_levelid` TEXT NOT NULL, `story_user_levelrank` INTEGER NOT NULL, `story_user_levelbadge` TEXT NOT NULL, `story_user_levelname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // stories has 48 columns: content, date_created, id, views_count, five media_ columns for
        // the story's media and the 39 user_ columns. This is the same block that message nests
        // under story_ and messageList nests under recent_message_story_.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`content` TEXT NOT NULL, `date_created` TEXT NOT NULL, `id` TEXT NOT NULL, `views_count` INTEGER NOT NULL, `media_caption` TEXT NOT NULL, `media_extension` TEXT NOT NULL, `media_mediaId` TEXT NOT NULL, `media_media` TEXT NOT NULL, `media_mediaTimeStamp` TEXT NOT NULL, `user_id` TEXT NOT NULL, `user_email` TEXT NOT NULL, `user_firstName` TEXT NOT NULL, `user_lastName` TEXT NOT NULL, `user_username` TEXT NOT NULL, `user_city` TEXT NOT NULL, `user_country` TEXT NOT NULL, `user_date_joined` TEXT NOT NULL, `user_date_of_birth` TEXT NOT NULL, `user_gender` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_state` TEXT NOT NULL, `user_follower` INTEGER NOT NULL, `user_followers_count` INTEGER NOT NULL, `user_following` INTEGER NOT NULL, `user_following_count` INTEGER NOT NULL, `user_isActive` INTEGER NOT NULL, `user_totalLikes` INTEGER NOT NULL, `user_isPage` INTEGER NOT NULL, `user_isVerified` INTEGER NOT NULL, `user_countryId` TEXT NOT NULL, `user_stateId` TEXT NOT NULL, `user_cityId` TEXT NOT NULL, `user_interests` TEXT NOT NULL, `user_phone_number` TEXT NOT NULL, `user_bio` TEXT NOT NULL, `user_referralCode` TEXT NOT NULL, `user_profile_image_caption` TEXT NOT NULL, `user_profile_image_media_caption` TEXT NOT NULL, `user_profile_image_media_extension` TEXT NOT NULL, `user_profile_image_media_mediaId` TEXT NOT NULL, `user_profile_image_media_media` TEXT NOT NULL, `user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `user_levelprice_Fidle` REAL NOT NULL, `user_levelprice_Dollar` REAL NOT NULL, `user_levelid` TEXT NOT NULL, `user_levelrank` INTEGER NOT NULL, `user_levelbadge` TEXT NOT NULL, `user_levelname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Notification has 21 columns. Here user is a single TEXT column rather than the flattened
        // user block, and the data_ columns flatten a nested payload that includes a data_comment_
        // group. SQLite compares table names case-insensitively, so this capitalised name would
        // clash with any table named notification.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`body` TEXT NOT NULL, `date_created` TEXT NOT NULL, `date_modified` TEXT NOT NULL, `id` TEXT NOT NULL, `image` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `user` TEXT NOT NULL, `data_additionalProp1` TEXT NOT NULL, `data_additionalProp2` TEXT NOT NULL, `data_additionalProp3` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_comment_id` TEXT NOT NULL, `data_post_id` TEXT NOT NULL, `data_comment_user_id` TEXT NOT NULL, `data_comment_user_username` TEXT NOT NULL, `data_comment_user_image` TEXT NOT NULL, `data_comment_date_created` TEXT NOT NULL, `data_txn_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // mediaModel is the smallest table. uri is the TEXT primary key, and dateAdded and isVideo
        // are NOT NULL INTEGER columns. Because uri is the key, a given uri can occupy only one
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mediaModel` (`uri` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, PRIMARY KEY(`uri`))");
        // video_feed_items has the same 58 columns in the same order as feed_items, except that
        // worth and color have no NOT NULL and so accept NULL. onValidateSchema mirrors this with
        // notNull false for those two columns, so the two definitions must be changed together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_feed_items` (`content` TEXT NOT NULL, `has_liked` INTEGER NOT NULL, `emoji` TEXT NOT NULL, `id` TEXT NOT NULL, `isShared` INTEGER NOT NULL, `likes_count` INTEGER NOT NULL, `medias` TEXT NOT NULL, `parent` TEXT NOT NULL, `share_count` INTEGER NOT NULL, `views_count` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `date_modified` TEXT NOT NULL, `cId` TEXT NOT NULL, `verify_hash` TEXT NOT NULL, `worth` TEXT, `comments_count` INTEGER NOT NULL, `color` TEXT, `isPromoted` INTEGER NOT NULL, `isNft` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `user_email` TEXT NOT NULL, `user_firstName` TEXT NOT NULL, `user_lastName` TEXT NOT NULL, `user_username` TEXT NOT NULL, `user_city` TEXT NOT NULL, `user_country` TEXT NOT NULL, `user_date_joined` TEXT NOT NULL, `user_date_of_birth` TEXT NOT NULL, `user_gender` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_state` TEXT NOT NULL, `user_follower` INTEGER NOT NULL, `user_followers_count` INTEGER NOT NULL, `user_following` INTEGER NOT NULL, `user_following_count` INTEGER NOT NULL, `user_isActive` INTEGER NOT NULL, `user_totalLikes` INTEGER NOT NULL, `user_isPage` INTEGER NOT NULL, `user_isVerified` INTEGER NOT NULL, `user_countryId` TEXT NOT NULL, `user_stateId` TEXT NOT NULL, `user_cityId` TEXT NOT NULL, `user_interests` TEXT NOT NULL, `user_phone_number` TEXT NOT NULL, `user_bio` TEXT NOT NULL, `user_referralCode` TEXT NOT NULL, `user_profile_image_caption` TEXT NOT NULL, `user_profile_image_media_caption` TEXT NOT NULL, `user_profile_image_media_extension` TEXT NOT NULL, `user_profile_image_media_mediaId` TEXT NOT NULL, `user_profile_image_media_media` TEXT NOT NULL, `user_profile_image_media_mediaTimeStamp` TEXT NOT NULL, `user_levelprice_Fidle` REAL NOT NULL, `user_levelprice_Dollar` REAL NOT NULL, `user_levelid` TEXT NOT NULL, `user_levelrank` INTEGER NOT NULL, `user_levelbadge` TEXT NOT NULL, `user_levelname` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table, created alongside the entity tables. It is left out of
        // dropAllTables, the invalidation tracker list and clearAllTables, so it survives both a
        // destructive migration and a clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity string that RoomOpenHelper also received. OR REPLACE overwrites any
        // earlier row with the same id, so running createAllTables again after a destructive
        // migration still leaves exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b953d9cf7c59f6c614ac8746d95ed65d')");
      }

      // RoomOpenHelper calls this for a destructive migration, when the configuration allows
      // dropping and no migration path covers the version change. It removes the 18 entity tables
      // but leaves room_master_table, and createAllTables then rebuilds them empty. All cached
      // rows in these tables are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from throwing when a table is absent from the current file, so
        // the sequence always reaches the end. The order of the drops does not matter because no
        // table declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_remote`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_items`");
        _db.execSQL("DROP TABLE IF EXISTS `Post`");
        _db.execSQL("DROP TABLE IF EXISTS `messageList`");
        _db.execSQL("DROP TABLE IF EXISTS `comment_remote`");
        _db.execSQL("DROP TABLE IF EXISTS `comments`");
        _db.execSQL("DROP TABLE IF EXISTS `following`");
        _db.execSQL("DROP TABLE IF EXISTS `following_remote`");
        _db.execSQL("DROP TABLE IF EXISTS `follower`");
        _db.execSQL("DROP TABLE IF EXISTS `follower_remote`");
        _db.execSQL("DROP TABLE IF EXISTS `suggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `suggestion_remote`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `stories`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `mediaModel`");
        _db.execSQL("DROP TABLE IF EXISTS `video_feed_items`");
        // mCallbacks is the callback list inherited from the Room database base class. It can be
        // null when no callbacks were registered, hence the check. Each callback is told about the
        // destructive migration after all drops have run, while the tables are still missing.
        if (mCallbacks != null) {
          // The list size is read once and the callbacks are invoked in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so the tables already exist
      // when the callbacks run and they can seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables; with no registered callbacks, creation finishes
        // after the tables are built.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited mDatabase field. It is set before the
        // tracker setup and the callbacks below, which work against this same handle.
        mDatabase = _db;
        // Prepares the InvalidationTracker returned by createInvalidationTracker on this
        // connection. This is what lets writes to the 18 listed tables reach observers of queries
        // on them.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, once the connection is stored and the tracker is ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations are applied. DBUtil.dropFtsSyncTriggers removes Room's FTS
      // synchronisation triggers, but none of the tables created above is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks, table by table in creation order, that the live file matches what the entities
      // expect. Each block builds an expected TableInfo from a column map with no foreign keys and
      // no indices, reads the actual TableInfo from SQLite and compares the two. The first
      // mismatch returns false with a message naming the table, the model class and both
      // descriptions, and the remaining tables are not checked. RoomOpenHelper runs this after
      // migrations and turns a false result into an exception.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The initial capacity of 39 equals the number of columns put below, and it matches the 39
        // columns of the user CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(39);
        // TableInfo.Column takes the name, SQL type, notNull flag, primary-key position and
        // default value. Position 1 marks id as the first and only key column, while 0 means the
        // column is not part of the key. No column declares a default, so each insert must supply
        // every value.
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("date_joined", new TableInfo.Column("date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("follower", new TableInfo.Column("follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("totalLikes", new TableInfo.Column("totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isPage", new TableInfo.Column("isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("countryId", new TableInfo.Column("countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stateId", new TableInfo.Column("stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("interests", new TableInfo.Column("interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("referralCode", new TableInfo.Column("referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_image_caption", new TableInfo.Column("profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_image_media_caption", new TableInfo.Column("profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_image_media_extension", new TableInfo.Column("profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_image_media_mediaId", new TableInfo.Column("profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_image_media_media", new TableInfo.Column("profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_image_media_mediaTimeStamp", new TableInfo.Column("profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both level price columns are REAL. A live column created with a different type affinity
        // would make the comparison below fail.
        _columnsUser.put("levelprice_Fidle", new TableInfo.Column("levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("levelprice_Dollar", new TableInfo.Column("levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("levelid", new TableInfo.Column("levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("levelrank", new TableInfo.Column("levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("levelbadge", new TableInfo.Column("levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("levelname", new TableInfo.Column("levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because the user entity declares no foreign keys; the live table is expected to
        // have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        // Empty because no indices are declared, and the comparison expects the live table to have
        // none beyond what the primary key provides.
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        // The expected description of the user table, built only from the data above and not from
        // the database.
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read asks SQLite for the table's current columns, foreign keys and indices.
        // For a table that does not exist, the result has no columns and so cannot equal the
        // expected description.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // TableInfo.equals compares the table name, the columns (name, type affinity, notNull and
        // key position), the foreign keys and the indices. Columns are held in a map, so their
        // order does not matter; only their set and attributes do.
        if (! _infoUser.equals(_existingUser)) {
          // The failure result joins the table name, the model class named in the string, and the
          // expected and found descriptions. That text is what appears in the exception
          // RoomOpenHelper raises, so it is the first clue when a migration leaves a table in the
          // wrong shape.
          return new RoomOpenHelper.ValidationResult(false, "user(com.telvedex.fidle.data.dataModels.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Capacity 3 for repoId, prevKey and nextKey.
        final HashMap<String, TableInfo.Column> _columnsFeedRemote = new HashMap<String, TableInfo.Column>(3);
        _columnsFeedRemote.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here to match the bare INTEGER in the CREATE statement. Setting it to
        // true without changing the table would make every existing file fail validation.
        _columnsFeedRemote.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedRemote.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedRemote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedRemote = new HashSet<TableInfo.Index>(0);
        // Expected feed_remote layout: three columns, repoId as key, nothing else.
        final TableInfo _infoFeedRemote = new TableInfo("feed_remote", _columnsFeedRemote, _foreignKeysFeedRemote, _indicesFeedRemote);
        final TableInfo _existingFeedRemote = TableInfo.read(_db, "feed_remote");
        // A file whose feed_remote lacks one of the three columns, or declares prevKey NOT NULL,
        // stops validation here, before feed_items is checked.
        if (! _infoFeedRemote.equals(_existingFeedRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_remote(com.telvedex.fidle.data.dataModels.FeedRemoteKeys).\n"
                  + " Expected:\n" + _infoFeedRemote + "\n"
                  + " Found:\n" + _existingFeedRemote);
        }
        // Capacity 58 = 19 item columns + 39 user_ columns.
        final HashMap<String, TableInfo.Column> _columnsFeedItems = new HashMap<String, TableInfo.Column>(58);
        _columnsFeedItems.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("has_liked", new TableInfo.Column("has_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("emoji", new TableInfo.Column("emoji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the fourth column in declaration order but holds key position 1. Declaration order
        // and key position are independent, and only the position is compared.
        _columnsFeedItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("medias", new TableInfo.Column("medias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("views_count", new TableInfo.Column("views_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("cId", new TableInfo.Column("cId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("verify_hash", new TableInfo.Column("verify_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // worth is NOT NULL in feed_items. In video_feed_items the same column is declared
        // nullable.
        _columnsFeedItems.put("worth", new TableInfo.Column("worth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("isPromoted", new TableInfo.Column("isPromoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("isNft", new TableInfo.Column("isNft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here to user_levelname come the 39 user columns with a user_ prefix. A change to
        // the user columns has to be repeated in every table that carries this block, both in its
        // CREATE statement and here.
        _columnsFeedItems.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_firstName", new TableInfo.Column("user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_lastName", new TableInfo.Column("user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_username", new TableInfo.Column("user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_city", new TableInfo.Column("user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_country", new TableInfo.Column("user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_date_joined", new TableInfo.Column("user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_date_of_birth", new TableInfo.Column("user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_gender", new TableInfo.Column("user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_state", new TableInfo.Column("user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_follower", new TableInfo.Column("user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_followers_count", new TableInfo.Column("user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_following", new TableInfo.Column("user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_following_count", new TableInfo.Column("user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_isActive", new TableInfo.Column("user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_totalLikes", new TableInfo.Column("user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_isPage", new TableInfo.Column("user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_isVerified", new TableInfo.Column("user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_countryId", new TableInfo.Column("user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_stateId", new TableInfo.Column("user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_cityId", new TableInfo.Column("user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_interests", new TableInfo.Column("user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_bio", new TableInfo.Column("user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_referralCode", new TableInfo.Column("user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_profile_image_caption", new TableInfo.Column("user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_profile_image_media_caption", new TableInfo.Column("user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_profile_image_media_extension", new TableInfo.Column("user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_profile_image_media_mediaId", new TableInfo.Column("user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_profile_image_media_media", new TableInfo.Column("user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_profile_image_media_mediaTimeStamp", new TableInfo.Column("user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The prefixed REAL price columns follow the same typing as levelprice_Fidle and
        // levelprice_Dollar in the user table.
        _columnsFeedItems.put("user_levelprice_Fidle", new TableInfo.Column("user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_levelprice_Dollar", new TableInfo.Column("user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_levelid", new TableInfo.Column("user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_levelrank", new TableInfo.Column("user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_levelbadge", new TableInfo.Column("user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedItems.put("user_levelname", new TableInfo.Column("user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedItems = new HashSet<TableInfo.Index>(0);
        // Expected feed_items description with its 58 columns and no keys beyond id.
        final TableInfo _infoFeedItems = new TableInfo("feed_items", _columnsFeedItems, _foreignKeysFeedItems, _indicesFeedItems);
        final TableInfo _existingFeedItems = TableInfo.read(_db, "feed_items");
        // Any difference in the 58 columns, such as worth losing NOT NULL after a migration, fails
        // the check at this point.
        if (! _infoFeedItems.equals(_existingFeedItems)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_items(com.telvedex.fidle.data.dataModels.FeedItem).\n"
                  + " Expected:\n" + _infoFeedItems + "\n"
                  + " Found:\n" + _existingFeedItems);
        }
        // Capacity 48 = 9 post columns + 39 user_ columns.
        final HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(48);
        _columnsPost.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("has_liked", new TableInfo.Column("has_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the primary key of Post, as in every item table.
        _columnsPost.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("medias", new TableInfo.Column("medias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The user_ block starts here again, with the same 39 names and types as in feed_items.
        _columnsPost.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_firstName", new TableInfo.Column("user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_lastName", new TableInfo.Column("user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_username", new TableInfo.Column("user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_city", new TableInfo.Column("user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_country", new TableInfo.Column("user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_date_joined", new TableInfo.Column("user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_date_of_birth", new TableInfo.Column("user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_gender", new TableInfo.Column("user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_state", new TableInfo.Column("user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_follower", new TableInfo.Column("user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_followers_count", new TableInfo.Column("user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_following", new TableInfo.Column("user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_following_count", new TableInfo.Column("user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_isActive", new TableInfo.Column("user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_totalLikes", new TableInfo.Column("user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_isPage", new TableInfo.Column("user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_isVerified", new TableInfo.Column("user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_countryId", new TableInfo.Column("user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_stateId", new TableInfo.Column("user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_cityId", new TableInfo.Column("user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_interests", new TableInfo.Column("user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_bio", new TableInfo.Column("user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_referralCode", new TableInfo.Column("user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_profile_image_caption", new TableInfo.Column("user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_profile_image_media_caption", new TableInfo.Column("user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_profile_image_media_extension", new TableInfo.Column("user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_profile_image_media_mediaId", new TableInfo.Column("user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_profile_image_media_media", new TableInfo.Column("user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_profile_image_media_mediaTimeStamp", new TableInfo.Column("user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_levelprice_Fidle", new TableInfo.Column("user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_levelprice_Dollar", new TableInfo.Column("user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_levelid", new TableInfo.Column("user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_levelrank", new TableInfo.Column("user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_levelbadge", new TableInfo.Column("user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("user_levelname", new TableInfo.Column("user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
        // The expected table name keeps the capital P used in the CREATE statement.
        final TableInfo _infoPost = new TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
        final TableInfo _existingPost = TableInfo.read(_db, "Post");
        // A mismatch in Post stops validation before messageList, comment_remote and the tables
        // after them are examined.
        if (! _infoPost.equals(_existingPost)) {
          return new RoomOpenHelper.ValidationResult(false, "Post(com.telvedex.fidle.data.dataModels.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost);
        }
        // Capacity 106, matching the count worked out at the messageList CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMessageList = new HashMap<String, TableInfo.Column>(106);
        // The conversation id is the only key column; all 105 other columns carry position 0.
        _columnsMessageList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("participants", new TableInfo.Column("participants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("is_group", new TableInfo.Column("is_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The recent_message_ block starts here: a message flattened column by column, mirroring
        // the first 14 columns of the message table.
        _columnsMessageList.put("recent_message_chat", new TableInfo.Column("recent_message_chat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_date_created", new TableInfo.Column("recent_message_date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_date_modified", new TableInfo.Column("recent_message_date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_id", new TableInfo.Column("recent_message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_isActive", new TableInfo.Column("recent_message_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_isDeleted", new TableInfo.Column("recent_message_isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_isFlagged", new TableInfo.Column("recent_message_isFlagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_isRead", new TableInfo.Column("recent_message_isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_isDelivered", new TableInfo.Column("recent_message_isDelivered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_isStarred", new TableInfo.Column("recent_message_isStarred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_media", new TableInfo.Column("recent_message_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_read_at", new TableInfo.Column("recent_message_read_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_delivered_at", new TableInfo.Column("recent_message_delivered_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_conversationId", new TableInfo.Column("recent_message_conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The recent_message_user_ group is the 39 user columns, prefixed twice.
        _columnsMessageList.put("recent_message_user_id", new TableInfo.Column("recent_message_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_email", new TableInfo.Column("recent_message_user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_firstName", new TableInfo.Column("recent_message_user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_lastName", new TableInfo.Column("recent_message_user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_username", new TableInfo.Column("recent_message_user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_city", new TableInfo.Column("recent_message_user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_country", new TableInfo.Column("recent_message_user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_date_joined", new TableInfo.Column("recent_message_user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_date_of_birth", new TableInfo.Column("recent_message_user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_gender", new TableInfo.Column("recent_message_user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_name", new TableInfo.Column("recent_message_user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_state", new TableInfo.Column("recent_message_user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_follower", new TableInfo.Column("recent_message_user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_followers_count", new TableInfo.Column("recent_message_user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_following", new TableInfo.Column("recent_message_user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_following_count", new TableInfo.Column("recent_message_user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_isActive", new TableInfo.Column("recent_message_user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_totalLikes", new TableInfo.Column("recent_message_user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_isPage", new TableInfo.Column("recent_message_user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_isVerified", new TableInfo.Column("recent_message_user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_countryId", new TableInfo.Column("recent_message_user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_stateId", new TableInfo.Column("recent_message_user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_cityId", new TableInfo.Column("recent_message_user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_interests", new TableInfo.Column("recent_message_user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_phone_number", new TableInfo.Column("recent_message_user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_bio", new TableInfo.Column("recent_message_user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_referralCode", new TableInfo.Column("recent_message_user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_profile_image_caption", new TableInfo.Column("recent_message_user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_profile_image_media_caption", new TableInfo.Column("recent_message_user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_profile_image_media_extension", new TableInfo.Column("recent_message_user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_profile_image_media_mediaId", new TableInfo.Column("recent_message_user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_profile_image_media_media", new TableInfo.Column("recent_message_user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_profile_image_media_mediaTimeStamp", new TableInfo.Column("recent_message_user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_levelprice_Fidle", new TableInfo.Column("recent_message_user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_levelprice_Dollar", new TableInfo.Column("recent_message_user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_levelid", new TableInfo.Column("recent_message_user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_levelrank", new TableInfo.Column("recent_message_user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_levelbadge", new TableInfo.Column("recent_message_user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_user_levelname", new TableInfo.Column("recent_message_user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_content", new TableInfo.Column("recent_message_story_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_date_created", new TableInfo.Column("recent_message_story_date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_id", new TableInfo.Column("recent_message_story_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_views_count", new TableInfo.Column("recent_message_story_views_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_media_caption", new TableInfo.Column("recent_message_story_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_media_extension", new TableInfo.Column("recent_message_story_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_media_mediaId", new TableInfo.Column("recent_message_story_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_media_media", new TableInfo.Column("recent_message_story_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_media_mediaTimeStamp", new TableInfo.Column("recent_message_story_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_id", new TableInfo.Column("recent_message_story_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_email", new TableInfo.Column("recent_message_story_user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_firstName", new TableInfo.Column("recent_message_story_user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_lastName", new TableInfo.Column("recent_message_story_user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_username", new TableInfo.Column("recent_message_story_user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_city", new TableInfo.Column("recent_message_story_user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_country", new TableInfo.Column("recent_message_story_user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_date_joined", new TableInfo.Column("recent_message_story_user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_date_of_birth", new TableInfo.Column("recent_message_story_user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_gender", new TableInfo.Column("recent_message_story_user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_name", new TableInfo.Column("recent_message_story_user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_state", new TableInfo.Column("recent_message_story_user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_follower", new TableInfo.Column("recent_message_story_user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_followers_count", new TableInfo.Column("recent_message_story_user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_following", new TableInfo.Column("recent_message_story_user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_following_count", new TableInfo.Column("recent_message_story_user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_isActive", new TableInfo.Column("recent_message_story_user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_totalLikes", new TableInfo.Column("recent_message_story_user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_isPage", new TableInfo.Column("recent_message_story_user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_isVerified", new TableInfo.Column("recent_message_story_user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_countryId", new TableInfo.Column("recent_message_story_user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_stateId", new TableInfo.Column("recent_message_story_user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_cityId", new TableInfo.Column("recent_message_story_user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_interests", new TableInfo.Column("recent_message_story_user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_phone_number", new TableInfo.Column("recent_message_story_user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_bio", new TableInfo.Column("recent_message_story_user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_referralCode", new TableInfo.Column("recent_message_story_user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_profile_image_caption", new TableInfo.Column("recent_message_story_user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_profile_image_media_caption", new TableInfo.Column("recent_message_story_user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_profile_image_media_extension", new TableInfo.Column("recent_message_story_user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_profile_image_media_mediaId", new TableInfo.Column("recent_message_story_user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_profile_image_media_media", new TableInfo.Column("recent_message_story_user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_profile_image_media_mediaTimeStamp", new TableInfo.Column("recent_message_story_user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_levelprice_Fidle", new TableInfo.Column("recent_message_story_user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_levelprice_Dollar", new TableInfo.Column("recent_message_story_user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_levelid", new TableInfo.Column("recent_message_story_user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_levelrank", new TableInfo.Column("recent_message_story_user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_levelbadge", new TableInfo.Column("recent_message_story_user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageList.put("recent_message_story_user_levelname", new TableInfo.Column("recent_message_story_user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageList = new HashSet<TableInfo.Index>(0);
        // The expected messageList description covers all 106 columns with none nullable.
        final TableInfo _infoMessageList = new TableInfo("messageList", _columnsMessageList, _foreignKeysMessageList, _indicesMessageList);
        final TableInfo _existingMessageList = TableInfo.read(_db, "messageList");
        // Because every nested column is NOT NULL, a live table that allowed NULL in any flattened
        // field would fail here.
        if (! _infoMessageList.equals(_existingMessageList)) {
          return new RoomOpenHelper.ValidationResult(false, "messageList(com.telvedex.fidle.data.dataModels.MessageList).\n"
                  + " Expected:\n" + _infoMessageList + "\n"
                  + " Found:\n" + _existingMessageList);
        }
        // Same expected layout as feed_remote, checked under the comment_remote name.
        final HashMap<String, TableInfo.Column> _columnsCommentRemote = new HashMap<String, TableInfo.Column>(3);
        _columnsCommentRemote.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // prevKey nullable, matching the table definition.
        _columnsCommentRemote.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentRemote.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentRemote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentRemote = new HashSet<TableInfo.Index>(0);
        // Expected layout for comment_remote.
        final TableInfo _infoCommentRemote = new TableInfo("comment_remote", _columnsCommentRemote, _foreignKeysCommentRemote, _indicesCommentRemote);
        final TableInfo _existingCommentRemote = TableInfo.read(_db, "comment_remote");
        // A failure here reports the comment_remote table and its key model class.
        if (! _infoCommentRemote.equals(_existingCommentRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "comment_remote(com.telvedex.fidle.data.dataModels.CommentRemoteKeys).\n"
                  + " Expected:\n" + _infoCommentRemote + "\n"
                  + " Found:\n" + _existingCommentRemote);
        }
        // Capacity 47 = 8 comment columns + 39 user_ columns.
        final HashMap<String, TableInfo.Column> _columnsComments = new HashMap<String, TableInfo.Column>(47);
        // postId is NOT NULL TEXT with key position 0 and no index among the expected indices.
        _columnsComments.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id, the third declared column, is the only primary key column.
        _columnsComments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("has_liked", new TableInfo.Column("has_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // children is a single NOT NULL TEXT column, so whatever it holds must fit into one text
        // value per row.
        _columnsComments.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_firstName", new TableInfo.Column("user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_lastName", new TableInfo.Column("user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_username", new TableInfo.Column("user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_city", new TableInfo.Column("user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_country", new TableInfo.Column("user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_date_joined", new TableInfo.Column("user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_date_of_birth", new TableInfo.Column("user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_gender", new TableInfo.Column("user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_state", new TableInfo.Column("user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_follower", new TableInfo.Column("user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_followers_count", new TableInfo.Column("user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_following", new TableInfo.Column("user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_following_count", new TableInfo.Column("user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_isActive", new TableInfo.Column("user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_totalLikes", new TableInfo.Column("user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_isPage", new TableInfo.Column("user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_isVerified", new TableInfo.Column("user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_countryId", new TableInfo.Column("user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_stateId", new TableInfo.Column("user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_cityId", new TableInfo.Column("user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_interests", new TableInfo.Column("user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_bio", new TableInfo.Column("user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_referralCode", new TableInfo.Column("user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_profile_image_caption", new TableInfo.Column("user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_profile_image_media_caption", new TableInfo.Column("user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_profile_image_media_extension", new TableInfo.Column("user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_profile_image_media_mediaId", new TableInfo.Column("user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_profile_image_media_media", new TableInfo.Column("user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_profile_image_media_mediaTimeStamp", new TableInfo.Column("user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_levelprice_Fidle", new TableInfo.Column("user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_levelprice_Dollar", new TableInfo.Column("user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_levelid", new TableInfo.Column("user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_levelrank", new TableInfo.Column("user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_levelbadge", new TableInfo.Column("user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("user_levelname", new TableInfo.Column("user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComments = new HashSet<TableInfo.Index>(0);
        // Expected comments description.
        final TableInfo _infoComments = new TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments);
        final TableInfo _existingComments = TableInfo.read(_db, "comments");
        // Stops validation on a comments mismatch before the following tables are checked.
        if (! _infoComments.equals(_existingComments)) {
          return new RoomOpenHelper.ValidationResult(false, "comments(com.telvedex.fidle.data.dataModels.Comment).\n"
                  + " Expected:\n" + _infoComments + "\n"
                  + " Found:\n" + _existingComments);
        }
        // Capacity 30 for the profile layout shared by following, follower and suggestion.
        final HashMap<String, TableInfo.Column> _columnsFollowing = new HashMap<String, TableInfo.Column>(30);
        _columnsFollowing.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("date_joined", new TableInfo.Column("date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("follower", new TableInfo.Column("follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the twelfth declared column and holds key position 1.
        _columnsFollowing.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("total_likes", new TableInfo.Column("total_likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The profile_pic_ group holds the caption plus five media columns, named differently from
        // the profile_image_ group in the user block.
        _columnsFollowing.put("profile_pic_caption", new TableInfo.Column("profile_pic_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("profile_pic_media_caption", new TableInfo.Column("profile_pic_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("profile_pic_media_extension", new TableInfo.Column("profile_pic_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("profile_pic_media_mediaId", new TableInfo.Column("profile_pic_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("profile_pic_media_media", new TableInfo.Column("profile_pic_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("profile_pic_media_mediaTimeStamp", new TableInfo.Column("profile_pic_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // level_price_Fidle and level_price_Dollar are REAL, with an underscore between level and
        // price, unlike levelprice_* in the user table.
        _columnsFollowing.put("level_price_Fidle", new TableInfo.Column("level_price_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("level_price_Dollar", new TableInfo.Column("level_price_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("level_id", new TableInfo.Column("level_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("level_rank", new TableInfo.Column("level_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("level_badge", new TableInfo.Column("level_badge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowing.put("level_name", new TableInfo.Column("level_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowing = new HashSet<TableInfo.Index>(0);
        // Expected following description.
        final TableInfo _infoFollowing = new TableInfo("following", _columnsFollowing, _foreignKeysFollowing, _indicesFollowing);
        final TableInfo _existingFollowing = TableInfo.read(_db, "following");
        // A failure names the following table and its model class.
        if (! _infoFollowing.equals(_existingFollowing)) {
          return new RoomOpenHelper.ValidationResult(false, "following(com.telvedex.fidle.data.dataModels.Following).\n"
                  + " Expected:\n" + _infoFollowing + "\n"
                  + " Found:\n" + _existingFollowing);
        }
        // Same three-column key layout again, under following_remote.
        final HashMap<String, TableInfo.Column> _columnsFollowingRemote = new HashMap<String, TableInfo.Column>(3);
        _columnsFollowingRemote.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable prevKey, matching the CREATE statement.
        _columnsFollowingRemote.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowingRemote.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowingRemote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowingRemote = new HashSet<TableInfo.Index>(0);
        // Expected following_remote description.
        final TableInfo _infoFollowingRemote = new TableInfo("following_remote", _columnsFollowingRemote, _foreignKeysFollowingRemote, _indicesFollowingRemote);
        final TableInfo _existingFollowingRemote = TableInfo.read(_db, "following_remote");
        // A mismatch here stops validation before follower.
        if (! _infoFollowingRemote.equals(_existingFollowingRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "following_remote(com.telvedex.fidle.data.dataModels.FollowingRemoteKeys).\n"
                  + " Expected:\n" + _infoFollowingRemote + "\n"
                  + " Found:\n" + _existingFollowingRemote);
        }
        // Column list identical to following's; only the table name in the TableInfo and in the
        // message changes.
        final HashMap<String, TableInfo.Column> _columnsFollower = new HashMap<String, TableInfo.Column>(30);
        _columnsFollower.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("date_joined", new TableInfo.Column("date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("follower", new TableInfo.Column("follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The primary key is again the TEXT id at position 1.
        _columnsFollower.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("total_likes", new TableInfo.Column("total_likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("profile_pic_caption", new TableInfo.Column("profile_pic_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("profile_pic_media_caption", new TableInfo.Column("profile_pic_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("profile_pic_media_extension", new TableInfo.Column("profile_pic_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("profile_pic_media_mediaId", new TableInfo.Column("profile_pic_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("profile_pic_media_media", new TableInfo.Column("profile_pic_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("profile_pic_media_mediaTimeStamp", new TableInfo.Column("profile_pic_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("level_price_Fidle", new TableInfo.Column("level_price_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("level_price_Dollar", new TableInfo.Column("level_price_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("level_id", new TableInfo.Column("level_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("level_rank", new TableInfo.Column("level_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("level_badge", new TableInfo.Column("level_badge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollower.put("level_name", new TableInfo.Column("level_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollower = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollower = new HashSet<TableInfo.Index>(0);
        // Expected follower description.
        final TableInfo _infoFollower = new TableInfo("follower", _columnsFollower, _foreignKeysFollower, _indicesFollower);
        final TableInfo _existingFollower = TableInfo.read(_db, "follower");
        // A failure names the follower table.
        if (! _infoFollower.equals(_existingFollower)) {
          return new RoomOpenHelper.ValidationResult(false, "follower(com.telvedex.fidle.data.dataModels.Follower).\n"
                  + " Expected:\n" + _infoFollower + "\n"
                  + " Found:\n" + _existingFollower);
        }
        // Expected layout for the follower key table.
        final HashMap<String, TableInfo.Column> _columnsFollowerRemote = new HashMap<String, TableInfo.Column>(3);
        _columnsFollowerRemote.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable prevKey, as in the other key tables.
        _columnsFollowerRemote.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowerRemote.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowerRemote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowerRemote = new HashSet<TableInfo.Index>(0);
        // Expected follower_remote description.
        final TableInfo _infoFollowerRemote = new TableInfo("follower_remote", _columnsFollowerRemote, _foreignKeysFollowerRemote, _indicesFollowerRemote);
        final TableInfo _existingFollowerRemote = TableInfo.read(_db, "follower_remote");
        // A mismatch in follower_remote stops validation here.
        if (! _infoFollowerRemote.equals(_existingFollowerRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "follower_remote(com.telvedex.fidle.data.dataModels.FollowerRemoteKeys).\n"
                  + " Expected:\n" + _infoFollowerRemote + "\n"
                  + " Found:\n" + _existingFollowerRemote);
        }
        // Third copy of the 30-column profile layout, for suggestion.
        final HashMap<String, TableInfo.Column> _columnsSuggestion = new HashMap<String, TableInfo.Column>(30);
        _columnsSuggestion.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("date_joined", new TableInfo.Column("date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("follower", new TableInfo.Column("follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the suggestion key.
        _columnsSuggestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("total_likes", new TableInfo.Column("total_likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("profile_pic_caption", new TableInfo.Column("profile_pic_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("profile_pic_media_caption", new TableInfo.Column("profile_pic_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("profile_pic_media_extension", new TableInfo.Column("profile_pic_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("profile_pic_media_mediaId", new TableInfo.Column("profile_pic_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("profile_pic_media_media", new TableInfo.Column("profile_pic_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("profile_pic_media_mediaTimeStamp", new TableInfo.Column("profile_pic_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("level_price_Fidle", new TableInfo.Column("level_price_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("level_price_Dollar", new TableInfo.Column("level_price_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("level_id", new TableInfo.Column("level_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("level_rank", new TableInfo.Column("level_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("level_badge", new TableInfo.Column("level_badge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("level_name", new TableInfo.Column("level_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestion = new HashSet<TableInfo.Index>(0);
        // Expected suggestion description.
        final TableInfo _infoSuggestion = new TableInfo("suggestion", _columnsSuggestion, _foreignKeysSuggestion, _indicesSuggestion);
        final TableInfo _existingSuggestion = TableInfo.read(_db, "suggestion");
        // A failure names the suggestion table.
        if (! _infoSuggestion.equals(_existingSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "suggestion(com.telvedex.fidle.data.dataModels.Suggestion).\n"
                  + " Expected:\n" + _infoSuggestion + "\n"
                  + " Found:\n" + _existingSuggestion);
        }
        // Key table layout for suggestion_remote.
        final HashMap<String, TableInfo.Column> _columnsSuggestionRemote = new HashMap<String, TableInfo.Column>(3);
        _columnsSuggestionRemote.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable prevKey, matching the CREATE statement.
        _columnsSuggestionRemote.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestionRemote.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestionRemote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestionRemote = new HashSet<TableInfo.Index>(0);
        // Expected suggestion_remote description.
        final TableInfo _infoSuggestionRemote = new TableInfo("suggestion_remote", _columnsSuggestionRemote, _foreignKeysSuggestionRemote, _indicesSuggestionRemote);
        final TableInfo _existingSuggestionRemote = TableInfo.read(_db, "suggestion_remote");
        // A mismatch here stops validation before message.
        if (! _infoSuggestionRemote.equals(_existingSuggestionRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "suggestion_remote(com.telvedex.fidle.data.dataModels.SuggestionRemoteKeys).\n"
                  + " Expected:\n" + _infoSuggestionRemote + "\n"
                  + " Found:\n" + _existingSuggestionRemote);
        }
        // Capacity 101, matching the worked count at the message CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(101);
        _columnsMessage.put("chat", new TableInfo.Column("chat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("date_created", new TableInfo.Column("date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the message key. conversationId, declared ten columns later, is ordinary TEXT with
        // no index.
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // isActive through isStarred are six INTEGER NOT NULL flags.
        _columnsMessage.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isDelivered", new TableInfo.Column("isDelivered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("read_at", new TableInfo.Column("read_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("delivered_at", new TableInfo.Column("delivered_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // conversationId is plain TEXT, so grouping messages by conversation relies on query
        // conditions and not on any schema link to messageList.
        _columnsMessage.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_firstName", new TableInfo.Column("user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_lastName", new TableInfo.Column("user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_username", new TableInfo.Column("user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_city", new TableInfo.Column("user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_country", new TableInfo.Column("user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_date_joined", new TableInfo.Column("user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_date_of_birth", new TableInfo.Column("user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_gender", new TableInfo.Column("user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_state", new TableInfo.Column("user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_follower", new TableInfo.Column("user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_followers_count", new TableInfo.Column("user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_following", new TableInfo.Column("user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_following_count", new TableInfo.Column("user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_isActive", new TableInfo.Column("user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_totalLikes", new TableInfo.Column("user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_isPage", new TableInfo.Column("user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_isVerified", new TableInfo.Column("user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_countryId", new TableInfo.Column("user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_stateId", new TableInfo.Column("user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_cityId", new TableInfo.Column("user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_interests", new TableInfo.Column("user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_bio", new TableInfo.Column("user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_referralCode", new TableInfo.Column("user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_profile_image_caption", new TableInfo.Column("user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_profile_image_media_caption", new TableInfo.Column("user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_profile_image_media_extension", new TableInfo.Column("user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_profile_image_media_mediaId", new TableInfo.Column("user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_profile_image_media_media", new TableInfo.Column("user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_profile_image_media_mediaTimeStamp", new TableInfo.Column("user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_levelprice_Fidle", new TableInfo.Column("user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_levelprice_Dollar", new TableInfo.Column("user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_levelid", new TableInfo.Column("user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_levelrank", new TableInfo.Column("user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_levelbadge", new TableInfo.Column("user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("user_levelname", new TableInfo.Column("user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The story_ group starts: the story's own 4 fields, then 5 story_media_ columns.
        _columnsMessage.put("story_content", new TableInfo.Column("story_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_date_created", new TableInfo.Column("story_date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_id", new TableInfo.Column("story_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_views_count", new TableInfo.Column("story_views_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_media_caption", new TableInfo.Column("story_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_media_extension", new TableInfo.Column("story_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_media_mediaId", new TableInfo.Column("story_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_media_media", new TableInfo.Column("story_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_media_mediaTimeStamp", new TableInfo.Column("story_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_id", new TableInfo.Column("story_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_email", new TableInfo.Column("story_user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_firstName", new TableInfo.Column("story_user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_lastName", new TableInfo.Column("story_user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_username", new TableInfo.Column("story_user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_city", new TableInfo.Column("story_user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_country", new TableInfo.Column("story_user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_date_joined", new TableInfo.Column("story_user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_date_of_birth", new TableInfo.Column("story_user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_gender", new TableInfo.Column("story_user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_name", new TableInfo.Column("story_user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_state", new TableInfo.Column("story_user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_follower", new TableInfo.Column("story_user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_followers_count", new TableInfo.Column("story_user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_following", new TableInfo.Column("story_user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_following_count", new TableInfo.Column("story_user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_isActive", new TableInfo.Column("story_user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_totalLikes", new TableInfo.Column("story_user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_isPage", new TableInfo.Column("story_user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_isVerified", new TableInfo.Column("story_user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_countryId", new TableInfo.Column("story_user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_stateId", new TableInfo.Column("story_user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_cityId", new TableInfo.Column("story_user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_interests", new TableInfo.Column("story_user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_phone_number", new TableInfo.Column("story_user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_bio", new TableInfo.Column("story_user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_referralCode", new TableInfo.Column("story_user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_profile_image_caption", new TableInfo.Column("story_user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_profile_image_media_caption", new TableInfo.Column("story_user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_profile_image_media_extension", new TableInfo.Column("story_user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_profile_image_media_mediaId", new TableInfo.Column("story_user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_profile_image_media_media", new TableInfo.Column("story_user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_profile_image_media_mediaTimeStamp", new TableInfo.Column("story_user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_levelprice_Fidle", new TableInfo.Column("story_user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_levelprice_Dollar", new TableInfo.Column("story_user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_levelid", new TableInfo.Column("story_user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_levelrank", new TableInfo.Column("story_user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_levelbadge", new TableInfo.Column("story_user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("story_user_levelname", new TableInfo.Column("story_user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        // Expected message description.
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        // Any nested column that changed type or nullability in the live table fails here.
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(com.telvedex.fidle.data.dataModels.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Capacity 48 = 4 story fields + 5 media_ fields + 39 user_ fields.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(48);
        _columnsStories.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("date_created", new TableInfo.Column("date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the story key.
        _columnsStories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("views_count", new TableInfo.Column("views_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The media_ group holds the story's media: caption, extension, mediaId, media and
        // mediaTimeStamp.
        _columnsStories.put("media_caption", new TableInfo.Column("media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("media_extension", new TableInfo.Column("media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("media_mediaId", new TableInfo.Column("media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("media_media", new TableInfo.Column("media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("media_mediaTimeStamp", new TableInfo.Column("media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_firstName", new TableInfo.Column("user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_lastName", new TableInfo.Column("user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_username", new TableInfo.Column("user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_city", new TableInfo.Column("user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_country", new TableInfo.Column("user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_date_joined", new TableInfo.Column("user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_date_of_birth", new TableInfo.Column("user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_gender", new TableInfo.Column("user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_state", new TableInfo.Column("user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_follower", new TableInfo.Column("user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_followers_count", new TableInfo.Column("user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_following", new TableInfo.Column("user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_following_count", new TableInfo.Column("user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_isActive", new TableInfo.Column("user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_totalLikes", new TableInfo.Column("user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_isPage", new TableInfo.Column("user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_isVerified", new TableInfo.Column("user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_countryId", new TableInfo.Column("user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_stateId", new TableInfo.Column("user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_cityId", new TableInfo.Column("user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_interests", new TableInfo.Column("user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_bio", new TableInfo.Column("user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_referralCode", new TableInfo.Column("user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_profile_image_caption", new TableInfo.Column("user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_profile_image_media_caption", new TableInfo.Column("user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_profile_image_media_extension", new TableInfo.Column("user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_profile_image_media_mediaId", new TableInfo.Column("user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_profile_image_media_media", new TableInfo.Column("user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_profile_image_media_mediaTimeStamp", new TableInfo.Column("user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_levelprice_Fidle", new TableInfo.Column("user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_levelprice_Dollar", new TableInfo.Column("user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_levelid", new TableInfo.Column("user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_levelrank", new TableInfo.Column("user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_levelbadge", new TableInfo.Column("user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStories.put("user_levelname", new TableInfo.Column("user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(0);
        // Expected stories description.
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        final TableInfo _existingStories = TableInfo.read(_db, "stories");
        // A failure names the stories table.
        if (! _infoStories.equals(_existingStories)) {
          return new RoomOpenHelper.ValidationResult(false, "stories(com.telvedex.fidle.data.dataModels.Stories).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        // Capacity 21 for the notification columns.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(21);
        _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("date_created", new TableInfo.Column("date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the notification key, the fourth declared column.
        _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // read is stored as INTEGER NOT NULL, like the other flags.
        _columnsNotification.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user is a single TEXT column here, not the flattened 39-column user block.
        _columnsNotification.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The data_ group starts: three additionalProp columns, data_type, two ids, the
        // data_comment_ group and data_txn_id, all NOT NULL TEXT.
        _columnsNotification.put("data_additionalProp1", new TableInfo.Column("data_additionalProp1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_additionalProp2", new TableInfo.Column("data_additionalProp2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_additionalProp3", new TableInfo.Column("data_additionalProp3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_comment_id", new TableInfo.Column("data_comment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_post_id", new TableInfo.Column("data_post_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_comment_user_id", new TableInfo.Column("data_comment_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_comment_user_username", new TableInfo.Column("data_comment_user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_comment_user_image", new TableInfo.Column("data_comment_user_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_comment_date_created", new TableInfo.Column("data_comment_date_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("data_txn_id", new TableInfo.Column("data_txn_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        // The expected table name keeps the capital N of the CREATE statement.
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        // A failure names the Notification table.
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.telvedex.fidle.data.dataModels.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Capacity 3 for uri, dateAdded and isVideo.
        final HashMap<String, TableInfo.Column> _columnsMediaModel = new HashMap<String, TableInfo.Column>(3);
        // uri is the TEXT primary key, so duplicate uris cannot coexist.
        _columnsMediaModel.put("uri", new TableInfo.Column("uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // dateAdded is INTEGER NOT NULL.
        _columnsMediaModel.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaModel = new HashSet<TableInfo.Index>(0);
        // Expected mediaModel description.
        final TableInfo _infoMediaModel = new TableInfo("mediaModel", _columnsMediaModel, _foreignKeysMediaModel, _indicesMediaModel);
        final TableInfo _existingMediaModel = TableInfo.read(_db, "mediaModel");
        // A failure names the mediaModel table.
        if (! _infoMediaModel.equals(_existingMediaModel)) {
          return new RoomOpenHelper.ValidationResult(false, "mediaModel(com.telvedex.fidle.data.dataModels.MediaModel).\n"
                  + " Expected:\n" + _infoMediaModel + "\n"
                  + " Found:\n" + _existingMediaModel);
        }
        // Capacity 58, the same layout as feed_items.
        final HashMap<String, TableInfo.Column> _columnsVideoFeedItems = new HashMap<String, TableInfo.Column>(58);
        _columnsVideoFeedItems.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("has_liked", new TableInfo.Column("has_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("emoji", new TableInfo.Column("emoji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the key, as in feed_items.
        _columnsVideoFeedItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("medias", new TableInfo.Column("medias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("views_count", new TableInfo.Column("views_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("cId", new TableInfo.Column("cId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("verify_hash", new TableInfo.Column("verify_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // worth has notNull false, matching its bare TEXT declaration in this table only.
        _columnsVideoFeedItems.put("worth", new TableInfo.Column("worth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // color is likewise nullable here but NOT NULL in feed_items.
        _columnsVideoFeedItems.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("isPromoted", new TableInfo.Column("isPromoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("isNft", new TableInfo.Column("isNft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_email", new TableInfo.Column("user_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_firstName", new TableInfo.Column("user_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_lastName", new TableInfo.Column("user_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_username", new TableInfo.Column("user_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_city", new TableInfo.Column("user_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_country", new TableInfo.Column("user_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_date_joined", new TableInfo.Column("user_date_joined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_date_of_birth", new TableInfo.Column("user_date_of_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_gender", new TableInfo.Column("user_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_state", new TableInfo.Column("user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_follower", new TableInfo.Column("user_follower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_followers_count", new TableInfo.Column("user_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_following", new TableInfo.Column("user_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_following_count", new TableInfo.Column("user_following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_isActive", new TableInfo.Column("user_isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_totalLikes", new TableInfo.Column("user_totalLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_isPage", new TableInfo.Column("user_isPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_isVerified", new TableInfo.Column("user_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_countryId", new TableInfo.Column("user_countryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_stateId", new TableInfo.Column("user_stateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_cityId", new TableInfo.Column("user_cityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_interests", new TableInfo.Column("user_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_bio", new TableInfo.Column("user_bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_referralCode", new TableInfo.Column("user_referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_profile_image_caption", new TableInfo.Column("user_profile_image_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_profile_image_media_caption", new TableInfo.Column("user_profile_image_media_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_profile_image_media_extension", new TableInfo.Column("user_profile_image_media_extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_profile_image_media_mediaId", new TableInfo.Column("user_profile_image_media_mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_profile_image_media_media", new TableInfo.Column("user_profile_image_media_media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_profile_image_media_mediaTimeStamp", new TableInfo.Column("user_profile_image_media_mediaTimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_levelprice_Fidle", new TableInfo.Column("user_levelprice_Fidle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_levelprice_Dollar", new TableInfo.Column("user_levelprice_Dollar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_levelid", new TableInfo.Column("user_levelid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_levelrank", new TableInfo.Column("user_levelrank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_levelbadge", new TableInfo.Column("user_levelbadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFeedItems.put("user_levelname", new TableInfo.Column("user_levelname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoFeedItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoFeedItems = new HashSet<TableInfo.Index>(0);
        // Expected video_feed_items description.
        final TableInfo _infoVideoFeedItems = new TableInfo("video_feed_items", _columnsVideoFeedItems, _foreignKeysVideoFeedItems, _indicesVideoFeedItems);
        final TableInfo _existingVideoFeedItems = TableInfo.read(_db, "video_feed_items");
        // The last table checked. A failure here means the first 17 tables already matched.
        if (! _infoVideoFeedItems.equals(_existingVideoFeedItems)) {
          return new RoomOpenHelper.ValidationResult(false, "video_feed_items(com.telvedex.fidle.data.dataModels.VideoFeedItem).\n"
                  + " Expected:\n" + _infoVideoFeedItems + "\n"
                  + " Found:\n" + _existingVideoFeedItems);
        }
        // Reached only when all 18 comparisons matched. There is nothing to report, so the message
        // is null; room_master_table is not part of this check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work runs after migrations; none of these tables needs triggers or other objects
      // restored.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b953d9cf7c59f6c614ac8746d95ed65d", "1268d736a1a79befc6344528acf6c5c2");
    // The helper configuration carries the context, the file name from the Room configuration and
    // the RoomOpenHelper callback. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration; the builder defaults it to the framework SQLite
    // factory when none was set. Room keeps the returned helper and later opens connections
    // through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks the 18 entity tables by the exact names used in the SQL. Both maps are empty because
  // there are no FTS shadow tables and no views. A table left out of this list could be written
  // without notifying observers of queries that read it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names are passed in creation order, and the capitalised Post and Notification are
    // spelled as in their CREATE statements.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","feed_remote","feed_items","Post","messageList","comment_remote","comments","following","following_remote","follower","follower_remote","suggestion","suggestion_remote","message","stories","Notification","mediaModel","video_feed_items");
  }

  // Deletes every row from all 18 tables inside one transaction, so either every table is emptied
  // or, if a DELETE throws, the whole set is rolled back. The file is then checkpointed and
  // compacted. This must not be called on the main thread: assertNotMainThread throws there unless
  // main-thread queries were allowed on the builder.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can run the create, migration
    // and validation steps above before any delete happens.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the Room database object rather than straight to _db, so
      // Room's transaction handling wraps the deletes on this same connection.
      super.beginTransaction();
      // DELETE keeps each table's definition and removes only its rows. No table declares a
      // foreign key, so the order of the 18 deletes does not matter.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `feed_remote`");
      _db.execSQL("DELETE FROM `feed_items`");
      _db.execSQL("DELETE FROM `Post`");
      _db.execSQL("DELETE FROM `messageList`");
      _db.execSQL("DELETE FROM `comment_remote`");
      _db.execSQL("DELETE FROM `comments`");
      _db.execSQL("DELETE FROM `following`");
      _db.execSQL("DELETE FROM `following_remote`");
      _db.execSQL("DELETE FROM `follower`");
      _db.execSQL("DELETE FROM `follower_remote`");
      _db.execSQL("DELETE FROM `suggestion`");
      _db.execSQL("DELETE FROM `suggestion_remote`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `stories`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `mediaModel`");
      _db.execSQL("DELETE FROM `video_feed_items`");
      // Success is marked only after all 18 deletes. An exception before this point makes
      // endTransaction roll back.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, whether the deletes succeeded or
      // threw. An exception still propagates once this block finishes.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log content into the main database file. The query
      // returns a cursor that is closed at once because only the side effect matters. This also
      // runs after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer transaction still open on the connection.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. When the
  // database is initialised, Room checks that each listed converter was supplied on the builder.
  // There is one entry per DAO accessor, 19 in all.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserDao_Impl reports its own converter list; this map only collects the lists.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedDao.class, FeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedRemoteKeyDao.class, FeedRemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostDao.class, PostDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentRemoteKeyDao.class, CommentRemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowingKeyDao.class, FollowingKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowingDao.class, FollowingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowerKeyDao.class, FollowerKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowerDao.class, FollowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestionKeyDao.class, SuggestionKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestionDao.class, SuggestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageListDao.class, MessageListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowingFeedDao.class, FollowingFeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoFeedDao.class, VideoFeedDao_Impl.getRequiredConverters());
    // A fresh map is returned on every call.
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, because getAutoMigrations below declares no
  // auto-migrations.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so every schema upgrade must come from migrations in the configuration
  // or from destructive fallback. The spec map argument is not used.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments gives an empty fixed-size list, so adding to it throws.
    return Arrays.asList();
  }

  // Double-checked lazy initialisation. The fast path returns the cached DAO without locking;
  // otherwise the method locks on this database instance, checks again and builds UserDao_Impl
  // with this database. Threads racing on first use all receive the same instance.
  @Override
  public UserDao userDao() {
    // This unlocked read is valid because the field is volatile.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Every accessor locks on this same object, so the first construction of different DAOs
      // happens one at a time, and code elsewhere that synchronises on the database instance
      // contends for the same monitor.
      synchronized(this) {
        // Second check inside the lock, because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_userDao == null) {
          // The DAO is given this database, which is how it reaches the open helper and the
          // invalidation tracker.
          _userDao = new UserDao_Impl(this);
        }
        // Returning inside the synchronized block gives the value this thread either just wrote or
        // found already set.
        return _userDao;
      }
    }
  }

  // Same double-checked pattern as userDao(), for FeedDao.
  @Override
  public FeedDao feedDao() {
    // Lock-free fast path once the DAO exists.
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so only one FeedDao_Impl is ever assigned.
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  // Lazily returns the single FeedRemoteKeyDao for this database.
  @Override
  public FeedRemoteKeyDao feedRemoteKeyDao() {
    if (_feedRemoteKeyDao != null) {
      return _feedRemoteKeyDao;
    } else {
      synchronized(this) {
        // A racing thread that lost the lock finds the field already set here and skips
        // construction.
        if(_feedRemoteKeyDao == null) {
          _feedRemoteKeyDao = new FeedRemoteKeyDao_Impl(this);
        }
        return _feedRemoteKeyDao;
      }
    }
  }

  // Returns the cached PostDao, building it on first call under the instance lock.
  @Override
  public PostDao postDao() {
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        // The null check under the lock prevents a second PostDao_Impl from replacing one already
        // handed out.
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  // Lazily returns the CommentRemoteKeyDao.
  @Override
  public CommentRemoteKeyDao commentRemoteKeyDao() {
    if (_commentRemoteKeyDao != null) {
      return _commentRemoteKeyDao;
    } else {
      synchronized(this) {
        // Construction happens at most once per database object.
        if(_commentRemoteKeyDao == null) {
          _commentRemoteKeyDao = new CommentRemoteKeyDao_Impl(this);
        }
        return _commentRemoteKeyDao;
      }
    }
  }

  // Returns the cached CommentDao, creating it on first use.
  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        // Same re-check under the lock as in the other accessors.
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  // Lazily returns the FollowingKeyDao.
  @Override
  public FollowingKeyDao followingKeyDao() {
    if (_followingKeyDao != null) {
      return _followingKeyDao;
    } else {
      synchronized(this) {
        // Only the first thread to reach this with a null field constructs the DAO.
        if(_followingKeyDao == null) {
          _followingKeyDao = new FollowingKeyDao_Impl(this);
        }
        return _followingKeyDao;
      }
    }
  }

  // Returns the cached FollowingDao, built with this database on first call.
  @Override
  public FollowingDao followingDao() {
    if (_followingDao != null) {
      return _followingDao;
    } else {
      synchronized(this) {
        // Re-check under the lock.
        if(_followingDao == null) {
          _followingDao = new FollowingDao_Impl(this);
        }
        return _followingDao;
      }
    }
  }

  // Lazily returns the FollowerKeyDao.
  @Override
  public FollowerKeyDao followerKeyDao() {
    if (_followerKeyDao != null) {
      return _followerKeyDao;
    } else {
      synchronized(this) {
        // The volatile field written here is what the unlocked check above reads on later calls.
        if(_followerKeyDao == null) {
          _followerKeyDao = new FollowerKeyDao_Impl(this);
        }
        return _followerKeyDao;
      }
    }
  }

  // Returns the cached FollowerDao.
  @Override
  public FollowerDao followerDao() {
    if (_followerDao != null) {
      return _followerDao;
    } else {
      synchronized(this) {
        // Re-check under the lock before construction.
        if(_followerDao == null) {
          _followerDao = new FollowerDao_Impl(this);
        }
        return _followerDao;
      }
    }
  }

  // Lazily returns the SuggestionKeyDao.
  @Override
  public SuggestionKeyDao suggestionKeyDao() {
    if (_suggestionKeyDao != null) {
      return _suggestionKeyDao;
    } else {
      synchronized(this) {
        // Built once; later calls take the unlocked path.
        if(_suggestionKeyDao == null) {
          _suggestionKeyDao = new SuggestionKeyDao_Impl(this);
        }
        return _suggestionKeyDao;
      }
    }
  }

  // Returns the cached SuggestionDao.
  @Override
  public SuggestionDao suggestionDao() {
    if (_suggestionDao != null) {
      return _suggestionDao;
    } else {
      synchronized(this) {
        // Re-check under the lock.
        if(_suggestionDao == null) {
          _suggestionDao = new SuggestionDao_Impl(this);
        }
        return _suggestionDao;
      }
    }
  }

  // Lazily returns the MessageDao.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        // Only one MessageDao_Impl is ever assigned to the field.
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Returns the cached StoriesDao, creating it on first call.
  @Override
  public StoriesDao storiesDao() {
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        // Re-check under the lock.
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }

  // Lazily returns the NotificationDao.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        // Constructed at most once per database instance.
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Returns the cached MessageListDao.
  @Override
  public MessageListDao messageListDao() {
    if (_messageListDao != null) {
      return _messageListDao;
    } else {
      synchronized(this) {
        // Re-check under the lock.
        if(_messageListDao == null) {
          _messageListDao = new MessageListDao_Impl(this);
        }
        return _messageListDao;
      }
    }
  }

  // Lazily returns the MediaDao.
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        // Construction happens only when the field is still null while the lock is held.
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  // Returns the cached FollowingFeedDao. No table created above carries a following-feed name; the
  // DAO is built against this database like the others, and its own implementation decides which
  // of those tables it touches.
  @Override
  public FollowingFeedDao followingFeedDao() {
    if (_followingFeedDao != null) {
      return _followingFeedDao;
    } else {
      synchronized(this) {
        // Re-check under the lock.
        if(_followingFeedDao == null) {
          _followingFeedDao = new FollowingFeedDao_Impl(this);
        }
        return _followingFeedDao;
      }
    }
  }

  // Lazily returns the VideoFeedDao, the last of the nineteen accessors; they all follow the same
  // lock-on-this, build-once pattern.
  @Override
  public VideoFeedDao videoFeedDao() {
    if (_videoFeedDao != null) {
      return _videoFeedDao;
    } else {
      synchronized(this) {
        // Built with this database the first time the field is found null under the lock.
        if(_videoFeedDao == null) {
          _videoFeedDao = new VideoFeedDao_Impl(this);
        }
        // Returns the instance now stored in the volatile field, so every caller shares it.
        return _videoFeedDao;
      }
    }
  }
}

/*
 * Stores Follower records in the follower table and reads them back one page at a time. On insert,
 * each follower's nested profile image, its media, and its level are flattened into prefixed
 * columns. The paging source rebuilds those nested objects from the same columns. Inserting and
 * clearing are suspend calls: CoroutinesRoom.execute runs each one off the caller and wraps it in
 * its own transaction. All three operations use the one shared __db, and the paging source watches
 * the follower table, so any insert or clear makes it reload.
 */
package com.telvedex.fidle.data.room.daos;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvedex.fidle.data.dataModels.CurrentProfileImage;
import com.telvedex.fidle.data.dataModels.Follower;
import com.telvedex.fidle.data.dataModels.Level;
import com.telvedex.fidle.data.dataModels.Media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowerDao_Impl implements FollowerDao {
  // Database that every statement, transaction and paging query in this class runs against; it is
  // handed in once and never changes.
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding logic for a Follower. Reused for every element of an
  // inserted list.
  private final EntityInsertionAdapter<Follower> __insertionAdapterOfFollower;

  // One compiled DELETE statement, reused across clearAll calls through acquire and release
  // instead of being recompiled each time.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public FollowerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollower = new EntityInsertionAdapter<Follower>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on a unique or primary
        // key replaces it, so inserting a follower again updates it instead of failing. There are
        // exactly 30 placeholders, and bind fills them by position, so bind indexes 1 to 30 must
        // follow this column list in order.
        return "INSERT OR REPLACE INTO `follower` (`city`,`country`,`date_joined`,`date_of_birth`,`email`,`first_name`,`follower`,`followers_count`,`following`,`following_count`,`gender`,`id`,`isActive`,`last_name`,`name`,`state`,`total_likes`,`username`,`profile_pic_caption`,`profile_pic_media_caption`,`profile_pic_media_extension`,`profile_pic_media_mediaId`,`profile_pic_media_media`,`profile_pic_media_mediaTimeStamp`,`level_price_Fidle`,`level_price_Dollar`,`level_id`,`level_rank`,`level_badge`,`level_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Follower value) {
        if (value.getCity() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getDate_joined() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate_joined());
        }
        if (value.getDate_of_birth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_of_birth());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirst_name());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. convertRows reads any
        // nonzero value back as true.
        final int _tmp;
        _tmp = value.getFollower() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Counts and likes are bound straight from the getters with no null branch, so these
        // columns always receive a number.
        stmt.bindLong(8, value.getFollowers_count());
        final int _tmp_1;
        _tmp_1 = value.getFollowing() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getFollowing_count());
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGender());
        }
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getLast_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLast_name());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getState());
        }
        stmt.bindLong(17, value.getTotal_likes());
        if (value.getUsername() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUsername());
        }
        // The profile image fills columns 19 to 24. If there is no image, all six are bound as
        // NULL. convertRows relies on that all-NULL pattern to rebuild a null image.
        final com.telvedex.fidle.data.dataModels.CurrentProfileImage _tmpCurrent_profile_image = value.getCurrent_profile_image();
        if (_tmpCurrent_profile_image != null) {
          if (_tmpCurrent_profile_image.getCaption() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCurrent_profile_image.getCaption());
          }
          final com.telvedex.fidle.data.dataModels.Media _tmpCurrent_profile_imageMedia = _tmpCurrent_profile_image.getMedia();
          if (_tmpCurrent_profile_imageMedia != null) {
            if (_tmpCurrent_profile_imageMedia.getCaption() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpCurrent_profile_imageMedia.getCaption());
            }
            if (_tmpCurrent_profile_imageMedia.getExtension() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpCurrent_profile_imageMedia.getExtension());
            }
            if (_tmpCurrent_profile_imageMedia.getMediaId() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpCurrent_profile_imageMedia.getMediaId());
            }
            if (_tmpCurrent_profile_imageMedia.getMedia() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpCurrent_profile_imageMedia.getMedia());
            }
            if (_tmpCurrent_profile_imageMedia.getMediaTimeStamp() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpCurrent_profile_imageMedia.getMediaTimeStamp());
            }
          } else {
            // The image exists but has no media. Only the caption in column 19 may be non-NULL,
            // and convertRows then rebuilds an image whose media is null.
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The level fills columns 25 to 30. Both prices and the rank are always bound when a level
        // exists, so a stored level never has all six columns NULL.
        final com.telvedex.fidle.data.dataModels.Level _tmpLevel = value.getLevel();
        if (_tmpLevel != null) {
          // The prices are bound with bindDouble. convertRows reads them back with getFloat, so
          // they round-trip as float.
          stmt.bindDouble(25, _tmpLevel.getPrice_Fidle());
          stmt.bindDouble(26, _tmpLevel.getPrice_Dollar());
          if (_tmpLevel.getId() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpLevel.getId());
          }
          stmt.bindLong(28, _tmpLevel.getRank());
          if (_tmpLevel.getBadge() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLevel.getBadge());
          }
          if (_tmpLevel.getName() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpLevel.getName());
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    // DELETE without a WHERE clause removes every follower row. The table itself stays.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM follower";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<Follower> list, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begins here and ends in finally, so the transaction is closed even when insert throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollower.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction. Skipping the release would stop later clearAll calls from reusing this
        // compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public PagingSource<Integer, Follower> pagingSource() {
    final String _sql = "SELECT * FROM follower";
    // The query has no bound arguments, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LimitOffsetPagingSource adds LIMIT and OFFSET to this query for each page. Because it is
    // given the table name "follower", a change to that table, such as insert or clearAll,
    // invalidates it so the pager loads fresh data.
    return new LimitOffsetPagingSource<Follower>(_statement, __db, "follower") {
      @Override
      protected List<Follower> convertRows(Cursor cursor) {
        // Each column index is found once per page, not once per row. getColumnIndexOrThrow throws
        // if the table has no column with that name.
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        final int _cursorIndexOfDateJoined = CursorUtil.getColumnIndexOrThrow(cursor, "date_joined");
        final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(cursor, "date_of_birth");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
        final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(cursor, "follower");
        final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(cursor, "followers_count");
        final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "following");
        final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(cursor, "following_count");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        final int _cursorIndexOfTotalLikes = CursorUtil.getColumnIndexOrThrow(cursor, "total_likes");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_caption");
        final int _cursorIndexOfCaption_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_media_caption");
        final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_media_extension");
        final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_media_mediaId");
        final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_media_media");
        final int _cursorIndexOfMediaTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic_media_mediaTimeStamp");
        final int _cursorIndexOfPriceFidle = CursorUtil.getColumnIndexOrThrow(cursor, "level_price_Fidle");
        final int _cursorIndexOfPriceDollar = CursorUtil.getColumnIndexOrThrow(cursor, "level_price_Dollar");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "level_id");
        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "level_rank");
        final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(cursor, "level_badge");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "level_name");
        // The list is sized to the page's row count, so it does not grow while rows are added.
        final List<Follower> _result = new ArrayList<Follower>(cursor.getCount());
        // The loop starts before the first row and visits each row in the page exactly once.
        while (cursor.moveToNext()) {
          final Follower _item;
          final String _tmpCity;
          if (cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpCountry;
          if (cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpDate_joined;
          if (cursor.isNull(_cursorIndexOfDateJoined)) {
            _tmpDate_joined = null;
          } else {
            _tmpDate_joined = cursor.getString(_cursorIndexOfDateJoined);
          }
          final String _tmpDate_of_birth;
          if (cursor.isNull(_cursorIndexOfDateOfBirth)) {
            _tmpDate_of_birth = null;
          } else {
            _tmpDate_of_birth = cursor.getString(_cursorIndexOfDateOfBirth);
          }
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpFirst_name;
          if (cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirst_name = null;
          } else {
            _tmpFirst_name = cursor.getString(_cursorIndexOfFirstName);
          }
          final boolean _tmpFollower;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfFollower);
          // Reverses the 1/0 encoding from bind: 0 gives false, and any other stored value gives
          // true.
          _tmpFollower = _tmp != 0;
          final int _tmpFollowers_count;
          // Integer columns are read with getInt and no null check, in the same way bind always
          // writes them.
          _tmpFollowers_count = cursor.getInt(_cursorIndexOfFollowersCount);
          final boolean _tmpFollowing;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfFollowing);
          _tmpFollowing = _tmp_1 != 0;
          final int _tmpFollowing_count;
          _tmpFollowing_count = cursor.getInt(_cursorIndexOfFollowingCount);
          final String _tmpGender;
          if (cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final boolean _tmpIsActive;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp_2 != 0;
          final String _tmpLast_name;
          if (cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLast_name = null;
          } else {
            _tmpLast_name = cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpState;
          if (cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = cursor.getString(_cursorIndexOfState);
          }
          final int _tmpTotal_likes;
          _tmpTotal_likes = cursor.getInt(_cursorIndexOfTotalLikes);
          final String _tmpUsername;
          if (cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = cursor.getString(_cursorIndexOfUsername);
          }
          final com.telvedex.fidle.data.dataModels.CurrentProfileImage _tmpCurrent_profile_image;
          // The image is null only when all six of its columns are NULL. For example, a row with
          // only profile_pic_caption set gives an image with that caption and null media, because
          // its five media columns are all NULL. As a result, an image stored with every field
          // null comes back as null.
          if ((cursor.isNull(_cursorIndexOfCaption) && cursor.isNull(_cursorIndexOfCaption_1) && cursor.isNull(_cursorIndexOfExtension) && cursor.isNull(_cursorIndexOfMediaId) && cursor.isNull(_cursorIndexOfMedia) && cursor.isNull(_cursorIndexOfMediaTimeStamp))) {
            _tmpCurrent_profile_image = null;
          } else {
            final String _tmpCaption;
            if (cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = cursor.getString(_cursorIndexOfCaption);
            }
            final com.telvedex.fidle.data.dataModels.Media _tmpMedia;
            // Applies the same rule one level down: media is rebuilt unless all five of its
            // columns are NULL.
            if ((cursor.isNull(_cursorIndexOfCaption_1) && cursor.isNull(_cursorIndexOfExtension) && cursor.isNull(_cursorIndexOfMediaId) && cursor.isNull(_cursorIndexOfMedia) && cursor.isNull(_cursorIndexOfMediaTimeStamp))) {
              _tmpMedia = null;
            } else {
              final String _tmpCaption_1;
              if (cursor.isNull(_cursorIndexOfCaption_1)) {
                _tmpCaption_1 = null;
              } else {
                _tmpCaption_1 = cursor.getString(_cursorIndexOfCaption_1);
              }
              final String _tmpExtension;
              if (cursor.isNull(_cursorIndexOfExtension)) {
                _tmpExtension = null;
              } else {
                _tmpExtension = cursor.getString(_cursorIndexOfExtension);
              }
              final String _tmpMediaId;
              if (cursor.isNull(_cursorIndexOfMediaId)) {
                _tmpMediaId = null;
              } else {
                _tmpMediaId = cursor.getString(_cursorIndexOfMediaId);
              }
              final String _tmpMedia_1;
              if (cursor.isNull(_cursorIndexOfMedia)) {
                _tmpMedia_1 = null;
              } else {
                _tmpMedia_1 = cursor.getString(_cursorIndexOfMedia);
              }
              final String _tmpMediaTimeStamp;
              if (cursor.isNull(_cursorIndexOfMediaTimeStamp)) {
                _tmpMediaTimeStamp = null;
              } else {
                _tmpMediaTimeStamp = cursor.getString(_cursorIndexOfMediaTimeStamp);
              }
              _tmpMedia = new com.telvedex.fidle.data.dataModels.Media(_tmpCaption_1,_tmpExtension,_tmpMediaId,_tmpMedia_1,_tmpMediaTimeStamp);
            }
            _tmpCurrent_profile_image = new com.telvedex.fidle.data.dataModels.CurrentProfileImage(_tmpCaption,_tmpMedia);
          }
          final com.telvedex.fidle.data.dataModels.Level _tmpLevel;
          // The level is null only when all six level columns are NULL. bind always writes both
          // prices and the rank for a present level, so a stored level is always rebuilt.
          if ((cursor.isNull(_cursorIndexOfPriceFidle) && cursor.isNull(_cursorIndexOfPriceDollar) && cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfRank) && cursor.isNull(_cursorIndexOfBadge) && cursor.isNull(_cursorIndexOfName_1))) {
            _tmpLevel = null;
          } else {
            final float _tmpPrice_Fidle;
            // Prices are stored as doubles and read back as floats here, so any precision beyond
            // float is lost on reload.
            _tmpPrice_Fidle = cursor.getFloat(_cursorIndexOfPriceFidle);
            final float _tmpPrice_Dollar;
            _tmpPrice_Dollar = cursor.getFloat(_cursorIndexOfPriceDollar);
            final String _tmpId_1;
            if (cursor.isNull(_cursorIndexOfId_1)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
            }
            final int _tmpRank;
            _tmpRank = cursor.getInt(_cursorIndexOfRank);
            final String _tmpBadge;
            if (cursor.isNull(_cursorIndexOfBadge)) {
              _tmpBadge = null;
            } else {
              _tmpBadge = cursor.getString(_cursorIndexOfBadge);
            }
            final String _tmpName_1;
            if (cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
            }
            _tmpLevel = new com.telvedex.fidle.data.dataModels.Level(_tmpPrice_Fidle,_tmpPrice_Dollar,_tmpId_1,_tmpRank,_tmpBadge,_tmpName_1);
          }
          // The constructor's argument order differs from the column order; for example, the
          // profile image is the third argument. Check the argument order against the Follower
          // constructor when editing this line.
          _item = new Follower(_tmpCity,_tmpCountry,_tmpCurrent_profile_image,_tmpDate_joined,_tmpDate_of_birth,_tmpEmail,_tmpFirst_name,_tmpFollower,_tmpFollowers_count,_tmpFollowing,_tmpFollowing_count,_tmpGender,_tmpId,_tmpIsActive,_tmpLast_name,_tmpName,_tmpState,_tmpTotal_likes,_tmpUsername,_tmpLevel);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns an empty list because every field maps to a plain column type without any type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads Notification records in a SQLite table through Room, flattening each
 * Notification's nested Data object into eleven data_-prefixed columns of the same row. Writes
 * share one insert-or-replace adapter and one delete statement, each run as a transaction on a
 * coroutine through CoroutinesRoom.execute. Reads come in two forms over the same
 * newest-modified-first query: a PagingSource that loads pages, and a LiveData that reruns the
 * whole query whenever the notification table is invalidated. Both readers rebuild rows with the
 * same column-to-field mapping. Any schema change must therefore be copied into the insert column
 * list, the bind positions and both row converters.
 */
package com.telvedex.fidle.data.room.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvedex.fidle.data.dataModels.Data;
import com.telvedex.fidle.data.dataModels.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class NotificationDao_Impl implements NotificationDao {
  // Every statement, transaction and invalidation observer in this class goes through this
  // database.
  private final RoomDatabase __db;

  // Holds the single insert-or-replace statement used by both insert overloads, so a list insert
  // and a single insert write rows the same way.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // A pooled DELETE statement; callers must pair each acquire with a release, as clearAll does in
  // its finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Only builds the statement holders. No SQL runs until one of the methods below is called.
  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 21 follow this column order exactly, and bind relies on that
        // order, so a column added or moved here must be moved in bind too. OR REPLACE means a row
        // that clashes on a unique key replaces the stored row rather than failing the insert.
        return "INSERT OR REPLACE INTO `Notification` (`body`,`date_created`,`date_modified`,`id`,`image`,`is_active`,`read`,`title`,`type`,`user`,`data_additionalProp1`,`data_additionalProp2`,`data_additionalProp3`,`data_type`,`data_comment_id`,`data_post_id`,`data_comment_user_id`,`data_comment_user_username`,`data_comment_user_image`,`data_comment_date_created`,`data_txn_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Notification into the statement's placeholders. Strings that are null become
      // SQL NULL, booleans become 1 or 0, and the nested Data fills positions 11 to 21.
      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Nullable string fields are sent through bindNull rather than bindString, so a null
        // Kotlin value is stored as SQL NULL.
        if (value.getBody() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBody());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate_created());
        }
        if (value.getDate_modified() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate_modified());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // Booleans are stored as integers. For example, is_active true binds 1 and false binds 0,
        // and the readers below map any nonzero value back to true.
        final int _tmp;
        _tmp = value.is_active() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getUser() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUser());
        }
        // Data is read once and then checked, so a null Data never reaches its getters.
        final Data _tmpData = value.getData();
        if (_tmpData != null) {
          if (_tmpData.getAdditionalProp1() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpData.getAdditionalProp1());
          }
          if (_tmpData.getAdditionalProp2() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpData.getAdditionalProp2());
          }
          if (_tmpData.getAdditionalProp3() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpData.getAdditionalProp3());
          }
          if (_tmpData.getType() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpData.getType());
          }
          if (_tmpData.getComment_id() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpData.getComment_id());
          }
          if (_tmpData.getPost_id() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpData.getPost_id());
          }
          if (_tmpData.getComment_user_id() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpData.getComment_user_id());
          }
          if (_tmpData.getComment_user_username() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpData.getComment_user_username());
          }
          if (_tmpData.getComment_user_image() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpData.getComment_user_image());
          }
          if (_tmpData.getComment_date_created() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpData.getComment_date_created());
          }
          if (_tmpData.getTxn_id() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpData.getTxn_id());
          }
        } else {
          // When Data is null, all eleven data columns are still bound explicitly. The statement
          // is reused for every item of a list insert, and without these lines positions 11 to 21
          // could keep values bound for an earlier item.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lowercase name refers to the
        // same table the insert writes as `Notification`.
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
  }

  // Runs as a suspend call. The returned Object is the coroutine result seen from Java, and the
  // Continuation resumes the caller when the write finishes. The true flag tells Room the work is
  // transactional.
  @Override
  public Object insert(final List<Notification> list,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes into one transaction, so either every row is written or none is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotification.insert(list);
          // If any row fails to insert, this line is skipped and endTransaction rolls back every
          // row written so far.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is always closed before the
          // exception or result reaches the caller.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Same transactional write as the list overload, for a single Notification.
  @Override
  public Object insert(final Notification notification,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotification.insert(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Runs the interface's own default body for this method inside withTransaction, passing this
  // DAO, the list and the refresh flag. Every DAO call that body makes therefore joins one outer
  // transaction and commits or rolls back together.
  @Override
  public Object insertAndDeleteInTransaction(final List<Notification> list, final boolean refresh,
      final Continuation<? super Unit> p2) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
        return NotificationDao.DefaultImpls.insertAndDeleteInTransaction(NotificationDao_Impl.this, list, refresh, __cont);
      }, p2);
  }

  // Deletes every notification row in one transaction on a coroutine. Observers of the table, such
  // as the LiveData and PagingSource below, are told of the change through Room's invalidation
  // tracking.
  @Override
  public Object clearAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the pool before the transaction starts and released only in
        // the finally block, after endTransaction, so it goes back to the pool even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // The deleted-row count this returns is not used. An empty table is not an error and
          // simply deletes zero rows.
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

  // Returns a paging source that runs this query a page at a time using LIMIT and OFFSET. Because
  // it watches the "notification" table, any insert or clear invalidates it and the pager reloads
  // from a new source.
  @Override
  public PagingSource<Integer, Notification> pagingSource() {
    // date_modified is stored through bindString, so DESC orders rows by comparing their stored
    // text rather than parsed times.
    final String _sql = "SELECT * FROM notification ORDER BY date_modified DESC";
    // The query has no placeholders, so it is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<Notification>(_statement, __db, "notification") {
      @Override
      protected List<Notification> convertRows(final Cursor cursor) {
        // Column indexes are looked up by name once per page rather than once per row.
        // getColumnIndexOrThrow fails at once if the table lacks a mapped column.
        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
        final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(cursor, "date_created");
        final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(cursor, "date_modified");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
        final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(cursor, "read");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
        final int _cursorIndexOfAdditionalProp1 = CursorUtil.getColumnIndexOrThrow(cursor, "data_additionalProp1");
        final int _cursorIndexOfAdditionalProp2 = CursorUtil.getColumnIndexOrThrow(cursor, "data_additionalProp2");
        final int _cursorIndexOfAdditionalProp3 = CursorUtil.getColumnIndexOrThrow(cursor, "data_additionalProp3");
        final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "data_type");
        final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "data_comment_id");
        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "data_post_id");
        final int _cursorIndexOfCommentUserId = CursorUtil.getColumnIndexOrThrow(cursor, "data_comment_user_id");
        final int _cursorIndexOfCommentUserUsername = CursorUtil.getColumnIndexOrThrow(cursor, "data_comment_user_username");
        final int _cursorIndexOfCommentUserImage = CursorUtil.getColumnIndexOrThrow(cursor, "data_comment_user_image");
        final int _cursorIndexOfCommentDateCreated = CursorUtil.getColumnIndexOrThrow(cursor, "data_comment_date_created");
        final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(cursor, "data_txn_id");
        // The list is presized to the cursor's row count, which for one page is at most the page's
        // limit.
        final List<Notification> _result = new ArrayList<Notification>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Notification _item;
          final String _tmpBody;
          if (cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = cursor.getString(_cursorIndexOfBody);
          }
          final String _tmpDate_created;
          if (cursor.isNull(_cursorIndexOfDateCreated)) {
            _tmpDate_created = null;
          } else {
            _tmpDate_created = cursor.getString(_cursorIndexOfDateCreated);
          }
          final String _tmpDate_modified;
          if (cursor.isNull(_cursorIndexOfDateModified)) {
            _tmpDate_modified = null;
          } else {
            _tmpDate_modified = cursor.getString(_cursorIndexOfDateModified);
          }
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpImage;
          if (cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = cursor.getString(_cursorIndexOfImage);
          }
          // is_active and read go through getInt; any nonzero value becomes true, matching the 1
          // or 0 written by bind.
          final boolean _tmpIs_active;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsActive);
          _tmpIs_active = _tmp != 0;
          final boolean _tmpRead;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfRead);
          _tmpRead = _tmp_1 != 0;
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          final String _tmpUser;
          if (cursor.isNull(_cursorIndexOfUser)) {
            _tmpUser = null;
          } else {
            _tmpUser = cursor.getString(_cursorIndexOfUser);
          }
          final Data _tmpData;
          // A Data object is built only when at least one of its eleven columns is non-null. A row
          // with only data_post_id set yields a Data holding that post id and ten nulls. A
          // Notification saved with a Data whose fields are all null reads back with a null Data.
          if (!(cursor.isNull(_cursorIndexOfAdditionalProp1) && cursor.isNull(_cursorIndexOfAdditionalProp2) && cursor.isNull(_cursorIndexOfAdditionalProp3) && cursor.isNull(_cursorIndexOfType_1) && cursor.isNull(_cursorIndexOfCommentId) && cursor.isNull(_cursorIndexOfPostId) && cursor.isNull(_cursorIndexOfCommentUserId) && cursor.isNull(_cursorIndexOfCommentUserUsername) && cursor.isNull(_cursorIndexOfCommentUserImage) && cursor.isNull(_cursorIndexOfCommentDateCreated) && cursor.isNull(_cursorIndexOfTxnId))) {
            final String _tmpAdditionalProp1;
            if (cursor.isNull(_cursorIndexOfAdditionalProp1)) {
              _tmpAdditionalProp1 = null;
            } else {
              _tmpAdditionalProp1 = cursor.getString(_cursorIndexOfAdditionalProp1);
            }
            final String _tmpAdditionalProp2;
            if (cursor.isNull(_cursorIndexOfAdditionalProp2)) {
              _tmpAdditionalProp2 = null;
            } else {
              _tmpAdditionalProp2 = cursor.getString(_cursorIndexOfAdditionalProp2);
            }
            final String _tmpAdditionalProp3;
            if (cursor.isNull(_cursorIndexOfAdditionalProp3)) {
              _tmpAdditionalProp3 = null;
            } else {
              _tmpAdditionalProp3 = cursor.getString(_cursorIndexOfAdditionalProp3);
            }
            final String _tmpType_1;
            if (cursor.isNull(_cursorIndexOfType_1)) {
              _tmpType_1 = null;
            } else {
              _tmpType_1 = cursor.getString(_cursorIndexOfType_1);
            }
            final String _tmpComment_id;
            if (cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpComment_id = null;
            } else {
              _tmpComment_id = cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpPost_id;
            if (cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPost_id = null;
            } else {
              _tmpPost_id = cursor.getString(_cursorIndexOfPostId);
            }
            final String _tmpComment_user_id;
            if (cursor.isNull(_cursorIndexOfCommentUserId)) {
              _tmpComment_user_id = null;
            } else {
              _tmpComment_user_id = cursor.getString(_cursorIndexOfCommentUserId);
            }
            final String _tmpComment_user_username;
            if (cursor.isNull(_cursorIndexOfCommentUserUsername)) {
              _tmpComment_user_username = null;
            } else {
              _tmpComment_user_username = cursor.getString(_cursorIndexOfCommentUserUsername);
            }
            final String _tmpComment_user_image;
            if (cursor.isNull(_cursorIndexOfCommentUserImage)) {
              _tmpComment_user_image = null;
            } else {
              _tmpComment_user_image = cursor.getString(_cursorIndexOfCommentUserImage);
            }
            final String _tmpComment_date_created;
            if (cursor.isNull(_cursorIndexOfCommentDateCreated)) {
              _tmpComment_date_created = null;
            } else {
              _tmpComment_date_created = cursor.getString(_cursorIndexOfCommentDateCreated);
            }
            final String _tmpTxn_id;
            if (cursor.isNull(_cursorIndexOfTxnId)) {
              _tmpTxn_id = null;
            } else {
              _tmpTxn_id = cursor.getString(_cursorIndexOfTxnId);
            }
            // The Data constructor takes its fields in the same order as the data_ columns in the
            // insert statement.
            _tmpData = new Data(_tmpAdditionalProp1,_tmpAdditionalProp2,_tmpAdditionalProp3,_tmpType_1,_tmpComment_id,_tmpPost_id,_tmpComment_user_id,_tmpComment_user_username,_tmpComment_user_image,_tmpComment_date_created,_tmpTxn_id);
          } else {
            _tmpData = null;
          }
          // The Notification constructor order differs from the column order: data comes second,
          // right after body. Arguments are passed by position, so this order must match the
          // constructor.
          _item = new Notification(_tmpBody,_tmpData,_tmpDate_created,_tmpDate_modified,_tmpId,_tmpImage,_tmpIs_active,_tmpRead,_tmpTitle,_tmpType,_tmpUser);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns LiveData that runs the same query as pagingSource but loads the full list at once.
  // Room's invalidation tracker reruns the callable whenever the notification table changes while
  // the LiveData is observed.
  @Override
  public LiveData<List<Notification>> notificationSource() {
    final String _sql = "SELECT * FROM notification ORDER BY date_modified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the reload is not wrapped in a transaction. The table array names what
    // to watch, so writes to other tables do not trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        // The same RoomSQLiteQuery is reused on every rerun, so it is acquired once outside the
        // callable rather than per call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per rerun. The row mapping that follows mirrors convertRows
          // in pagingSource field for field.
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfAdditionalProp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_additionalProp1");
          final int _cursorIndexOfAdditionalProp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_additionalProp2");
          final int _cursorIndexOfAdditionalProp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_additionalProp3");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_comment_id");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_post_id");
          final int _cursorIndexOfCommentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_comment_user_id");
          final int _cursorIndexOfCommentUserUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "data_comment_user_username");
          final int _cursorIndexOfCommentUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "data_comment_user_image");
          final int _cursorIndexOfCommentDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "data_comment_date_created");
          final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_txn_id");
          // An empty table yields an empty list, not null, so observers always receive a list.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpDate_modified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDate_modified = null;
            } else {
              _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final boolean _tmpIs_active;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIs_active = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final Data _tmpData;
            // Same all-null rule as the pager: Data stays null only when every data_ column is
            // NULL.
            if (!(_cursor.isNull(_cursorIndexOfAdditionalProp1) && _cursor.isNull(_cursorIndexOfAdditionalProp2) && _cursor.isNull(_cursorIndexOfAdditionalProp3) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCommentId) && _cursor.isNull(_cursorIndexOfPostId) && _cursor.isNull(_cursorIndexOfCommentUserId) && _cursor.isNull(_cursorIndexOfCommentUserUsername) && _cursor.isNull(_cursorIndexOfCommentUserImage) && _cursor.isNull(_cursorIndexOfCommentDateCreated) && _cursor.isNull(_cursorIndexOfTxnId))) {
              final String _tmpAdditionalProp1;
              if (_cursor.isNull(_cursorIndexOfAdditionalProp1)) {
                _tmpAdditionalProp1 = null;
              } else {
                _tmpAdditionalProp1 = _cursor.getString(_cursorIndexOfAdditionalProp1);
              }
              final String _tmpAdditionalProp2;
              if (_cursor.isNull(_cursorIndexOfAdditionalProp2)) {
                _tmpAdditionalProp2 = null;
              } else {
                _tmpAdditionalProp2 = _cursor.getString(_cursorIndexOfAdditionalProp2);
              }
              final String _tmpAdditionalProp3;
              if (_cursor.isNull(_cursorIndexOfAdditionalProp3)) {
                _tmpAdditionalProp3 = null;
              } else {
                _tmpAdditionalProp3 = _cursor.getString(_cursorIndexOfAdditionalProp3);
              }
              final String _tmpType_1;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              }
              final String _tmpComment_id;
              if (_cursor.isNull(_cursorIndexOfCommentId)) {
                _tmpComment_id = null;
              } else {
                _tmpComment_id = _cursor.getString(_cursorIndexOfCommentId);
              }
              final String _tmpPost_id;
              if (_cursor.isNull(_cursorIndexOfPostId)) {
                _tmpPost_id = null;
              } else {
                _tmpPost_id = _cursor.getString(_cursorIndexOfPostId);
              }
              final String _tmpComment_user_id;
              if (_cursor.isNull(_cursorIndexOfCommentUserId)) {
                _tmpComment_user_id = null;
              } else {
                _tmpComment_user_id = _cursor.getString(_cursorIndexOfCommentUserId);
              }
              final String _tmpComment_user_username;
              if (_cursor.isNull(_cursorIndexOfCommentUserUsername)) {
                _tmpComment_user_username = null;
              } else {
                _tmpComment_user_username = _cursor.getString(_cursorIndexOfCommentUserUsername);
              }
              final String _tmpComment_user_image;
              if (_cursor.isNull(_cursorIndexOfCommentUserImage)) {
                _tmpComment_user_image = null;
              } else {
                _tmpComment_user_image = _cursor.getString(_cursorIndexOfCommentUserImage);
              }
              final String _tmpComment_date_created;
              if (_cursor.isNull(_cursorIndexOfCommentDateCreated)) {
                _tmpComment_date_created = null;
              } else {
                _tmpComment_date_created = _cursor.getString(_cursorIndexOfCommentDateCreated);
              }
              final String _tmpTxn_id;
              if (_cursor.isNull(_cursorIndexOfTxnId)) {
                _tmpTxn_id = null;
              } else {
                _tmpTxn_id = _cursor.getString(_cursorIndexOfTxnId);
              }
              _tmpData = new Data(_tmpAdditionalProp1,_tmpAdditionalProp2,_tmpAdditionalProp3,_tmpType_1,_tmpComment_id,_tmpPost_id,_tmpComment_user_id,_tmpComment_user_username,_tmpComment_user_image,_tmpComment_date_created,_tmpTxn_id);
            } else {
              _tmpData = null;
            }
            // The arguments are passed by position in the Notification constructor's order, with
            // data second, as in the pager.
            _item = new Notification(_tmpBody,_tmpData,_tmpDate_created,_tmpDate_modified,_tmpId,_tmpImage,_tmpIs_active,_tmpRead,_tmpTitle,_tmpType,_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a row read throws, so no cursor
          // leaks across reruns.
          _cursor.close();
        }
      }

      // The shared query can't be released after each call because reruns reuse it. It is returned
      // to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every mapped column is read and written as a plain
  // string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

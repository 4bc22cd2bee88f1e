/*
 * Stores and reads MediaModel rows (uri, dateAdded, isVideo) in the mediaModel table of a Room
 * database, and serves them to Paging newest first. Each write is a suspending call run through
 * CoroutinesRoom.execute and wrapped in its own transaction. The insert adapter and the delete
 * statement are built once in the constructor and reused on every call. One Converter instance
 * turns a Uri into its stored string when binding and back again when reading rows, so both
 * directions must stay in step.
 */
package com.telvedex.fidle.data.room.daos;

import android.database.Cursor;
import android.net.Uri;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvedex.fidle.data.dataModels.MediaModel;
import com.telvedex.fidle.data.room.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class MediaDao_Impl implements MediaDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MediaModel> __insertionAdapterOfMediaModel;

  private final Converter converter = new Converter();

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public MediaDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMediaModel = new EntityInsertionAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique key instead of failing. The column
        // order must match bind indexes 1 to 3 below.
        return "INSERT OR REPLACE INTO `mediaModel` (`uri`,`dateAdded`,`isVideo`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        final String _tmp;
        _tmp = converter.uriToString(value.getUri());
        // A null string from the converter is bound as SQL NULL, and reading a row turns it back
        // into a null string.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getDateAdded());
        final int _tmp_1;
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        _tmp_1 = value.isVideo() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mediaModel";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MediaModel data, final Continuation<? super Unit> $completion) {
    // The true flag marks this as a transactional call. The explicit begin and end also make the
    // write atomic.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfMediaModel.insert(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Running in finally means that if insert throws before setTransactionSuccessful, the
          // transaction rolls back.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<MediaModel> data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is committed together or not at all. An empty list commits nothing.
          __insertionAdapterOfMediaModel.insert(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation inside a single database transaction.
  @Override
  public Object insertAndDeleteInTransaction(final List<MediaModel> data, final boolean state,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> MediaDao.DefaultImpls.insertAndDeleteInTransaction(MediaDao_Impl.this, data, state, __cont), $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally, so it
        // is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, MediaModel> pagingSource() {
    final String _sql = "SELECT * FROM mediaModel ORDER BY dateAdded DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name lets this source be invalidated whenever mediaModel changes, so
    // Paging reloads.
    return new LimitOffsetPagingSource<MediaModel>(_statement, db, "mediaModel") {
      @Override
      protected List<MediaModel> convertRows(Cursor cursor) {
        final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
        final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
        final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
        // The cursor holds only the current page window, so its count sizes the list for that
        // page.
        final List<MediaModel> _result = new ArrayList<MediaModel>(cursor.getCount());
        while (cursor.moveToNext()) {
          final MediaModel _item;
          final String _tmp;
          // A NULL uri column is passed to the converter as a null string.
          if (cursor.isNull(_cursorIndexOfUri)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfUri);
          }
          final Uri _tmp_1;
          _tmp_1 = converter.stringToUri(_tmp);
          final long _tmpDateAdded;
          _tmpDateAdded = cursor.getLong(_cursorIndexOfDateAdded);
          final boolean _tmpIsVideo;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsVideo);
          // Any nonzero value reads as true. For example, 1 gives true and 0 gives false.
          _tmpIsVideo = _tmp_2 != 0;
          _item = new MediaModel(_tmp_1,_tmpDateAdded,_tmpIsVideo);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns an empty list, so no converter has to be supplied when the database is built. This
   * class creates its own Converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

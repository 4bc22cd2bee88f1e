/*
 * Stores paging keys in the follower_remote table, one row per repoId, each holding an optional
 * previous and next key. insertRemote and clearAll are suspend calls that each run in their own
 * transaction on the shared database. getRemoteKeys is a blocking lookup by repoId: it returns the
 * first matching row, or null if none matches.
 */
package com.telvedex.fidle.data.room.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvedex.fidle.data.dataModels.FollowerRemoteKeys;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowerKeyDao_Impl implements FollowerKeyDao {
  // Database that all three operations use.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowerRemoteKeys> __insertionAdapterOfFollowerRemoteKeys;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public FollowerKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowerRemoteKeys = new EntityInsertionAdapter<FollowerRemoteKeys>(__db) {
      @Override
      public String createQuery() {
        // On a key clash the new row replaces the old one, so saving keys for an existing repoId
        // overwrites its earlier keys.
        return "INSERT OR REPLACE INTO `follower_remote` (`repoId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowerRemoteKeys value) {
        if (value.getRepoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRepoId());
        }
        if (value.getPrevKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextKey());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM follower_remote";
        return _query;
      }
    };
  }

  @Override
  public Object insertRemote(final List<FollowerRemoteKeys> list,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowerRemoteKeys.insert(list);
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
        // Acquired before the transaction and released in finally, so the compiled DELETE can be
        // reused by the next call.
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
  public FollowerRemoteKeys getRemoteKeys(final String id) {
    final String _sql = "SELECT * FROM follower_remote WHERE repoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, repoId = NULL is never true, so a null id always produces null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This query runs synchronously on the caller's thread. The check throws if the call comes
    // from inside a transaction started by a suspend function.
    __db.assertNotSuspendingTransaction();
    // The last two arguments ask for no in-memory copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRepoId = CursorUtil.getColumnIndexOrThrow(_cursor, "repoId");
      final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
      final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
      final FollowerRemoteKeys _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpRepoId;
        if (_cursor.isNull(_cursorIndexOfRepoId)) {
          _tmpRepoId = null;
        } else {
          _tmpRepoId = _cursor.getString(_cursorIndexOfRepoId);
        }
        final Integer _tmpPrevKey;
        if (_cursor.isNull(_cursorIndexOfPrevKey)) {
          _tmpPrevKey = null;
        } else {
          _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
        }
        final Integer _tmpNextKey;
        if (_cursor.isNull(_cursorIndexOfNextKey)) {
          _tmpNextKey = null;
        } else {
          _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
        }
        _result = new FollowerRemoteKeys(_tmpRepoId,_tmpPrevKey,_tmpNextKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both happen even if
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps to a plain type without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

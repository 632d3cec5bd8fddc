/*
 * Room data access for the BarcodeReaderHistory table, whose rows hold an id, a completion string
 * and a result string. Every operation hands a Callable to CoroutinesRoom.execute, which runs it
 * for a suspending caller and completes the continuation with its value, so each method returns
 * Object. Writes use the insertion adapter or a reusable shared statement inside an explicit
 * transaction. Reads build a one-off query, map each cursor row to a YLBarcodeReaderHistory and
 * return the rows as a list.
 */
package li.yapp.sdk.model.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BarcodeReaderHistoryDao_Impl implements BarcodeReaderHistoryDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every save.
   */
  private final EntityInsertionAdapter<YLBarcodeReaderHistory> __insertionAdapterOfYLBarcodeReaderHistory;

  /**
   * Shared statements compile their SQL once and lend the statement out between acquire and
   * release, so every acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BarcodeReaderHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYLBarcodeReaderHistory = new EntityInsertionAdapter<YLBarcodeReaderHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns the key, while any other id is
        // inserted as given. OR ABORT makes an insert with an id already in the table fail instead
        // of replacing that row.
        return "INSERT OR ABORT INTO `BarcodeReaderHistory` (`id`,`completion`,`result`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YLBarcodeReaderHistory value) {
        stmt.bindLong(1, value.getId());
        // A null completion or result is stored as SQL NULL rather than bound as a string.
        if (value.getCompletion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompletion());
        }
        if (value.getResult() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResult());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarcodeReaderHistory";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarcodeReaderHistory WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object save(final YLBarcodeReaderHistory history,
      final Continuation<? super Unit> param) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, endTransaction in the finally
        // block rolls the insert back, and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfYLBarcodeReaderHistory.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, param);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> param) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in finally, after endTransaction, so it returns to the shared
        // slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, param);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Unit> param) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The id is bound before the transaction starts. An id with no matching row deletes
        // nothing and still commits.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, param);
  }

  @Override
  public Object get(final String completion,
      final Continuation<? super List<YLBarcodeReaderHistory>> param) {
    // Returns rows whose completion equals the argument, highest id first. A null argument binds
    // NULL, and because completion = NULL is never true in SQL, it yields an empty list.
    final String _sql = "SELECT * FROM BarcodeReaderHistory WHERE completion = ? ORDER BY id DESC";
    // The query is acquired here, outside the Callable, and released in the Callable's finally
    // block, so each query object serves exactly one execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (completion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, completion);
    }
    // The signal lets a cancelled coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YLBarcodeReaderHistory>>() {
      @Override
      public List<YLBarcodeReaderHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompletion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completion");
          final int _cursorIndexOfResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          // The list is presized to the row count; no matches yields an empty list, never null.
          final List<YLBarcodeReaderHistory> _result = new ArrayList<YLBarcodeReaderHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YLBarcodeReaderHistory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCompletion;
            if (_cursor.isNull(_cursorIndexOfCompletion)) {
              _tmpCompletion = null;
            } else {
              _tmpCompletion = _cursor.getString(_cursorIndexOfCompletion);
            }
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            _item = new YLBarcodeReaderHistory(_tmpId,_tmpCompletion,_tmpResult);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, param);
  }

  @Override
  public Object getAll(final Continuation<? super List<YLBarcodeReaderHistory>> param) {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans the table.
    final String _sql = "SELECT * FROM BarcodeReaderHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YLBarcodeReaderHistory>>() {
      @Override
      public List<YLBarcodeReaderHistory> call() throws Exception {
        // Rows are mapped the same way as in get, and a NULL completion or result stays null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompletion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completion");
          final int _cursorIndexOfResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final List<YLBarcodeReaderHistory> _result = new ArrayList<YLBarcodeReaderHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YLBarcodeReaderHistory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCompletion;
            if (_cursor.isNull(_cursorIndexOfCompletion)) {
              _tmpCompletion = null;
            } else {
              _tmpCompletion = _cursor.getString(_cursorIndexOfCompletion);
            }
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            _item = new YLBarcodeReaderHistory(_tmpId,_tmpCompletion,_tmpResult);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, param);
  }

  /**
   * The list is empty because no type converters are involved: every column maps to an int or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Runs the four history queries on the Room database through CoroutinesRoom, which executes each
 * block off the caller's thread and resumes the coroutine with its result. Each write wraps its
 * statement in a transaction, while the read builds entities row by row from a cursor. The insert
 * adapter and the two delete statements are created once in the constructor and reused. Each
 * delete acquires its shared statement and releases it in finally, so the next call can reuse it.
 */
package li.yapp.sdk.features.ecconnect.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of EcConnectSearchHistoryDao, as Room generates it.
 */
public final class EcConnectSearchHistoryDao_Impl implements EcConnectSearchHistoryDao {
  private final RoomDatabase __db;

  /**
   * Binds word, then searchedAt, into the INSERT OR REPLACE statement on each save.
   */
  private final EntityInsertionAdapter<EcConnectSearchHistory> __insertionAdapterOfEcConnectSearchHistory;

  /**
   * A shared statement is compiled once and handed out by acquire, and each use must be followed
   * by release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EcConnectSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcConnectSearchHistory = new EntityInsertionAdapter<EcConnectSearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EcConnectSearchHistory` (`word`,`searchedAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EcConnectSearchHistory value) {
        // The word is bound with bindString, so it is stored as text and matches the
        // delete-by-word statement.
        stmt.bindString(1, value.getWord());
        stmt.bindLong(2, value.getSearchedAt());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM EcConnectSearchHistory WHERE word = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM EcConnectSearchHistory";
      }
    };
  }

  @Override
  public Object save(final EcConnectSearchHistory history, final Continuation<? super Unit> param) {
    // The true flag runs the block as a write inside a transaction.
    return CoroutinesRoom.execute(__db, true, () -> {
      // setTransactionSuccessful before endTransaction commits the insert. If insert throws,
      // endTransaction rolls it back.
      __db.beginTransaction();
      try {
        __insertionAdapterOfEcConnectSearchHistory.insert(history);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, param);
  }

  @Override
  public Object getAll(final Continuation<? super List<EcConnectSearchHistory>> param) {
    // The query has no arguments, so it is acquired with zero bind slots. It is returned to the
    // pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EcConnectSearchHistory ORDER BY searchedAt DESC", 0);
    // The read runs outside a transaction, and the CancellationSignal lets a cancelled coroutine
    // abort the query.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indices are looked up once by name, so a missing column throws before any row is
        // read.
        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
        final int _cursorIndexOfSearchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "searchedAt");
        // The list is sized from the row count. An empty table gives an empty list, never null.
        final List<EcConnectSearchHistory> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new EcConnectSearchHistory(_cursor.getString(_cursorIndexOfWord), _cursor.getLong(_cursorIndexOfSearchedAt)));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, param);
  }

  @Override
  public Object delete(final String word, final Continuation<? super Unit> param) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      // The word is bound before the transaction begins. A word that has no row deletes nothing
      // and still succeeds.
      _stmt.bindString(1, word);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        // Release runs after endTransaction in finally, so the statement goes back to the pool
        // even when the delete throws.
        __preparedStmtOfDelete.release(_stmt);
      }
    }, param);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> param) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // Like delete, but the statement binds nothing and removes every row in one update.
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
    }, param);
  }

  /**
   * No type converters are needed, because the two columns are a plain string and a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

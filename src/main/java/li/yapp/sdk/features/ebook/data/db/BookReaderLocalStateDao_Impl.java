/*
 * Implements BookReaderLocalStateDao on a Room database. One query reads the rows for a book id,
 * and two writes insert or update a row. Each operation runs through CoroutinesRoom.execute, so
 * the suspend methods complete via the given Continuation. The two write statements are built once
 * in the constructor and shared; each write wraps its own callable, which acquires a statement,
 * binds arguments and runs in a transaction. Reads build a fresh RoomSQLiteQuery per call and map
 * every cursor row to a BookReaderLocalState.
 */
package li.yapp.sdk.features.ebook.data.db;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class BookReaderLocalStateDao_Impl implements BookReaderLocalStateDao {
  public final RoomDatabase __db;

  public final BookReaderLocalStateDao_Impl$InsertStatement insertStatement;

  public final BookReaderLocalStateDao_Impl$UpdateStatement updateStatement;

  public BookReaderLocalStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each statement object is created once per DAO and reused across calls through acquire and
    // release.
    this.insertStatement = new BookReaderLocalStateDao_Impl$InsertStatement(__db);
    this.updateStatement = new BookReaderLocalStateDao_Impl$UpdateStatement(__db);
  }

  @Override
  public Object bookLocalState(String id, Continuation<? super List<BookReaderLocalState>> continuation) {
    // Rows come back with the highest hash first; for example, stored hashes 5, 9 and 2 return as
    // 9, 5, 2.
    final String _sql = "SELECT * FROM BookReaderLocalState WHERE id = ? ORDER BY hash DESC";
    // Taken from Room's query pool with one argument slot. The finally block releases it after the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL. "id = NULL" matches no row, so the result is then an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction. The cancellation signal lets coroutine
    // cancellation abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable() {
      @Override
      public final Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
          // throws if a named column is absent from the result.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfInitialPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPosition");
          // Presized to the row count. With no matching rows the loop never runs and an empty list
          // is returned.
          final List<BookReaderLocalState> _result = new ArrayList<BookReaderLocalState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookReaderLocalState _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpId;
            // Only id is null-checked before reading; localId, hash and initialPosition are read
            // directly as numbers.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final int _tmpInitialPosition;
            _tmpInitialPosition = _cursor.getInt(_cursorIndexOfInitialPosition);
            // Constructor order is localId, id, hash, initialPosition.
            _item = new BookReaderLocalState(_tmpLocalId,_tmpId,_tmpHash,_tmpInitialPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBookLocalState(String id, long hash, int initialPosition,
      Continuation<? super Unit> continuation) {
    // true runs the insert in a transaction. InsertCallable takes hash first, then id and
    // initialPosition, which differs from this method's parameter order.
    return CoroutinesRoom.execute(__db, true, new BookReaderLocalStateDao_Impl$InsertCallable(hash, id, initialPosition, this), continuation);
  }

  @Override
  public Object updateBookLocalState(String id, long hash, int initialPosition,
      Continuation<? super Unit> continuation) {
    // UpdateCallable takes hash, initialPosition, then id, matching the order its statement binds
    // them.
    return CoroutinesRoom.execute(__db, true, new BookReaderLocalStateDao_Impl$UpdateCallable(hash, initialPosition, id, this), continuation);
  }

  /**
   * Returns an empty list; the columns read here map only to int, long and String fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

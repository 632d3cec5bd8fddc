/*
 * Implements the history DAO over SQLite through Room. One insertion adapter, built per instance,
 * binds a SearchBarHistory into an INSERT OR REPLACE statement. Each suspend method hands its work
 * to CoroutinesRoom.execute, which runs it away from the caller's thread and resumes the given
 * continuation with the result. Writes run inside a transaction, and reads run a bound query and
 * map each cursor row back into an entity.
 */
package li.yapp.sdk.features.freelayout.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of SearchBarHistoryDao, as Room generates it.
 */
public final class SearchBarHistoryDao_Impl implements SearchBarHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchBarHistory> __insertionAdapterOfSearchBarHistory;

  public SearchBarHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchBarHistory = new EntityInsertionAdapter<SearchBarHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SearchBarHistory` (`url`,`word`,`searchedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchBarHistory value) {
        // Positions 1 to 3 follow the column order in the statement above; url and word are bound
        // as non-null strings.
        stmt.bindString(1, value.getUrl());
        stmt.bindString(2, value.getWord());
        stmt.bindLong(3, value.getSearchedAt());
      }
    };
  }

  @Override
  public Object save(final SearchBarHistory history, final Continuation<? super Unit> param) {
    // true marks the work as transactional. The explicit begin and end keep the insert atomic, and
    // if insert throws, endTransaction runs without setTransactionSuccessful and rolls back.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfSearchBarHistory.insert(history);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, param);
  }

  @Override
  public Object getAll(final String url, final Continuation<? super List<SearchBarHistory>> param) {
    // Taken from Room's statement pool with one bind slot; it must be released, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchBarHistory WHERE url = ? ORDER BY searchedAt DESC", 1);
    _statement.bindString(1, url);
    // The CancellationSignal lets a cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are looked up by name once, before the loop; a missing column throws.
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
        final int _cursorIndexOfSearchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "searchedAt");
        final List<SearchBarHistory> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new SearchBarHistory(_cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfWord), _cursor.getLong(_cursorIndexOfSearchedAt)));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, param);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

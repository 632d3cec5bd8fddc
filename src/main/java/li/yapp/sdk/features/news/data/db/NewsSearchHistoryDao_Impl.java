/*
 * Implements the history save. The constructor builds one insertion adapter that holds the INSERT
 * OR REPLACE statement and the binding of an entity's two columns. save runs that adapter inside a
 * transaction through Room's coroutine executor, and the suspend call completes with Unit once the
 * transaction ends.
 */
package li.yapp.sdk.features.news.data.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of NewsSearchHistoryDao, as Room generates it.
 */
public final class NewsSearchHistoryDao_Impl implements NewsSearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsSearchHistory> __insertionAdapterOfNewsSearchHistory;

  public NewsSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter prepares the statement from createQuery and calls bind for every entity it
    // inserts.
    this.__insertionAdapterOfNewsSearchHistory = new EntityInsertionAdapter<NewsSearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsSearchHistory` (`word`,`searchedAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsSearchHistory value) {
        // Placeholders are 1-based and follow the column list: word fills the first, searchedAt
        // the second.
        stmt.bindString(1, value.getWord());
        stmt.bindLong(2, value.getSearchedAt());
      }
    };
  }

  @Override
  public Object save(final NewsSearchHistory history, final Continuation<? super Unit> param) {
    // The true flag tells Room the block runs in a transaction. The continuation resumes the
    // suspended caller with the block's result.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfNewsSearchHistory.insert(history);
        // Without this mark, endTransaction in the finally block rolls the insert back. A throwing
        // insert skips it and so leaves nothing written.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, param);
  }

  /**
   * The list is empty because the entity has only a String column and a long column, which need no
   * type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

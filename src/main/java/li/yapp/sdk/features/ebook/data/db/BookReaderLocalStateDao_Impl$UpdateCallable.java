/*
 * Performs one update of BookReaderLocalState for BookReaderLocalStateDao_Impl. call() borrows the
 * DAO's shared update statement, binds the new hash and initialPosition plus the id to match, and
 * executes it inside a transaction. The DAO creates one of these per updateBookLocalState call and
 * runs it through CoroutinesRoom.execute.
 */
package li.yapp.sdk.features.ebook.data.db;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookReaderLocalStateDao_Impl$UpdateCallable implements Callable {
  public final BookReaderLocalStateDao_Impl dao;

  public final long hash;

  public final int initialPosition;

  public final String id;

  public BookReaderLocalStateDao_Impl$UpdateCallable(long hash, int initialPosition, String id,
      BookReaderLocalStateDao_Impl dao) {
    this.dao = dao;
    this.hash = hash;
    this.initialPosition = initialPosition;
    this.id = id;
  }

  @Override
  public final Object call() throws Exception {
    // The statement is shared and must be returned with release(), which the finally block
    // guarantees.
    final SupportSQLiteStatement _stmt = dao.updateStatement.acquire();
    // Arguments follow the update query: hash, initialPosition, then id in the WHERE clause.
    _stmt.bindLong(1, hash);
    _stmt.bindLong(2, initialPosition);
    // A null id binds NULL, and in SQL "id = NULL" is never true, so the update then changes no
    // rows.
    if (id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, id);
    }
    dao.__db.beginTransaction();
    try {
      // The affected-row count is ignored. If no row has the given id, nothing changes and no
      // error is raised.
      _stmt.executeUpdateDelete();
      // Skipped when executeUpdateDelete throws, so endTransaction rolls the change back.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      // The statement is released after the transaction ends, on success or failure.
      dao.updateStatement.release(_stmt);
    }
  }
}

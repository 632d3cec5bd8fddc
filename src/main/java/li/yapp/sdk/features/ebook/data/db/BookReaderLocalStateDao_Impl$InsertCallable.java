/*
 * Performs one insert into BookReaderLocalState for BookReaderLocalStateDao_Impl. call() borrows
 * the DAO's shared insert statement, binds id, hash and initialPosition, and executes it inside a
 * transaction on the DAO's database. The DAO creates one of these per insertBookLocalState call
 * and passes it to CoroutinesRoom.execute.
 */
package li.yapp.sdk.features.ebook.data.db;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookReaderLocalStateDao_Impl$InsertCallable implements Callable {
  public final BookReaderLocalStateDao_Impl dao;

  public final long hash;

  public final String id;

  public final int initialPosition;

  public BookReaderLocalStateDao_Impl$InsertCallable(long hash, String id, int initialPosition,
      BookReaderLocalStateDao_Impl dao) {
    this.dao = dao;
    this.id = id;
    this.hash = hash;
    this.initialPosition = initialPosition;
  }

  @Override
  public final Object call() throws Exception {
    // The shared statement must be handed back with release(), which the finally block does, so
    // later inserts can reuse it.
    final SupportSQLiteStatement _stmt = dao.insertStatement.acquire();
    // Arguments follow the column order of the insert query: id, hash, initialPosition.
    if (id == null) {
      // A null id is written as SQL NULL through bindNull rather than passed to bindString.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    _stmt.bindLong(2, hash);
    _stmt.bindLong(3, initialPosition);
    // If executeInsert throws, setTransactionSuccessful is skipped, so endTransaction in the
    // finally block rolls the insert back and the exception reaches the caller.
    dao.__db.beginTransaction();
    try {
      _stmt.executeInsert();
      dao.__db.setTransactionSuccessful();
      // Unit.INSTANCE is the result expected by the Kotlin suspend function that returns Unit.
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      // Release comes after endTransaction and runs even when the insert failed.
      dao.insertStatement.release(_stmt);
    }
  }
}

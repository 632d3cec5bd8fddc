/*
 * Supplies the SQL for the DAO's shared insert statement. It is a parameterized INSERT whose three
 * placeholders take id, hash and initialPosition, in the order InsertCallable binds them.
 */
package li.yapp.sdk.features.ebook.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookReaderLocalStateDao_Impl$InsertStatement extends SharedSQLiteStatement {
  public BookReaderLocalStateDao_Impl$InsertStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String pat = "INSERT INTO BookReaderLocalState (id, hash, initialPosition) VALUES (?, ?, ?)";
    return pat;
  }
}

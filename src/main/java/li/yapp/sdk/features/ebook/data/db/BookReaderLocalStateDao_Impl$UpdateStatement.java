/*
 * Supplies the SQL for the DAO's shared update statement. It sets hash and initialPosition on rows
 * whose id matches, with placeholders bound by UpdateCallable in that order.
 */
package li.yapp.sdk.features.ebook.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookReaderLocalStateDao_Impl$UpdateStatement extends SharedSQLiteStatement {
  public BookReaderLocalStateDao_Impl$UpdateStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String pat = "UPDATE BookReaderLocalState SET hash = ?, initialPosition = ? WHERE id = ?";
    return pat;
  }
}

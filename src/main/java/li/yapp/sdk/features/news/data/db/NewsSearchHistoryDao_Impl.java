package li.yapp.sdk.features.news.data.db;

import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of NewsSearchHistoryDao, which declares no queries yet.
 */
public final class NewsSearchHistoryDao_Impl implements NewsSearchHistoryDao {
  private final RoomDatabase __db;

  public NewsSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package li.yapp.sdk.features.ecconnect.data.db;

import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of EcConnectSearchHistoryDao, which declares no queries yet.
 */
public final class EcConnectSearchHistoryDao_Impl implements EcConnectSearchHistoryDao {
  private final RoomDatabase __db;

  public EcConnectSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

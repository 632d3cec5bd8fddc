/*
 * Gives the graph a static entry, with no instances because the constructor is private. Its one
 * method passes the caller's module and database to the module's provider and returns the
 * BarcodeReaderHistoryDao after the null check.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;

/**
 * The graph's call of RoomModule.provideBarcodeReaderHistoryDao; a module method may not answer null.
 */
public final class RoomModule_ProvideBarcodeReaderHistoryDaoFactory {
  private RoomModule_ProvideBarcodeReaderHistoryDaoFactory() {}

  public static BarcodeReaderHistoryDao provideBarcodeReaderHistoryDao(RoomModule instance, RoomDatabaseConfiguration db) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeReaderHistoryDao(db));
  }
}

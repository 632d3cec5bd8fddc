/*
 * Gives the graph a static entry for EcConnectSearchHistoryDao, with a private constructor so no
 * instances exist. The method hands the caller's module and database to the module's provider and
 * returns its answer once checked.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.ecconnect.data.db.EcConnectSearchHistoryDao;

/**
 * The graph's call of RoomModule.provideEcConnectSearchHistoryDao; a module method may not answer null.
 */
public final class RoomModule_ProvideEcConnectSearchHistoryDaoFactory {
  private RoomModule_ProvideEcConnectSearchHistoryDaoFactory() {}

  public static EcConnectSearchHistoryDao provideEcConnectSearchHistoryDao(RoomModule instance, RoomDatabaseConfiguration db) {
    return Preconditions.checkNotNullFromProvides(instance.provideEcConnectSearchHistoryDao(db));
  }
}

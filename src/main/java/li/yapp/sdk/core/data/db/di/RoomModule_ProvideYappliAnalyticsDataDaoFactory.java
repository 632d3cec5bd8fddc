/*
 * Gives the graph a static entry with a private constructor, so no instances exist. The method
 * passes the caller's module and database to the module's provider and returns the
 * YappliAnalyticsDataDao once checked.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;

/**
 * The graph's call of RoomModule.provideYappliAnalyticsDataDao; a module method may not answer null.
 */
public final class RoomModule_ProvideYappliAnalyticsDataDaoFactory {
  private RoomModule_ProvideYappliAnalyticsDataDaoFactory() {}

  public static YappliAnalyticsDataDao provideYappliAnalyticsDataDao(RoomModule instance, RoomDatabaseConfiguration db) {
    return Preconditions.checkNotNullFromProvides(instance.provideYappliAnalyticsDataDao(db));
  }
}

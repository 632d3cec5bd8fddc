/*
 * Gives the graph a static-only entry, since the constructor is private. The caller's module and
 * database go to the module's provider, which returns the SearchBarHistoryDao after the null
 * check.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;

/**
 * The graph's call of RoomModule.provideSearchBarHistoryDao; a module method may not answer null.
 */
public final class RoomModule_ProvideSearchBarHistoryDaoFactory {
  private RoomModule_ProvideSearchBarHistoryDaoFactory() {}

  public static SearchBarHistoryDao provideSearchBarHistoryDao(RoomModule instance, RoomDatabaseConfiguration db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchBarHistoryDao(db));
  }
}

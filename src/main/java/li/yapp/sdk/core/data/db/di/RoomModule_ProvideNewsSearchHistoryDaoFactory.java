/*
 * Gives the graph a static entry with no instances, because the constructor is private. The
 * caller's module and database go to the module's provider, and its NewsSearchHistoryDao comes
 * back after the null check.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;

/**
 * The graph's call of RoomModule.provideNewsSearchHistoryDao; a module method may not answer null.
 */
public final class RoomModule_ProvideNewsSearchHistoryDaoFactory {
  private RoomModule_ProvideNewsSearchHistoryDaoFactory() {}

  public static NewsSearchHistoryDao provideNewsSearchHistoryDao(RoomModule instance, RoomDatabaseConfiguration db) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsSearchHistoryDao(db));
  }
}

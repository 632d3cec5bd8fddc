/*
 * Gives the graph a static way to get a BookReaderLocalStateDao; the private constructor allows no
 * instances. The caller supplies both the module and the database, and the provider's answer is
 * returned unchanged once checked.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;

/**
 * The graph's call of RoomModule.provideBookReaderLocalStateDao; a module method may not answer null.
 */
public final class RoomModule_ProvideBookReaderLocalStateDaoFactory {
  private RoomModule_ProvideBookReaderLocalStateDaoFactory() {}

  public static BookReaderLocalStateDao provideBookReaderLocalStateDao(RoomModule instance, RoomDatabaseConfiguration db) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookReaderLocalStateDao(db));
  }
}

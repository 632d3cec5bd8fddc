/*
 * Creates BookReaderDataStoreDataSource objects from a Provider of BookReaderLocalStateDao. get()
 * fetches a DAO and hands it to newInstance, which calls the single-argument constructor. create()
 * wraps a given provider in a new factory.
 */
package li.yapp.sdk.features.ebook.data.datastore;

import javax.inject.Provider;

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;

public final class BookReaderDataStoreDataSource_Factory implements Provider<BookReaderDataStoreDataSource> {
  public final Provider<BookReaderLocalStateDao> daoProvider;

  public BookReaderDataStoreDataSource_Factory(Provider<BookReaderLocalStateDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public BookReaderDataStoreDataSource get() {
    // The DAO is fetched anew on each get(), so each data source receives whatever instance the
    // provider returns at that time.
    return newInstance(daoProvider.get());
  }

  public static BookReaderDataStoreDataSource_Factory create(
      Provider<BookReaderLocalStateDao> daoProvider) {
    return new BookReaderDataStoreDataSource_Factory(daoProvider);
  }

  public static BookReaderDataStoreDataSource newInstance(BookReaderLocalStateDao dao) {
    return new BookReaderDataStoreDataSource(dao);
  }
}

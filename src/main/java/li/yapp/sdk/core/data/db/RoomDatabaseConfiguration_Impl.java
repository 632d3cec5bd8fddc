/*
 * Room's concrete database: it creates the six tables, opens them at version 2, and hands out one
 * DAO of each kind. createOpenHelper builds the SQLite helper whose delegate creates tables on
 * first open and starts change tracking on every open. TABLES is the one list that dropping,
 * clearing and invalidation tracking all go through. Each DAO is made lazily, at most once per
 * database instance, under double-checked locking.
 */
package li.yapp.sdk.core.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao_Impl;
import li.yapp.sdk.features.ecconnect.data.db.EcConnectSearchHistoryDao;
import li.yapp.sdk.features.ecconnect.data.db.EcConnectSearchHistoryDao_Impl;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao_Impl;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao_Impl;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao_Impl;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao_Impl;

/**
 * Room's implementation of the app's database, version 2: its tables, and one instance of each
 * DAO.
 */
public final class RoomDatabaseConfiguration_Impl extends RoomDatabaseConfiguration {
  /**
   * Written to Room's master table when the tables are created, and compared with the stored one
   * on open; Room refuses a database whose stored hash differs.
   */
  private static final String IDENTITY_HASH = "5c0f2a6e4d1b3a97c8e2f0b4a6d8c1e3";

  /**
   * Dropping, clearing and change tracking all walk this list, so a table missing here is neither
   * cleared nor observed.
   */
  private static final String[] TABLES = {"BarcodeReaderHistory", "BookReaderLocalState", "EcConnectSearchHistory", "NewsSearchHistory", "SearchBarHistory", "YappliAnalyticsData"};

  /**
   * Volatile so a DAO built under the lock is fully visible to threads that read the field without
   * it.
   */
  private volatile BarcodeReaderHistoryDao _barcodeReaderHistoryDao;

  private volatile BookReaderLocalStateDao _bookReaderLocalStateDao;

  private volatile EcConnectSearchHistoryDao _ecConnectSearchHistoryDao;

  private volatile NewsSearchHistoryDao _newsSearchHistoryDao;

  private volatile SearchBarHistoryDao _searchBarHistoryDao;

  private volatile YappliAnalyticsDataDao _yappliAnalyticsDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2: the helper creates a new database at this version and runs Room's migration path
    // for any other stored version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `BarcodeReaderHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completion` TEXT, `result` TEXT)");
        // id is not unique, so several rows may hold state for one id; localId alone is the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookReaderLocalState` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `hash` INTEGER NOT NULL, `initialPosition` INTEGER NOT NULL)");
        // The word is the key, so searching a word again keeps one row, not a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EcConnectSearchHistory` (`word` TEXT NOT NULL, `searchedAt` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsSearchHistory` (`word` TEXT NOT NULL, `searchedAt` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // Keyed by page and word together: one word can be kept once for each url.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchBarHistory` (`url` TEXT NOT NULL, `word` TEXT NOT NULL, `searchedAt` INTEGER NOT NULL, PRIMARY KEY(`url`, `word`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `YappliAnalyticsData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_json` TEXT, `timestamp` TEXT)");
        // The master table holds the identity hash that later opens check.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the tables in TABLES; Room's master table is left alone.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Hands the open database to the base class and starts change tracking on it, so observers
        // of these tables hear of writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Opens the file named in the config; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views: changes are reported by the six table names alone.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database allows it, since deleting every row and
    // vacuuming can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so an error empties no table at all.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the log is checkpointed even when the deletes failed; the cursor is
      // closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO's required type converters, keyed by its interface.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BarcodeReaderHistoryDao.class, BarcodeReaderHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookReaderLocalStateDao.class, BookReaderLocalStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcConnectSearchHistoryDao.class, EcConnectSearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsSearchHistoryDao.class, NewsSearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchBarHistoryDao.class, SearchBarHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(YappliAnalyticsDataDao.class, YappliAnalyticsDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and, below, no auto-migrations for this database.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public BarcodeReaderHistoryDao barcodeReaderHistoryDao() {
    // Checked again under the lock so that racing threads build only one DAO; later calls skip the
    // lock.
    if (_barcodeReaderHistoryDao == null) {
      synchronized (this) {
        if (_barcodeReaderHistoryDao == null) {
          _barcodeReaderHistoryDao = new BarcodeReaderHistoryDao_Impl(this);
        }
      }
    }
    return _barcodeReaderHistoryDao;
  }

  @Override
  public BookReaderLocalStateDao bookReaderLocalStateDao() {
    if (_bookReaderLocalStateDao == null) {
      synchronized (this) {
        if (_bookReaderLocalStateDao == null) {
          _bookReaderLocalStateDao = new BookReaderLocalStateDao_Impl(this);
        }
      }
    }
    return _bookReaderLocalStateDao;
  }

  @Override
  public EcConnectSearchHistoryDao ecConnectSearchHistoryDao() {
    if (_ecConnectSearchHistoryDao == null) {
      synchronized (this) {
        if (_ecConnectSearchHistoryDao == null) {
          _ecConnectSearchHistoryDao = new EcConnectSearchHistoryDao_Impl(this);
        }
      }
    }
    return _ecConnectSearchHistoryDao;
  }

  @Override
  public NewsSearchHistoryDao newsSearchHistoryDao() {
    if (_newsSearchHistoryDao == null) {
      synchronized (this) {
        if (_newsSearchHistoryDao == null) {
          _newsSearchHistoryDao = new NewsSearchHistoryDao_Impl(this);
        }
      }
    }
    return _newsSearchHistoryDao;
  }

  @Override
  public SearchBarHistoryDao searchBarHistoryDao() {
    if (_searchBarHistoryDao == null) {
      synchronized (this) {
        if (_searchBarHistoryDao == null) {
          _searchBarHistoryDao = new SearchBarHistoryDao_Impl(this);
        }
      }
    }
    return _searchBarHistoryDao;
  }

  @Override
  public YappliAnalyticsDataDao yappliAnalyticsDataDao() {
    if (_yappliAnalyticsDataDao == null) {
      synchronized (this) {
        if (_yappliAnalyticsDataDao == null) {
          _yappliAnalyticsDataDao = new YappliAnalyticsDataDao_Impl(this);
        }
      }
    }
    return _yappliAnalyticsDataDao;
  }
}

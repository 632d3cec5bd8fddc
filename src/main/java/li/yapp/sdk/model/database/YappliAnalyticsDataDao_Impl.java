/*
 * Room data access for the YappliAnalyticsData table, which holds an id, a JSON text payload and a
 * timestamp string per row. Inserts replace any row with the same id. Deletes remove either one
 * entity by id or every row whose timestamp falls below a cut-off, and getData reads the lowest
 * ids first, up to a limit. Each method runs its Callable through CoroutinesRoom.execute and
 * returns Object to the suspending caller, and writes roll back if their statement throws.
 */
package li.yapp.sdk.model.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class YappliAnalyticsDataDao_Impl implements YappliAnalyticsDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YappliAnalyticsData> __insertionAdapterOfYappliAnalyticsData;

  private final EntityDeletionOrUpdateAdapter<YappliAnalyticsData> __deletionAdapterOfYappliAnalyticsData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDataBefore;

  public YappliAnalyticsDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYappliAnalyticsData = new EntityInsertionAdapter<YappliAnalyticsData>(__db) {
      @Override
      public String createQuery() {
        // nullif lets an id of 0 take a database-assigned key. OR REPLACE means an entity whose id
        // already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `YappliAnalyticsData` (`id`,`data_json`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YappliAnalyticsData value) {
        stmt.bindLong(1, value.getId());
        if (value.getDataJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataJson());
        }
        // A null timestamp is stored as NULL, and such a row never satisfies the timestamp < ?
        // test in deleteDataBefore.
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
      }
    };
    this.__deletionAdapterOfYappliAnalyticsData = new EntityDeletionOrUpdateAdapter<YappliAnalyticsData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `YappliAnalyticsData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YappliAnalyticsData value) {
        // Only the id is bound, so the other fields of the item passed to delete play no part in
        // which row is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDataBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM YappliAnalyticsData WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final YappliAnalyticsData yappliAnalyticsData,
      final Continuation<? super Unit> param) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert
          // back.
          __insertionAdapterOfYappliAnalyticsData.insert(yappliAnalyticsData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, param);
  }

  @Override
  public Object delete(final YappliAnalyticsData item, final Continuation<? super Unit> param) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes the row matching the item's id. An id not in the table removes nothing
          // and the transaction still commits.
          __deletionAdapterOfYappliAnalyticsData.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, param);
  }

  @Override
  public Object getData(final int limit,
      final Continuation<? super List<YappliAnalyticsData>> param) {
    // Lowest ids first: with limit 50 and 120 stored rows, ids one to fifty in order come back.
    // SQLite treats a negative LIMIT as no limit.
    final String _sql = "SELECT * FROM YappliAnalyticsData ORDER BY id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YappliAnalyticsData>>() {
      @Override
      public List<YappliAnalyticsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
          final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<YappliAnalyticsData> _result = new ArrayList<YappliAnalyticsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YappliAnalyticsData _item;
            final long _tmpId;
            // The id is read with getLong, matching the long bound at insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDataJson;
            if (_cursor.isNull(_cursorIndexOfDataJson)) {
              _tmpDataJson = null;
            } else {
              _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item = new YappliAnalyticsData(_tmpId,_tmpDataJson,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, param);
  }

  @Override
  public Object deleteDataBefore(final String baseDate,
      final Continuation<? super Unit> param) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // baseDate is bound as text, so rows are chosen by SQLite comparing each stored timestamp
        // with that string. A null baseDate makes timestamp < NULL never true, so nothing is
        // deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataBefore.acquire();
        int _argIndex = 1;
        if (baseDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, baseDate);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction in finally, so the shared statement is returned for
          // reuse even if the delete throws.
          __preparedStmtOfDeleteDataBefore.release(_stmt);
        }
      }
    }, param);
  }

  /**
   * The list is empty because no type converters are involved: every column maps to a long or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

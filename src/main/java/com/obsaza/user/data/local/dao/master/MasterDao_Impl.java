/*
 * Maps the `master` SQLite table to and from `Master` objects using Room. One method inserts a
 * list of rows in a suspending transaction, eight methods apply the same id-keyed update to a list
 * of rows in a blocking transaction, and nine methods return Flows that re-read the table whenever
 * Room reports it changed. Writes go through two adapters built once in the constructor. Reads
 * each build their own query and turn every cursor row into a `Master`. The database handed to the
 * constructor is the single shared state; the updates are blocking and must run off the main
 * thread and outside a suspending transaction.
 */
package com.obsaza.user.data.local.dao.master;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obsaza.user.data.model.master.Master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements every `MasterDao` method shown here against the one `master` table. No method keeps
 * state between calls beyond the database and the two statement adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MasterDao_Impl implements MasterDao {
  // Database that every write opens a transaction on and every Flow watches. Any change made
  // through it to the `master` table re-triggers the queries below.
  private final RoomDatabase __db;

  // Built once and reused by `addMaster`. It binds each `Master` into the insert statement and
  // runs it once per element.
  private final EntityInsertionAdapter<Master> __insertionAdapterOfMaster;

  // Built once and shared by all eight update methods, so they all run the identical UPDATE
  // statement. Changing its query or binding changes all of them at once.
  private final EntityDeletionOrUpdateAdapter<Master> __updateAdapterOfMaster;

  // Only stores the database and builds the two adapters. No SQL runs until a DAO method is
  // called.
  public MasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR IGNORE, a row that breaks a uniqueness constraint is skipped without an
    // error and the stored row is left untouched. Re-inserting a `Master` whose id already exists
    // therefore does not refresh its other columns; `addMaster` does not replace existing rows.
    this.__insertionAdapterOfMaster = new EntityInsertionAdapter<Master>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are bound by position in this column order. The `bind` method below
        // must use indexes 1 to 6 in the same order, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `master` (`id`,`masterName`,`masterTypeId`,`slug`,`logoVirtualPath`,`logoPhysicalPath`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder indexes start at 1. Each nullable field is checked first so a Java null
      // becomes SQL NULL and is never passed to `bindString` or `bindLong`. For example,
      // Master(10, null, 2, "s", null, null) binds 10, NULL, 2, "s", NULL, NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Master value) {
        // The id comes from a getter whose value is bound directly with no null check, so it is
        // always written as a number.
        stmt.bindLong(1, value.getId());
        if (value.getMasterName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterName());
        }
        // `masterTypeId` is nullable, so a missing type is stored as NULL rather than 0. A
        // NULL-typed row matches none of the `masterTypeId=` queries and shows up only in
        // `getMasterActiveTrade`.
        if (value.getMasterTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMasterTypeId());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        if (value.getLogoVirtualPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogoVirtualPath());
        }
        if (value.getLogoPhysicalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogoPhysicalPath());
        }
      }
    };
    // UPDATE OR ABORT means a constraint violation stops the statement and throws. Inside the
    // callers' transactions, that exception skips `setTransactionSuccessful`, so the whole list is
    // rolled back.
    this.__updateAdapterOfMaster = new EntityDeletionOrUpdateAdapter<Master>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including nullable ones, so a null field in the passed
        // `Master` clears the stored value instead of keeping it. A row is matched only by `id`;
        // an element whose id is not in the table changes nothing and raises no error.
        return "UPDATE OR ABORT `master` SET `id` = ?,`masterName` = ?,`masterTypeId` = ?,`slug` = ?,`logoVirtualPath` = ?,`logoPhysicalPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Master value) {
        // Placeholders 1 to 6 follow the same order as the insert binding. The seventh one feeds
        // the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getMasterName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterName());
        }
        if (value.getMasterTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMasterTypeId());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        if (value.getLogoVirtualPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogoVirtualPath());
        }
        if (value.getLogoPhysicalPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogoPhysicalPath());
        }
        // The same getter fills both the SET `id` and the WHERE `id`. For id 10 the statement
        // becomes `SET id = 10 … WHERE id = 10`, so this adapter can never change a row's id.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  // Kotlin suspend function seen from Java: it takes the continuation and returns either Unit or a
  // suspension marker. An empty list runs an empty transaction and inserts nothing.
  @Override
  public Object addMaster(final List<Master> master, Continuation<? super Unit> continuation) {
    // `true` asks Room to run the callable on its transaction executor. The caller suspends
    // instead of blocking its own thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction around the whole list makes the batch all-or-nothing. If inserting any
        // element throws, none of the earlier ones in this call are kept.
        __db.beginTransaction();
        try {
          // Runs the insert once per element in list order. Rows skipped by OR IGNORE do not raise
          // an error, so this call cannot report how many rows were actually stored.
          __insertionAdapterOfMaster.insert(master);
          // Marks the commit only after every element was handled. Reaching `endTransaction`
          // without this call rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs whether the insert succeeded or threw, so the transaction is always closed. A
          // throw still propagates to the caller after rollback.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking call with the same body as the other update methods. It writes each element's columns
  // back to the row with the same id, all in one transaction.
  @Override
  public void updateMasterTrade(final List<Master> master) {
    // Throws if this blocking method is reached from inside a suspending Room transaction, where a
    // nested blocking transaction would run on a different thread.
    __db.assertNotSuspendingTransaction();
    // Room's `beginTransaction` also rejects the main thread unless the database allows
    // main-thread queries. Callers must therefore run this on a background thread.
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per element. It returns the total count of changed rows, which is
      // discarded here, so ids missing from the table go unnoticed by the caller.
      __updateAdapterOfMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement, transaction and rules as `updateMasterTrade`. The list may hold rows of any
  // `masterTypeId`; nothing here filters by type.
  @Override
  public void updateMasterEducation(final List<Master> master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement, transaction and rules as `updateMasterTrade`. It rewrites every column of each
  // matched row by id.
  @Override
  public void updateMasterExperience(final List<Master> master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement, transaction and rules as `updateMasterTrade`. A failure on any element rolls
  // back the whole list.
  @Override
  public void updateMasterLocation(final List<Master> master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement, transaction and rules as `updateMasterTrade`. Null fields in an element clear
  // the stored columns.
  @Override
  public void updateMasterCurrentSalary(final List<Master> master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement, transaction and rules as `updateMasterTrade`. Like all the updates, it is
  // blocking and must stay off the main thread.
  @Override
  public void updateMasterExpectedSalary(final List<Master> master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement, transaction and rules as `updateMasterTrade`. An empty list commits an empty
  // transaction.
  @Override
  public void updateMasterCollege(final List<Master> master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement, transaction and rules as `updateMasterTrade`. Elements with unknown ids are
  // silently ignored.
  @Override
  public void updateMasterWorkType(final List<Master> master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a cold Flow of rows with `masterTypeId` 1, sorted by name. The query runs on first
  // collection and again after each change to the `master` table. Each emission is a fresh list.
  @Override
  public Flow<List<Master>> getMasterTrade() {
    // ORDER BY makes the order stable. SQLite sorts NULL names first in ascending order, so names
    // "B", NULL, "A" come out as NULL, "A", "B".
    final String _sql = "SELECT m.* FROM master m where m.masterTypeId=1 order by m.masterName ";
    // The SQL has no placeholders, so zero bind arguments are requested. The statement is taken
    // once per Flow and reused on every re-run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` means each read runs outside a transaction. Listing "master" ties re-emission to
    // invalidations of that table only; a change to another table will not refresh this list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        // The last two arguments ask for no cursor copy and no cancellation signal. The cursor
        // reads straight from the database on the query thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because `m.*` returns them in table order. A missing
          // column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          // The list is pre-sized to the row count. An empty result returns an empty list, never
          // null.
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          // A fresh cursor sits before the first row, so `moveToNext` both advances and stops
          // after the last row.
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            // The id is read as a primitive int with no null check, so the code treats it as
            // always present.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            // `isNull` is checked before `getInt` because reading a NULL integer column yields 0.
            // That would turn a missing type into type 0.
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            // Arguments follow the constructor's order of id, name, type id, slug and the two logo
            // paths. Reordering them would silently swap values between fields of the same type.
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup or row read throws. The shared statement
          // stays open for the next re-run.
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when the callable is garbage-collected, not
      // when collection of the Flow stops.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping and refresh rules as `getMasterTrade`, but for `masterTypeId` 2 and with no
  // sorting.
  @Override
  public Flow<List<Master>> getMasterEducation() {
    // Without ORDER BY, SQLite gives no guaranteed row order, so callers must not rely on list
    // positions between emissions.
    final String _sql = "SELECT m.* FROM master m where m.masterTypeId=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping and refresh rules as `getMasterTrade`, for `masterTypeId` 3 and with no sorting.
  @Override
  public Flow<List<Master>> getMasterExperience() {
    // Only rows whose type id equals 3 match. Rows with a NULL type never match an `=` comparison.
    final String _sql = "SELECT m.* FROM master m where m.masterTypeId=3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping and refresh rules as `getMasterTrade`, for `masterTypeId` 7 and with no sorting.
  @Override
  public Flow<List<Master>> getMasterLocation() {
    // The filter value here is 7, not the next number after 6. Keep it in step with whatever
    // writes these rows.
    final String _sql = "SELECT m.* FROM master m where m.masterTypeId=7";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping and refresh rules as `getMasterTrade`, for `masterTypeId` 5 and with no sorting.
  @Override
  public Flow<List<Master>> getMasterCurrentSalary() {
    // Any change to the `master` table re-runs this query, even a change to rows of other types,
    // so it may emit an equal list again.
    final String _sql = "SELECT m.* FROM master m where m.masterTypeId=5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping and refresh rules as `getMasterTrade`, for `masterTypeId` 6 and with no sorting.
  @Override
  public Flow<List<Master>> getMasterExpectedSalary() {
    // Unordered result; rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT m.* FROM master m where m.masterTypeId=6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping and refresh rules as `getMasterTrade`, for `masterTypeId` 16, sorted by name.
  @Override
  public Flow<List<Master>> getMasterCollege() {
    // Like the trade query, this sorts by name with NULL names first. The extra space after SELECT
    // has no effect on the result.
    final String _sql = "SELECT  m.* FROM master m where m.masterTypeId=16 order by m.masterName ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping and refresh rules as `getMasterTrade`, for `masterTypeId` 4 and with no sorting.
  @Override
  public Flow<List<Master>> getMasterWorkType() {
    // Rows are selected only by type id 4. The list is unordered.
    final String _sql = "SELECT m.* FROM master m where m.masterTypeId=4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping and refresh rules as the other Flows, but with no WHERE clause. It emits every
  // row of the table, whatever its `masterTypeId`, including NULL.
  @Override
  public Flow<List<Master>> getMasterActiveTrade() {
    // No filter and no ORDER BY, so the list holds all types mixed in an unspecified order.
    final String _sql = "SELECT m.* FROM master m";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"master"}, new Callable<List<Master>>() {
      @Override
      public List<Master> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "masterName");
          final int _cursorIndexOfMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTypeId");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoVirtualPath");
          final int _cursorIndexOfLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPhysicalPath");
          final List<Master> _result = new ArrayList<Master>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Master _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMasterName;
            if (_cursor.isNull(_cursorIndexOfMasterName)) {
              _tmpMasterName = null;
            } else {
              _tmpMasterName = _cursor.getString(_cursorIndexOfMasterName);
            }
            final Integer _tmpMasterTypeId;
            if (_cursor.isNull(_cursorIndexOfMasterTypeId)) {
              _tmpMasterTypeId = null;
            } else {
              _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfMasterTypeId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpLogoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfLogoVirtualPath)) {
              _tmpLogoVirtualPath = null;
            } else {
              _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfLogoVirtualPath);
            }
            final String _tmpLogoPhysicalPath;
            if (_cursor.isNull(_cursorIndexOfLogoPhysicalPath)) {
              _tmpLogoPhysicalPath = null;
            } else {
              _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfLogoPhysicalPath);
            }
            _item = new Master(_tmpId,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to an int or a String directly. No type
  // converter is needed to read or write a `Master`.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

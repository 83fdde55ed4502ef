/*
 * Keeps a candidate's education records in the SQLite table `education` through Room, and reads
 * them back as a stream that updates itself. Each EducationEntity becomes one row of 24 columns:
 * two UUIDs stored as blobs, a passing year and three nullable integer ids, and three embedded
 * Master objects whose six fields each sit under the prefixes education_, trade_ and
 * collegeInstitute_. The constructor builds an insert adapter, an update adapter and two shared
 * delete statements once, and every write method reuses them inside its own transaction. Because
 * Room observes writes to the table, each committed change makes the Flow from
 * getCandidateEducation run its query again and emit a new list.
 */
package com.obsaza.user.data.local.dao.education;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obsaza.user.data.local.model.candidate.EducationEntity;
import com.obsaza.user.data.model.master.Master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements EducationDao for one RoomDatabase. The adapters and shared statements are created per
 * instance and bound to that database, so an instance must not be used with another database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EducationDao_Impl implements EducationDao {
  // Database used for every statement, transaction and query here; its invalidation tracking is
  // what lets the read Flow re-emit after writes.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE: an entity that would break a uniqueness constraint, such as a repeated
  // key, is skipped without an error and the row already stored stays as it was.
  private final EntityInsertionAdapter<EducationEntity> __insertionAdapterOfEducationEntity;

  // Matches rows by id and rewrites all 24 columns; UPDATE OR ABORT makes a constraint violation
  // throw and undo that statement.
  private final EntityDeletionOrUpdateAdapter<EducationEntity> __updateAdapterOfEducationEntity;

  // Shared statement that empties the whole table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromEducationEntity;

  // Shared statement with one placeholder that deletes rows by id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromMultipleEducationById;

  public EducationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEducationEntity = new EntityInsertionAdapter<EducationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 24 used in bind below, so adding or
        // moving a column means changing both in step.
        return "INSERT OR IGNORE INTO `education` (`id`,`passingYear`,`candidateId`,`educationId`,`tradeId`,`collegeInstituteId`,`education_id`,`education_masterName`,`education_masterTypeId`,`education_slug`,`education_logoVirtualPath`,`education_logoPhysicalPath`,`trade_id`,`trade_masterName`,`trade_masterTypeId`,`trade_slug`,`trade_logoVirtualPath`,`trade_logoPhysicalPath`,`collegeInstitute_id`,`collegeInstitute_masterName`,`collegeInstitute_masterTypeId`,`collegeInstitute_slug`,`collegeInstitute_logoVirtualPath`,`collegeInstitute_logoPhysicalPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EducationEntity value) {
        // A UUID is stored as a byte blob from UUIDUtil, and the read path turns it back with the
        // matching converter; a null id binds SQL NULL.
        final byte[] _tmp;
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          _tmp = UUIDUtil.convertUUIDToByte(value.getId());
          stmt.bindBlob(1, _tmp);
        }
        // Boxed Integer: null binds SQL NULL, any other value is widened to long.
        if (value.getPassingYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPassingYear());
        }
        final byte[] _tmp_1;
        if (value.getCandidateId() == null) {
          stmt.bindNull(3);
        } else {
          _tmp_1 = UUIDUtil.convertUUIDToByte(value.getCandidateId());
          stmt.bindBlob(3, _tmp_1);
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEducationId());
        }
        if (value.getTradeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTradeId());
        }
        if (value.getCollegeInstituteId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCollegeInstituteId());
        }
        // The embedded Master is all or nothing: when it is null, columns 7 to 12 all get NULL.
        // When present, its id is bound as a number even when it is 0, while the other five fields
        // may each be NULL on their own.
        final Master _tmpEducation = value.getEducation();
        if (_tmpEducation != null) {
          stmt.bindLong(7, _tmpEducation.getId());
          if (_tmpEducation.getMasterName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpEducation.getMasterName());
          }
          if (_tmpEducation.getMasterTypeId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpEducation.getMasterTypeId());
          }
          if (_tmpEducation.getSlug() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpEducation.getSlug());
          }
          if (_tmpEducation.getLogoVirtualPath() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpEducation.getLogoVirtualPath());
          }
          if (_tmpEducation.getLogoPhysicalPath() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpEducation.getLogoPhysicalPath());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Trade follows the same pattern in columns 13 to 18.
        final Master _tmpTrade = value.getTrade();
        if (_tmpTrade != null) {
          stmt.bindLong(13, _tmpTrade.getId());
          if (_tmpTrade.getMasterName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpTrade.getMasterName());
          }
          if (_tmpTrade.getMasterTypeId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpTrade.getMasterTypeId());
          }
          if (_tmpTrade.getSlug() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpTrade.getSlug());
          }
          if (_tmpTrade.getLogoVirtualPath() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpTrade.getLogoVirtualPath());
          }
          if (_tmpTrade.getLogoPhysicalPath() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpTrade.getLogoPhysicalPath());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // College or institute follows the same pattern in columns 19 to 24.
        final Master _tmpCollegeInstitute = value.getCollegeInstitute();
        if (_tmpCollegeInstitute != null) {
          stmt.bindLong(19, _tmpCollegeInstitute.getId());
          if (_tmpCollegeInstitute.getMasterName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCollegeInstitute.getMasterName());
          }
          if (_tmpCollegeInstitute.getMasterTypeId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpCollegeInstitute.getMasterTypeId());
          }
          if (_tmpCollegeInstitute.getSlug() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCollegeInstitute.getSlug());
          }
          if (_tmpCollegeInstitute.getLogoVirtualPath() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCollegeInstitute.getLogoVirtualPath());
          }
          if (_tmpCollegeInstitute.getLogoPhysicalPath() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpCollegeInstitute.getLogoPhysicalPath());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    this.__updateAdapterOfEducationEntity = new EntityDeletionOrUpdateAdapter<EducationEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses positions 1 to 24 in the same order as the insert, and the WHERE id is
        // position 25, so the entity's id is bound twice.
        return "UPDATE OR ABORT `education` SET `id` = ?,`passingYear` = ?,`candidateId` = ?,`educationId` = ?,`tradeId` = ?,`collegeInstituteId` = ?,`education_id` = ?,`education_masterName` = ?,`education_masterTypeId` = ?,`education_slug` = ?,`education_logoVirtualPath` = ?,`education_logoPhysicalPath` = ?,`trade_id` = ?,`trade_masterName` = ?,`trade_masterTypeId` = ?,`trade_slug` = ?,`trade_logoVirtualPath` = ?,`trade_logoPhysicalPath` = ?,`collegeInstitute_id` = ?,`collegeInstitute_masterName` = ?,`collegeInstitute_masterTypeId` = ?,`collegeInstitute_slug` = ?,`collegeInstitute_logoVirtualPath` = ?,`collegeInstitute_logoPhysicalPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EducationEntity value) {
        // Binds positions 1 to 24 exactly as the insert adapter does; only position 25 at the end
        // is extra.
        final byte[] _tmp;
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          _tmp = UUIDUtil.convertUUIDToByte(value.getId());
          stmt.bindBlob(1, _tmp);
        }
        if (value.getPassingYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPassingYear());
        }
        final byte[] _tmp_1;
        if (value.getCandidateId() == null) {
          stmt.bindNull(3);
        } else {
          _tmp_1 = UUIDUtil.convertUUIDToByte(value.getCandidateId());
          stmt.bindBlob(3, _tmp_1);
        }
        if (value.getEducationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEducationId());
        }
        if (value.getTradeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTradeId());
        }
        if (value.getCollegeInstituteId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCollegeInstituteId());
        }
        // As in the insert, a null Master turns its six columns to NULL, which clears any data
        // stored there before.
        final Master _tmpEducation = value.getEducation();
        if (_tmpEducation != null) {
          stmt.bindLong(7, _tmpEducation.getId());
          if (_tmpEducation.getMasterName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpEducation.getMasterName());
          }
          if (_tmpEducation.getMasterTypeId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpEducation.getMasterTypeId());
          }
          if (_tmpEducation.getSlug() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpEducation.getSlug());
          }
          if (_tmpEducation.getLogoVirtualPath() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpEducation.getLogoVirtualPath());
          }
          if (_tmpEducation.getLogoPhysicalPath() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpEducation.getLogoPhysicalPath());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final Master _tmpTrade = value.getTrade();
        if (_tmpTrade != null) {
          stmt.bindLong(13, _tmpTrade.getId());
          if (_tmpTrade.getMasterName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpTrade.getMasterName());
          }
          if (_tmpTrade.getMasterTypeId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpTrade.getMasterTypeId());
          }
          if (_tmpTrade.getSlug() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpTrade.getSlug());
          }
          if (_tmpTrade.getLogoVirtualPath() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpTrade.getLogoVirtualPath());
          }
          if (_tmpTrade.getLogoPhysicalPath() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpTrade.getLogoPhysicalPath());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final Master _tmpCollegeInstitute = value.getCollegeInstitute();
        if (_tmpCollegeInstitute != null) {
          stmt.bindLong(19, _tmpCollegeInstitute.getId());
          if (_tmpCollegeInstitute.getMasterName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCollegeInstitute.getMasterName());
          }
          if (_tmpCollegeInstitute.getMasterTypeId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpCollegeInstitute.getMasterTypeId());
          }
          if (_tmpCollegeInstitute.getSlug() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCollegeInstitute.getSlug());
          }
          if (_tmpCollegeInstitute.getLogoVirtualPath() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCollegeInstitute.getLogoVirtualPath());
          }
          if (_tmpCollegeInstitute.getLogoPhysicalPath() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpCollegeInstitute.getLogoPhysicalPath());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Position 25 feeds the WHERE clause. With a null id it binds NULL, and `id = NULL` is
        // never true in SQL, so such an entity updates no row.
        final byte[] _tmp_2;
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          _tmp_2 = UUIDUtil.convertUUIDToByte(value.getId());
          stmt.bindBlob(25, _tmp_2);
        }
      }
    };
    // Built once; acquire hands back this statement while it is free, so repeated clears do not
    // compile the SQL again.
    this.__preparedStmtOfDeleteFromEducationEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM education";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromMultipleEducationById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only rows whose id equals the one bound blob.
        final String _query = "delete from education  where id=?";
        return _query;
      }
    };
  }

  // Suspending insert. CoroutinesRoom.execute runs the Callable on Room's executor for
  // transactions, so the caller is not blocked.
  @Override
  public Object addEducation(final List<EducationEntity> educationModel,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row. Rows skipped by OR IGNORE do not
        // throw, and an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEducationEntity.insert(educationModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking update of many entities. The assertion throws when the call runs under the coroutine
  // context of a suspending transaction but on a thread that does not hold that transaction.
  @Override
  public void updateMultipleCandidateEducationEntity(final List<EducationEntity> educationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity and drops the row counts. An entity whose
      // id matches no row is left out without an error; an abort on any entity throws before the
      // commit, so the whole batch is rolled back.
      __updateAdapterOfEducationEntity.handleMultiple(educationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of the update above, with the same rules for no match and abort.
  @Override
  public void updateCandidateEducationEntity(final EducationEntity educationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so the caller cannot tell whether any row
      // matched.
      __updateAdapterOfEducationEntity.handle(educationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row in one blocking transaction; collectors of getCandidateEducation then
  // receive an empty list.
  @Override
  public void deleteFromEducationEntity() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromEducationEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, so the shared statement goes back to its
      // holder even when the delete throws.
      __preparedStmtOfDeleteFromEducationEntity.release(_stmt);
    }
  }

  // Blocking delete of the rows whose id equals the given UUID.
  @Override
  public void deleteFromMultipleEducationById(final UUID id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromMultipleEducationById.acquire();
    // The SQL has a single placeholder, so the only index is 1.
    int _argIndex = 1;
    // A null id binds NULL, and `id=NULL` matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      byte[] _tmp;
      _tmp = UUIDUtil.convertUUIDToByte(id);
      _stmt.bindBlob(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally so the next caller can acquire the statement even after a failure.
      __preparedStmtOfDeleteFromMultipleEducationById.release(_stmt);
    }
  }

  // Returns a cold Flow. The query runs when collection starts and again each time a write to
  // `education` is committed, and each run emits a new list holding every row in table order.
  @Override
  public Flow<List<EducationEntity>> getCandidateEducation() {
    final String _sql = "SELECT ed.* FROM education ed";
    // The query has no arguments. This one RoomSQLiteQuery is reused for every run of the Flow, so
    // it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction; the table array names the only table
    // whose changes trigger a re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"education"}, new Callable<List<EducationEntity>>() {
      @Override
      public List<EducationEntity> call() throws Exception {
        // The cursor is not copied and no cancellation signal is given, so a query cannot be cut
        // short once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws here
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPassingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "passingYear");
          final int _cursorIndexOfCandidateId = CursorUtil.getColumnIndexOrThrow(_cursor, "candidateId");
          final int _cursorIndexOfEducationId = CursorUtil.getColumnIndexOrThrow(_cursor, "educationId");
          final int _cursorIndexOfTradeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeId");
          final int _cursorIndexOfCollegeInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeInstituteId");
          final int _cursorIndexOfEducationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "education_id");
          final int _cursorIndexOfEducationMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "education_masterName");
          final int _cursorIndexOfEducationMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "education_masterTypeId");
          final int _cursorIndexOfEducationSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "education_slug");
          final int _cursorIndexOfEducationLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "education_logoVirtualPath");
          final int _cursorIndexOfEducationLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "education_logoPhysicalPath");
          final int _cursorIndexOfTradeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_id");
          final int _cursorIndexOfTradeMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_masterName");
          final int _cursorIndexOfTradeMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_masterTypeId");
          final int _cursorIndexOfTradeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_slug");
          final int _cursorIndexOfTradeLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_logoVirtualPath");
          final int _cursorIndexOfTradeLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_logoPhysicalPath");
          final int _cursorIndexOfCollegeInstituteId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeInstitute_id");
          final int _cursorIndexOfCollegeInstituteMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeInstitute_masterName");
          final int _cursorIndexOfCollegeInstituteMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeInstitute_masterTypeId");
          final int _cursorIndexOfCollegeInstituteSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeInstitute_slug");
          final int _cursorIndexOfCollegeInstituteLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeInstitute_logoVirtualPath");
          final int _cursorIndexOfCollegeInstituteLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeInstitute_logoPhysicalPath");
          // Sized to the row count, so for three rows the list starts with room for exactly three
          // items.
          final List<EducationEntity> _result = new ArrayList<EducationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EducationEntity _item;
            final UUID _tmpId;
            // Reverses the blob encoding used on write; SQL NULL becomes a null UUID.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfId));
            }
            final Integer _tmpPassingYear;
            if (_cursor.isNull(_cursorIndexOfPassingYear)) {
              _tmpPassingYear = null;
            } else {
              // SQLite integers come back through getInt, and a NULL column becomes a null
              // Integer, not 0.
              _tmpPassingYear = _cursor.getInt(_cursorIndexOfPassingYear);
            }
            final UUID _tmpCandidateId;
            if (_cursor.isNull(_cursorIndexOfCandidateId)) {
              _tmpCandidateId = null;
            } else {
              _tmpCandidateId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfCandidateId));
            }
            final Integer _tmpEducationId;
            if (_cursor.isNull(_cursorIndexOfEducationId)) {
              _tmpEducationId = null;
            } else {
              _tmpEducationId = _cursor.getInt(_cursorIndexOfEducationId);
            }
            final Integer _tmpTradeId;
            if (_cursor.isNull(_cursorIndexOfTradeId)) {
              _tmpTradeId = null;
            } else {
              _tmpTradeId = _cursor.getInt(_cursorIndexOfTradeId);
            }
            final Integer _tmpCollegeInstituteId;
            if (_cursor.isNull(_cursorIndexOfCollegeInstituteId)) {
              _tmpCollegeInstituteId = null;
            } else {
              _tmpCollegeInstituteId = _cursor.getInt(_cursorIndexOfCollegeInstituteId);
            }
            final Master _tmpEducation;
            // A Master is rebuilt unless all six of its columns are NULL. Since a stored Master
            // always writes its id, a non-null Master reads back as non-null. Example:
            // education_id 3 with the other five columns NULL yields Master(3, null, null, null,
            // null, null).
            if (_cursor.isNull(_cursorIndexOfEducationId_1) && _cursor.isNull(_cursorIndexOfEducationMasterName) && _cursor.isNull(_cursorIndexOfEducationMasterTypeId) && _cursor.isNull(_cursorIndexOfEducationSlug) && _cursor.isNull(_cursorIndexOfEducationLogoVirtualPath) && _cursor.isNull(_cursorIndexOfEducationLogoPhysicalPath)) {
              _tmpEducation = null;
            } else {
              final int _tmpId_1;
              // The Master id is a primitive int, so it is read with no null check.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfEducationId_1);
              final String _tmpMasterName;
              if (_cursor.isNull(_cursorIndexOfEducationMasterName)) {
                _tmpMasterName = null;
              } else {
                _tmpMasterName = _cursor.getString(_cursorIndexOfEducationMasterName);
              }
              final Integer _tmpMasterTypeId;
              if (_cursor.isNull(_cursorIndexOfEducationMasterTypeId)) {
                _tmpMasterTypeId = null;
              } else {
                _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfEducationMasterTypeId);
              }
              final String _tmpSlug;
              if (_cursor.isNull(_cursorIndexOfEducationSlug)) {
                _tmpSlug = null;
              } else {
                _tmpSlug = _cursor.getString(_cursorIndexOfEducationSlug);
              }
              final String _tmpLogoVirtualPath;
              if (_cursor.isNull(_cursorIndexOfEducationLogoVirtualPath)) {
                _tmpLogoVirtualPath = null;
              } else {
                _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfEducationLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath;
              if (_cursor.isNull(_cursorIndexOfEducationLogoPhysicalPath)) {
                _tmpLogoPhysicalPath = null;
              } else {
                _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfEducationLogoPhysicalPath);
              }
              _tmpEducation = new Master(_tmpId_1,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            }
            final Master _tmpTrade;
            // Same all-NULL test for the trade columns.
            if (_cursor.isNull(_cursorIndexOfTradeId_1) && _cursor.isNull(_cursorIndexOfTradeMasterName) && _cursor.isNull(_cursorIndexOfTradeMasterTypeId) && _cursor.isNull(_cursorIndexOfTradeSlug) && _cursor.isNull(_cursorIndexOfTradeLogoVirtualPath) && _cursor.isNull(_cursorIndexOfTradeLogoPhysicalPath)) {
              _tmpTrade = null;
            } else {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfTradeId_1);
              final String _tmpMasterName_1;
              if (_cursor.isNull(_cursorIndexOfTradeMasterName)) {
                _tmpMasterName_1 = null;
              } else {
                _tmpMasterName_1 = _cursor.getString(_cursorIndexOfTradeMasterName);
              }
              final Integer _tmpMasterTypeId_1;
              if (_cursor.isNull(_cursorIndexOfTradeMasterTypeId)) {
                _tmpMasterTypeId_1 = null;
              } else {
                _tmpMasterTypeId_1 = _cursor.getInt(_cursorIndexOfTradeMasterTypeId);
              }
              final String _tmpSlug_1;
              if (_cursor.isNull(_cursorIndexOfTradeSlug)) {
                _tmpSlug_1 = null;
              } else {
                _tmpSlug_1 = _cursor.getString(_cursorIndexOfTradeSlug);
              }
              final String _tmpLogoVirtualPath_1;
              if (_cursor.isNull(_cursorIndexOfTradeLogoVirtualPath)) {
                _tmpLogoVirtualPath_1 = null;
              } else {
                _tmpLogoVirtualPath_1 = _cursor.getString(_cursorIndexOfTradeLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_1;
              if (_cursor.isNull(_cursorIndexOfTradeLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_1 = null;
              } else {
                _tmpLogoPhysicalPath_1 = _cursor.getString(_cursorIndexOfTradeLogoPhysicalPath);
              }
              _tmpTrade = new Master(_tmpId_2,_tmpMasterName_1,_tmpMasterTypeId_1,_tmpSlug_1,_tmpLogoVirtualPath_1,_tmpLogoPhysicalPath_1);
            }
            final Master _tmpCollegeInstitute;
            // Same all-NULL test for the college or institute columns.
            if (_cursor.isNull(_cursorIndexOfCollegeInstituteId_1) && _cursor.isNull(_cursorIndexOfCollegeInstituteMasterName) && _cursor.isNull(_cursorIndexOfCollegeInstituteMasterTypeId) && _cursor.isNull(_cursorIndexOfCollegeInstituteSlug) && _cursor.isNull(_cursorIndexOfCollegeInstituteLogoVirtualPath) && _cursor.isNull(_cursorIndexOfCollegeInstituteLogoPhysicalPath)) {
              _tmpCollegeInstitute = null;
            } else {
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfCollegeInstituteId_1);
              final String _tmpMasterName_2;
              if (_cursor.isNull(_cursorIndexOfCollegeInstituteMasterName)) {
                _tmpMasterName_2 = null;
              } else {
                _tmpMasterName_2 = _cursor.getString(_cursorIndexOfCollegeInstituteMasterName);
              }
              final Integer _tmpMasterTypeId_2;
              if (_cursor.isNull(_cursorIndexOfCollegeInstituteMasterTypeId)) {
                _tmpMasterTypeId_2 = null;
              } else {
                _tmpMasterTypeId_2 = _cursor.getInt(_cursorIndexOfCollegeInstituteMasterTypeId);
              }
              final String _tmpSlug_2;
              if (_cursor.isNull(_cursorIndexOfCollegeInstituteSlug)) {
                _tmpSlug_2 = null;
              } else {
                _tmpSlug_2 = _cursor.getString(_cursorIndexOfCollegeInstituteSlug);
              }
              final String _tmpLogoVirtualPath_2;
              if (_cursor.isNull(_cursorIndexOfCollegeInstituteLogoVirtualPath)) {
                _tmpLogoVirtualPath_2 = null;
              } else {
                _tmpLogoVirtualPath_2 = _cursor.getString(_cursorIndexOfCollegeInstituteLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_2;
              if (_cursor.isNull(_cursorIndexOfCollegeInstituteLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_2 = null;
              } else {
                _tmpLogoPhysicalPath_2 = _cursor.getString(_cursorIndexOfCollegeInstituteLogoPhysicalPath);
              }
              _tmpCollegeInstitute = new Master(_tmpId_3,_tmpMasterName_2,_tmpMasterTypeId_2,_tmpSlug_2,_tmpLogoVirtualPath_2,_tmpLogoPhysicalPath_2);
            }
            // The constructor order differs from the column order: id, the three Masters, passing
            // year, candidate id, then the three integer ids.
            _item = new EducationEntity(_tmpId,_tmpEducation,_tmpTrade,_tmpCollegeInstitute,_tmpPassingYear,_tmpCandidateId,_tmpEducationId,_tmpTradeId,_tmpCollegeInstituteId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failed row read does not leave the cursor open.
          _cursor.close();
        }
      }

      // Each run reuses the same query object, so it goes back to Room's pool only when this
      // Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO uses no custom type converters; UUID columns go through UUIDUtil directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

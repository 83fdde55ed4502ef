/*
 * Stores and reads candidate work-experience records in the `experience` table through a shared
 * RoomDatabase. Each ExperienceEntity is flattened into 35 columns: eleven scalar columns, then
 * four groups of six columns, one group per nested Master (experience, trade, typeOfWork,
 * location). The insert and update adapters bind those columns in a fixed order. The reading query
 * rebuilds the same objects by column name, and treats a group whose six columns are all NULL as a
 * null Master. Each write runs inside its own transaction on the shared database. The single read
 * returns a Flow that re-runs the query whenever the `experience` table changes.
 */
package com.obsaza.user.data.local.dao.experience;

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

import com.obsaza.user.data.local.model.candidate.ExperienceEntity;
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
 * Implements ExperienceDao on top of one RoomDatabase. The adapters and the shared delete
 * statement are built once in the constructor and reused by every call, so the SQL text and the
 * binding order below must stay in step with each other and with the table's columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExperienceDao_Impl implements ExperienceDao {
    // The one database that all adapters, statements and queries in this class run against. Every
    // write method opens and closes its transaction here.
    private final RoomDatabase __db;

    // Binds an ExperienceEntity to the INSERT OR IGNORE statement. Under SQLite's IGNORE rule, a
    // row that breaks a uniqueness or NOT NULL constraint is skipped without an error, while the
    // rest of the batch is still inserted.
    private final EntityInsertionAdapter<ExperienceEntity> __insertionAdapterOfExperienceEntity;

    // Binds an ExperienceEntity to the UPDATE statement, which locates the row to change by its
    // `id` column.
    private final EntityDeletionOrUpdateAdapter<ExperienceEntity> __updateAdapterOfExperienceEntity;

    // Reusable statement that deletes every row of the table. It is acquired and released around
    // each use so that repeated calls share one compiled statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromExperienceEntity;

    // Only defines the SQL text and the binding logic for each adapter and statement. No query
    // runs here; the database is used only when one of the DAO methods is called.
    public ExperienceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExperienceEntity = new EntityInsertionAdapter<ExperienceEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order in this list fixes the parameter indexes used in bind.
                // Parameters 1-11 are the scalar fields, 12-17 the experience master, 18-23 trade,
                // 24-29 typeOfWork and 30-35 location. If a column is moved here, the bind indexes
                // must move with it.
                return "INSERT OR IGNORE INTO `experience` (`id`,`companyName`,`fromYear`,`toYear`,`typeOfWorkId`,`locationId`,`tradeId`,`experienceId`,`fromMonth`,`toMonth`,`currentlyWorking`,`experience_id`,`experience_masterName`,`experience_masterTypeId`,`experience_slug`,`experience_logoVirtualPath`,`experience_logoPhysicalPath`,`trade_id`,`trade_masterName`,`trade_masterTypeId`,`trade_slug`,`trade_logoVirtualPath`,`trade_logoPhysicalPath`,`typeOfWork_id`,`typeOfWork_masterName`,`typeOfWork_masterTypeId`,`typeOfWork_slug`,`typeOfWork_logoVirtualPath`,`typeOfWork_logoPhysicalPath`,`location_id`,`location_masterName`,`location_masterTypeId`,`location_slug`,`location_logoVirtualPath`,`location_logoPhysicalPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExperienceEntity value) {
                // A UUID is stored as a binary blob produced by UUIDUtil, and the reading query
                // turns it back with the matching UUIDUtil call. A null id binds NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getId()));
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCompanyName());
                }
                if (value.getFromYear() == null) {
                    stmt.bindNull(3);
                } else {
                    // The Integer is unboxed here. That is safe only because the null case is
                    // handled just above.
                    stmt.bindLong(3, value.getFromYear());
                }
                if (value.getToYear() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getToYear());
                }
                if (value.getTypeOfWorkId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTypeOfWorkId());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getLocationId());
                }
                if (value.getTradeId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getTradeId());
                }
                if (value.getExperienceId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getExperienceId());
                }
                if (value.getFromMonth() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getFromMonth());
                }
                if (value.getToMonth() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getToMonth());
                }
                // Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
                // NULL. All three states therefore survive a write followed by a read.
                final Integer _tmp;
                if (value.getCurrentlyWorking() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getCurrentlyWorking() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
                // Flattens the experience master into parameters 12-17. The master's id is bound
                // directly with no null branch, unlike its other five fields.
                final Master _tmpExperience = value.getExperience();
                if (_tmpExperience != null) {
                    stmt.bindLong(12, _tmpExperience.getId());
                    if (_tmpExperience.getMasterName() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpExperience.getMasterName());
                    }
                    if (_tmpExperience.getMasterTypeId() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindLong(14, _tmpExperience.getMasterTypeId());
                    }
                    if (_tmpExperience.getSlug() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpExperience.getSlug());
                    }
                    if (_tmpExperience.getLogoVirtualPath() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpExperience.getLogoVirtualPath());
                    }
                    if (_tmpExperience.getLogoPhysicalPath() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpExperience.getLogoPhysicalPath());
                    }
                } else {
                    // A missing experience master writes NULL to all six of its columns. The
                    // reading query uses exactly this all-NULL pattern to restore a null master.
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
                // Same flattening for the trade master into parameters 18-23. When the master is
                // absent, all six parameters are bound as NULL.
                final Master _tmpTrade = value.getTrade();
                if (_tmpTrade != null) {
                    stmt.bindLong(18, _tmpTrade.getId());
                    if (_tmpTrade.getMasterName() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpTrade.getMasterName());
                    }
                    if (_tmpTrade.getMasterTypeId() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindLong(20, _tmpTrade.getMasterTypeId());
                    }
                    if (_tmpTrade.getSlug() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpTrade.getSlug());
                    }
                    if (_tmpTrade.getLogoVirtualPath() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpTrade.getLogoVirtualPath());
                    }
                    if (_tmpTrade.getLogoPhysicalPath() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpTrade.getLogoPhysicalPath());
                    }
                } else {
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }
                // Same flattening for the typeOfWork master into parameters 24-29. A missing
                // master leaves all six columns NULL.
                final Master _tmpTypeOfWork = value.getTypeOfWork();
                if (_tmpTypeOfWork != null) {
                    stmt.bindLong(24, _tmpTypeOfWork.getId());
                    if (_tmpTypeOfWork.getMasterName() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpTypeOfWork.getMasterName());
                    }
                    if (_tmpTypeOfWork.getMasterTypeId() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindLong(26, _tmpTypeOfWork.getMasterTypeId());
                    }
                    if (_tmpTypeOfWork.getSlug() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpTypeOfWork.getSlug());
                    }
                    if (_tmpTypeOfWork.getLogoVirtualPath() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpTypeOfWork.getLogoVirtualPath());
                    }
                    if (_tmpTypeOfWork.getLogoPhysicalPath() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpTypeOfWork.getLogoPhysicalPath());
                    }
                } else {
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                }
                // Same flattening for the location master into parameters 30-35. This is the last
                // group bound before the statement is executed.
                final Master _tmpLocation = value.getLocation();
                if (_tmpLocation != null) {
                    stmt.bindLong(30, _tmpLocation.getId());
                    if (_tmpLocation.getMasterName() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpLocation.getMasterName());
                    }
                    if (_tmpLocation.getMasterTypeId() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindLong(32, _tmpLocation.getMasterTypeId());
                    }
                    if (_tmpLocation.getSlug() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpLocation.getSlug());
                    }
                    if (_tmpLocation.getLogoVirtualPath() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpLocation.getLogoVirtualPath());
                    }
                    if (_tmpLocation.getLogoPhysicalPath() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpLocation.getLogoPhysicalPath());
                    }
                } else {
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                }
            }
        };
        // Update adapter that uses the same 35-column layout as the insert adapter, plus one extra
        // parameter for the row key.
        this.__updateAdapterOfExperienceEntity = new EntityDeletionOrUpdateAdapter<ExperienceEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception
                // instead of skipping the row. `id` is written back with the same value it is
                // matched on, and the trailing `?` is parameter 36, the WHERE key.
                return "UPDATE OR ABORT `experience` SET `id` = ?,`companyName` = ?,`fromYear` = ?,`toYear` = ?,`typeOfWorkId` = ?,`locationId` = ?,`tradeId` = ?,`experienceId` = ?,`fromMonth` = ?,`toMonth` = ?,`currentlyWorking` = ?,`experience_id` = ?,`experience_masterName` = ?,`experience_masterTypeId` = ?,`experience_slug` = ?,`experience_logoVirtualPath` = ?,`experience_logoPhysicalPath` = ?,`trade_id` = ?,`trade_masterName` = ?,`trade_masterTypeId` = ?,`trade_slug` = ?,`trade_logoVirtualPath` = ?,`trade_logoPhysicalPath` = ?,`typeOfWork_id` = ?,`typeOfWork_masterName` = ?,`typeOfWork_masterTypeId` = ?,`typeOfWork_slug` = ?,`typeOfWork_logoVirtualPath` = ?,`typeOfWork_logoPhysicalPath` = ?,`location_id` = ?,`location_masterName` = ?,`location_masterTypeId` = ?,`location_slug` = ?,`location_logoVirtualPath` = ?,`location_logoPhysicalPath` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExperienceEntity value) {
                // Parameters 1-35 are bound exactly as in the insert adapter, so any change to the
                // column list has to be made in both places.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getId()));
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCompanyName());
                }
                if (value.getFromYear() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getFromYear());
                }
                if (value.getToYear() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getToYear());
                }
                if (value.getTypeOfWorkId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTypeOfWorkId());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getLocationId());
                }
                if (value.getTradeId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getTradeId());
                }
                if (value.getExperienceId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getExperienceId());
                }
                if (value.getFromMonth() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getFromMonth());
                }
                if (value.getToMonth() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getToMonth());
                }
                final Integer _tmp;
                if (value.getCurrentlyWorking() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getCurrentlyWorking() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
                // Same experience-master flattening into parameters 12-17 as in the insert
                // adapter. When the master is null, all six parameters are bound as NULL.
                final Master _tmpExperience = value.getExperience();
                if (_tmpExperience != null) {
                    stmt.bindLong(12, _tmpExperience.getId());
                    if (_tmpExperience.getMasterName() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpExperience.getMasterName());
                    }
                    if (_tmpExperience.getMasterTypeId() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindLong(14, _tmpExperience.getMasterTypeId());
                    }
                    if (_tmpExperience.getSlug() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpExperience.getSlug());
                    }
                    if (_tmpExperience.getLogoVirtualPath() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpExperience.getLogoVirtualPath());
                    }
                    if (_tmpExperience.getLogoPhysicalPath() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpExperience.getLogoPhysicalPath());
                    }
                } else {
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
                // Trade master into parameters 18-23. The pattern and the null handling are the
                // same as in the insert adapter.
                final Master _tmpTrade = value.getTrade();
                if (_tmpTrade != null) {
                    stmt.bindLong(18, _tmpTrade.getId());
                    if (_tmpTrade.getMasterName() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpTrade.getMasterName());
                    }
                    if (_tmpTrade.getMasterTypeId() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindLong(20, _tmpTrade.getMasterTypeId());
                    }
                    if (_tmpTrade.getSlug() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpTrade.getSlug());
                    }
                    if (_tmpTrade.getLogoVirtualPath() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpTrade.getLogoVirtualPath());
                    }
                    if (_tmpTrade.getLogoPhysicalPath() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpTrade.getLogoPhysicalPath());
                    }
                } else {
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }
                // TypeOfWork master into parameters 24-29. The pattern and the null handling are
                // the same as in the insert adapter.
                final Master _tmpTypeOfWork = value.getTypeOfWork();
                if (_tmpTypeOfWork != null) {
                    stmt.bindLong(24, _tmpTypeOfWork.getId());
                    if (_tmpTypeOfWork.getMasterName() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpTypeOfWork.getMasterName());
                    }
                    if (_tmpTypeOfWork.getMasterTypeId() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindLong(26, _tmpTypeOfWork.getMasterTypeId());
                    }
                    if (_tmpTypeOfWork.getSlug() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpTypeOfWork.getSlug());
                    }
                    if (_tmpTypeOfWork.getLogoVirtualPath() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpTypeOfWork.getLogoVirtualPath());
                    }
                    if (_tmpTypeOfWork.getLogoPhysicalPath() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpTypeOfWork.getLogoPhysicalPath());
                    }
                } else {
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                }
                // Location master into parameters 30-35. The pattern and the null handling are the
                // same as in the insert adapter.
                final Master _tmpLocation = value.getLocation();
                if (_tmpLocation != null) {
                    stmt.bindLong(30, _tmpLocation.getId());
                    if (_tmpLocation.getMasterName() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpLocation.getMasterName());
                    }
                    if (_tmpLocation.getMasterTypeId() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindLong(32, _tmpLocation.getMasterTypeId());
                    }
                    if (_tmpLocation.getSlug() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpLocation.getSlug());
                    }
                    if (_tmpLocation.getLogoVirtualPath() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpLocation.getLogoVirtualPath());
                    }
                    if (_tmpLocation.getLogoPhysicalPath() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpLocation.getLogoPhysicalPath());
                    }
                } else {
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                }
                // Parameter 36 is the WHERE key and is taken from the same id as parameter 1. When
                // the id is null, the condition becomes `id = NULL`, which is never true in SQL,
                // so no row is changed and no error is raised.
                if (value.getId() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindBlob(36, UUIDUtil.convertUUIDToByte(value.getId()));
                }
            }
        };
        // The statement has no WHERE clause, so it removes all experience rows at once.
        this.__preparedStmtOfDeleteFromExperienceEntity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No parameters are bound, so the same acquired statement can be executed as is.
                final String _query = "delete from experience";
                return _query;
            }
        };
    }

    // Suspending bulk insert. The work is handed to Room's coroutine support with the transaction
    // flag set, and the caller resumes once the callable returns or throws.
    @Override
    public Object addExperience(final List<ExperienceEntity> experienceModel,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list is inserted inside one transaction. If any row throws,
                // endTransaction runs without setTransactionSuccessful and the earlier rows are
                // rolled back. Rows that are merely ignored do not throw, so they do not undo the
                // batch. An empty list commits an empty transaction.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfExperienceEntity.insert(experienceModel);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is returned because the Kotlin interface declares this as a
                    // suspend function with no result.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Blocking update of several rows, which runs on the calling thread. Each entity is matched by
    // id. An entity whose id has no row changes nothing and raises no error.
    @Override
    public void updateMultipleCandidateExperience(final List<ExperienceEntity> experienceEntity) {
        // Checks that this blocking call is not running inside a suspending transaction before it
        // opens its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates every entity inside one transaction. The number of changed rows is
            // discarded, so callers cannot tell which entities matched. A constraint failure,
            // which aborts because of OR ABORT, rolls back all the updates in the batch.
            __updateAdapterOfExperienceEntity.handleMultiple(experienceEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Single-entity form of the update above. It has the same id matching and the same result when
    // no row matches.
    @Override
    public void updateCandidateExperience(final ExperienceEntity experienceEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Only one entity is handled here, but it still runs inside a transaction so it
            // commits or rolls back as a unit.
            __updateAdapterOfExperienceEntity.handle(experienceEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Blocking delete of the whole table. Any active Flow from getCandidateExperience then emits
    // an empty list.
    @Override
    public void deleteFromExperienceEntity() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens. It is released in finally
        // only after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromExperienceEntity.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded. An already empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFromExperienceEntity.release(_stmt);
        }
    }

    // Returns a Flow that emits the full list of experience rows. It emits again every time the
    // `experience` table is written, including by the methods above.
    @Override
    public Flow<List<ExperienceEntity>> getCandidateExperience() {
        // `ed.*` selects every column of the table. The columns are matched below by name, not by
        // position, so the order of columns in the table does not matter.
        final String _sql = "SELECT ed.* FROM experience ed";
        // The query has no parameters, so it is acquired with zero arguments. This same statement
        // object is reused for every re-run of the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the `experience` table. A write to it re-runs the callable and emits the
        // new list, while writes to other tables do not. The `false` flag means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"experience"}, new Callable<List<ExperienceEntity>>() {
            @Override
            public List<ExperienceEntity> call() throws Exception {
                // Runs the query on the shared database. The `false` and `null` arguments mean the
                // result is not copied up front and there is no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Every column index is resolved once per run. getColumnIndexOrThrow fails the
                    // whole query if any of the 35 expected columns is missing from the table.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
                    final int _cursorIndexOfFromYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fromYear");
                    final int _cursorIndexOfToYear = CursorUtil.getColumnIndexOrThrow(_cursor, "toYear");
                    final int _cursorIndexOfTypeOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfWorkId");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                    final int _cursorIndexOfTradeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeId");
                    final int _cursorIndexOfExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceId");
                    final int _cursorIndexOfFromMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMonth");
                    final int _cursorIndexOfToMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "toMonth");
                    final int _cursorIndexOfCurrentlyWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyWorking");
                    final int _cursorIndexOfExperienceMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_id");
                    final int _cursorIndexOfExperienceMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_masterName");
                    final int _cursorIndexOfExperienceMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_masterTypeId");
                    final int _cursorIndexOfExperienceSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_slug");
                    final int _cursorIndexOfExperienceLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_logoVirtualPath");
                    final int _cursorIndexOfExperienceLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_logoPhysicalPath");
                    final int _cursorIndexOfTradeMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_id");
                    final int _cursorIndexOfTradeMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_masterName");
                    final int _cursorIndexOfTradeMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_masterTypeId");
                    final int _cursorIndexOfTradeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_slug");
                    final int _cursorIndexOfTradeLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_logoVirtualPath");
                    final int _cursorIndexOfTradeLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_logoPhysicalPath");
                    final int _cursorIndexOfTypeOfWorkMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfWork_id");
                    final int _cursorIndexOfTypeOfWorkMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfWork_masterName");
                    final int _cursorIndexOfTypeOfWorkMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfWork_masterTypeId");
                    final int _cursorIndexOfTypeOfWorkSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfWork_slug");
                    final int _cursorIndexOfTypeOfWorkLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfWork_logoVirtualPath");
                    final int _cursorIndexOfTypeOfWorkLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfWork_logoPhysicalPath");
                    final int _cursorIndexOfLocationMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfLocationMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_masterName");
                    final int _cursorIndexOfLocationMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_masterTypeId");
                    final int _cursorIndexOfLocationSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "location_slug");
                    final int _cursorIndexOfLocationLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "location_logoVirtualPath");
                    final int _cursorIndexOfLocationLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "location_logoPhysicalPath");
                    // The list is sized to the row count ahead of time. An empty table yields an
                    // empty list, not null.
                    final List<ExperienceEntity> _result = new ArrayList<ExperienceEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ExperienceEntity _item;
                        final UUID _tmpId;
                        // Turns the stored blob back into a UUID. A NULL column gives a null id
                        // rather than an exception.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfId));
                        }
                        final String _tmpCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                            _tmpCompanyName = null;
                        } else {
                            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                        }
                        final Integer _tmpFromYear;
                        if (_cursor.isNull(_cursorIndexOfFromYear)) {
                            _tmpFromYear = null;
                        } else {
                            // Numeric columns are read with getInt and boxed, and NULL is kept as
                            // null. This mirrors the bindLong writes.
                            _tmpFromYear = _cursor.getInt(_cursorIndexOfFromYear);
                        }
                        final Integer _tmpToYear;
                        if (_cursor.isNull(_cursorIndexOfToYear)) {
                            _tmpToYear = null;
                        } else {
                            _tmpToYear = _cursor.getInt(_cursorIndexOfToYear);
                        }
                        final Integer _tmpTypeOfWorkId;
                        if (_cursor.isNull(_cursorIndexOfTypeOfWorkId)) {
                            _tmpTypeOfWorkId = null;
                        } else {
                            _tmpTypeOfWorkId = _cursor.getInt(_cursorIndexOfTypeOfWorkId);
                        }
                        final Integer _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        }
                        final Integer _tmpTradeId;
                        if (_cursor.isNull(_cursorIndexOfTradeId)) {
                            _tmpTradeId = null;
                        } else {
                            _tmpTradeId = _cursor.getInt(_cursorIndexOfTradeId);
                        }
                        final Integer _tmpExperienceId;
                        if (_cursor.isNull(_cursorIndexOfExperienceId)) {
                            _tmpExperienceId = null;
                        } else {
                            _tmpExperienceId = _cursor.getInt(_cursorIndexOfExperienceId);
                        }
                        final Integer _tmpFromMonth;
                        if (_cursor.isNull(_cursorIndexOfFromMonth)) {
                            _tmpFromMonth = null;
                        } else {
                            _tmpFromMonth = _cursor.getInt(_cursorIndexOfFromMonth);
                        }
                        final Integer _tmpToMonth;
                        if (_cursor.isNull(_cursorIndexOfToMonth)) {
                            _tmpToMonth = null;
                        } else {
                            _tmpToMonth = _cursor.getInt(_cursorIndexOfToMonth);
                        }
                        // Reverses the Boolean encoding. NULL gives null, 0 gives false, and any
                        // other value gives true, so a stored 2 would also read as true.
                        final Boolean _tmpCurrentlyWorking;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfCurrentlyWorking)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfCurrentlyWorking);
                        }
                        if (_tmp == null) {
                            _tmpCurrentlyWorking = null;
                        } else {
                            _tmpCurrentlyWorking = _tmp != 0;
                        }
                        final Master _tmpExperience;
                        final boolean _tmp_1;
                        // The experience master is rebuilt only when at least one of its six
                        // columns is non-NULL. For example, a row written while getExperience()
                        // was null has columns 12-17 all NULL, so it reads back with a null
                        // experience.
                        _tmp_1 = _cursor.isNull(_cursorIndexOfExperienceMasterId) && _cursor.isNull(_cursorIndexOfExperienceMasterName) && _cursor.isNull(_cursorIndexOfExperienceMasterTypeId) && _cursor.isNull(_cursorIndexOfExperienceSlug) && _cursor.isNull(_cursorIndexOfExperienceLogoVirtualPath) && _cursor.isNull(_cursorIndexOfExperienceLogoPhysicalPath);
                        if (_tmp_1) {
                            _tmpExperience = null;
                        } else {
                            final int _tmpId_1;
                            // The master id is read with getInt and no null check, because it is
                            // passed to Master as a primitive int.
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfExperienceMasterId);
                            final String _tmpMasterName;
                            if (_cursor.isNull(_cursorIndexOfExperienceMasterName)) {
                                _tmpMasterName = null;
                            } else {
                                _tmpMasterName = _cursor.getString(_cursorIndexOfExperienceMasterName);
                            }
                            final Integer _tmpMasterTypeId;
                            if (_cursor.isNull(_cursorIndexOfExperienceMasterTypeId)) {
                                _tmpMasterTypeId = null;
                            } else {
                                _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfExperienceMasterTypeId);
                            }
                            final String _tmpSlug;
                            if (_cursor.isNull(_cursorIndexOfExperienceSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor.getString(_cursorIndexOfExperienceSlug);
                            }
                            final String _tmpLogoVirtualPath;
                            if (_cursor.isNull(_cursorIndexOfExperienceLogoVirtualPath)) {
                                _tmpLogoVirtualPath = null;
                            } else {
                                _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfExperienceLogoVirtualPath);
                            }
                            final String _tmpLogoPhysicalPath;
                            if (_cursor.isNull(_cursorIndexOfExperienceLogoPhysicalPath)) {
                                _tmpLogoPhysicalPath = null;
                            } else {
                                _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfExperienceLogoPhysicalPath);
                            }
                            // The arguments are in the order id, name, type id, slug, virtual
                            // path, physical path. This matches the column order within each
                            // six-column group.
                            _tmpExperience = new Master(_tmpId_1,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
                        }
                        final Master _tmpTrade;
                        final boolean _tmp_2;
                        // Same all-NULL test and rebuild for the trade master, using the trade_*
                        // columns.
                        _tmp_2 = _cursor.isNull(_cursorIndexOfTradeMasterId) && _cursor.isNull(_cursorIndexOfTradeMasterName) && _cursor.isNull(_cursorIndexOfTradeMasterTypeId) && _cursor.isNull(_cursorIndexOfTradeSlug) && _cursor.isNull(_cursorIndexOfTradeLogoVirtualPath) && _cursor.isNull(_cursorIndexOfTradeLogoPhysicalPath);
                        if (_tmp_2) {
                            _tmpTrade = null;
                        } else {
                            final int _tmpId_2;
                            _tmpId_2 = _cursor.getInt(_cursorIndexOfTradeMasterId);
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
                        final Master _tmpTypeOfWork;
                        final boolean _tmp_3;
                        // Same all-NULL test and rebuild for the typeOfWork master, using the
                        // typeOfWork_* columns.
                        _tmp_3 = _cursor.isNull(_cursorIndexOfTypeOfWorkMasterId) && _cursor.isNull(_cursorIndexOfTypeOfWorkMasterName) && _cursor.isNull(_cursorIndexOfTypeOfWorkMasterTypeId) && _cursor.isNull(_cursorIndexOfTypeOfWorkSlug) && _cursor.isNull(_cursorIndexOfTypeOfWorkLogoVirtualPath) && _cursor.isNull(_cursorIndexOfTypeOfWorkLogoPhysicalPath);
                        if (_tmp_3) {
                            _tmpTypeOfWork = null;
                        } else {
                            final int _tmpId_3;
                            _tmpId_3 = _cursor.getInt(_cursorIndexOfTypeOfWorkMasterId);
                            final String _tmpMasterName_2;
                            if (_cursor.isNull(_cursorIndexOfTypeOfWorkMasterName)) {
                                _tmpMasterName_2 = null;
                            } else {
                                _tmpMasterName_2 = _cursor.getString(_cursorIndexOfTypeOfWorkMasterName);
                            }
                            final Integer _tmpMasterTypeId_2;
                            if (_cursor.isNull(_cursorIndexOfTypeOfWorkMasterTypeId)) {
                                _tmpMasterTypeId_2 = null;
                            } else {
                                _tmpMasterTypeId_2 = _cursor.getInt(_cursorIndexOfTypeOfWorkMasterTypeId);
                            }
                            final String _tmpSlug_2;
                            if (_cursor.isNull(_cursorIndexOfTypeOfWorkSlug)) {
                                _tmpSlug_2 = null;
                            } else {
                                _tmpSlug_2 = _cursor.getString(_cursorIndexOfTypeOfWorkSlug);
                            }
                            final String _tmpLogoVirtualPath_2;
                            if (_cursor.isNull(_cursorIndexOfTypeOfWorkLogoVirtualPath)) {
                                _tmpLogoVirtualPath_2 = null;
                            } else {
                                _tmpLogoVirtualPath_2 = _cursor.getString(_cursorIndexOfTypeOfWorkLogoVirtualPath);
                            }
                            final String _tmpLogoPhysicalPath_2;
                            if (_cursor.isNull(_cursorIndexOfTypeOfWorkLogoPhysicalPath)) {
                                _tmpLogoPhysicalPath_2 = null;
                            } else {
                                _tmpLogoPhysicalPath_2 = _cursor.getString(_cursorIndexOfTypeOfWorkLogoPhysicalPath);
                            }
                            _tmpTypeOfWork = new Master(_tmpId_3,_tmpMasterName_2,_tmpMasterTypeId_2,_tmpSlug_2,_tmpLogoVirtualPath_2,_tmpLogoPhysicalPath_2);
                        }
                        final Master _tmpLocation;
                        final boolean _tmp_4;
                        // Same all-NULL test and rebuild for the location master, using the
                        // location_* columns.
                        _tmp_4 = _cursor.isNull(_cursorIndexOfLocationMasterId) && _cursor.isNull(_cursorIndexOfLocationMasterName) && _cursor.isNull(_cursorIndexOfLocationMasterTypeId) && _cursor.isNull(_cursorIndexOfLocationSlug) && _cursor.isNull(_cursorIndexOfLocationLogoVirtualPath) && _cursor.isNull(_cursorIndexOfLocationLogoPhysicalPath);
                        if (_tmp_4) {
                            _tmpLocation = null;
                        } else {
                            final int _tmpId_4;
                            _tmpId_4 = _cursor.getInt(_cursorIndexOfLocationMasterId);
                            final String _tmpMasterName_3;
                            if (_cursor.isNull(_cursorIndexOfLocationMasterName)) {
                                _tmpMasterName_3 = null;
                            } else {
                                _tmpMasterName_3 = _cursor.getString(_cursorIndexOfLocationMasterName);
                            }
                            final Integer _tmpMasterTypeId_3;
                            if (_cursor.isNull(_cursorIndexOfLocationMasterTypeId)) {
                                _tmpMasterTypeId_3 = null;
                            } else {
                                _tmpMasterTypeId_3 = _cursor.getInt(_cursorIndexOfLocationMasterTypeId);
                            }
                            final String _tmpSlug_3;
                            if (_cursor.isNull(_cursorIndexOfLocationSlug)) {
                                _tmpSlug_3 = null;
                            } else {
                                _tmpSlug_3 = _cursor.getString(_cursorIndexOfLocationSlug);
                            }
                            final String _tmpLogoVirtualPath_3;
                            if (_cursor.isNull(_cursorIndexOfLocationLogoVirtualPath)) {
                                _tmpLogoVirtualPath_3 = null;
                            } else {
                                _tmpLogoVirtualPath_3 = _cursor.getString(_cursorIndexOfLocationLogoVirtualPath);
                            }
                            final String _tmpLogoPhysicalPath_3;
                            if (_cursor.isNull(_cursorIndexOfLocationLogoPhysicalPath)) {
                                _tmpLogoPhysicalPath_3 = null;
                            } else {
                                _tmpLogoPhysicalPath_3 = _cursor.getString(_cursorIndexOfLocationLogoPhysicalPath);
                            }
                            _tmpLocation = new Master(_tmpId_4,_tmpMasterName_3,_tmpMasterTypeId_3,_tmpSlug_3,_tmpLogoVirtualPath_3,_tmpLogoPhysicalPath_3);
                        }
                        // The constructor takes its arguments in a different order from the
                        // columns: id, experience, companyName, trade, typeOfWork, location, then
                        // the remaining scalars. If fields are added or reordered, this call must
                        // be updated separately from the SQL.
                        _item = new ExperienceEntity(_tmpId,_tmpExperience,_tmpCompanyName,_tmpTrade,_tmpTypeOfWork,_tmpLocation,_tmpFromYear,_tmpToYear,_tmpTypeOfWorkId,_tmpLocationId,_tmpTradeId,_tmpExperienceId,_tmpFromMonth,_tmpToMonth,_tmpCurrentlyWorking);
                        _result.add(_item);
                    }
                    // Rows are returned in whatever order SQLite yields them, because the query
                    // has no ORDER BY.
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when reading a row throws, so
                    // repeated emissions do not leak cursors.
                    _cursor.close();
                }
            }

            // The query statement is shared by every re-run of the flow, so it cannot be released
            // inside call(). It is returned to Room's pool only when this callable object is
            // finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Reports that no type converters are needed. The UUID and Boolean columns are converted
    // inline in the code above.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

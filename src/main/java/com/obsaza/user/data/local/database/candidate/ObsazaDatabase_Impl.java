/*
 * Builds and runs the Room SQLite database behind a set of candidate-profile DAOs, with four
 * tables: candidateEntity, education, experience and master. Room first calls createOpenHelper,
 * whose RoomOpenHelper delegate creates the tables on a fresh file, drops them on a destructive
 * migration, and checks the live schema against the expected columns on open. The same table list
 * is shared by the invalidation tracker and clearAllTables, and each DAO is built lazily and
 * cached per database instance. Any change to a column here must be made in the CREATE statement
 * and in onValidateSchema together, or opening the database fails validation.
 */
package com.obsaza.user.data.local.database.candidate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obsaza.user.data.local.dao.candidate.CandidateDao;
import com.obsaza.user.data.local.dao.candidate.CandidateDao_Impl;
import com.obsaza.user.data.local.dao.education.EducationDao;
import com.obsaza.user.data.local.dao.education.EducationDao_Impl;
import com.obsaza.user.data.local.dao.experience.ExperienceDao;
import com.obsaza.user.data.local.dao.experience.ExperienceDao_Impl;
import com.obsaza.user.data.local.dao.master.MasterDao;
import com.obsaza.user.data.local.dao.master.MasterDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class whose four DAO getters hand out one cached implementation each, all
 * bound to this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObsazaDatabase_Impl extends ObsazaDatabase {
  // Cached CandidateDao. It is volatile so the unsynchronized null check in candidateDao() sees a
  // fully built object published by another thread.
  private volatile CandidateDao _candidateDao;

  // Cached EducationDao, filled lazily by educationDao() using the same volatile double-checked
  // pattern as the candidate DAO.
  private volatile EducationDao _educationDao;

  // Cached ExperienceDao, filled lazily by experienceDao() under the same locking scheme.
  private volatile ExperienceDao _experienceDao;

  // Cached MasterDao, filled lazily by masterDao() under the same locking scheme.
  private volatile MasterDao _masterDao;

  // Wraps the table lifecycle callbacks in a RoomOpenHelper and asks the configured factory for
  // the SQLite helper. Room calls this once when the database is built, and every later open goes
  // through the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument 1 is the schema version. The first string passed after the delegate
    // must equal the hash stored by createAllTables, or RoomOpenHelper treats the file as a
    // different schema. The second string is a legacy identity hash that Room also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a database file that has no tables yet. Each statement uses IF NOT EXISTS, so
      // running it again over existing tables leaves their rows alone.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primary key is a BLOB id. It has 21 plain columns plus eight prefixed groups of six
        // columns each, in the same shape as the master table: 21 + 8 × 6 = 69 columns, which
        // matches the map size in onValidateSchema. selected_location_id and selectedLocation_id
        // are two separate columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `candidateEntity` (`id` BLOB NOT NULL, `name` TEXT, `textResumeVirtualPath` TEXT, `email` TEXT, `gender` TEXT, `tradeId` INTEGER, `mobileNo` TEXT, `currentSalaryId` INTEGER, `expectedSalaryId` INTEGER, `experienceId` INTEGER, `locationId` INTEGER, `educationId` INTEGER, `bikeAndDl` TEXT, `videoResumeVirtualPath` TEXT, `photoVirtualPath` TEXT, `profileScore` INTEGER, `age` TEXT, `latitude` REAL, `longitude` REAL, `selected_location_id` INTEGER, `whatsAppConsent` INTEGER, `currentSalary_id` INTEGER, `currentSalary_masterName` TEXT, `currentSalary_masterTypeId` INTEGER, `currentSalary_slug` TEXT, `currentSalary_logoVirtualPath` TEXT, `currentSalary_logoPhysicalPath` TEXT, `expectedSalary_id` INTEGER, `expectedSalary_masterName` TEXT, `expectedSalary_masterTypeId` INTEGER, `expectedSalary_slug` TEXT, `expectedSalary_logoVirtualPath` TEXT, `expectedSalary_logoPhysicalPath` TEXT, `location_id` INTEGER, `location_masterName` TEXT, `location_masterTypeId` INTEGER, `location_slug` TEXT, `location_logoVirtualPath` TEXT, `location_logoPhysicalPath` TEXT, `trade_id` INTEGER, `trade_masterName` TEXT, `trade_masterTypeId` INTEGER, `trade_slug` TEXT, `trade_logoVirtualPath` TEXT, `trade_logoPhysicalPath` TEXT, `education_id` INTEGER, `education_masterName` TEXT, `education_masterTypeId` INTEGER, `education_slug` TEXT, `education_logoVirtualPath` TEXT, `education_logoPhysicalPath` TEXT, `experience_id` INTEGER, `experience_masterName` TEXT, `experience_masterTypeId` INTEGER, `experience_slug` TEXT, `experience_logoVirtualPath` TEXT, `experience_logoPhysicalPath` TEXT, `locationPreference_id` INTEGER, `locationPreference_masterName` TEXT, `locationPreference_masterTypeId` INTEGER, `locationPreference_slug` TEXT, `locationPreference_logoVirtualPath` TEXT, `locationPreference_logoPhysicalPath` TEXT, `selectedLocation_id` INTEGER, `selectedLocation_masterName` TEXT, `selectedLocation_masterTypeId` INTEGER, `selectedLocation_slug` TEXT, `selectedLocation_logoVirtualPath` TEXT, `selectedLocation_logoPhysicalPath` TEXT, PRIMARY KEY(`id`))");
        // Six plain columns plus three prefixed groups of six gives 24 columns. candidateId is a
        // nullable BLOB, the same type as candidateEntity.id, but no foreign key ties the two
        // tables together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `education` (`id` BLOB NOT NULL, `passingYear` INTEGER, `candidateId` BLOB, `educationId` INTEGER, `tradeId` INTEGER, `collegeInstituteId` INTEGER, `education_id` INTEGER, `education_masterName` TEXT, `education_masterTypeId` INTEGER, `education_slug` TEXT, `education_logoVirtualPath` TEXT, `education_logoPhysicalPath` TEXT, `trade_id` INTEGER, `trade_masterName` TEXT, `trade_masterTypeId` INTEGER, `trade_slug` TEXT, `trade_logoVirtualPath` TEXT, `trade_logoPhysicalPath` TEXT, `collegeInstitute_id` INTEGER, `collegeInstitute_masterName` TEXT, `collegeInstitute_masterTypeId` INTEGER, `collegeInstitute_slug` TEXT, `collegeInstitute_logoVirtualPath` TEXT, `collegeInstitute_logoPhysicalPath` TEXT, PRIMARY KEY(`id`))");
        // Eleven plain columns plus four prefixed groups of six gives 35 columns, keyed by a BLOB
        // id like the other entity tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `experience` (`id` BLOB NOT NULL, `companyName` TEXT, `fromYear` INTEGER, `toYear` INTEGER, `typeOfWorkId` INTEGER, `locationId` INTEGER, `tradeId` INTEGER, `experienceId` INTEGER, `fromMonth` INTEGER, `toMonth` INTEGER, `currentlyWorking` INTEGER, `experience_id` INTEGER, `experience_masterName` TEXT, `experience_masterTypeId` INTEGER, `experience_slug` TEXT, `experience_logoVirtualPath` TEXT, `experience_logoPhysicalPath` TEXT, `trade_id` INTEGER, `trade_masterName` TEXT, `trade_masterTypeId` INTEGER, `trade_slug` TEXT, `trade_logoVirtualPath` TEXT, `trade_logoPhysicalPath` TEXT, `typeOfWork_id` INTEGER, `typeOfWork_masterName` TEXT, `typeOfWork_masterTypeId` INTEGER, `typeOfWork_slug` TEXT, `typeOfWork_logoVirtualPath` TEXT, `typeOfWork_logoPhysicalPath` TEXT, `location_id` INTEGER, `location_masterName` TEXT, `location_masterTypeId` INTEGER, `location_slug` TEXT, `location_logoVirtualPath` TEXT, `location_logoPhysicalPath` TEXT, PRIMARY KEY(`id`))");
        // Standalone lookup table keyed by a non-null INTEGER id. Its six column names are the
        // suffixes reused by every prefixed group in the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master` (`id` INTEGER NOT NULL, `masterName` TEXT, `masterTypeId` INTEGER, `slug` TEXT, `logoVirtualPath` TEXT, `logoPhysicalPath` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table Room reads on each open to compare the stored identity hash with the
        // one this class expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so re-running creation overwrites
        // the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3e06d625a4de49edadc96f052959033')");
      }

      // Called when Room falls back to a destructive migration. After this, Room recreates the
      // schema through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter because none of the four tables declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `candidateEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `education`");
        _db.execSQL("DROP TABLE IF EXISTS `experience`");
        _db.execSQL("DROP TABLE IF EXISTS `master`");
        // Callbacks are told only after all four drops, so each onDestructiveMigration sees the
        // emptied database. mCallbacks is null when no callbacks were registered on the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables of a newly created database exist and forwards the event to each
      // registered callback in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and after schema validation has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle before anything else so that the tracker setup and the user callbacks
        // below can already work with the opened database.
        mDatabase = _db;
        // Installs the tracker's bookkeeping on this connection. The tracker must be ready before
        // callbacks run, so that writes made inside onOpen can be seen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes Room's full-text sync triggers so that old
      // triggers cannot fire against changed tables; none of the tables created above is an FTS
      // table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because this schema has no views or FTS content to rebuild after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from SQLite and
      // compares them, in the order candidateEntity, education, experience, master. The first
      // mismatch returns a failed result whose message holds both descriptions, and Room reports
      // it as an error when opening the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 69 equals the number of entries put below, which is also the
        // column count of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCandidateEntity = new HashMap<String, TableInfo.Column>(69);
        // Column arguments are name, affinity type, notNull, position in the primary key (1 =
        // first key column, 0 = not part of the key), default value (none here), and the source
        // that says these facts came from the entity definition.
        _columnsCandidateEntity.put("id", new TableInfo.Column("id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every column except id is nullable and outside the key, so a NOT NULL or key change in
        // the CREATE statement must also be mirrored in these flags.
        _columnsCandidateEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("textResumeVirtualPath", new TableInfo.Column("textResumeVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("tradeId", new TableInfo.Column("tradeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("currentSalaryId", new TableInfo.Column("currentSalaryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("expectedSalaryId", new TableInfo.Column("expectedSalaryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("experienceId", new TableInfo.Column("experienceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("educationId", new TableInfo.Column("educationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("bikeAndDl", new TableInfo.Column("bikeAndDl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("videoResumeVirtualPath", new TableInfo.Column("videoResumeVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("photoVirtualPath", new TableInfo.Column("photoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("profileScore", new TableInfo.Column("profileScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude and longitude are declared REAL, so a table that stores them as INTEGER or TEXT
        // fails this comparison.
        _columnsCandidateEntity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Snake-case column, separate from the selectedLocation_ group below. Both must be present
        // for validation to pass.
        _columnsCandidateEntity.put("selected_location_id", new TableInfo.Column("selected_location_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("whatsAppConsent", new TableInfo.Column("whatsAppConsent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // First of the eight six-column groups. Each group repeats the master column set under its
        // own prefix, with INTEGER for _id and _masterTypeId and TEXT for the rest.
        _columnsCandidateEntity.put("currentSalary_id", new TableInfo.Column("currentSalary_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("currentSalary_masterName", new TableInfo.Column("currentSalary_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("currentSalary_masterTypeId", new TableInfo.Column("currentSalary_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("currentSalary_slug", new TableInfo.Column("currentSalary_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("currentSalary_logoVirtualPath", new TableInfo.Column("currentSalary_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("currentSalary_logoPhysicalPath", new TableInfo.Column("currentSalary_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("expectedSalary_id", new TableInfo.Column("expectedSalary_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("expectedSalary_masterName", new TableInfo.Column("expectedSalary_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("expectedSalary_masterTypeId", new TableInfo.Column("expectedSalary_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("expectedSalary_slug", new TableInfo.Column("expectedSalary_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("expectedSalary_logoVirtualPath", new TableInfo.Column("expectedSalary_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("expectedSalary_logoPhysicalPath", new TableInfo.Column("expectedSalary_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("location_masterName", new TableInfo.Column("location_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("location_masterTypeId", new TableInfo.Column("location_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("location_slug", new TableInfo.Column("location_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("location_logoVirtualPath", new TableInfo.Column("location_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("location_logoPhysicalPath", new TableInfo.Column("location_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("trade_id", new TableInfo.Column("trade_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("trade_masterName", new TableInfo.Column("trade_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("trade_masterTypeId", new TableInfo.Column("trade_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("trade_slug", new TableInfo.Column("trade_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("trade_logoVirtualPath", new TableInfo.Column("trade_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("trade_logoPhysicalPath", new TableInfo.Column("trade_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("education_id", new TableInfo.Column("education_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("education_masterName", new TableInfo.Column("education_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("education_masterTypeId", new TableInfo.Column("education_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("education_slug", new TableInfo.Column("education_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("education_logoVirtualPath", new TableInfo.Column("education_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("education_logoPhysicalPath", new TableInfo.Column("education_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("experience_id", new TableInfo.Column("experience_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("experience_masterName", new TableInfo.Column("experience_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("experience_masterTypeId", new TableInfo.Column("experience_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("experience_slug", new TableInfo.Column("experience_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("experience_logoVirtualPath", new TableInfo.Column("experience_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("experience_logoPhysicalPath", new TableInfo.Column("experience_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("locationPreference_id", new TableInfo.Column("locationPreference_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("locationPreference_masterName", new TableInfo.Column("locationPreference_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("locationPreference_masterTypeId", new TableInfo.Column("locationPreference_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("locationPreference_slug", new TableInfo.Column("locationPreference_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("locationPreference_logoVirtualPath", new TableInfo.Column("locationPreference_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("locationPreference_logoPhysicalPath", new TableInfo.Column("locationPreference_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("selectedLocation_id", new TableInfo.Column("selectedLocation_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("selectedLocation_masterName", new TableInfo.Column("selectedLocation_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("selectedLocation_masterTypeId", new TableInfo.Column("selectedLocation_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("selectedLocation_slug", new TableInfo.Column("selectedLocation_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("selectedLocation_logoVirtualPath", new TableInfo.Column("selectedLocation_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateEntity.put("selectedLocation_logoPhysicalPath", new TableInfo.Column("selectedLocation_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the entity declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCandidateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCandidateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCandidateEntity = new TableInfo("candidateEntity", _columnsCandidateEntity, _foreignKeysCandidateEntity, _indicesCandidateEntity);
        // Reads the live column, foreign-key and index details of the named table from SQLite. A
        // missing table yields a TableInfo with no columns, which then differs from the expected
        // one.
        final TableInfo _existingCandidateEntity = TableInfo.read(_db, "candidateEntity");
        // Equality compares table name, columns, foreign keys and indices, so a column added by
        // hand, a changed type or a changed nullability all lead to failure.
        if (!_infoCandidateEntity.equals(_existingCandidateEntity)) {
          // The message names the table and its entity class and then prints expected versus
          // found, so a schema mismatch can be diagnosed from the error text alone.
          return new RoomOpenHelper.ValidationResult(false, "candidateEntity(com.obsaza.user.data.local.model.candidate.CandidateEntity).\n"
                  + " Expected:\n" + _infoCandidateEntity + "\n"
                  + " Found:\n" + _existingCandidateEntity);
        }
        // Capacity 24 matches the six plain columns plus three prefixed groups of six in the
        // education table.
        final HashMap<String, TableInfo.Column> _columnsEducation = new HashMap<String, TableInfo.Column>(24);
        // Same BLOB, non-null, first-key-column id shape as candidateEntity.
        _columnsEducation.put("id", new TableInfo.Column("id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("passingYear", new TableInfo.Column("passingYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable BLOB, matching the candidateEntity id type. Validation checks only the type and
        // nullability, not the values.
        _columnsEducation.put("candidateId", new TableInfo.Column("candidateId", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("educationId", new TableInfo.Column("educationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("tradeId", new TableInfo.Column("tradeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("collegeInstituteId", new TableInfo.Column("collegeInstituteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("education_id", new TableInfo.Column("education_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("education_masterName", new TableInfo.Column("education_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("education_masterTypeId", new TableInfo.Column("education_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("education_slug", new TableInfo.Column("education_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("education_logoVirtualPath", new TableInfo.Column("education_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("education_logoPhysicalPath", new TableInfo.Column("education_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("trade_id", new TableInfo.Column("trade_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("trade_masterName", new TableInfo.Column("trade_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("trade_masterTypeId", new TableInfo.Column("trade_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("trade_slug", new TableInfo.Column("trade_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("trade_logoVirtualPath", new TableInfo.Column("trade_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("trade_logoPhysicalPath", new TableInfo.Column("trade_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("collegeInstitute_id", new TableInfo.Column("collegeInstitute_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("collegeInstitute_masterName", new TableInfo.Column("collegeInstitute_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("collegeInstitute_masterTypeId", new TableInfo.Column("collegeInstitute_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("collegeInstitute_slug", new TableInfo.Column("collegeInstitute_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("collegeInstitute_logoVirtualPath", new TableInfo.Column("collegeInstitute_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEducation.put("collegeInstitute_logoPhysicalPath", new TableInfo.Column("collegeInstitute_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, even though candidateId refers to candidate
        // rows by value.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEducation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEducation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEducation = new TableInfo("education", _columnsEducation, _foreignKeysEducation, _indicesEducation);
        final TableInfo _existingEducation = TableInfo.read(_db, "education");
        // Stops at education without checking experience or master, so a failure message reports
        // only the first table that differs.
        if (!_infoEducation.equals(_existingEducation)) {
          return new RoomOpenHelper.ValidationResult(false, "education(com.obsaza.user.data.local.model.candidate.EducationEntity).\n"
                  + " Expected:\n" + _infoEducation + "\n"
                  + " Found:\n" + _existingEducation);
        }
        // Capacity 35: eleven plain columns plus the experience, trade, typeOfWork and location
        // groups of six each.
        final HashMap<String, TableInfo.Column> _columnsExperience = new HashMap<String, TableInfo.Column>(35);
        _columnsExperience.put("id", new TableInfo.Column("id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("fromYear", new TableInfo.Column("fromYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("toYear", new TableInfo.Column("toYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("typeOfWorkId", new TableInfo.Column("typeOfWorkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("tradeId", new TableInfo.Column("tradeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("experienceId", new TableInfo.Column("experienceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fromMonth and toMonth are nullable INTEGER columns, in the same form as fromYear and
        // toYear.
        _columnsExperience.put("fromMonth", new TableInfo.Column("fromMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("toMonth", new TableInfo.Column("toMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // currentlyWorking is stored as an INTEGER column. Its nullable flag must stay false here
        // to match the CREATE statement.
        _columnsExperience.put("currentlyWorking", new TableInfo.Column("currentlyWorking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("experience_id", new TableInfo.Column("experience_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("experience_masterName", new TableInfo.Column("experience_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("experience_masterTypeId", new TableInfo.Column("experience_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("experience_slug", new TableInfo.Column("experience_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("experience_logoVirtualPath", new TableInfo.Column("experience_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("experience_logoPhysicalPath", new TableInfo.Column("experience_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("trade_id", new TableInfo.Column("trade_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("trade_masterName", new TableInfo.Column("trade_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("trade_masterTypeId", new TableInfo.Column("trade_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("trade_slug", new TableInfo.Column("trade_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("trade_logoVirtualPath", new TableInfo.Column("trade_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("trade_logoPhysicalPath", new TableInfo.Column("trade_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("typeOfWork_id", new TableInfo.Column("typeOfWork_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("typeOfWork_masterName", new TableInfo.Column("typeOfWork_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("typeOfWork_masterTypeId", new TableInfo.Column("typeOfWork_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("typeOfWork_slug", new TableInfo.Column("typeOfWork_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("typeOfWork_logoVirtualPath", new TableInfo.Column("typeOfWork_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("typeOfWork_logoPhysicalPath", new TableInfo.Column("typeOfWork_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("location_masterName", new TableInfo.Column("location_masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("location_masterTypeId", new TableInfo.Column("location_masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("location_slug", new TableInfo.Column("location_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("location_logoVirtualPath", new TableInfo.Column("location_logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperience.put("location_logoPhysicalPath", new TableInfo.Column("location_logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for experience either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysExperience = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExperience = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExperience = new TableInfo("experience", _columnsExperience, _foreignKeysExperience, _indicesExperience);
        final TableInfo _existingExperience = TableInfo.read(_db, "experience");
        // A mismatch here returns at once, and master is then not checked.
        if (!_infoExperience.equals(_existingExperience)) {
          return new RoomOpenHelper.ValidationResult(false, "experience(com.obsaza.user.data.local.model.candidate.ExperienceEntity).\n"
                  + " Expected:\n" + _infoExperience + "\n"
                  + " Found:\n" + _existingExperience);
        }
        // Capacity 6 matches the six master columns, the same names the prefixed groups elsewhere
        // reuse.
        final HashMap<String, TableInfo.Column> _columnsMaster = new HashMap<String, TableInfo.Column>(6);
        // Unlike the other three tables, the key is an INTEGER rather than a BLOB, and it is still
        // declared non-null.
        _columnsMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaster.put("masterName", new TableInfo.Column("masterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaster.put("masterTypeId", new TableInfo.Column("masterTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaster.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaster.put("logoVirtualPath", new TableInfo.Column("logoVirtualPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaster.put("logoPhysicalPath", new TableInfo.Column("logoPhysicalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaster = new TableInfo("master", _columnsMaster, _foreignKeysMaster, _indicesMaster);
        final TableInfo _existingMaster = TableInfo.read(_db, "master");
        // Last table checked. Reaching this comparison means the other three already matched.
        if (!_infoMaster.equals(_existingMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "master(com.obsaza.user.data.model.master.Master).\n"
                  + " Expected:\n" + _infoMaster + "\n"
                  + " Found:\n" + _existingMaster);
        }
        // All four tables matched, so the open continues to onOpen. No message is needed for a
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3e06d625a4de49edadc96f052959033", "7353a03742d06995bb1d17098f4509b7");
    // Carries the context, the file name from the Room configuration and the callback built above.
    // With a null name, SQLite opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the Room builder configuration, so the actual SQLite backend is
    // chosen by the caller, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers, such as observable queries from the DAOs. The
  // list must name every table in the schema, or changes to a missing one go unnoticed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views that would need mapping to
    // their base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names are passed as varargs and must match the CREATE statements exactly, including
    // case.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "candidateEntity","education","experience","master");
  }

  // Deletes every row from all four tables but keeps the tables and the schema version.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    // Getting the writable database here opens it if needed, so the first call may run creation,
    // migration and validation.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the four deletes in one transaction makes the clear all-or-nothing: if any delete
      // throws, endTransaction rolls back all of them.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `candidateEntity`");
      _db.execSQL("DELETE FROM `education`");
      _db.execSQL("DELETE FROM `experience`");
      _db.execSQL("DELETE FROM `master`");
      // Marks the transaction as successful. Without this call, endTransaction would roll the
      // deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether it commits or rolls back.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written into the main database file. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had opened an outer transaction, the
      // database stays in one after endTransaction and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares, so Room can
  // check at build time that each required converter was supplied. Each list comes from the static
  // method on the matching implementation class.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CandidateDao.class, CandidateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EducationDao.class, EducationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExperienceDao.class, ExperienceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MasterDao.class, MasterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are defined, so an empty list is returned whatever specs are passed in.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy init: the fast path reads the volatile field without locking, and only the
  // first callers take the lock. Every caller gets the same instance, bound to this database.
  @Override
  public CandidateDao candidateDao() {
    if (_candidateDao != null) {
      return _candidateDao;
    } else {
      // Locks on the database object itself, the same monitor the other three DAO getters use, so
      // the DAOs are built one at a time.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the outer check and acquiring the monitor.
        if(_candidateDao == null) {
          // The DAO keeps a reference to this database for its queries and transactions.
          _candidateDao = new CandidateDao_Impl(this);
        }
        return _candidateDao;
      }
    }
  }

  @Override
  public EducationDao educationDao() {
    if (_educationDao != null) {
      return _educationDao;
    } else {
      synchronized(this) {
        // Re-check under the lock so that two racing first calls still produce a single
        // EducationDao_Impl.
        if(_educationDao == null) {
          _educationDao = new EducationDao_Impl(this);
        }
        return _educationDao;
      }
    }
  }

  @Override
  public ExperienceDao experienceDao() {
    if (_experienceDao != null) {
      return _experienceDao;
    } else {
      synchronized(this) {
        // Re-check under the lock so that a single ExperienceDao_Impl is created even if threads
        // race here.
        if(_experienceDao == null) {
          _experienceDao = new ExperienceDao_Impl(this);
        }
        return _experienceDao;
      }
    }
  }

  @Override
  public MasterDao masterDao() {
    if (_masterDao != null) {
      return _masterDao;
    } else {
      synchronized(this) {
        // Re-check under the lock so that a single MasterDao_Impl is created even if threads race
        // here.
        if(_masterDao == null) {
          _masterDao = new MasterDao_Impl(this);
        }
        return _masterDao;
      }
    }
  }
}

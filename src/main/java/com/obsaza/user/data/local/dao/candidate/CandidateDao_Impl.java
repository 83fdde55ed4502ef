/*
 * Stores and reads candidate profiles in the candidateEntity table through Room, with one insert,
 * one update, one delete-all and one observing read. The constructor prepares three reusable
 * statements on the shared RoomDatabase. The insert and update bind methods write the same 69
 * columns in the same order, and the read path rebuilds an entity by looking those columns up by
 * name. Top-level fields map to single columns, the UUID id is stored as a byte blob, the nullable
 * consent flag as 1, 0 or NULL, and each of eight embedded Master values as six prefixed columns.
 * Insert and delete-all suspend on Room's coroutine dispatcher, update blocks the calling thread,
 * and the read returns a Flow that re-runs whenever the table changes.
 */
package com.obsaza.user.data.local.dao.candidate;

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

import com.obsaza.user.data.local.model.candidate.CandidateEntity;
import com.obsaza.user.data.model.master.Master;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CandidateDao_Impl implements CandidateDao {
  // The Room database that every adapter, shared statement and query in this DAO runs against; it
  // also supplies the begin, success and end calls that wrap each write.
  private final RoomDatabase __db;

  // Built once in the constructor and reused on every insert call; each use rebinds all 69
  // parameters from the entity passed in.
  private final EntityInsertionAdapter<CandidateEntity> __insertionAdapterOfCandidateEntity;

  // Update counterpart of the insertion adapter; its statement matches the row by id and takes 70
  // parameters, the last one being the WHERE key.
  private final EntityDeletionOrUpdateAdapter<CandidateEntity> __updateAdapterOfCandidateEntity;

  // Pooled delete statement; each acquire must be paired with a release so the compiled statement
  // can be reused on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCandidateEntity;

  // Only records the database and creates the three statement holders; no SQL is compiled or run
  // until a DAO method first uses one of them.
  public CandidateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind must fill exactly the placeholders its query declares, in the query's column
    // order, so adding a field to CandidateEntity means editing the column list, the placeholder
    // count and the bind method together.
    this.__insertionAdapterOfCandidateEntity = new EntityInsertionAdapter<CandidateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a unique or primary-key constraint get skipped without
        // an error, so inserting an entity whose key already exists leaves the stored row as it
        // was; the 69 placeholders pair with 21 top-level columns plus 8 embedded groups of 6.
        return "INSERT OR IGNORE INTO `candidateEntity` (`id`,`name`,`textResumeVirtualPath`,`email`,`gender`,`tradeId`,`mobileNo`,`currentSalaryId`,`expectedSalaryId`,`experienceId`,`locationId`,`educationId`,`bikeAndDl`,`videoResumeVirtualPath`,`photoVirtualPath`,`profileScore`,`age`,`latitude`,`longitude`,`selected_location_id`,`whatsAppConsent`,`currentSalary_id`,`currentSalary_masterName`,`currentSalary_masterTypeId`,`currentSalary_slug`,`currentSalary_logoVirtualPath`,`currentSalary_logoPhysicalPath`,`expectedSalary_id`,`expectedSalary_masterName`,`expectedSalary_masterTypeId`,`expectedSalary_slug`,`expectedSalary_logoVirtualPath`,`expectedSalary_logoPhysicalPath`,`location_id`,`location_masterName`,`location_masterTypeId`,`location_slug`,`location_logoVirtualPath`,`location_logoPhysicalPath`,`trade_id`,`trade_masterName`,`trade_masterTypeId`,`trade_slug`,`trade_logoVirtualPath`,`trade_logoPhysicalPath`,`education_id`,`education_masterName`,`education_masterTypeId`,`education_slug`,`education_logoVirtualPath`,`education_logoPhysicalPath`,`experience_id`,`experience_masterName`,`experience_masterTypeId`,`experience_slug`,`experience_logoVirtualPath`,`experience_logoPhysicalPath`,`locationPreference_id`,`locationPreference_masterName`,`locationPreference_masterTypeId`,`locationPreference_slug`,`locationPreference_logoVirtualPath`,`locationPreference_logoPhysicalPath`,`selectedLocation_id`,`selectedLocation_masterName`,`selectedLocation_masterTypeId`,`selectedLocation_slug`,`selectedLocation_logoVirtualPath`,`selectedLocation_logoPhysicalPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CandidateEntity value) {
        // The UUID goes in as a byte blob, not text, so any SQL comparison on id, including the
        // update's WHERE clause, only matches when it uses the same byte form.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getId()));
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          // Text fields are bound as given, so an empty string is stored as an empty string and
          // stays distinct from NULL.
          statement.bindString(2, value.getName());
        }
        if (value.getTextResumeVirtualPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTextResumeVirtualPath());
        }
        if (value.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEmail());
        }
        if (value.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGender());
        }
        // Nullable Integer ids are passed to bindLong only after the null check, because unboxing
        // a null Integer would throw a NullPointerException instead of storing NULL.
        if (value.getTradeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getTradeId());
        }
        if (value.getMobileNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getMobileNo());
        }
        if (value.getCurrentSalaryId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getCurrentSalaryId());
        }
        if (value.getExpectedSalaryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getExpectedSalaryId());
        }
        if (value.getExperienceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getExperienceId());
        }
        if (value.getLocationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getLocationId());
        }
        if (value.getEducationId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getEducationId());
        }
        if (value.getBikeAndDl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBikeAndDl());
        }
        if (value.getVideoResumeVirtualPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getVideoResumeVirtualPath());
        }
        if (value.getPhotoVirtualPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPhotoVirtualPath());
        }
        // A missing profileScore is stored as NULL rather than zero, so the read path can tell an
        // unscored profile from a score of 0.
        if (value.getProfileScore() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getProfileScore());
        }
        if (value.getAge() == null) {
          statement.bindNull(17);
        } else {
          // age is a String in the entity and is bound as text, so the column holds whatever text
          // form the caller supplied rather than a number.
          statement.bindString(17, value.getAge());
        }
        // Coordinates are bound as doubles and each is nulled independently, so a row can hold a
        // latitude without a longitude or the reverse.
        if (value.getLatitude() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, value.getLongitude());
        }
        // selected_location_id is a plain column, separate from the selectedLocation_id column of
        // the embedded group bound at slot 64; each is written from its own getter.
        if (value.getSelected_location_id() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getSelected_location_id());
        }
        // SQLite has no boolean type, so the nullable Boolean is first folded into a nullable
        // Integer: true becomes 1, false becomes 0 and null stays null, letting a stored NULL mean
        // no answer rather than false.
        final Integer _tmp;
        if (value.getWhatsAppConsent() == null) {
          _tmp = null;
        } else {
          _tmp = value.getWhatsAppConsent() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp);
        }
        // Each embedded Master fills six consecutive slots in the order id, masterName,
        // masterTypeId, slug, logoVirtualPath, logoPhysicalPath; currentSalary takes slots 22 to
        // 27.
        final Master _tmpCurrentSalary = value.getCurrentSalary();
        if (_tmpCurrentSalary != null) {
          // The id is bound without a null check, so a present Master writes a non-NULL id even
          // when its other five fields are null, which lets the read path tell it apart from an
          // absent group.
          statement.bindLong(22, _tmpCurrentSalary.getId());
          if (_tmpCurrentSalary.getMasterName() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpCurrentSalary.getMasterName());
          }
          // masterTypeId is nullable inside Master, unlike id, so it gets its own null check like
          // the top-level fields.
          if (_tmpCurrentSalary.getMasterTypeId() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpCurrentSalary.getMasterTypeId());
          }
          if (_tmpCurrentSalary.getSlug() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpCurrentSalary.getSlug());
          }
          if (_tmpCurrentSalary.getLogoVirtualPath() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpCurrentSalary.getLogoVirtualPath());
          }
          if (_tmpCurrentSalary.getLogoPhysicalPath() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpCurrentSalary.getLogoPhysicalPath());
          }
        } else {
          // A null currentSalary writes NULL into all six of its slots; the read path turns an
          // all-NULL group back into a null Master.
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
        }
        // expectedSalary uses the same six-field layout in slots 28 to 33.
        final Master _tmpExpectedSalary = value.getExpectedSalary();
        if (_tmpExpectedSalary != null) {
          statement.bindLong(28, _tmpExpectedSalary.getId());
          if (_tmpExpectedSalary.getMasterName() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpExpectedSalary.getMasterName());
          }
          if (_tmpExpectedSalary.getMasterTypeId() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpExpectedSalary.getMasterTypeId());
          }
          if (_tmpExpectedSalary.getSlug() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpExpectedSalary.getSlug());
          }
          if (_tmpExpectedSalary.getLogoVirtualPath() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpExpectedSalary.getLogoVirtualPath());
          }
          if (_tmpExpectedSalary.getLogoPhysicalPath() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpExpectedSalary.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        // location fills slots 34 to 39, independent of the plain locationId column bound at slot
        // 11.
        final Master _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          statement.bindLong(34, _tmpLocation.getId());
          if (_tmpLocation.getMasterName() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpLocation.getMasterName());
          }
          if (_tmpLocation.getMasterTypeId() == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, _tmpLocation.getMasterTypeId());
          }
          if (_tmpLocation.getSlug() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpLocation.getSlug());
          }
          if (_tmpLocation.getLogoVirtualPath() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpLocation.getLogoVirtualPath());
          }
          if (_tmpLocation.getLogoPhysicalPath() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpLocation.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
        }
        // trade fills slots 40 to 45, separate from the plain tradeId column bound at slot 6; each
        // comes from its own getter.
        final Master _tmpTrade = value.getTrade();
        if (_tmpTrade != null) {
          statement.bindLong(40, _tmpTrade.getId());
          if (_tmpTrade.getMasterName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpTrade.getMasterName());
          }
          if (_tmpTrade.getMasterTypeId() == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmpTrade.getMasterTypeId());
          }
          if (_tmpTrade.getSlug() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpTrade.getSlug());
          }
          if (_tmpTrade.getLogoVirtualPath() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpTrade.getLogoVirtualPath());
          }
          if (_tmpTrade.getLogoPhysicalPath() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpTrade.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
        }
        // education fills slots 46 to 51.
        final Master _tmpEducation = value.getEducation();
        if (_tmpEducation != null) {
          statement.bindLong(46, _tmpEducation.getId());
          if (_tmpEducation.getMasterName() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpEducation.getMasterName());
          }
          if (_tmpEducation.getMasterTypeId() == null) {
            statement.bindNull(48);
          } else {
            statement.bindLong(48, _tmpEducation.getMasterTypeId());
          }
          if (_tmpEducation.getSlug() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpEducation.getSlug());
          }
          if (_tmpEducation.getLogoVirtualPath() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpEducation.getLogoVirtualPath());
          }
          if (_tmpEducation.getLogoPhysicalPath() == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, _tmpEducation.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
        }
        // experience fills slots 52 to 57.
        final Master _tmpExperience = value.getExperience();
        if (_tmpExperience != null) {
          statement.bindLong(52, _tmpExperience.getId());
          if (_tmpExperience.getMasterName() == null) {
            statement.bindNull(53);
          } else {
            statement.bindString(53, _tmpExperience.getMasterName());
          }
          if (_tmpExperience.getMasterTypeId() == null) {
            statement.bindNull(54);
          } else {
            statement.bindLong(54, _tmpExperience.getMasterTypeId());
          }
          if (_tmpExperience.getSlug() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpExperience.getSlug());
          }
          if (_tmpExperience.getLogoVirtualPath() == null) {
            statement.bindNull(56);
          } else {
            statement.bindString(56, _tmpExperience.getLogoVirtualPath());
          }
          if (_tmpExperience.getLogoPhysicalPath() == null) {
            statement.bindNull(57);
          } else {
            statement.bindString(57, _tmpExperience.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
        // locationPreference fills slots 58 to 63; unlike the other groups it has no plain id
        // column among the first 21.
        final Master _tmpLocationPreference = value.getLocationPreference();
        if (_tmpLocationPreference != null) {
          statement.bindLong(58, _tmpLocationPreference.getId());
          if (_tmpLocationPreference.getMasterName() == null) {
            statement.bindNull(59);
          } else {
            statement.bindString(59, _tmpLocationPreference.getMasterName());
          }
          if (_tmpLocationPreference.getMasterTypeId() == null) {
            statement.bindNull(60);
          } else {
            statement.bindLong(60, _tmpLocationPreference.getMasterTypeId());
          }
          if (_tmpLocationPreference.getSlug() == null) {
            statement.bindNull(61);
          } else {
            statement.bindString(61, _tmpLocationPreference.getSlug());
          }
          if (_tmpLocationPreference.getLogoVirtualPath() == null) {
            statement.bindNull(62);
          } else {
            statement.bindString(62, _tmpLocationPreference.getLogoVirtualPath());
          }
          if (_tmpLocationPreference.getLogoPhysicalPath() == null) {
            statement.bindNull(63);
          } else {
            statement.bindString(63, _tmpLocationPreference.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
        }
        // selectedLocation fills the last six slots, 64 to 69, which must line up with the final
        // six columns and placeholders of the insert query.
        final Master _tmpSelectedLocation = value.getSelectedLocation();
        if (_tmpSelectedLocation != null) {
          statement.bindLong(64, _tmpSelectedLocation.getId());
          if (_tmpSelectedLocation.getMasterName() == null) {
            statement.bindNull(65);
          } else {
            statement.bindString(65, _tmpSelectedLocation.getMasterName());
          }
          if (_tmpSelectedLocation.getMasterTypeId() == null) {
            statement.bindNull(66);
          } else {
            statement.bindLong(66, _tmpSelectedLocation.getMasterTypeId());
          }
          if (_tmpSelectedLocation.getSlug() == null) {
            statement.bindNull(67);
          } else {
            statement.bindString(67, _tmpSelectedLocation.getSlug());
          }
          if (_tmpSelectedLocation.getLogoVirtualPath() == null) {
            statement.bindNull(68);
          } else {
            statement.bindString(68, _tmpSelectedLocation.getLogoVirtualPath());
          }
          if (_tmpSelectedLocation.getLogoPhysicalPath() == null) {
            statement.bindNull(69);
          } else {
            statement.bindString(69, _tmpSelectedLocation.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
        }
      }
    };
    // Binds the same 69 values as the insert in the same order, then the id once more for the
    // WHERE clause; the two bind methods are separate copies, so a change to one column's handling
    // has to be made in both.
    this.__updateAdapterOfCandidateEntity = new EntityDeletionOrUpdateAdapter<CandidateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo just this statement; SET also
        // rewrites id, but with the same value the WHERE clause matched, so the key doesn't
        // change. An id that matches no row updates zero rows without an error.
        return "UPDATE OR ABORT `candidateEntity` SET `id` = ?,`name` = ?,`textResumeVirtualPath` = ?,`email` = ?,`gender` = ?,`tradeId` = ?,`mobileNo` = ?,`currentSalaryId` = ?,`expectedSalaryId` = ?,`experienceId` = ?,`locationId` = ?,`educationId` = ?,`bikeAndDl` = ?,`videoResumeVirtualPath` = ?,`photoVirtualPath` = ?,`profileScore` = ?,`age` = ?,`latitude` = ?,`longitude` = ?,`selected_location_id` = ?,`whatsAppConsent` = ?,`currentSalary_id` = ?,`currentSalary_masterName` = ?,`currentSalary_masterTypeId` = ?,`currentSalary_slug` = ?,`currentSalary_logoVirtualPath` = ?,`currentSalary_logoPhysicalPath` = ?,`expectedSalary_id` = ?,`expectedSalary_masterName` = ?,`expectedSalary_masterTypeId` = ?,`expectedSalary_slug` = ?,`expectedSalary_logoVirtualPath` = ?,`expectedSalary_logoPhysicalPath` = ?,`location_id` = ?,`location_masterName` = ?,`location_masterTypeId` = ?,`location_slug` = ?,`location_logoVirtualPath` = ?,`location_logoPhysicalPath` = ?,`trade_id` = ?,`trade_masterName` = ?,`trade_masterTypeId` = ?,`trade_slug` = ?,`trade_logoVirtualPath` = ?,`trade_logoPhysicalPath` = ?,`education_id` = ?,`education_masterName` = ?,`education_masterTypeId` = ?,`education_slug` = ?,`education_logoVirtualPath` = ?,`education_logoPhysicalPath` = ?,`experience_id` = ?,`experience_masterName` = ?,`experience_masterTypeId` = ?,`experience_slug` = ?,`experience_logoVirtualPath` = ?,`experience_logoPhysicalPath` = ?,`locationPreference_id` = ?,`locationPreference_masterName` = ?,`locationPreference_masterTypeId` = ?,`locationPreference_slug` = ?,`locationPreference_logoVirtualPath` = ?,`locationPreference_logoPhysicalPath` = ?,`selectedLocation_id` = ?,`selectedLocation_masterName` = ?,`selectedLocation_masterTypeId` = ?,`selectedLocation_slug` = ?,`selectedLocation_logoVirtualPath` = ?,`selectedLocation_logoPhysicalPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CandidateEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindBlob(1, UUIDUtil.convertUUIDToByte(value.getId()));
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getTextResumeVirtualPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTextResumeVirtualPath());
        }
        if (value.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEmail());
        }
        if (value.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGender());
        }
        if (value.getTradeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getTradeId());
        }
        if (value.getMobileNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getMobileNo());
        }
        if (value.getCurrentSalaryId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getCurrentSalaryId());
        }
        if (value.getExpectedSalaryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getExpectedSalaryId());
        }
        if (value.getExperienceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getExperienceId());
        }
        if (value.getLocationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getLocationId());
        }
        if (value.getEducationId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getEducationId());
        }
        if (value.getBikeAndDl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBikeAndDl());
        }
        if (value.getVideoResumeVirtualPath() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getVideoResumeVirtualPath());
        }
        if (value.getPhotoVirtualPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPhotoVirtualPath());
        }
        if (value.getProfileScore() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getProfileScore());
        }
        if (value.getAge() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getAge());
        }
        if (value.getLatitude() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, value.getLongitude());
        }
        if (value.getSelected_location_id() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getSelected_location_id());
        }
        // Same 1, 0 or NULL folding as on insert, so an update can set consent back to NULL as
        // well as switch it between true and false.
        final Integer _tmp;
        if (value.getWhatsAppConsent() == null) {
          _tmp = null;
        } else {
          _tmp = value.getWhatsAppConsent() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp);
        }
        final Master _tmpCurrentSalary = value.getCurrentSalary();
        if (_tmpCurrentSalary != null) {
          statement.bindLong(22, _tmpCurrentSalary.getId());
          if (_tmpCurrentSalary.getMasterName() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpCurrentSalary.getMasterName());
          }
          if (_tmpCurrentSalary.getMasterTypeId() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpCurrentSalary.getMasterTypeId());
          }
          if (_tmpCurrentSalary.getSlug() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpCurrentSalary.getSlug());
          }
          if (_tmpCurrentSalary.getLogoVirtualPath() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpCurrentSalary.getLogoVirtualPath());
          }
          if (_tmpCurrentSalary.getLogoPhysicalPath() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpCurrentSalary.getLogoPhysicalPath());
          }
        } else {
          // Updating with a null Master nulls all six of its columns and wipes whatever group
          // values the row held before; an embedded group can't be partly updated.
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
        }
        // expectedSalary is rewritten in full in slots 28 to 33, exactly as on insert.
        final Master _tmpExpectedSalary = value.getExpectedSalary();
        if (_tmpExpectedSalary != null) {
          statement.bindLong(28, _tmpExpectedSalary.getId());
          if (_tmpExpectedSalary.getMasterName() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpExpectedSalary.getMasterName());
          }
          if (_tmpExpectedSalary.getMasterTypeId() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpExpectedSalary.getMasterTypeId());
          }
          if (_tmpExpectedSalary.getSlug() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpExpectedSalary.getSlug());
          }
          if (_tmpExpectedSalary.getLogoVirtualPath() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpExpectedSalary.getLogoVirtualPath());
          }
          if (_tmpExpectedSalary.getLogoPhysicalPath() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpExpectedSalary.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        final Master _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          statement.bindLong(34, _tmpLocation.getId());
          if (_tmpLocation.getMasterName() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpLocation.getMasterName());
          }
          if (_tmpLocation.getMasterTypeId() == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, _tmpLocation.getMasterTypeId());
          }
          if (_tmpLocation.getSlug() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpLocation.getSlug());
          }
          if (_tmpLocation.getLogoVirtualPath() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpLocation.getLogoVirtualPath());
          }
          if (_tmpLocation.getLogoPhysicalPath() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpLocation.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
        }
        final Master _tmpTrade = value.getTrade();
        if (_tmpTrade != null) {
          statement.bindLong(40, _tmpTrade.getId());
          if (_tmpTrade.getMasterName() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpTrade.getMasterName());
          }
          if (_tmpTrade.getMasterTypeId() == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmpTrade.getMasterTypeId());
          }
          if (_tmpTrade.getSlug() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpTrade.getSlug());
          }
          if (_tmpTrade.getLogoVirtualPath() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpTrade.getLogoVirtualPath());
          }
          if (_tmpTrade.getLogoPhysicalPath() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpTrade.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
        }
        final Master _tmpEducation = value.getEducation();
        if (_tmpEducation != null) {
          statement.bindLong(46, _tmpEducation.getId());
          if (_tmpEducation.getMasterName() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpEducation.getMasterName());
          }
          if (_tmpEducation.getMasterTypeId() == null) {
            statement.bindNull(48);
          } else {
            statement.bindLong(48, _tmpEducation.getMasterTypeId());
          }
          if (_tmpEducation.getSlug() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpEducation.getSlug());
          }
          if (_tmpEducation.getLogoVirtualPath() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpEducation.getLogoVirtualPath());
          }
          if (_tmpEducation.getLogoPhysicalPath() == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, _tmpEducation.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
        }
        final Master _tmpExperience = value.getExperience();
        if (_tmpExperience != null) {
          statement.bindLong(52, _tmpExperience.getId());
          if (_tmpExperience.getMasterName() == null) {
            statement.bindNull(53);
          } else {
            statement.bindString(53, _tmpExperience.getMasterName());
          }
          if (_tmpExperience.getMasterTypeId() == null) {
            statement.bindNull(54);
          } else {
            statement.bindLong(54, _tmpExperience.getMasterTypeId());
          }
          if (_tmpExperience.getSlug() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpExperience.getSlug());
          }
          if (_tmpExperience.getLogoVirtualPath() == null) {
            statement.bindNull(56);
          } else {
            statement.bindString(56, _tmpExperience.getLogoVirtualPath());
          }
          if (_tmpExperience.getLogoPhysicalPath() == null) {
            statement.bindNull(57);
          } else {
            statement.bindString(57, _tmpExperience.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
        // locationPreference is rewritten in slots 58 to 63 like every other group; a null value
        // clears it.
        final Master _tmpLocationPreference = value.getLocationPreference();
        if (_tmpLocationPreference != null) {
          statement.bindLong(58, _tmpLocationPreference.getId());
          if (_tmpLocationPreference.getMasterName() == null) {
            statement.bindNull(59);
          } else {
            statement.bindString(59, _tmpLocationPreference.getMasterName());
          }
          if (_tmpLocationPreference.getMasterTypeId() == null) {
            statement.bindNull(60);
          } else {
            statement.bindLong(60, _tmpLocationPreference.getMasterTypeId());
          }
          if (_tmpLocationPreference.getSlug() == null) {
            statement.bindNull(61);
          } else {
            statement.bindString(61, _tmpLocationPreference.getSlug());
          }
          if (_tmpLocationPreference.getLogoVirtualPath() == null) {
            statement.bindNull(62);
          } else {
            statement.bindString(62, _tmpLocationPreference.getLogoVirtualPath());
          }
          if (_tmpLocationPreference.getLogoPhysicalPath() == null) {
            statement.bindNull(63);
          } else {
            statement.bindString(63, _tmpLocationPreference.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
        }
        // The last group ends at slot 69, leaving slot 70 for the WHERE key.
        final Master _tmpSelectedLocation = value.getSelectedLocation();
        if (_tmpSelectedLocation != null) {
          statement.bindLong(64, _tmpSelectedLocation.getId());
          if (_tmpSelectedLocation.getMasterName() == null) {
            statement.bindNull(65);
          } else {
            statement.bindString(65, _tmpSelectedLocation.getMasterName());
          }
          if (_tmpSelectedLocation.getMasterTypeId() == null) {
            statement.bindNull(66);
          } else {
            statement.bindLong(66, _tmpSelectedLocation.getMasterTypeId());
          }
          if (_tmpSelectedLocation.getSlug() == null) {
            statement.bindNull(67);
          } else {
            statement.bindString(67, _tmpSelectedLocation.getSlug());
          }
          if (_tmpSelectedLocation.getLogoVirtualPath() == null) {
            statement.bindNull(68);
          } else {
            statement.bindString(68, _tmpSelectedLocation.getLogoVirtualPath());
          }
          if (_tmpSelectedLocation.getLogoPhysicalPath() == null) {
            statement.bindNull(69);
          } else {
            statement.bindString(69, _tmpSelectedLocation.getLogoPhysicalPath());
          }
        } else {
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
        }
        // Slot 70 is the WHERE key, bound from the same getter as slot 1; with a null id the
        // clause compares against NULL, which SQL treats as unknown, so no row is updated.
        if (value.getId() == null) {
          statement.bindNull(70);
        } else {
          statement.bindBlob(70, UUIDUtil.convertUUIDToByte(value.getId()));
        }
      }
    };
    // A delete with no parameters, kept as a shared statement so repeated clear calls reuse one
    // compiled statement.
    this.__preparedStmtOfDeleteCandidateEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every candidateEntity row is removed, not only the row that
        // getCandidateEntity emits.
        final String _query = "DELETE FROM candidateEntity";
        return _query;
      }
    };
  }

  // Suspending insert that resumes through the continuation once the row is written or ignored;
  // the Object return type lets Kotlin's coroutine machinery hand back a suspension marker instead
  // of Unit.
  @Override
  public Object addCandidateEntity(final CandidateEntity candidateEntity,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction dispatcher rather than on the caller's
    // thread, so a coroutine calling this from the main thread is not blocked by the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is begun before the insert and ended in finally; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the work back.
        __db.beginTransaction();
        try {
          // An ignored duplicate still returns normally here, so the caller can't tell from this
          // method whether a row was actually added.
          __insertionAdapterOfCandidateEntity.insert(candidateEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is not left open on this
          // connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking update, unlike the suspending insert and delete; it runs on the caller's thread and
  // returns once the transaction has ended.
  @Override
  public void updateCandidateEntity(final CandidateEntity candidateEntity) {
    // Fails fast when called from inside a suspending Room transaction, which this blocking method
    // can't take part in.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction also performs its main-thread check, so unless the database allows
    // main-thread queries this method must be called from a background thread.
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE and returns the number of changed rows, which is dropped
      // here, so an entity with no matching row goes unreported.
      __updateAdapterOfCandidateEntity.handle(candidateEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of the whole table; once it finishes, a collector of getCandidateEntity
  // receives null because the re-run query finds no row.
  @Override
  public Object deleteCandidateEntity(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins so the finally block can release it whatever
        // happens inside.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCandidateEntity.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; clearing an already empty table is not an
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the statement is returned for reuse even when the
          // delete throws; an unreleased statement would force later calls to compile a fresh one.
          __preparedStmtOfDeleteCandidateEntity.release(_stmt);
        }
      }
    }, continuation);
  }

  // Observes the table as a Flow of at most one entity: each emission is the first row of the
  // query, or null while the table is empty.
  @Override
  public Flow<CandidateEntity> getCandidateEntity() {
    // With no WHERE or ORDER BY, if the table ever holds more than one row the emitted entity is
    // whichever row SQLite returns first.
    final String _sql = "SELECT c.* FROM candidateEntity c";
    // Zero bind arguments; this query object is shared by every re-run of the flow and only
    // returned to Room in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction; the table-name array is what Room
    // watches, so any write to candidateEntity through Room, including the three methods above,
    // triggers a fresh query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"candidateEntity"}, new Callable<CandidateEntity>() {
      @Override
      public CandidateEntity call() throws Exception {
        // No sorting flag and no cancellation signal; the cursor is closed in the finally block
        // even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so the table's column order doesn't matter; a
          // column that is missing from the result throws here rather than letting the code read
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTextResumeVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "textResumeVirtualPath");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTradeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeId");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNo");
          final int _cursorIndexOfCurrentSalaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSalaryId");
          final int _cursorIndexOfExpectedSalaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedSalaryId");
          final int _cursorIndexOfExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfEducationId = CursorUtil.getColumnIndexOrThrow(_cursor, "educationId");
          final int _cursorIndexOfBikeAndDl = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeAndDl");
          final int _cursorIndexOfVideoResumeVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoResumeVirtualPath");
          final int _cursorIndexOfPhotoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoVirtualPath");
          final int _cursorIndexOfProfileScore = CursorUtil.getColumnIndexOrThrow(_cursor, "profileScore");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSelectedLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_location_id");
          final int _cursorIndexOfWhatsAppConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppConsent");
          // The _1 suffix separates the index of the embedded currentSalary_id column from the
          // plain currentSalaryId index fetched a few lines above.
          final int _cursorIndexOfCurrentSalaryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSalary_id");
          final int _cursorIndexOfCurrentSalaryMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSalary_masterName");
          final int _cursorIndexOfCurrentSalaryMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSalary_masterTypeId");
          final int _cursorIndexOfCurrentSalarySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSalary_slug");
          final int _cursorIndexOfCurrentSalaryLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSalary_logoVirtualPath");
          final int _cursorIndexOfCurrentSalaryLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSalary_logoPhysicalPath");
          final int _cursorIndexOfExpectedSalaryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedSalary_id");
          final int _cursorIndexOfExpectedSalaryMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedSalary_masterName");
          final int _cursorIndexOfExpectedSalaryMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedSalary_masterTypeId");
          final int _cursorIndexOfExpectedSalarySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedSalary_slug");
          final int _cursorIndexOfExpectedSalaryLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedSalary_logoVirtualPath");
          final int _cursorIndexOfExpectedSalaryLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedSalary_logoPhysicalPath");
          final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLocationMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_masterName");
          final int _cursorIndexOfLocationMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_masterTypeId");
          final int _cursorIndexOfLocationSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "location_slug");
          final int _cursorIndexOfLocationLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "location_logoVirtualPath");
          final int _cursorIndexOfLocationLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "location_logoPhysicalPath");
          final int _cursorIndexOfTradeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_id");
          final int _cursorIndexOfTradeMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_masterName");
          final int _cursorIndexOfTradeMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_masterTypeId");
          final int _cursorIndexOfTradeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_slug");
          final int _cursorIndexOfTradeLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_logoVirtualPath");
          final int _cursorIndexOfTradeLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_logoPhysicalPath");
          final int _cursorIndexOfEducationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "education_id");
          final int _cursorIndexOfEducationMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "education_masterName");
          final int _cursorIndexOfEducationMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "education_masterTypeId");
          final int _cursorIndexOfEducationSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "education_slug");
          final int _cursorIndexOfEducationLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "education_logoVirtualPath");
          final int _cursorIndexOfEducationLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "education_logoPhysicalPath");
          final int _cursorIndexOfExperienceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_id");
          final int _cursorIndexOfExperienceMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_masterName");
          final int _cursorIndexOfExperienceMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_masterTypeId");
          final int _cursorIndexOfExperienceSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_slug");
          final int _cursorIndexOfExperienceLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_logoVirtualPath");
          final int _cursorIndexOfExperienceLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "experience_logoPhysicalPath");
          // locationPreference has no plain id twin among the top-level columns, so its id index
          // needs no _1 suffix.
          final int _cursorIndexOfLocationPreferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPreference_id");
          final int _cursorIndexOfLocationPreferenceMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPreference_masterName");
          final int _cursorIndexOfLocationPreferenceMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPreference_masterTypeId");
          final int _cursorIndexOfLocationPreferenceSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPreference_slug");
          final int _cursorIndexOfLocationPreferenceLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPreference_logoVirtualPath");
          final int _cursorIndexOfLocationPreferenceLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPreference_logoPhysicalPath");
          final int _cursorIndexOfSelectedLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedLocation_id");
          final int _cursorIndexOfSelectedLocationMasterName = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedLocation_masterName");
          final int _cursorIndexOfSelectedLocationMasterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedLocation_masterTypeId");
          final int _cursorIndexOfSelectedLocationSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedLocation_slug");
          final int _cursorIndexOfSelectedLocationLogoVirtualPath = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedLocation_logoVirtualPath");
          final int _cursorIndexOfSelectedLocationLogoPhysicalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedLocation_logoPhysicalPath");
          final CandidateEntity _result;
          // Only the first row is mapped; an empty table yields null and any further rows are not
          // read.
          if (_cursor.moveToFirst()) {
            final UUID _tmpId;
            // Each nullable column is tested with isNull before reading, since the primitive
            // cursor getters can't express NULL and the entity fields are boxed.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // Reverses the blob encoding used by both bind methods, turning the stored bytes
              // back into a UUID.
              _tmpId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfId));
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTextResumeVirtualPath;
            if (_cursor.isNull(_cursorIndexOfTextResumeVirtualPath)) {
              _tmpTextResumeVirtualPath = null;
            } else {
              _tmpTextResumeVirtualPath = _cursor.getString(_cursorIndexOfTextResumeVirtualPath);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final Integer _tmpTradeId;
            if (_cursor.isNull(_cursorIndexOfTradeId)) {
              _tmpTradeId = null;
            } else {
              // Integer fields were bound with bindLong from Integer values, so they fit back
              // through getInt without change.
              _tmpTradeId = _cursor.getInt(_cursorIndexOfTradeId);
            }
            final String _tmpMobileNo;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobileNo = null;
            } else {
              _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            }
            final Integer _tmpCurrentSalaryId;
            if (_cursor.isNull(_cursorIndexOfCurrentSalaryId)) {
              _tmpCurrentSalaryId = null;
            } else {
              _tmpCurrentSalaryId = _cursor.getInt(_cursorIndexOfCurrentSalaryId);
            }
            final Integer _tmpExpectedSalaryId;
            if (_cursor.isNull(_cursorIndexOfExpectedSalaryId)) {
              _tmpExpectedSalaryId = null;
            } else {
              _tmpExpectedSalaryId = _cursor.getInt(_cursorIndexOfExpectedSalaryId);
            }
            final Integer _tmpExperienceId;
            if (_cursor.isNull(_cursorIndexOfExperienceId)) {
              _tmpExperienceId = null;
            } else {
              _tmpExperienceId = _cursor.getInt(_cursorIndexOfExperienceId);
            }
            final Integer _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            }
            final Integer _tmpEducationId;
            if (_cursor.isNull(_cursorIndexOfEducationId)) {
              _tmpEducationId = null;
            } else {
              _tmpEducationId = _cursor.getInt(_cursorIndexOfEducationId);
            }
            final String _tmpBikeAndDl;
            if (_cursor.isNull(_cursorIndexOfBikeAndDl)) {
              _tmpBikeAndDl = null;
            } else {
              _tmpBikeAndDl = _cursor.getString(_cursorIndexOfBikeAndDl);
            }
            final String _tmpVideoResumeVirtualPath;
            if (_cursor.isNull(_cursorIndexOfVideoResumeVirtualPath)) {
              _tmpVideoResumeVirtualPath = null;
            } else {
              _tmpVideoResumeVirtualPath = _cursor.getString(_cursorIndexOfVideoResumeVirtualPath);
            }
            final String _tmpPhotoVirtualPath;
            if (_cursor.isNull(_cursorIndexOfPhotoVirtualPath)) {
              _tmpPhotoVirtualPath = null;
            } else {
              _tmpPhotoVirtualPath = _cursor.getString(_cursorIndexOfPhotoVirtualPath);
            }
            final Integer _tmpProfileScore;
            if (_cursor.isNull(_cursorIndexOfProfileScore)) {
              _tmpProfileScore = null;
            } else {
              _tmpProfileScore = _cursor.getInt(_cursorIndexOfProfileScore);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // Doubles come back as Double to match the bindDouble calls, with NULL kept
              // separately for each coordinate.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Integer _tmpSelected_location_id;
            if (_cursor.isNull(_cursorIndexOfSelectedLocationId)) {
              _tmpSelected_location_id = null;
            } else {
              _tmpSelected_location_id = _cursor.getInt(_cursorIndexOfSelectedLocationId);
            }
            // Reverses the consent folding: NULL stays null and any non-zero value reads as true,
            // so a stored 1 gives true, 0 gives false and a stored 2 would also give true.
            final Boolean _tmpWhatsAppConsent;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfWhatsAppConsent)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfWhatsAppConsent);
            }
            if (_tmp == null) {
              _tmpWhatsAppConsent = null;
            } else {
              _tmpWhatsAppConsent = _tmp != 0;
            }
            final Master _tmpCurrentSalary;
            // A group becomes null only when all six of its columns are NULL; one non-NULL column,
            // even just the slug, is enough for a Master to be built.
            if (! (_cursor.isNull(_cursorIndexOfCurrentSalaryId_1) && _cursor.isNull(_cursorIndexOfCurrentSalaryMasterName) && _cursor.isNull(_cursorIndexOfCurrentSalaryMasterTypeId) && _cursor.isNull(_cursorIndexOfCurrentSalarySlug) && _cursor.isNull(_cursorIndexOfCurrentSalaryLogoVirtualPath) && _cursor.isNull(_cursorIndexOfCurrentSalaryLogoPhysicalPath))) {
              final int _tmpId_1;
              // Read into an int without a null check; the bind methods always write this column
              // when the Master is present.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfCurrentSalaryId_1);
              final String _tmpMasterName;
              if (_cursor.isNull(_cursorIndexOfCurrentSalaryMasterName)) {
                _tmpMasterName = null;
              } else {
                _tmpMasterName = _cursor.getString(_cursorIndexOfCurrentSalaryMasterName);
              }
              final Integer _tmpMasterTypeId;
              if (_cursor.isNull(_cursorIndexOfCurrentSalaryMasterTypeId)) {
                _tmpMasterTypeId = null;
              } else {
                _tmpMasterTypeId = _cursor.getInt(_cursorIndexOfCurrentSalaryMasterTypeId);
              }
              final String _tmpSlug;
              if (_cursor.isNull(_cursorIndexOfCurrentSalarySlug)) {
                _tmpSlug = null;
              } else {
                _tmpSlug = _cursor.getString(_cursorIndexOfCurrentSalarySlug);
              }
              final String _tmpLogoVirtualPath;
              if (_cursor.isNull(_cursorIndexOfCurrentSalaryLogoVirtualPath)) {
                _tmpLogoVirtualPath = null;
              } else {
                _tmpLogoVirtualPath = _cursor.getString(_cursorIndexOfCurrentSalaryLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath;
              if (_cursor.isNull(_cursorIndexOfCurrentSalaryLogoPhysicalPath)) {
                _tmpLogoPhysicalPath = null;
              } else {
                _tmpLogoPhysicalPath = _cursor.getString(_cursorIndexOfCurrentSalaryLogoPhysicalPath);
              }
              // Arguments follow the six-column suffix order id, masterName, masterTypeId, slug,
              // logoVirtualPath, logoPhysicalPath.
              _tmpCurrentSalary = new Master(_tmpId_1,_tmpMasterName,_tmpMasterTypeId,_tmpSlug,_tmpLogoVirtualPath,_tmpLogoPhysicalPath);
            } else {
              // All-NULL group: the entity gets no currentSalary, which matches what both bind
              // methods write for a null Master.
              _tmpCurrentSalary = null;
            }
            final Master _tmpExpectedSalary;
            if (! (_cursor.isNull(_cursorIndexOfExpectedSalaryId_1) && _cursor.isNull(_cursorIndexOfExpectedSalaryMasterName) && _cursor.isNull(_cursorIndexOfExpectedSalaryMasterTypeId) && _cursor.isNull(_cursorIndexOfExpectedSalarySlug) && _cursor.isNull(_cursorIndexOfExpectedSalaryLogoVirtualPath) && _cursor.isNull(_cursorIndexOfExpectedSalaryLogoPhysicalPath))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfExpectedSalaryId_1);
              final String _tmpMasterName_1;
              if (_cursor.isNull(_cursorIndexOfExpectedSalaryMasterName)) {
                _tmpMasterName_1 = null;
              } else {
                _tmpMasterName_1 = _cursor.getString(_cursorIndexOfExpectedSalaryMasterName);
              }
              final Integer _tmpMasterTypeId_1;
              if (_cursor.isNull(_cursorIndexOfExpectedSalaryMasterTypeId)) {
                _tmpMasterTypeId_1 = null;
              } else {
                _tmpMasterTypeId_1 = _cursor.getInt(_cursorIndexOfExpectedSalaryMasterTypeId);
              }
              final String _tmpSlug_1;
              if (_cursor.isNull(_cursorIndexOfExpectedSalarySlug)) {
                _tmpSlug_1 = null;
              } else {
                _tmpSlug_1 = _cursor.getString(_cursorIndexOfExpectedSalarySlug);
              }
              final String _tmpLogoVirtualPath_1;
              if (_cursor.isNull(_cursorIndexOfExpectedSalaryLogoVirtualPath)) {
                _tmpLogoVirtualPath_1 = null;
              } else {
                _tmpLogoVirtualPath_1 = _cursor.getString(_cursorIndexOfExpectedSalaryLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_1;
              if (_cursor.isNull(_cursorIndexOfExpectedSalaryLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_1 = null;
              } else {
                _tmpLogoPhysicalPath_1 = _cursor.getString(_cursorIndexOfExpectedSalaryLogoPhysicalPath);
              }
              _tmpExpectedSalary = new Master(_tmpId_2,_tmpMasterName_1,_tmpMasterTypeId_1,_tmpSlug_1,_tmpLogoVirtualPath_1,_tmpLogoPhysicalPath_1);
            } else {
              _tmpExpectedSalary = null;
            }
            final Master _tmpLocation;
            if (! (_cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfLocationMasterName) && _cursor.isNull(_cursorIndexOfLocationMasterTypeId) && _cursor.isNull(_cursorIndexOfLocationSlug) && _cursor.isNull(_cursorIndexOfLocationLogoVirtualPath) && _cursor.isNull(_cursorIndexOfLocationLogoPhysicalPath))) {
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfLocationId_1);
              final String _tmpMasterName_2;
              if (_cursor.isNull(_cursorIndexOfLocationMasterName)) {
                _tmpMasterName_2 = null;
              } else {
                _tmpMasterName_2 = _cursor.getString(_cursorIndexOfLocationMasterName);
              }
              final Integer _tmpMasterTypeId_2;
              if (_cursor.isNull(_cursorIndexOfLocationMasterTypeId)) {
                _tmpMasterTypeId_2 = null;
              } else {
                _tmpMasterTypeId_2 = _cursor.getInt(_cursorIndexOfLocationMasterTypeId);
              }
              final String _tmpSlug_2;
              if (_cursor.isNull(_cursorIndexOfLocationSlug)) {
                _tmpSlug_2 = null;
              } else {
                _tmpSlug_2 = _cursor.getString(_cursorIndexOfLocationSlug);
              }
              final String _tmpLogoVirtualPath_2;
              if (_cursor.isNull(_cursorIndexOfLocationLogoVirtualPath)) {
                _tmpLogoVirtualPath_2 = null;
              } else {
                _tmpLogoVirtualPath_2 = _cursor.getString(_cursorIndexOfLocationLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_2;
              if (_cursor.isNull(_cursorIndexOfLocationLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_2 = null;
              } else {
                _tmpLogoPhysicalPath_2 = _cursor.getString(_cursorIndexOfLocationLogoPhysicalPath);
              }
              _tmpLocation = new Master(_tmpId_3,_tmpMasterName_2,_tmpMasterTypeId_2,_tmpSlug_2,_tmpLogoVirtualPath_2,_tmpLogoPhysicalPath_2);
            } else {
              _tmpLocation = null;
            }
            final Master _tmpTrade;
            // The trade group is rebuilt from its own six columns, independently of the plain
            // tradeId value read earlier.
            if (! (_cursor.isNull(_cursorIndexOfTradeId_1) && _cursor.isNull(_cursorIndexOfTradeMasterName) && _cursor.isNull(_cursorIndexOfTradeMasterTypeId) && _cursor.isNull(_cursorIndexOfTradeSlug) && _cursor.isNull(_cursorIndexOfTradeLogoVirtualPath) && _cursor.isNull(_cursorIndexOfTradeLogoPhysicalPath))) {
              final int _tmpId_4;
              _tmpId_4 = _cursor.getInt(_cursorIndexOfTradeId_1);
              final String _tmpMasterName_3;
              if (_cursor.isNull(_cursorIndexOfTradeMasterName)) {
                _tmpMasterName_3 = null;
              } else {
                _tmpMasterName_3 = _cursor.getString(_cursorIndexOfTradeMasterName);
              }
              final Integer _tmpMasterTypeId_3;
              if (_cursor.isNull(_cursorIndexOfTradeMasterTypeId)) {
                _tmpMasterTypeId_3 = null;
              } else {
                _tmpMasterTypeId_3 = _cursor.getInt(_cursorIndexOfTradeMasterTypeId);
              }
              final String _tmpSlug_3;
              if (_cursor.isNull(_cursorIndexOfTradeSlug)) {
                _tmpSlug_3 = null;
              } else {
                _tmpSlug_3 = _cursor.getString(_cursorIndexOfTradeSlug);
              }
              final String _tmpLogoVirtualPath_3;
              if (_cursor.isNull(_cursorIndexOfTradeLogoVirtualPath)) {
                _tmpLogoVirtualPath_3 = null;
              } else {
                _tmpLogoVirtualPath_3 = _cursor.getString(_cursorIndexOfTradeLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_3;
              if (_cursor.isNull(_cursorIndexOfTradeLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_3 = null;
              } else {
                _tmpLogoPhysicalPath_3 = _cursor.getString(_cursorIndexOfTradeLogoPhysicalPath);
              }
              _tmpTrade = new Master(_tmpId_4,_tmpMasterName_3,_tmpMasterTypeId_3,_tmpSlug_3,_tmpLogoVirtualPath_3,_tmpLogoPhysicalPath_3);
            } else {
              _tmpTrade = null;
            }
            final Master _tmpEducation;
            if (! (_cursor.isNull(_cursorIndexOfEducationId_1) && _cursor.isNull(_cursorIndexOfEducationMasterName) && _cursor.isNull(_cursorIndexOfEducationMasterTypeId) && _cursor.isNull(_cursorIndexOfEducationSlug) && _cursor.isNull(_cursorIndexOfEducationLogoVirtualPath) && _cursor.isNull(_cursorIndexOfEducationLogoPhysicalPath))) {
              final int _tmpId_5;
              _tmpId_5 = _cursor.getInt(_cursorIndexOfEducationId_1);
              final String _tmpMasterName_4;
              if (_cursor.isNull(_cursorIndexOfEducationMasterName)) {
                _tmpMasterName_4 = null;
              } else {
                _tmpMasterName_4 = _cursor.getString(_cursorIndexOfEducationMasterName);
              }
              final Integer _tmpMasterTypeId_4;
              if (_cursor.isNull(_cursorIndexOfEducationMasterTypeId)) {
                _tmpMasterTypeId_4 = null;
              } else {
                _tmpMasterTypeId_4 = _cursor.getInt(_cursorIndexOfEducationMasterTypeId);
              }
              final String _tmpSlug_4;
              if (_cursor.isNull(_cursorIndexOfEducationSlug)) {
                _tmpSlug_4 = null;
              } else {
                _tmpSlug_4 = _cursor.getString(_cursorIndexOfEducationSlug);
              }
              final String _tmpLogoVirtualPath_4;
              if (_cursor.isNull(_cursorIndexOfEducationLogoVirtualPath)) {
                _tmpLogoVirtualPath_4 = null;
              } else {
                _tmpLogoVirtualPath_4 = _cursor.getString(_cursorIndexOfEducationLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_4;
              if (_cursor.isNull(_cursorIndexOfEducationLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_4 = null;
              } else {
                _tmpLogoPhysicalPath_4 = _cursor.getString(_cursorIndexOfEducationLogoPhysicalPath);
              }
              _tmpEducation = new Master(_tmpId_5,_tmpMasterName_4,_tmpMasterTypeId_4,_tmpSlug_4,_tmpLogoVirtualPath_4,_tmpLogoPhysicalPath_4);
            } else {
              _tmpEducation = null;
            }
            final Master _tmpExperience;
            if (! (_cursor.isNull(_cursorIndexOfExperienceId_1) && _cursor.isNull(_cursorIndexOfExperienceMasterName) && _cursor.isNull(_cursorIndexOfExperienceMasterTypeId) && _cursor.isNull(_cursorIndexOfExperienceSlug) && _cursor.isNull(_cursorIndexOfExperienceLogoVirtualPath) && _cursor.isNull(_cursorIndexOfExperienceLogoPhysicalPath))) {
              final int _tmpId_6;
              _tmpId_6 = _cursor.getInt(_cursorIndexOfExperienceId_1);
              final String _tmpMasterName_5;
              if (_cursor.isNull(_cursorIndexOfExperienceMasterName)) {
                _tmpMasterName_5 = null;
              } else {
                _tmpMasterName_5 = _cursor.getString(_cursorIndexOfExperienceMasterName);
              }
              final Integer _tmpMasterTypeId_5;
              if (_cursor.isNull(_cursorIndexOfExperienceMasterTypeId)) {
                _tmpMasterTypeId_5 = null;
              } else {
                _tmpMasterTypeId_5 = _cursor.getInt(_cursorIndexOfExperienceMasterTypeId);
              }
              final String _tmpSlug_5;
              if (_cursor.isNull(_cursorIndexOfExperienceSlug)) {
                _tmpSlug_5 = null;
              } else {
                _tmpSlug_5 = _cursor.getString(_cursorIndexOfExperienceSlug);
              }
              final String _tmpLogoVirtualPath_5;
              if (_cursor.isNull(_cursorIndexOfExperienceLogoVirtualPath)) {
                _tmpLogoVirtualPath_5 = null;
              } else {
                _tmpLogoVirtualPath_5 = _cursor.getString(_cursorIndexOfExperienceLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_5;
              if (_cursor.isNull(_cursorIndexOfExperienceLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_5 = null;
              } else {
                _tmpLogoPhysicalPath_5 = _cursor.getString(_cursorIndexOfExperienceLogoPhysicalPath);
              }
              _tmpExperience = new Master(_tmpId_6,_tmpMasterName_5,_tmpMasterTypeId_5,_tmpSlug_5,_tmpLogoVirtualPath_5,_tmpLogoPhysicalPath_5);
            } else {
              _tmpExperience = null;
            }
            final Master _tmpLocationPreference;
            if (! (_cursor.isNull(_cursorIndexOfLocationPreferenceId) && _cursor.isNull(_cursorIndexOfLocationPreferenceMasterName) && _cursor.isNull(_cursorIndexOfLocationPreferenceMasterTypeId) && _cursor.isNull(_cursorIndexOfLocationPreferenceSlug) && _cursor.isNull(_cursorIndexOfLocationPreferenceLogoVirtualPath) && _cursor.isNull(_cursorIndexOfLocationPreferenceLogoPhysicalPath))) {
              final int _tmpId_7;
              _tmpId_7 = _cursor.getInt(_cursorIndexOfLocationPreferenceId);
              final String _tmpMasterName_6;
              if (_cursor.isNull(_cursorIndexOfLocationPreferenceMasterName)) {
                _tmpMasterName_6 = null;
              } else {
                _tmpMasterName_6 = _cursor.getString(_cursorIndexOfLocationPreferenceMasterName);
              }
              final Integer _tmpMasterTypeId_6;
              if (_cursor.isNull(_cursorIndexOfLocationPreferenceMasterTypeId)) {
                _tmpMasterTypeId_6 = null;
              } else {
                _tmpMasterTypeId_6 = _cursor.getInt(_cursorIndexOfLocationPreferenceMasterTypeId);
              }
              final String _tmpSlug_6;
              if (_cursor.isNull(_cursorIndexOfLocationPreferenceSlug)) {
                _tmpSlug_6 = null;
              } else {
                _tmpSlug_6 = _cursor.getString(_cursorIndexOfLocationPreferenceSlug);
              }
              final String _tmpLogoVirtualPath_6;
              if (_cursor.isNull(_cursorIndexOfLocationPreferenceLogoVirtualPath)) {
                _tmpLogoVirtualPath_6 = null;
              } else {
                _tmpLogoVirtualPath_6 = _cursor.getString(_cursorIndexOfLocationPreferenceLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_6;
              if (_cursor.isNull(_cursorIndexOfLocationPreferenceLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_6 = null;
              } else {
                _tmpLogoPhysicalPath_6 = _cursor.getString(_cursorIndexOfLocationPreferenceLogoPhysicalPath);
              }
              _tmpLocationPreference = new Master(_tmpId_7,_tmpMasterName_6,_tmpMasterTypeId_6,_tmpSlug_6,_tmpLogoVirtualPath_6,_tmpLogoPhysicalPath_6);
            } else {
              _tmpLocationPreference = null;
            }
            final Master _tmpSelectedLocation;
            // selectedLocation, the last group, uses the final six indices fetched above and is
            // built separately from the plain selected_location_id value.
            if (! (_cursor.isNull(_cursorIndexOfSelectedLocationId_1) && _cursor.isNull(_cursorIndexOfSelectedLocationMasterName) && _cursor.isNull(_cursorIndexOfSelectedLocationMasterTypeId) && _cursor.isNull(_cursorIndexOfSelectedLocationSlug) && _cursor.isNull(_cursorIndexOfSelectedLocationLogoVirtualPath) && _cursor.isNull(_cursorIndexOfSelectedLocationLogoPhysicalPath))) {
              final int _tmpId_8;
              _tmpId_8 = _cursor.getInt(_cursorIndexOfSelectedLocationId_1);
              final String _tmpMasterName_7;
              if (_cursor.isNull(_cursorIndexOfSelectedLocationMasterName)) {
                _tmpMasterName_7 = null;
              } else {
                _tmpMasterName_7 = _cursor.getString(_cursorIndexOfSelectedLocationMasterName);
              }
              final Integer _tmpMasterTypeId_7;
              if (_cursor.isNull(_cursorIndexOfSelectedLocationMasterTypeId)) {
                _tmpMasterTypeId_7 = null;
              } else {
                _tmpMasterTypeId_7 = _cursor.getInt(_cursorIndexOfSelectedLocationMasterTypeId);
              }
              final String _tmpSlug_7;
              if (_cursor.isNull(_cursorIndexOfSelectedLocationSlug)) {
                _tmpSlug_7 = null;
              } else {
                _tmpSlug_7 = _cursor.getString(_cursorIndexOfSelectedLocationSlug);
              }
              final String _tmpLogoVirtualPath_7;
              if (_cursor.isNull(_cursorIndexOfSelectedLocationLogoVirtualPath)) {
                _tmpLogoVirtualPath_7 = null;
              } else {
                _tmpLogoVirtualPath_7 = _cursor.getString(_cursorIndexOfSelectedLocationLogoVirtualPath);
              }
              final String _tmpLogoPhysicalPath_7;
              if (_cursor.isNull(_cursorIndexOfSelectedLocationLogoPhysicalPath)) {
                _tmpLogoPhysicalPath_7 = null;
              } else {
                _tmpLogoPhysicalPath_7 = _cursor.getString(_cursorIndexOfSelectedLocationLogoPhysicalPath);
              }
              _tmpSelectedLocation = new Master(_tmpId_8,_tmpMasterName_7,_tmpMasterTypeId_7,_tmpSlug_7,_tmpLogoVirtualPath_7,_tmpLogoPhysicalPath_7);
            } else {
              _tmpSelectedLocation = null;
            }
            // Arguments follow CandidateEntity's constructor order, not column order: the embedded
            // Masters sit between plain fields, so currentSalary is the 13th argument and
            // bikeAndDl the 16th, and a change to the constructor's parameter order means
            // reordering this list.
            _result = new CandidateEntity(_tmpId,_tmpName,_tmpTextResumeVirtualPath,_tmpEmail,_tmpGender,_tmpTradeId,_tmpMobileNo,_tmpCurrentSalaryId,_tmpExpectedSalaryId,_tmpExperienceId,_tmpLocationId,_tmpEducationId,_tmpCurrentSalary,_tmpExpectedSalary,_tmpLocation,_tmpBikeAndDl,_tmpTrade,_tmpEducation,_tmpExperience,_tmpVideoResumeVirtualPath,_tmpPhotoVirtualPath,_tmpProfileScore,_tmpAge,_tmpLatitude,_tmpLongitude,_tmpLocationPreference,_tmpSelected_location_id,_tmpSelectedLocation,_tmpWhatsAppConsent);
          } else {
            // Empty table: the flow emits null here, which is also what a collector sees right
            // after deleteCandidateEntity.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, including exceptions, so each re-run of the flow frees its own
          // cursor.
          _cursor.close();
        }
      }

      // Returns the shared query object to Room's pool only when this callable is
      // garbage-collected, because the flow may re-run the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the UUID and Boolean conversions are written out inline above,
  // so this DAO depends on no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

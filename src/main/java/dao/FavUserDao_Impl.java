/*
 * Stores and reads the user's saved favourite profiles in the fav_user table through Room. save
 * writes one profile in a transaction, and a profile that is already stored is overwritten. delete
 * removes rows by uid, contains counts rows with a uid, and getAll turns every row back into a
 * UserInfoBean. All four methods are blocking calls on the one RoomDatabase passed in. The
 * insert's column list, the bind positions and the getAll reads must all name the same 35 columns,
 * with the same types.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.ImageArrayConverter;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FavUserDao_Impl implements FavUserDao {
  /**
   * The database all four methods run against; it opens the transactions for the writes and runs
   * the reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each save; its bind method fills the 35
   * placeholders of the insert from one profile.
   */
  private final EntityInsertionAdapter<UserInfoBean> __insertionAdapterOfUserInfoBean;

  /**
   * One DELETE statement that delete borrows and gives back on every call, so the SQL is compiled
   * once rather than on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FavUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Saving a user who is already a favourite replaces the stored row with the new profile.
    this.__insertionAdapterOfUserInfoBean = new EntityInsertionAdapter<UserInfoBean>(__db) {
      @Override
      public String createQuery() {
        // The 35 question marks are filled by position, so the bind method's index for each column
        // must match that column's place in this list; adding a column means changing the list,
        // the placeholder count and the bind indexes together.
        return "INSERT OR REPLACE INTO `fav_user` (`alias`,`birthday`,`bodytype_id`,`city`,`create_time`,`drinking_id`,`education_id`,`enable`,`ethnicity_id`,`exercise_id`,`gender`,`haskids_id`,`height`,`imageArray`,`interests_ids`,`languages_ids`,`last_time`,`latitude`,`longitude`,`mark`,`passed`,`political_id`,`position_desc`,`relationship_id`,`religion_id`,`smoking_id`,`summary`,`uid`,`vip_expire_time`,`wantskids_id`,`verified`,`occupation_id`,`income_id`,`faceImageUrl`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoBean value) {
        // Alias has no null branch, unlike most other columns, so a profile reaching save needs a
        // non-null alias.
        stmt.bindString(1, value.getAlias());
        if (value.getBirthday() == null) {
          stmt.bindNull(2);
        } else {
          // Nullable numbers are unboxed only after the null check; an unset birthday is stored as
          // NULL rather than 0, which lets getAll tell the two apart.
          stmt.bindLong(2, value.getBirthday());
        }
        if (value.getBodytype_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBodytype_id());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreate_time());
        }
        if (value.getDrinking_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDrinking_id());
        }
        if (value.getEducation_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEducation_id());
        }
        if (value.getEnable() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEnable());
        }
        if (value.getEthnicity_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEthnicity_id());
        }
        if (value.getExercise_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getExercise_id());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGender());
        }
        if (value.getHaskids_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHaskids_id());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeight());
        }
        // The image list is turned into one JSON string, because a table column can't hold a list;
        // if the converter returns null, the column is stored as NULL.
        final String _imageArray = ImageArrayConverter.toJson(value.getImageArray());
        if (_imageArray == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _imageArray);
        }
        if (value.getInterests_ids() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInterests_ids());
        }
        if (value.getLanguages_ids() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLanguages_ids());
        }
        if (value.getLast_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLast_time());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(18);
        } else {
          // Coordinates are bound as doubles, so the position is kept with its decimals.
          stmt.bindDouble(18, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getLongitude());
        }
        if (value.getMark() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMark());
        }
        if (value.getPassed() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPassed());
        }
        if (value.getPolitical_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPolitical_id());
        }
        if (value.getPosition_desc() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPosition_desc());
        }
        if (value.getRelationship_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getRelationship_id());
        }
        if (value.getReligion_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getReligion_id());
        }
        if (value.getSmoking_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getSmoking_id());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSummary());
        }
        // The uid is bound without a null check and is the key that delete and contains search by.
        stmt.bindLong(28, value.getUid());
        if (value.getVip_expire_time() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getVip_expire_time());
        }
        if (value.getWantskids_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getWantskids_id());
        }
        if (value.getVerified() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getVerified());
        }
        if (value.getOccupation_id() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getOccupation_id());
        }
        if (value.getIncome_id() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getIncome_id());
        }
        if (value.getFaceImageUrl() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFaceImageUrl());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getUpdate_time());
        }
      }
    };
    // A row is chosen only by its uid; the bound value is set fresh on each call to delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM fav_user WHERE uid = ?";
      }
    };
  }

  @Override
  public void save(final UserInfoBean user) {
    // Makes Room refuse this blocking call while a coroutine-based transaction is open, rather
    // than mixing the two.
    __db.assertNotSuspendingTransaction();
    // Wraps the insert so that it either commits whole or, if it throws, is rolled back when
    // endTransaction runs without setTransactionSuccessful.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoBean.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed; it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int uid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the uid is bound before the transaction opens, and the
    // statement must be handed back by release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, uid);
    __db.beginTransaction();
    try {
      // A uid with no stored row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back only after the transaction is closed, so the next delete can reuse the
      // statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<UserInfoBean> getAll() {
    // No arguments are bound, as the query reads every row of fav_user.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fav_user", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up by name once, before the loop; if the table is missing
      // any of these columns the lookup throws.
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodytype_id = CursorUtil.getColumnIndexOrThrow(_cursor, "bodytype_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCreate_time = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDrinking_id = CursorUtil.getColumnIndexOrThrow(_cursor, "drinking_id");
      final int _cursorIndexOfEducation_id = CursorUtil.getColumnIndexOrThrow(_cursor, "education_id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfEthnicity_id = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicity_id");
      final int _cursorIndexOfExercise_id = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHaskids_id = CursorUtil.getColumnIndexOrThrow(_cursor, "haskids_id");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfImageArray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageArray");
      final int _cursorIndexOfInterests_ids = CursorUtil.getColumnIndexOrThrow(_cursor, "interests_ids");
      final int _cursorIndexOfLanguages_ids = CursorUtil.getColumnIndexOrThrow(_cursor, "languages_ids");
      final int _cursorIndexOfLast_time = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
      final int _cursorIndexOfPolitical_id = CursorUtil.getColumnIndexOrThrow(_cursor, "political_id");
      final int _cursorIndexOfPosition_desc = CursorUtil.getColumnIndexOrThrow(_cursor, "position_desc");
      final int _cursorIndexOfRelationship_id = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_id");
      final int _cursorIndexOfReligion_id = CursorUtil.getColumnIndexOrThrow(_cursor, "religion_id");
      final int _cursorIndexOfSmoking_id = CursorUtil.getColumnIndexOrThrow(_cursor, "smoking_id");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVip_expire_time = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_expire_time");
      final int _cursorIndexOfWantskids_id = CursorUtil.getColumnIndexOrThrow(_cursor, "wantskids_id");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfOccupation_id = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation_id");
      final int _cursorIndexOfIncome_id = CursorUtil.getColumnIndexOrThrow(_cursor, "income_id");
      final int _cursorIndexOfFaceImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceImageUrl");
      final int _cursorIndexOfUpdate_time = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized to the row count so the list doesn't have to grow while rows are added.
      final List<UserInfoBean> _result = new ArrayList<UserInfoBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserInfoBean _item = new UserInfoBean();
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        // Each nullable column is checked with isNull first, because getLong on a NULL column
        // would give 0 and turn a missing value into a real one.
        _item.setBirthday(_cursor.isNull(_cursorIndexOfBirthday) ? null : _cursor.getLong(_cursorIndexOfBirthday));
        _item.setBodytype_id(_cursor.isNull(_cursorIndexOfBodytype_id) ? null : _cursor.getInt(_cursorIndexOfBodytype_id));
        _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
        _item.setCreate_time(_cursor.isNull(_cursorIndexOfCreate_time) ? null : _cursor.getString(_cursorIndexOfCreate_time));
        _item.setDrinking_id(_cursor.isNull(_cursorIndexOfDrinking_id) ? null : _cursor.getInt(_cursorIndexOfDrinking_id));
        _item.setEducation_id(_cursor.isNull(_cursorIndexOfEducation_id) ? null : _cursor.getInt(_cursorIndexOfEducation_id));
        _item.setEnable(_cursor.isNull(_cursorIndexOfEnable) ? null : _cursor.getInt(_cursorIndexOfEnable));
        _item.setEthnicity_id(_cursor.isNull(_cursorIndexOfEthnicity_id) ? null : _cursor.getInt(_cursorIndexOfEthnicity_id));
        _item.setExercise_id(_cursor.isNull(_cursorIndexOfExercise_id) ? null : _cursor.getInt(_cursorIndexOfExercise_id));
        _item.setGender(_cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getInt(_cursorIndexOfGender));
        _item.setHaskids_id(_cursor.isNull(_cursorIndexOfHaskids_id) ? null : _cursor.getInt(_cursorIndexOfHaskids_id));
        _item.setHeight(_cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getString(_cursorIndexOfHeight));
        // The stored JSON goes back through the same converter used by save; a NULL column hands
        // null to fromJson.
        _item.setImageArray(ImageArrayConverter.fromJson(_cursor.isNull(_cursorIndexOfImageArray) ? null : _cursor.getString(_cursorIndexOfImageArray)));
        _item.setInterests_ids(_cursor.isNull(_cursorIndexOfInterests_ids) ? null : _cursor.getString(_cursorIndexOfInterests_ids));
        _item.setLanguages_ids(_cursor.isNull(_cursorIndexOfLanguages_ids) ? null : _cursor.getString(_cursorIndexOfLanguages_ids));
        _item.setLast_time(_cursor.isNull(_cursorIndexOfLast_time) ? null : _cursor.getLong(_cursorIndexOfLast_time));
        _item.setLatitude(_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude));
        _item.setMark(_cursor.isNull(_cursorIndexOfMark) ? null : _cursor.getInt(_cursorIndexOfMark));
        _item.setPassed(_cursor.isNull(_cursorIndexOfPassed) ? null : _cursor.getInt(_cursorIndexOfPassed));
        _item.setPolitical_id(_cursor.isNull(_cursorIndexOfPolitical_id) ? null : _cursor.getInt(_cursorIndexOfPolitical_id));
        _item.setPosition_desc(_cursor.isNull(_cursorIndexOfPosition_desc) ? null : _cursor.getString(_cursorIndexOfPosition_desc));
        _item.setRelationship_id(_cursor.isNull(_cursorIndexOfRelationship_id) ? null : _cursor.getInt(_cursorIndexOfRelationship_id));
        _item.setReligion_id(_cursor.isNull(_cursorIndexOfReligion_id) ? null : _cursor.getInt(_cursorIndexOfReligion_id));
        _item.setSmoking_id(_cursor.isNull(_cursorIndexOfSmoking_id) ? null : _cursor.getInt(_cursorIndexOfSmoking_id));
        _item.setSummary(_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary));
        // Read without an isNull check, matching save, which always stores a uid.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setVip_expire_time(_cursor.isNull(_cursorIndexOfVip_expire_time) ? null : _cursor.getLong(_cursorIndexOfVip_expire_time));
        _item.setWantskids_id(_cursor.isNull(_cursorIndexOfWantskids_id) ? null : _cursor.getInt(_cursorIndexOfWantskids_id));
        _item.setVerified(_cursor.isNull(_cursorIndexOfVerified) ? null : _cursor.getInt(_cursorIndexOfVerified));
        _item.setOccupation_id(_cursor.isNull(_cursorIndexOfOccupation_id) ? null : _cursor.getInt(_cursorIndexOfOccupation_id));
        _item.setIncome_id(_cursor.isNull(_cursorIndexOfIncome_id) ? null : _cursor.getInt(_cursorIndexOfIncome_id));
        _item.setFaceImageUrl(_cursor.isNull(_cursorIndexOfFaceImageUrl) ? null : _cursor.getString(_cursorIndexOfFaceImageUrl));
        _item.setUpdate_time(_cursor.isNull(_cursorIndexOfUpdate_time) ? null : _cursor.getLong(_cursorIndexOfUpdate_time));
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      // The cursor is closed and the query object returned to Room's pool even when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean contains(final int uid) {
    // Counts matching rows instead of loading the whole profile, since only presence is needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM fav_user WHERE uid = ?", 1);
    _statement.bindLong(1, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // True when at least one row has the uid; if the cursor has no row, the answer is false.
      return _cursor.moveToFirst() && _cursor.getInt(0) > 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no converter classes; the image converter is reached through static calls in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

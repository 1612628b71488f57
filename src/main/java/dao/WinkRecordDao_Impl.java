/*
 * Keeps a log of sent winks in the wink_record table through Room. insert writes one record and
 * stores the new row id back into that same record, while getRecords returns the records for one
 * uid whose time is at or after a given moment.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.WinkRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WinkRecordDao_Impl implements WinkRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WinkRecordBean> __insertionAdapterOfWinkRecordBean;

  public WinkRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWinkRecordBean = new EntityInsertionAdapter<WinkRecordBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `wink_record` (`time`,`uid`,`msg`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WinkRecordBean value) {
        // Time, uid, msg and id are bound with no null checks.
        stmt.bindLong(1, value.getTime());
        stmt.bindLong(2, value.getUid());
        stmt.bindString(3, value.getMsg());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final WinkRecordBean record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id SQLite returns is written back, so after an id-0 insert the caller's record
      // holds its new id; a record whose non-zero id is already stored makes the insert abort.
      record.setId(__insertionAdapterOfWinkRecordBean.insertAndReturnId(record));
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WinkRecordBean> getRecords(final int uid, final long since) {
    // The lower bound is inclusive: a wink whose time equals since is returned. No ORDER BY is
    // given, so the order of the rows is not fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wink_record WHERE uid = ? AND time >= ?", 2);
    _statement.bindLong(1, uid);
    _statement.bindLong(2, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<WinkRecordBean> _result = new ArrayList<WinkRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes only time, uid and msg, so the stored id is set right after.
        final WinkRecordBean _item = new WinkRecordBean(_cursor.getLong(_cursorIndexOfTime), _cursor.getInt(_cursorIndexOfUid), _cursor.getString(_cursorIndexOfMsg));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

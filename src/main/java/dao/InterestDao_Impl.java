/*
 * Saves the profile edit options into three tables through Room and reads them back. The sections
 * go into profile_item, the questions into profile_option and their answers into profile_config,
 * each insert method writing its list in its own transaction. Answers point to their question
 * through parentId, which getConfigsByOptionId filters on, while getInterestName and getNamesByIds
 * turn stored answer ids into their content text. getOptionById loads one question by its id.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Option;
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InterestDao_Impl implements InterestDao {
  private final RoomDatabase __db;

  /**
   * One insertion adapter per table, each built once in the constructor and reused for every
   * batch.
   */
  private final EntityInsertionAdapter<ProfileOptionsItem> __insertionAdapterOfProfileOptionsItem;

  private final EntityInsertionAdapter<Option> __insertionAdapterOfOption;

  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  public InterestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Loading the edit options again replaces each row by its id.
    this.__insertionAdapterOfProfileOptionsItem = new EntityInsertionAdapter<ProfileOptionsItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `profile_item` (`id`,`subName`,`sort`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileOptionsItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getSubName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubName());
        }
        // Sort is stored so the reads can order rows with ORDER BY sort.
        stmt.bindLong(3, value.getSort());
      }
    };
    this.__insertionAdapterOfOption = new EntityInsertionAdapter<Option>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are filled by position in bind, in this column order.
        return "INSERT OR REPLACE INTO `profile_option` (`answer_type`,`id`,`name`,`placeholder`,`parentId`,`sort`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Option value) {
        stmt.bindLong(1, value.getAnswer_type());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceholder());
        }
        stmt.bindLong(5, value.getParentId());
        stmt.bindLong(6, value.getSort());
      }
    };
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // Content is bound with no null branch, so every answer needs a non-null content.
        return "INSERT OR REPLACE INTO `profile_config` (`content`,`id`,`view_content`,`parentId`,`sort`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        stmt.bindString(1, value.getContent());
        stmt.bindLong(2, value.getId());
        if (value.getView_content() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getView_content());
        }
        stmt.bindLong(4, value.getParentId());
        stmt.bindLong(5, value.getSort());
      }
    };
  }

  @Override
  public void insertItems(final List<ProfileOptionsItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so if any row fails, none of the list is kept.
      __insertionAdapterOfProfileOptionsItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOptions(final List<Option> options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOption.insert(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertConfigs(final List<Config> configs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfig.insert(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Config> getConfigsByOptionId(final int optionId) {
    // Answers whose parentId is the given question id, ordered by sort; an unknown id gives an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_config WHERE parentId = ? ORDER BY sort", 1);
    _statement.bindLong(1, optionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfViewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "view_content");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes its values by position: content, id, view_content, parentId, sort.
        _result.add(new Config(
            _cursor.getString(_cursorIndexOfContent),
            _cursor.getInt(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfViewContent) ? null : _cursor.getString(_cursorIndexOfViewContent),
            _cursor.getInt(_cursorIndexOfParentId),
            _cursor.getInt(_cursorIndexOfSort)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getInterestName(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT content FROM profile_config WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null both when no answer has the id and when its content is NULL.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getNamesByIds(final List<String> ids) {
    // One placeholder per id. SQLite compares the text ids with the INTEGER column as numbers.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT content FROM profile_config WHERE id IN (");
    // Adds one question mark per id, so the bound arguments below match the SQL.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(") ORDER BY sort");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Each id is trimmed before binding, so " 5" from a split "3, 5" matches the same row as
        // "5"; the results follow sort, not the order of the given ids.
        _statement.bindString(_argIndex, _item.trim());
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Option getOptionById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_option WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing question gives null rather than an Option.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      // The seventh constructor argument has no column in profile_option and is always null in the
      // returned Option.
      return new Option(
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "answer_type")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
          _cursor.isNull(_cursorIndexOfPlaceholder) ? null : _cursor.getString(_cursorIndexOfPlaceholder),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "parentId")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sort")),
          null);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no converter classes, since every column here is a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Builds the concrete Room database for five tables (profile_item, profile_option, profile_config,
 * fav_user and wink_record) and hands out one shared DAO object per DAO type. When a connection
 * opens, the open helper either creates every table and stamps the schema identity, or checks the
 * existing tables against the expected column layout, before any DAO runs a query. onOpen then
 * stores the open connection and starts the invalidation tracker, which watches the same five
 * tables. clearAllTables empties every table in one transaction and then compacts the file. The
 * three DAO getters create their objects lazily and share them across threads.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.FavUserDao;
import dao.FavUserDao_Impl;
import dao.InterestDao;
import dao.InterestDao_Impl;
import dao.WinkRecordDao;
import dao.WinkRecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the abstract AppDatabase, so callers reach the tables only through the three DAO
 * getters and the Room base class.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is set at most once under the instance lock; volatile lets
     * the unlocked fast-path read in the getters see a fully built object.
     */
    private volatile FavUserDao _favUserDao;
    private volatile InterestDao _interestDao;
    private volatile WinkRecordDao _winkRecordDao;

    /**
     * Wraps the schema callbacks in a RoomOpenHelper at schema version 3 and builds the platform
     * helper from the configuration's factory, context and database name.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            // Runs only on a fresh database file, so CREATE TABLE IF NOT EXISTS never meets old
            // tables here.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // All three profile tables use a non-null integer id as their sole primary key and
                // declare no foreign keys or indices, which is why validation expects empty sets
                // for them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_item` (`id` INTEGER NOT NULL, `subName` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_option` (`answer_type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `placeholder` TEXT, `parentId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_config` (`content` TEXT NOT NULL, `id` INTEGER NOT NULL, `view_content` TEXT, `parentId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Only alias and uid are NOT NULL; uid is the primary key, so storing a second row
                // with the same uid must go through the DAO's conflict handling.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `fav_user` (`alias` TEXT NOT NULL, `birthday` INTEGER, `bodytype_id` INTEGER, `city` TEXT, `create_time` TEXT, `drinking_id` INTEGER, `education_id` INTEGER, `enable` INTEGER, `ethnicity_id` INTEGER, `exercise_id` INTEGER, `gender` INTEGER, `haskids_id` INTEGER, `height` TEXT, `imageArray` TEXT, `interests_ids` TEXT, `languages_ids` TEXT, `last_time` INTEGER, `latitude` REAL, `longitude` REAL, `mark` INTEGER, `passed` INTEGER, `political_id` INTEGER, `position_desc` TEXT, `relationship_id` INTEGER, `religion_id` INTEGER, `smoking_id` INTEGER, `summary` TEXT, `uid` INTEGER NOT NULL, `vip_expire_time` INTEGER, `wantskids_id` INTEGER, `verified` INTEGER, `occupation_id` INTEGER, `income_id` INTEGER, `faceImageUrl` TEXT, `update_time` INTEGER, PRIMARY KEY(`uid`))");
                // AUTOINCREMENT lets an insert leave id unset and have SQLite assign a fresh,
                // never-reused value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wink_record` (`time` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `msg` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Room's bookkeeping table, kept apart from the entity tables and never dropped by
                // dropAllTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one row, whose hash must equal the
                // first identity hash passed to RoomOpenHelper below; a mismatch on a later open
                // is how Room detects a changed schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc766b5594b28d82ca1532e448ea7e7d')");
            }

            // Used for destructive migration: it removes the five entity tables, then tells every
            // registered callback so it can react to the lost data.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `profile_item`");
                _db.execSQL("DROP TABLE IF EXISTS `profile_option`");
                _db.execSQL("DROP TABLE IF EXISTS `profile_config`");
                _db.execSQL("DROP TABLE IF EXISTS `fav_user`");
                _db.execSQL("DROP TABLE IF EXISTS `wink_record`");
                // mCallbacks may be null when no callbacks were registered, so each loop over it
                // is guarded.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once, so the loop does not call size() on every pass.
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Forwards the creation event to each registered callback after the tables exist, so a
            // callback can seed rows.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // The connection is stored before the tracker is initialised, and both happen before
            // the callbacks run, so a callback that queries through this database already sees
            // change tracking in place.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes any FTS sync triggers before migrations change tables, so the triggers
            // cannot fire against half-migrated schemas.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No FTS tables are declared, so nothing needs to be rebuilt after migrating.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected TableInfo for each table, reads the live one with
            // TableInfo.read, and returns at the first mismatch; tables are checked in the order
            // profile_item, profile_option, profile_config, fav_user, wink_record, so a later
            // table's error is only seen once the earlier ones match.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsProfileItem = new HashMap<>(3);
                // Column arguments are name, SQL type affinity, not-null flag, position in the
                // primary key (1 for the key column, 0 otherwise), default value and origin; each
                // must agree with the CREATE TABLE text above or validation fails.
                _columnsProfileItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfileItem.put("subName", new TableInfo.Column("subName", "TEXT", false, 0, null, 1));
                _columnsProfileItem.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                // Empty sets match the DDL; adding an index or foreign key to the entity would
                // need both the DDL and these sets changed together.
                HashSet<TableInfo.ForeignKey> _foreignKeysProfileItem = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesProfileItem = new HashSet<>(0);
                TableInfo _infoProfileItem = new TableInfo("profile_item", _columnsProfileItem, _foreignKeysProfileItem, _indicesProfileItem);
                // TableInfo.read inspects the table as it actually exists in the file, so an
                // upgraded database whose migration missed a column fails here.
                TableInfo _existingProfileItem = TableInfo.read(_db, "profile_item");
                // TableInfo equality compares the table name, columns, foreign keys and indices,
                // so a nullability change alone is enough to fail.
                if (!_infoProfileItem.equals(_existingProfileItem)) {
                    // The message names the table and its entity class, then prints both layouts
                    // so the differing column can be spotted.
                    return new RoomOpenHelper.ValidationResult(false, "profile_item(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem).\n Expected:\n" + _infoProfileItem + "\n Found:\n" + _existingProfileItem);
                }
                // Capacity 6 matches the six profile_option columns put below.
                HashMap<String, TableInfo.Column> _columnsProfileOption = new HashMap<>(6);
                _columnsProfileOption.put("answer_type", new TableInfo.Column("answer_type", "INTEGER", true, 0, null, 1));
                _columnsProfileOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfileOption.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsProfileOption.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, 1));
                _columnsProfileOption.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsProfileOption.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysProfileOption = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesProfileOption = new HashSet<>(0);
                TableInfo _infoProfileOption = new TableInfo("profile_option", _columnsProfileOption, _foreignKeysProfileOption, _indicesProfileOption);
                TableInfo _existingProfileOption = TableInfo.read(_db, "profile_option");
                if (!_infoProfileOption.equals(_existingProfileOption)) {
                    return new RoomOpenHelper.ValidationResult(false, "profile_option(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Option).\n Expected:\n" + _infoProfileOption + "\n Found:\n" + _existingProfileOption);
                }
                // Content is the only non-null text column here, while view_content may be null.
                HashMap<String, TableInfo.Column> _columnsProfileConfig = new HashMap<>(5);
                _columnsProfileConfig.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsProfileConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfileConfig.put("view_content", new TableInfo.Column("view_content", "TEXT", false, 0, null, 1));
                _columnsProfileConfig.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsProfileConfig.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysProfileConfig = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesProfileConfig = new HashSet<>(0);
                TableInfo _infoProfileConfig = new TableInfo("profile_config", _columnsProfileConfig, _foreignKeysProfileConfig, _indicesProfileConfig);
                TableInfo _existingProfileConfig = TableInfo.read(_db, "profile_config");
                if (!_infoProfileConfig.equals(_existingProfileConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "profile_config(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config).\n Expected:\n" + _infoProfileConfig + "\n Found:\n" + _existingProfileConfig);
                }
                // Capacity 35 matches the 35 fav_user columns listed below and in the CREATE
                // statement.
                HashMap<String, TableInfo.Column> _columnsFavUser = new HashMap<>(35);
                _columnsFavUser.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                _columnsFavUser.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("bodytype_id", new TableInfo.Column("bodytype_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                _columnsFavUser.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, 1));
                _columnsFavUser.put("drinking_id", new TableInfo.Column("drinking_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("education_id", new TableInfo.Column("education_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("ethnicity_id", new TableInfo.Column("ethnicity_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("haskids_id", new TableInfo.Column("haskids_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, 1));
                _columnsFavUser.put("imageArray", new TableInfo.Column("imageArray", "TEXT", false, 0, null, 1));
                _columnsFavUser.put("interests_ids", new TableInfo.Column("interests_ids", "TEXT", false, 0, null, 1));
                _columnsFavUser.put("languages_ids", new TableInfo.Column("languages_ids", "TEXT", false, 0, null, 1));
                _columnsFavUser.put("last_time", new TableInfo.Column("last_time", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsFavUser.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsFavUser.put("mark", new TableInfo.Column("mark", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("passed", new TableInfo.Column("passed", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("political_id", new TableInfo.Column("political_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("position_desc", new TableInfo.Column("position_desc", "TEXT", false, 0, null, 1));
                _columnsFavUser.put("relationship_id", new TableInfo.Column("relationship_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("religion_id", new TableInfo.Column("religion_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("smoking_id", new TableInfo.Column("smoking_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                // uid is the only column with primary-key position 1 and, with alias, the only one
                // marked not null.
                _columnsFavUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsFavUser.put("vip_expire_time", new TableInfo.Column("vip_expire_time", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("wantskids_id", new TableInfo.Column("wantskids_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("verified", new TableInfo.Column("verified", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("occupation_id", new TableInfo.Column("occupation_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("income_id", new TableInfo.Column("income_id", "INTEGER", false, 0, null, 1));
                _columnsFavUser.put("faceImageUrl", new TableInfo.Column("faceImageUrl", "TEXT", false, 0, null, 1));
                _columnsFavUser.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysFavUser = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFavUser = new HashSet<>(0);
                TableInfo _infoFavUser = new TableInfo("fav_user", _columnsFavUser, _foreignKeysFavUser, _indicesFavUser);
                TableInfo _existingFavUser = TableInfo.read(_db, "fav_user");
                if (!_infoFavUser.equals(_existingFavUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "fav_user(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean).\n Expected:\n" + _infoFavUser + "\n Found:\n" + _existingFavUser);
                }
                // All four wink_record columns are not null, matching the DDL, where msg is TEXT
                // NOT NULL.
                HashMap<String, TableInfo.Column> _columnsWinkRecord = new HashMap<>(4);
                _columnsWinkRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsWinkRecord.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
                _columnsWinkRecord.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
                // id carries primary-key position 1, matching PRIMARY KEY in the DDL.
                _columnsWinkRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysWinkRecord = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesWinkRecord = new HashSet<>(0);
                TableInfo _infoWinkRecord = new TableInfo("wink_record", _columnsWinkRecord, _foreignKeysWinkRecord, _indicesWinkRecord);
                TableInfo _existingWinkRecord = TableInfo.read(_db, "wink_record");
                if (!_infoWinkRecord.equals(_existingWinkRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "wink_record(com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.WinkRecordBean).\n Expected:\n" + _infoWinkRecord + "\n Found:\n" + _existingWinkRecord);
                }
                // Reached only when all five tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dc766b5594b28d82ca1532e448ea7e7d", "ab39cf6c7df292de3982265eb8fef937")).build());
    }

    /**
     * Observes the five entity tables by name; the shadow-table and view maps are empty because no
     * FTS tables or views are declared.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile_item", "profile_option", "profile_config", "fav_user", "wink_record");
    }

    /**
     * Deletes every row but keeps the tables and the room_master_table row, so the schema stays
     * valid and no re-creation happens on the next open.
     */
    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread, since the deletes and VACUUM can take a while.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction, so either all tables are emptied or, if one
            // fails, none are.
            super.beginTransaction();
            // No foreign keys are declared, so the delete order does not affect integrity.
            _db.execSQL("DELETE FROM `profile_item`");
            _db.execSQL("DELETE FROM `profile_option`");
            _db.execSQL("DELETE FROM `profile_config`");
            _db.execSQL("DELETE FROM `fav_user`");
            _db.execSQL("DELETE FROM `wink_record`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a delete throws, rolling back unless
            // setTransactionSuccessful was reached.
            super.endTransaction();
            // A FULL checkpoint copies logged pages into the main file; the returned cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller wrapped
            // this call in an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the unlocked read serves every call after the first, and the
     * locked recheck stops two threads from each building an InterestDao_Impl.
     */
    @Override
    public InterestDao interestDao() {
        InterestDao _result;
        if (this._interestDao != null) {
            return this._interestDao;
        }
        // Locks on the database instance, the same monitor the other two getters use, so DAO
        // creation is serialised.
        synchronized (this) {
            if (this._interestDao == null) {
                this._interestDao = new InterestDao_Impl(this);
            }
            // Read inside the lock, so the value returned is the one this thread saw or set.
            _result = this._interestDao;
        }
        return _result;
    }

    /**
     * Same lazy pattern as interestDao; every caller receives the one FavUserDao_Impl bound to
     * this database.
     */
    @Override
    public FavUserDao favUserDao() {
        FavUserDao _result;
        if (this._favUserDao != null) {
            return this._favUserDao;
        }
        synchronized (this) {
            if (this._favUserDao == null) {
                this._favUserDao = new FavUserDao_Impl(this);
            }
            _result = this._favUserDao;
        }
        return _result;
    }

    /**
     * Same lazy pattern; the WinkRecordDao_Impl is created on first use and reused afterwards.
     */
    @Override
    public WinkRecordDao winkRecordDao() {
        WinkRecordDao _result;
        if (this._winkRecordDao != null) {
            return this._winkRecordDao;
        }
        synchronized (this) {
            if (this._winkRecordDao == null) {
                this._winkRecordDao = new WinkRecordDao_Impl(this);
            }
            _result = this._winkRecordDao;
        }
        return _result;
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs, so Room can check
     * that every required converter was supplied when the database was built.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(InterestDao.class, InterestDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavUserDao.class, FavUserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WinkRecordDao.class, WinkRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}

package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.FavUserDao
import dao.InterestDao
import dao.WinkRecordDao

/**
 * The app's local database (schema in AppDatabase_Impl). The screens query it on the main thread.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun interestDao(): InterestDao

    abstract fun favUserDao(): FavUserDao

    abstract fun winkRecordDao(): WinkRecordDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** Called by the application when it starts; the file is opened on the first query. */
        fun init(context: Context) {
            instance = Room.databaseBuilder(context, AppDatabase::class.java, "app.db")
                .allowMainThreadQueries()
                .build()
        }

        @JvmStatic
        fun getInstance(): AppDatabase = instance ?: error("AppDatabase.init was not called")
    }
}

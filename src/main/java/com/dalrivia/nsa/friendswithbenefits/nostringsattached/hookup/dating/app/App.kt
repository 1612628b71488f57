package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase

/**
 * The application. Its base builds the dependency graph and injects it.
 */
class App : BaseApplication() {
    override fun onCreate() {
        instance = this
        AppDatabase.init(this)
        super.onCreate()
    }

    companion object {
        /** The running application, set when it starts. */
        @JvmStatic
        lateinit var instance: App
            private set
    }
}

package com.dravavel.fileall

import android.app.Application
import app.injection.AppModuleFactory
import range.BaseApplication

class FileAll : BaseApplication() {

    override fun onCreate() {
        super.onCreate();
        // Stored only after super.onCreate returns, so instance must not be read before the first
        // onCreate.
        instance = this;
    }

    companion object {
        lateinit var instance: Application

        @JvmField
        val appModule = lazy(AppModuleFactory.COMPONENT)

        /**
         * Building these two lazies forces their initializers to run once, when the companion is
         * first touched, ahead of any later use of instance or appModule.
         */
        init {
            lazy(AppModuleFactory.REPOSITORY)
            lazy(AppModuleFactory.DEFAULT_REPOSITORY)
        }
    }
}

/*
 * Keeps the running Application in instance from onCreate and offers a lazily built app module.
 */
package com.dravavel.fileall

import android.app.Application
import app.injection.AppModuleFactory

class FileAll : Application() {

    override fun onCreate() {
        super.onCreate();
        instance = this;
    }

    companion object {
        lateinit var instance: Application

        @JvmField
        val appModule = lazy(AppModuleFactory.COMPONENT)
    }
}

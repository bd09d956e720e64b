/*
 * Sets the static application and context references and makes sure AppProvider.instance holds a
 * Room database. It then restarts Koin with the app module and registers a connectivity receiver
 * for as long as the process lives. The database is built only when AppProvider.instance was never
 * assigned, which shows up as an exception on reading the lateinit property. Koin is stopped
 * before it starts, so a second onCreate in one process does not fail on an already started
 * container.
 */
package com.aldano.music.mp3downloader.base

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.room.Room
import app.ads.RemoteConfig
import app.di.AppModule
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.base.basemodules.networkconnectivity.NetworkChangeReceiver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: opens the Room database and starts Koin before the first screen is created.
 */
class AsakApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // These are set before anything else, so code run by the steps below can already use
        // getInstance and appContext.
        instance = this
        appContext = applicationContext
        // A test may have put its own (in-memory) database in place first; keep it then.
        val provider = try {
            AppProvider.instance
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (provider == null) {
            AppProvider.instance = Room.databaseBuilder(this, AppProvider::class.java, DATABASE_NAME).build()
        }
        stopKoin()
        startKoin {
            androidContext(this@AsakApplication)
            modules(AppModule.module)
        }
        registerNetworkChangeReceiver()
    }

    /**
     * CONNECTIVITY_ACTION reaches only receivers registered at run time, so the receiver that
     * fetches the remote config again when a connection comes back is registered here, for as
     * long as the app runs. It is kept in RemoteConfig, whose addListener then registers no
     * second one.
     */
    private fun registerNetworkChangeReceiver() {
        val receiver = NetworkChangeReceiver()
        RemoteConfig.instance.networkChangeReceiver = receiver
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Android 13 (API 33) added the export flag to registerReceiver; RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    companion object {
        private const val DATABASE_NAME = "asak_music.db"

        /**
         * getInstance throws UninitializedPropertyAccessException if it is called before onCreate
         * has run.
         */
        private lateinit var instance: AsakApplication

        lateinit var appContext: Context

        fun getInstance(): AsakApplication = instance
    }
}

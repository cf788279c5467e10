package com.bramerel.edit.free

import android.app.Application
import android.content.Context
import app.CrashTracking
import app.ads.camera.core.base.SyncState
import app.ads.camera.core.startup.StartupInitializer
import app.ads.camera.module.startup.init.AppStartupRunner
import app.ads.provider.AdProvider
import app.cache8.CrashHandler
import app.cache.ipc.MultiProcessPrefs
import app.cache.storage.ActivityTracker
import app.cache.util.AppFacade
import app.config.loader.model.AppComponentsInitializer
import app.config3.ConfigHolder
import app.router.UriRouter
import app.update.UpdateManager
import com.blankj.utilcode.util.Utils
import common.init.util.util.SourceInitializer

/** The program's Application: it holds the process-wide context and runs the startup code in the order it implies. */
class CameraApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        CrashHandler.maybeInstall(CrashTracking.Config(this))
        UpdateManager.init(this, AdProvider())
        UpdateManager.start(this)
        MultiProcessPrefs.registerService(this)
        // the cloud file dispatcher: each config holder reloads when its cloud file is updated
        app.cache7.CacheSync.notifyFileUpdated(app.ads.camera.module.AdStyle(), app.ads.camera.api.DeviceChecker.CONFIG_FILE,
            "camera_share_msg.json", "gamely_play.json", "lock_screen_button.json", "lock_screen_banner.json", "face_value_config.json")
        Utils.init(this)
        ActivityTracker.register(this)
        ConfigHolder.getInstance(this)
        SyncState.sync.initAds(UriRouter.INSTANCE.getInstance())
        StartupInitializer.register { AppStartupRunner.init(it) }
        val decoder = AppComponentsInitializer()
        decoder.initBasic(this)
        decoder.initPrivacy(this)
        if (AppFacade.isAgreed()) {
            SourceInitializer.initSource(this)
            // the update server is asked, like the other servers, only once the user has agreed
            UpdateManager.checkUpdate()
        }
    }

    companion object {
        private lateinit var instance: CameraApp

        /** Set by the startup code once consent is given. */
        @JvmField
        var registerWakeTime: Long = 0L

        @JvmStatic
        fun getInstance(): CameraApp = instance

        /** Whether onCreate has run (the app is set). */
        @JvmStatic
        fun isCreated(): Boolean = this::instance.isInitialized

        /** Set once the keep-alive was asked for; the keep-alive module itself is not in the tree. */
        @Volatile
        @JvmStatic
        var keepAliveStarted = false
            private set

        /** Starts keeping the process alive, once; asked by the cloud dispatcher when its key comes. */
        @JvmStatic
        fun initKeepAlive() {
            keepAliveStarted = true
        }

        /** The created app; code that needs it set up calls this first (it throws before onCreate). */
        @JvmStatic
        fun initialize(): CameraApp = instance

        @JvmStatic
        fun getApp(): Application = instance

        @JvmStatic
        fun getGlobalContext(): Context = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        fun appContext(): Context = instance.applicationContext

        val context: Context
            get() = instance.applicationContext
    }
}

package sync

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import app.cache.core.UpdateState
import app.cache.base.BaseCache
import app.cache.base.CloudManager
import app.cache.core.cache.NotificationSyncTask
import app.cache.impl.RemoteConfigCache
import app.cache.util.AppFacade
import app.common.core.time.Timestamps
import core.io.util.file.FileDeleter
import app.cache5.AnalyticsLogger
import app.cache5.CacheDbFacade
import app.cache5.SharedPrefs
import app.net.HttpCallback
import app.net.HttpResult
import app.net.HttpSender
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Cache synchronizer - manages and syncs local caches.
 */
class CacheSyncHandler(looper: Looper, val context: Context) : Handler(looper) {

  val caches = ArrayList<BaseCache>()

  init {
    caches.add(UpdateJob(context))
    caches.add(NotificationSyncTask(context))
    caches.add(SyncJob(context))
    caches.add(RemoteConfigCache(context))
    caches.add(AnimatedImageLoader(context))
    // The first run is posted rather than called, so it executes on this handler's looper after
    // construction finishes.
    sendEmptyMessage(MESSAGE_RUN)
  }

  override fun handleMessage(msg: Message) {
    when (msg.what) {
      MESSAGE_RUN -> {
        val current = CloudManager.getCurrent()
        // Delayed dispatch is considered only when no cloud entry is current or its cacheName is
        // set.
        if (current == null || current.cacheName) {
          val now = System.currentTimeMillis()
          val elapsed = now - AppFacade.getLastSyncTime()
          // The delayed dispatch runs only when the last sync was between 1 ms and 15 s ago. Zero
          // or negative gaps, and gaps of 15 s or more, skip it. MESSAGE_CHECK serves as both this
          // bound and the delay.
          if (elapsed in 1L..<MESSAGE_CHECK) {
            dispatchDelayed(MESSAGE_CHECK)
          }
        }
        val ver = AppFacade.getVersionCode()
        val lastVer = SharedPrefs.getInt(context, "samv")
        // A negative stored version skips migration entirely. A stored 0 only records the current
        // version, so caches are cleared and refreshed only when upgrading from a known earlier
        // version, such as 5 to 6.
        if (lastVer < 0 || ver <= lastVer) {
          // Nothing to migrate
        } else {
          SharedPrefs.putInt(context, "samv", ver)
          if (lastVer > 0) {
            CacheDbFacade.clear()
            refreshCaches()
            SharedPrefs.putBoolean(context, "vld", true)
          }
        }
        handleFlag(SyncReason.INIT)

        val lastHourCheck = SharedPrefs.getLong(context, "lcod", 0L)
        val now = System.currentTimeMillis()
        // The check window is 24 hours. A clock set back before the stored time also counts as
        // outside the window, so the stamp is rewritten and the work below runs again.
        val inHour = now >= lastHourCheck && now - lastHourCheck <= TimeUnit.HOURS.toMillis(24L)
        if (!inHour) {
          SharedPrefs.putLong(context, "lcod", now)
          if (CacheDbFacade.getCount() > CloudManager.getConfigInt(
              "uaTEv22", 4000)
          ) {
            CacheDbFacade.refresh()
          }
          val file = File(context.filesDir, "ccf")
          if (file.exists()) {
            FileDeleter.delete(file)
          }
        }
      }
      MESSAGE_NOTIFY -> {
        // A payload that is not a SyncReason is ignored rather than thrown.
        handleFlag(msg.obj as? SyncReason ?: return)
      }
      MESSAGE_UPDATE -> {
        CacheDbFacade.updateTags(msg.obj as HashMap<String, Int>)
        return
      }
      MESSAGE_SYNC -> {
        CacheDbFacade.updateCounts(msg.obj as HashMap<String, Int>)
        return
      }
      MESSAGE_UPLOAD -> {
        val callback = object : HttpCallback<Int> {
          override fun onSuccess(response: HttpResult<Int>) {
            UpdateState.update(context, response)
            AnalyticsLogger.logResult(BaseCache.LoadRequest(
                SyncReason.MANUAL_CHECK_APP_UPDATE),response.data ?: 0)
          }
          override fun onFailure(error: Exception) {
            UpdateState.update(context, HttpResult(-2))
            AnalyticsLogger.logResult(BaseCache.LoadRequest(
                SyncReason.MANUAL_CHECK_APP_UPDATE), -1)
          }
        }
        val loadRequest = BaseCache.LoadRequest(SyncReason.MANUAL_CHECK_APP_UPDATE)
        val request = UpdateRequest(
            context, RemoteConfigCache(context),
            loadRequest)
        val parser = UpdateResponseParser(
            context, loadRequest)
        HttpSender(context, request, parser).send(callback)
      }
      MESSAGE_SOURCE -> {
        CacheDbFacade.setSource(msg.obj as String)
      }
      else -> return
    }
  }

  fun dispatchDelayed(delay: Long) {
    // NotificationSyncTask is logged on its own with code 202. The remaining three types below
    // share one entry with code 2002.
    val fourth = caches.firstOrNull { it is NotificationSyncTask }
    fourth?.let { DelayedCacheLoader.logger.log("CHFA" + SystemClock.elapsedRealtime(),
      arrayOf<BaseCache>(it), delay, 202L) }
    val group = ArrayList<BaseCache>()
    for (cache in caches) {
      if (cache is RemoteConfigCache || cache is AnimatedImageLoader || cache is SyncJob) {
        group.add(cache)
      }
    }
    DelayedCacheLoader.logger.log("CHFF" + SystemClock.elapsedRealtime(),
      group.toTypedArray(), delay, 2002L)
  }

  fun handleFlag(flag: SyncReason) {
    val bundle = Bundle()
    bundle.putString("action_s", "C_SY")
    bundle.putString("flag_s", flag.toString())
    AnalyticsLogger.logBundle(bundle)
    // Immediate flags refresh every cache before the load pass, so the loads below run on
    // refreshed caches.
    if (flag.immediate) {
      refreshCaches()
    }
    for (cache in caches) {
      if (cache.isReady() && !cache.busy &&
          (flag.force || cache.isOptional())) {
        cache.load(BaseCache.LoadRequest(flag))
      }
    }
  }

  fun queue(flag: SyncReason, debounce: Boolean) {
    // Any pending notify message is dropped first, so only the most recent flag is delivered.
    removeMessages(MESSAGE_NOTIFY)
    if (debounce) {
      val delay = 5000L
      sendMessageDelayed(obtainMessage(MESSAGE_NOTIFY, flag), delay)
    } else {
      sendMessage(obtainMessage(MESSAGE_NOTIFY, flag))
    }
  }

  fun refreshCaches() {
    for (cache in caches) {
      cache.refresh()
    }
  }

  companion object {
    private const val MESSAGE_RUN = 0
    private const val MESSAGE_NOTIFY = 1
    private const val MESSAGE_UPDATE = 2
    private const val MESSAGE_SYNC = 3
    private const val MESSAGE_UPLOAD = 4
    private const val MESSAGE_SOURCE = 5
    private const val MESSAGE_CHECK = 15000L

    @JvmStatic
    fun requestRefresh(handler: CacheSyncHandler, flag: SyncReason) {
      handler.queue(flag, true)
    }
  }
}

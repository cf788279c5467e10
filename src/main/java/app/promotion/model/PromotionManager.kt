package app.promotion.model

import android.content.Context
import android.util.SparseArray
import app.cache.storage.FileUtils
import app.cache.util.AppFacade
import app.cache.util.common.PrefsStore
import app.codec.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import kotlin.math.abs

/**
 * Singleton that keeps parsed promotion lists in memory by banner type and fills them from a local
 * cache file or a network request; all functions share the map, the loading flag and the type list
 * below.
 */
object PromotionManager {
    /**
     * Keyed by bannerType. Entries are replaced one type at a time and never cleared, so a type
     * missing from a later response keeps its earlier list.
     */
    private val promotionMap = SparseArray<List<OperationPromotion>>()

    /**
     * Set only by non-forced network loads, and cleared by a cache hit or by the response
     * callback.
     */
    private var isLoading = false
    private val scope = MainScope()
    /**
     * Holds the types most recently passed to refreshPromotions; forceLoadPromotions reuses it, or
     * fills it with defaults if it is empty.
     */
    private val typeList = ArrayList<Int>()

    /**
     * 加载宣传配置
     * [fromCache] 是否优先使用缓存
     * [force] 是否忽略正在加载的状态
     */
    fun loadPromotions(
        context: Context,
        types: List<Int>,
        fromCache: Boolean = false,
        force: Boolean = false,
        callback: CacheRegistry? = null
    ) {
        // A non-blank cache file, read with a 10 MiB limit, is parsed and ends the call here, so
        // no network request is made and the callback fires at once.
        if (fromCache) {
            val json = FileUtils.readInternalFile(context, "promotion_cache_file.json", 10L * 1024 * 1024)
            if (json != null && !json.isBlank()) {
                parsePromotions(JSONArray(json))
                isLoading = false
                callback?.onComplete()
                return
            }
        }

        // A forced load neither checks nor sets isLoading, so it can run alongside a non-forced
        // load.
        if (!force) {
            if (isLoading) return
            isLoading = true
        }

        try {
            // When parsing leaves promotionMap empty, the cache file and timestamp key are left as
            // they were; the callback still fires and isLoading is cleared.
            ApiClient.request(
                PromotionEndpoint.requestContext(),
                {
                    // Builds the array from the list's text, e.g. [0, 3, 4] becomes "[0, 3, 4]".
                    it.put("bannerTypeList", JSONArray("[" + types.joinToString() + "]"))
                },
                { data ->
                    parsePromotions(data)
                    if (promotionMap.size() == 0) {
                        callback?.onComplete()
                        isLoading = false
                        return@request
                    }

                    // The raw response is stored, so a later cache read re-parses and re-filters
                    // the whole response.
                    FileUtils.writeInternalFile(context, data.toString(), "promotion_cache_file.json")

                    // For types [0, 3] the key is "0_3cache_key_all"; refreshPromotions reads the
                    // timestamp under this same key.
                    val key = types.joinToString("_") + "cache_key_all"
                    PromotionCachePrefs.save(key)
                    callback?.onComplete()
                    isLoading = false
                }
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * Expects an array of objects, each with a bannerType and a list; any other input is ignored.
     * An exception stops parsing, but types already stored stay.
     */
    private fun parsePromotions(data: Any?) {
        if (data !is JSONArray) return
        try {
            val allowWallpaper = AppFacade.isPromotionEnabled()
            for (i in 0 until data.length()) {
                val typeItem = data.optJSONObject(i) ?: continue
                val banners = typeItem.optJSONArray("list") ?: continue
                // optInt gives 0 when bannerType is missing, so such entries replace the list for
                // type 0.
                val type = typeItem.optInt("bannerType")

                val appList = mutableListOf<OperationPromotion>()

                for (i in 0 until banners.length()) {
                    val bannerItem = banners.optJSONObject(i) ?: continue
                    val appData = OperationPromotion(bannerItem)
                    if (!appData.isValid()) continue

                    // 开关关闭时过滤以下标签
                    if (!allowWallpaper) {
                        if (appData.getTag()?.contains("grow_old") == true) continue
                        if (appData.getTag()?.contains("function_play") == true) continue
                        if (appData.getTag()?.contains("music_album") == true) continue
                    }
                    // Whatever the switch, music_album tags are dropped here, and function_play
                    // tags are dropped whenever PrefsStore.isEnabled() returns true.
                    if (appData.getTag()?.contains("music_album") == true) continue
                    if (PrefsStore.isEnabled() && appData.getTag()?.contains("function_play") == true) continue

                    appList.add(appData)
                }

                promotionMap.put(type, appList)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 判断是否需要刷新数据
     * 逻辑：
     * 1. 如果当前时间 > 更新时间(uptime)，且版本有变化，则刷新
     * 2. 如果当前时间 <= 更新时间，则判断距离上次加载时间是否达到定时刷新时间
     */
    fun needsRefresh(lastLoadTime: Long, refreshInterval: Int): Boolean {
        // Storing the current time as the version means a given time value triggers a refresh only
        // once. Otherwise minutes are compared, e.g. 30 minutes since the last load against an
        // interval of 15 gives true.
        return if (AppFacade.getCurrentTime() > AppFacade.getUptime()) {
            if (PromotionCachePrefs.getVersion() != AppFacade.getCurrentTime()) {
                PromotionCachePrefs.setVersion(AppFacade.getCurrentTime())
                true
            } else {
                false
            }
        } else {
            lastLoadTime >= refreshInterval
        }
    }

    fun tryLoadPromotionData(context: Context, callback: CacheRegistry? = null) {
        // Runs on the IO dispatcher with a fixed list of types and does not wait for the result.
        GlobalScope.launch(Dispatchers.IO) {
            // 定义需要加载的类型列表
            val types = listOf(0, 3, 4, 5, 6, 7, 8, 9, 10, 12, 11)
            refreshPromotions(context, types, callback)
        }
    }

    fun forceLoadPromotions(context: Context, callback: ((Boolean) -> Unit)? = null) {
        scope.launch(Dispatchers.Main) {
            // success only shows whether loadPromotions returned without throwing, not whether a
            // response arrived; the callback runs on the main thread.
            val success = withContext(Dispatchers.Default) {
                try {
                    // 定义需要加载的类型列表
                    if (typeList.isEmpty()) {
                        typeList.add(0)
                        typeList.add(3)
                        typeList.add(4)
                        typeList.add(5)
                        typeList.add(6)
                        typeList.add(7)
                        typeList.add(8)
                        typeList.add(9)
                        typeList.add(10)
                        typeList.add(12)
                        typeList.add(11)
                    }

                    // 强制加载，忽略缓存和加载状态
                    loadPromotions(context, typeList, fromCache = false, force = true, null)
                    true
                } catch (e: Exception) {
                    false
                }
            }

            callback?.invoke(success)
        }
    }

    fun refreshPromotions(
        context: Context,
        typeList: List<Int>,
        callback: CacheRegistry? = null
    ) {
        // An empty list returns at once and leaves the stored type list unchanged.
        if (typeList.isEmpty()) return

        // 更新类型列表
        this.typeList.clear()
        this.typeList.addAll(typeList)

        val key = typeList.joinToString("_") + "cache_key_all"
        val lastLoadTime = PromotionCachePrefs.getTimestamp(key)
        val refreshInterval = PromotionEndpoint.getRefreshInterval()

        // 计算距离上次加载时间（分钟）
        val timeSinceLastLoad = abs((System.currentTimeMillis() - lastLoadTime) / (1000 * 60))

        // 先加载缓存
        loadPromotions(context, typeList, fromCache = true, force = false, callback)

        // 判断是否需要刷新
        if (needsRefresh(timeSinceLastLoad, refreshInterval) && lastLoadTime != 0L) {
            try {
                loadPromotions(context, typeList, fromCache = false, force = false, callback)
            } catch (ignored: Exception) {
                isLoading = false
            }
        }
    }

    fun getPromotions(promotionType: Int): List<OperationPromotion> = try {
        // Gives an empty list for a type that has no entry.
        promotionMap.get(promotionType, emptyList())
    } catch (ignored: Exception) {
        emptyList()
    }

    /**
     * Parses the response into the shared map but does not touch isLoading, the cache file or the
     * timestamp; a null or empty result becomes an empty list.
     */
    fun fetchPromotions(context: Context, type: Int): List<OperationPromotion> {
        val types = arrayListOf(type)
        return try {
            ApiClient.request(
                PromotionEndpoint.requestContext(),
                {
                    it.put("bannerTypeList", JSONArray("[" + types.joinToString() + "]"))
                },
                { data ->
                    parsePromotions(data)
                    if (promotionMap.size() == 0) return@request emptyList()

                    getPromotions(type)
                }
            )
        } catch (ignored: Exception) {
            emptyList()
        }?.takeUnless { it.isEmpty() }.orEmpty()
    }

    /**
     * loadPromotions calls onComplete after a cache hit or after the network response is handled.
     */
    interface CacheRegistry {
        fun onComplete()
    }
}

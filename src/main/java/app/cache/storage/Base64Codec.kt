/*
 * Loads a JSON config read from a stream opened by CacheSync, then uses it to decide which promo
 * items to recommend and whether an exit or first page may show. loadConfig reads and parses the
 * stream, and parseConfig and parsePromoItems store intervals, max counts, the intercept flag and
 * the promo list in this object's fields. The object's first use triggers the load, and
 * onFileUpdated reloads it later. The recommendation methods combine those fields with ids kept in
 * the "gamely_play_sp" preferences to pick either a scene promo, a slice starting at the first
 * promo not yet recorded, or a random wrapping window. Counts, last-shown times, try counts and
 * reward counts for each page type and feature are read and written under keys in the same
 * preference file.
 */
package app.cache.storage

import android.content.Context
import android.text.TextUtils
import app.ad.core.AdRecordPrefs
import app.ads.camera.module.bridge.EventTrackerKt.logEventDetailed
import app.cache.store2.ConfigLoader
import app.cache7.CacheSync
import app.ads.camera.module.AnimationDefaults
import com.filter.camera.common.pref.CommonSharedPrefs
import com.bramerel.edit.free.CameraApp
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Random

object Base64Codec {
    /**
     * Written only by setReady and read only by isReady.
     */
    private var ready = false

    /** The same object, as the callers of the other generation name it. */
    @JvmField
    val Companion = this
    /**
     * These defaults hold until a config is parsed, and they remain if the stream is missing or
     * parsing fails.
     */
    var firstPageInterval = 3
    var exitCutoutInterval = 3
    var exitGrowOldInterval = 3
    /**
     * Null until parsePromoItems first runs, and each later parse replaces it with a new list.
     */
    var promoItems: ArrayList<app.cache.storage.PromoItem?>? = null
    var interceptCloseDialog = true
    var firstPageMaxCount = 3
    var exitCutoutMaxCount = 3
    var exitGrowOldMaxCount = 3

    /**
     * Runs on the first access to the object, so every later caller sees the parsed values, or the
     * defaults if the stream could not be opened.
     */
    init {
        loadConfig()
    }

    fun loadConfig() {
        CameraApp.getApp()

        var inputStream: InputStream? = null
        try {
            // A null stream returns at once, and the finally block still runs with nothing to
            // close.
            inputStream = CacheSync.openStream("gamely_play.json") ?: return
            parseConfig(JSONObject(readStream(inputStream)))
        } catch (e: Exception) {
            // a missing or broken config keeps the current values
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * The check matches any name containing the config file name, for example a path that ends in
     * it. Null-safe emptiness is checked first.
     */
    fun onFileUpdated(fileName: String) {
        if (!TextUtils.isEmpty(fileName) && fileName.contains("gamely_play.json")) {
            loadConfig()
        }
    }

    /** The cloud dispatcher's name for onFileUpdated. */
    fun update(fileName: String) = onFileUpdated(fileName)

    /**
     * Lines are appended while the reader reports it is ready, with no separators between them.
     * JSON parsing tolerates this, because line breaks only separate tokens. Closing the stream is
     * left to the caller.
     */
    @Throws(IOException::class)
    fun readStream(inputStream: InputStream?): String {
        val buffer = StringBuilder()
        val reader = BufferedReader(
            InputStreamReader(inputStream)
        )
        while (reader.ready()) {
            buffer.append(reader.readLine())
        }
        return buffer.toString()
    }

    fun parseConfig(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }

        val promoArray = jsonObject.optJSONArray("data")
        val firstPage = jsonObject.optJSONObject("home_page")
        val exitApp = jsonObject.optJSONObject("exit_cutout")
        val exitCutout = jsonObject.optJSONObject("exit_grow_old")
        val exitGrowOld = jsonObject.optJSONObject("exit_app")
        // A missing key defaults to 1, so the flag stays true. Any nonzero value counts as true.
        interceptCloseDialog = jsonObject.optInt("is_intercept_close_dialog", 1) != 0


        // Each section sets its fields only when it is present. A present section that lacks a key
        // stores 0 through optInt. For example, a missing "max_count" stores 0, which getMaxCount
        // later reads as 3, while a missing "interval_date" stays 0 seconds.
        if (firstPage != null) {
            firstPage.optInt("enable")
            firstPageInterval = firstPage.optInt("interval_date")
            firstPageMaxCount = firstPage.optInt("max_count")
        }
        if (exitApp != null) {
            exitApp.optInt("enable")
            exitCutoutInterval = exitApp.optInt("interval_date")
            exitCutoutMaxCount = exitApp.optInt("max_count")
        }
        if (exitCutout != null) {
            exitCutout.optInt("enable")
            exitGrowOldInterval = exitCutout.optInt("interval_date")
            exitGrowOldMaxCount = exitCutout.optInt("max_count")
        }
        if (exitGrowOld != null) {
            exitGrowOld.optInt("enable")
        }

        // This runs even when "data" is absent, which leaves promoItems as an empty list.
        parsePromoItems(promoArray)
    }

    /**
     * The field is replaced before parsing. If an element is not a JSON object, getJSONObject
     * throws, the method returns an empty list, and the field keeps the items added before the
     * failure. Missing string fields become "".
     */
    fun parsePromoItems(array: JSONArray?): List<PromoItem?>? {
        promoItems = ArrayList<PromoItem?>()
        if (array != null) {
            try {
                val length = array.length()

                for (i in 0..<length) {
                    val item = array.getJSONObject(i)
                    val promoItem = PromoItem(
                        item.optString("id", ""),
                        item.optString("deepLink", ""),
                        item.optString("title", ""),
                        item.optString("imgUrl", ""),
                        item.optString("percent", ""),
                        item.optString("buttonContent", "")
                    )
                    promoItems?.add(promoItem)
                }
            } catch (e: Exception) {
                return emptyList<PromoItem?>()
            }
        }

        return promoItems ?: emptyList<PromoItem?>()
    }

    /** Whether a guide pager is on screen (the home guide sets it while it shows). */
    var showing = false

    /** The guide pager's names: its pages, the recorded page, the scene key, its back lock. */
    fun getPages(context: Context): List<PromoItem?>? = getRecommendList(context)

    fun loadImage(context: Context, id: String?) = addRecommendId(context, id)

    fun getStoreKey(): String? = currentSceneId()

    fun isLoaded(): Boolean = isInterceptCloseDialog()

    /** The start guide's names for the same: its pages, its showing flag, the seen page, the scene id, the page type's date and count. */
    fun getList(context: Context): List<PromoItem?>? = getRecommendList(context)

    fun setFlag(value: Boolean) {
        showing = value
    }

    fun isVip(): Boolean = app.ads.camera.api.DeviceChecker.isVip()

    fun saveCloseGuide(context: Context, id: String?) = addRecommendId(context, id)

    fun getSceneId(): String? = currentSceneId()

    fun markFirstPage(context: Context, type: ExitPageType) = updateLastDate(context, type)

    fun showFirstPage(context: Context, type: ExitPageType) = incrementCount(context, type)

    fun isInterceptCloseDialog(): Boolean {
        return interceptCloseDialog
    }

    /**
     * Chooses by priority. First comes the scene promo, returned as a one-item list. Next comes up
     * to 7 promos starting at the first one whose id is not recorded. For example, with ids
     * [a,b,c,d] and recorded [a,b], it returns [c,d]. If every id is recorded, it falls back to a
     * window at a random start. The !! relies on the list holding no nulls, which parsePromoItems
     * ensures.
     */
    fun getRecommendList(context: Context): List<PromoItem?>? {
        val allPromos = promoItems
        val recommendIds = getRecommendIds(context)

        val currentScenePromo = pickPromo(recommendIds)
        if (currentScenePromo != null) {
            return mutableListOf<PromoItem?>(currentScenePromo)
        }

        var startIndex = 0
        if (allPromos != null) {
            for (promo in allPromos) {
                if (!recommendIds.contains(promo!!.id)) {
                    return getPromoSlice(startIndex)
                }
                startIndex++
            }
        }

        // This point is reached only when the list is null, empty, or fully recorded. The null and
        // empty cases return null.
        if (allPromos == null) {
            return null
        }
        if (allPromos.size < 1) {
            return null
        }
        return getPromoWindow(Random().nextInt(allPromos.size))
    }

    fun currentSceneId(): String? {
        return ConfigLoader.getSceneId()
    }

    /**
     * Works like getRecommendList but has no random fallback. It returns null when every promo is
     * recorded, when the list is empty, or when the list is null. Each call runs pickPromo, which
     * can log an event.
     */
    fun getPromoCandidates(context: Context): List<PromoItem?>? {
        val allPromos = promoItems
        val recommendIds = getRecommendIds(context)

        val currentScenePromo = pickPromo(recommendIds)
        if (currentScenePromo != null) {
            return mutableListOf<PromoItem?>(currentScenePromo)
        }

        var startIndex = 0
        if (allPromos != null) {
            for (promo in allPromos) {
                if (!recommendIds.contains(promo!!.id)) {
                    return getPromoSlice(startIndex)
                }
                startIndex++
            }
        }

        return null
    }

    /**
     * A null or unknown key falls back to a default counter that is separate from the "grow_old"
     * key.
     */
    fun getTryCountKey(funcKey: String?): String? {
        when (funcKey) {
            "grow_old" -> return "key_sp_grow_old_server_try_counts"
            "change_gender" -> return "key_sp_change_sex_try_counts"
            "younger" -> return "key_sp_change_young_try_counts"
            "photo_age" -> return "key_sp_face_value_try_counts"
            "face_fusion" -> return "key_sp_face_fusion_try_counts"
            "cartoon_face" -> return "key_sp_cartoon_face_try_counts"
            else -> return "key_sp_grow_old_try_counts"
        }
    }

    fun getGrowOldRewardCount(): Int {
        return CommonSharedPrefs.getInt(
            "gamely_play_sp",
            CameraApp.getApp(),
            "key_sp_grow_old_reward_counts",
            0
        )
    }

    fun setReady(ready: Boolean) {
        Base64Codec.ready = ready
    }

    fun onToggle(enabled: Boolean) {
    }

    fun isReady(): Boolean {
        return ready
    }

    fun isEnabled(type: ExitPageType): Boolean {
        return false
    }

    /**
     * Checks run in order: the type is enabled, the stored count is below the max, the interval
     * has passed, and promo candidates exist. The interval is in seconds and is compared with
     * milliseconds, so 3600 means 3,600,000 ms since updateLastDate. The largest clamped interval
     * times 1000 is 86,400,000, which fits in an Int.
     */
    fun shouldShow(context: Context, type: ExitPageType): Boolean {
        if (!isEnabled(type)) {
            return false
        } else if (getCount(context, type) >= getMaxCount(type)) {
            return false
        } else if (System.currentTimeMillis() - getLastDate(context, type) < getIntervalSeconds(type) * 1000) {
            return false
        } else {
            val promos = getPromoCandidates(context)
            return promos != null && !promos.isEmpty()
        }
    }

    /**
     * TYPE_FIRST_PAGE and any other type share the first-page key base. This mapping must match
     * getCount so that reads see these increments.
     */
    fun incrementCount(context: Context, type: ExitPageType) {
        var keyBase = "key_sp_first_page_count_"
        when (type) {
            ExitPageType.TYPE_EXIT_CUTOUT -> keyBase = "key_sp_exit_cutout_count_"
            ExitPageType.TYPE_EXIT_GROW_OLD -> keyBase = "key_sp_exit_grow_old_count_"
            else -> {}
        }
        AdRecordPrefs.increaseCount(context, keyBase)
    }

    /**
     * Values below 0 or above 86400 (one day) become 3600. A null type gives 3. For example, -5
     * becomes 3600, 90000 becomes 3600, and 0 stays 0.
     */
    fun getIntervalSeconds(type: ExitPageType?): Int {
        val interval = when (type) {
            ExitPageType.TYPE_FIRST_PAGE -> firstPageInterval
            ExitPageType.TYPE_EXIT_CUTOUT -> exitCutoutInterval
            ExitPageType.TYPE_EXIT_GROW_OLD -> exitGrowOldInterval
            else -> 3
        }

        return if (interval < 0 || interval > 24 * 60 * 60) {
            1 * 60 * 60
        } else {
            interval
        }
    }

    fun getCount(context: Context?, type: ExitPageType?): Int {
        var keyBase = "key_sp_first_page_count_"
        when (type) {
            ExitPageType.TYPE_EXIT_CUTOUT -> keyBase = "key_sp_exit_cutout_count_"
            ExitPageType.TYPE_EXIT_GROW_OLD -> keyBase = "key_sp_exit_grow_old_count_"
            else -> {}
        }
        return AdRecordPrefs.getCount(context, keyBase)
    }

    /**
     * The local variable holds the preference key. A type that was never stored reads 0, so its
     * interval check passes.
     */
    fun getLastDate(context: Context?, type: ExitPageType?): Long {
        var defaultValue = "key_sp_first_page_last_date"
        when (type) {
            ExitPageType.TYPE_EXIT_CUTOUT -> defaultValue = "key_sp_exit_cutout_last_date"
            ExitPageType.TYPE_EXIT_GROW_OLD -> defaultValue = "key_sp_exit_grow_old_last_date"
            else -> {}
        }
        return CommonSharedPrefs.getLong(
            "gamely_play_sp",
            context,
            defaultValue,
            0L
        )
    }

    /**
     * Stores wall-clock milliseconds, which shouldShow compares against
     * System.currentTimeMillis().
     */
    fun updateLastDate(context: Context, type: ExitPageType) {
        var key = "key_sp_first_page_last_date"
        when (type) {
            ExitPageType.TYPE_EXIT_CUTOUT -> key = "key_sp_exit_cutout_last_date"
            ExitPageType.TYPE_EXIT_GROW_OLD -> key = "key_sp_exit_grow_old_last_date"
            else -> {}
        }
        CommonSharedPrefs.putLong(
            "gamely_play_sp",
            context,
            key,
            System.currentTimeMillis()
        )
    }

    /**
     * Empty input gives an empty list. With commas, empty pieces are skipped and the rest are
     * trimmed, so "a, b,,c" gives [a,b,c]. The trim matters because addRecommendId joins ids with
     * ", ". Without a comma, the whole string is kept untrimmed.
     */
    fun splitIds(idString: String?): ArrayList<String?> {
        if (TextUtils.isEmpty(idString)) {
            return ArrayList<String?>()
        }
        try {
            val ids = ArrayList<String?>()
            if (idString!!.contains(",")) {
                for (id in idString.split(",").toTypedArray()) {
                    if (TextUtils.isEmpty(id)) {
                        continue
                    }
                    ids.add(id.trim())
                }
            } else {
                ids.add(idString)
            }
            return ids
        } catch (e: NumberFormatException) {
            return ArrayList<String?>()
        }
    }

    /**
     * Null and duplicate ids are ignored. The list, which may come from the string set, is written
     * back as a ", "-joined string. From then on that string takes precedence in getRecommendIds.
     */
    fun addRecommendId(context: Context, id: String?) {
        if (id == null) {
            return
        }
        val ids = getRecommendIds(context)
        if (ids.contains(id)) {
            return
        }
        ids.add(id)
        CommonSharedPrefs.putString(
            "gamely_play_sp",
            context,
            "key_sp_gamely_play_recommend_id_string",
            ids.joinToString()
        )
    }

    /**
     * Returns null when the analytics flag is off, when no scene id exists, or when the scene id
     * is already recorded. The method does not record the id itself, so it keeps returning the
     * scene promo until addRecommendId stores it. The log marks "impress" when a matching promo
     * exists and "request" otherwise. The promo count is logged as the string "null" when the list
     * is null.
     */
    fun pickPromo(recommendIds: ArrayList<String?>?): app.cache.storage.PromoItem? {
        if (!AnimationDefaults.FlagConfig.isAnalyticsOn()) {
            return null
        }

        val currentSceneId = currentSceneId()
        if (currentSceneId == null || currentSceneId.isEmpty() || (recommendIds != null && !recommendIds.isEmpty() && recommendIds.contains(
                currentSceneId
            ))
        ) {
            return null
        }

        val currentScenePromo = findPromoById(currentSceneId)

        logEventDetailed(
            "scene_restore",
            null,
            null,
            null,
            if (currentScenePromo != null) currentSceneId else null,
            null,
            null,
            null,
            null,
            if (currentScenePromo != null) "impress" else "request",
            null,
            null,
            null,
            promoItems?.size.toString(),
            currentSceneId
        )
        return currentScenePromo
    }

    fun findPromoById(id: String?): app.cache.storage.PromoItem? {
        if (id == null || id.isEmpty()) {
            return null
        }
        // Returns the first item whose id matches.
        return promoItems?.firstOrNull { it != null && id == it.id }
    }

    /**
     * Prefers the comma string key. When that is empty, it copies the string set stored under
     * another key. Either way it returns a new mutable list that callers may append to.
     */
    fun getRecommendIds(context: Context?): ArrayList<String?> {
        val recommendIds = CommonSharedPrefs.getString(
            "gamely_play_sp",
            context,
            "key_sp_gamely_play_recommend_id_string",
            ""
        )
        if (TextUtils.isEmpty(recommendIds)) {
            val ids = getRecommendIdSet(context)
            val list = ArrayList<String?>()
            if (ids != null) {
                for (id in ids) {
                    list.add(id)
                }
            }
            return list
        }
        return splitIds(recommendIds)
    }

    fun getRecommendIdSet(context: Context?): Set<String?>? {
        return CommonSharedPrefs.getStringSet(
            "gamely_play_sp",
            context,
            "key_sp_gamely_play_recommend_id"
        )
    }

    fun hasGrowOldReward(): Boolean {
        return getGrowOldRewardCount() > 0
    }

    fun getTryCount(funcKey: String?): Int {
        return CommonSharedPrefs.getInt(
            "gamely_play_sp",
            CameraApp.getApp(),
            getTryCountKey(funcKey),
            0
        )
    }

    /**
     * Stores 1 or 0, so hasGrowOldReward is true only after this is called with true.
     */
    fun setGrowOldRewarded(rewarded: Boolean) {
        CommonSharedPrefs.putInt(
            "gamely_play_sp",
            CameraApp.getApp(),
            "key_sp_grow_old_reward_counts",
            if (rewarded) 1 else 0
        )
    }

    /**
     * Values outside 1..99 become 3. For example, 0 from a missing key becomes 3, and 150 becomes
     * 3.
     */
    fun getMaxCount(type: ExitPageType?): Int {
        val max = when (type) {
            ExitPageType.TYPE_FIRST_PAGE -> firstPageMaxCount
            ExitPageType.TYPE_EXIT_CUTOUT -> exitCutoutMaxCount
            ExitPageType.TYPE_EXIT_GROW_OLD -> exitGrowOldMaxCount
            else -> 3
        }

        return if (max < 1 || max > 99) 3 else max
    }

    fun getFaceFusionRewardCount(): Int {
        return CommonSharedPrefs.getInt(
            "gamely_play_sp",
            CameraApp.getApp(),
            "key_sp_face_fusion_reward_counts",
            0
        )
    }

    // Up to 7 items from startIndex on, wrapping around to the start of the list
    fun getPromoWindow(startIndex: Int): List<PromoItem?>? {
        val allPromos = promoItems ?: return null

        // Returns null when the start falls outside the list or when the list is null.
        if (startIndex < 0 || startIndex >= allPromos.size) {
            return null
        }

        val result = ArrayList<PromoItem?>()
        var count = 0

        for (i in startIndex..<allPromos.size) {
            result.add(allPromos[i])
            count++
            if (count >= 7) {
                return result
            }
        }

        // Wraps to the front only if fewer than 7 items were taken. For example, with size 10 and
        // start 8, it takes 8, 9, then 0 through 4.
        if (startIndex > 0) {
            for (i in 0..<startIndex) {
                result.add(allPromos[i])
                count++
                if (count >= 7) {
                    return result
                }
            }
        }

        return result
    }

    /**
     * Does not wrap. For example, with size 12 and start 2, it returns items 2 through 8. A start
     * equal to the size returns an empty list.
     */
    fun getPromoSlice(startIndex: Int): List<PromoItem?>? {
        val allPromos = promoItems ?: return null
        val result = ArrayList<PromoItem?>()
        var count = 0
        for (i in startIndex..<allPromos.size) {
            result.add(allPromos[i])
            count++
            if (count >= 7) {
                break
            }
        }
        return result
    }

    /**
     * Reads the current value, then stores it plus one under the same key, so unknown feature keys
     * share one counter.
     */
    fun incrementTryCount(funcKey: String?) {
        val key = getTryCountKey(funcKey)
        val count = getTryCount(funcKey) + 1
        CommonSharedPrefs.putInt("gamely_play_sp", CameraApp.getApp(), key, count)
    }

    /** The recommended effects the exit page offers. */
    fun getPhotos(context: Context): List<PromoItem?>? = getRecommendList(context)

    /** Whether the exit page of [type] may show now. */
    fun isSupported(context: Context, type: ExitPageType): Boolean = shouldShow(context, type)

    /** The face fusion reward count, as the fusion host's settings name it. */
    fun getCount(): Int = getFaceFusionRewardCount()

    /**
     * Overwrites the stored count rather than adding to it.
     */
    fun setCount(count: Int) = setFaceFusionRewardCount(count)

    fun setFaceFusionRewardCount(count: Int) {
        CommonSharedPrefs.putInt(
            "gamely_play_sp",
            CameraApp.getApp(),
            "key_sp_face_fusion_reward_counts",
            count
        )
    }
}

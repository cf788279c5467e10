/*
 * Drives a face-effect preview page: it keeps a per-session budget of free unlocks, picks which
 * effect list to show from the detected faces, runs face detection on the device or through the
 * remote face API, fetches effect results, and logs an analytics event for each user action.
 * Subclasses supply counts, page name, delay, text lookup and the group loader through the
 * abstract methods. The budget in lastCount is filled by refreshFreeCount or resetFreeCount, spent
 * by faceCheckFlag and tryUnlockItem, and written back by syncFreeCount, so a refresh must come
 * before any unlock check. The suspend methods do their heavy work on Dispatchers.Default and
 * report through onSuccess/onFail callbacks, with code -1 and the no-face string as the fallback
 * failure.
 */
package app.ads.camera.module.watermark.filter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.FaceDetector
import app.codec.ApiException
import app.ads.camera.module.task.DownloadTask
import photo.watermark.FaceApi as ChangeFaceApi
import photo.watermark.FaceInfo
import photo.watermark.FilterRegistry
import photo.watermark.PlayConfig
import app.ads.camera.module.watermark.R
import app.aging.filter.TimeEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * functionType is the effect key passed to FilterRegistry for names and options, to the face API
 * calls and into the TimeEntry built on save.
 */
abstract class EventTracker(val functionType: String) {

    // region 公有变量
    open var beautyGroup: FilterState? = null
    open var pageIndex = 0
    /**
     * Written only by faceCheckProcess after a non-empty remote detection.
     */
    open var faces: List<FaceInfo>? = null
    /**
     * Written by splitFaces with the narrowest detected face, whose isChecked flag chose the list.
     */
    open var selectedFace: FaceInfo? = null

    /**
     * Set by splitFaces: true when the options map was returned, false when subtitles was.
     */
    var useDefaultCount = false
    var hasFace = false
    var isFromCache = false
    /**
     * Set only on the fallback branch of splitFaces, where options or subtitles is null or empty.
     */
    var loadedOnce = false

    /**
     * Key looked up in both maps of beautyGroup to choose between options and subtitles.
     */
    var cacheKey = ""
    var sessionTag = ""
    var tag = ""
    var sampleRate = "0"
    // endregion

    // region 业务变量
    // 剩余可用次数，与 FilterRegistry 的实例同步
    private var lastCount = 0
    /**
     * When true, refreshFreeCount takes the subclass default instead of the count held by the
     * FilterRegistry instance.
     */
    private var isReady = false
    /**
     * Ids or keys already unlocked this session; picking one of them again costs no free use.
     */
    private val selectedKeys = arrayListOf<String>()
    open val tapItems = arrayListOf<FunEffectChoice>()
    /**
     * Read once when the tracker is built; getItemCount depends on it.
     */
    private val singleFace = DownloadTask.checkAvailable()
    // endregion

    // region 公有方法
    fun onPageChanged(index: Int) {}

    fun setReady(ready: Boolean) {
        isReady = ready
    }

    open fun logRequestOk() {
        app.ads.camera.module.bridge.EventTracker.logEventDetailed(
            "fun_request", null, "local_face", null, null, null, null, null, "ok"
        )
    }

    open fun logRequestError() {
        app.ads.camera.module.bridge.EventTracker.logEventDetailed(
            "fun_request", null, "local_face", null, null, null, null, null, "error"
        )
    }

    open fun logRemoteReview() {
        app.ads.camera.module.bridge.EventTracker.logEventDetailed(
            "fun_request", null, "remote_review", null, null, null, null, null, "ok"
        )
    }

    /**
     * Receives the API error code, or -1 for an empty result or any other failure.
     */
    open fun logRemoteReviewValue(value: Int) {
        app.ads.camera.module.bridge.EventTracker.logEventDetailed(
            "fun_request", null, "remote_review", null, null, null, null, null, value.toString()
        )
    }

    open fun logTapList(tapPosition: FunEffectChoice, source: String?) {
        val listPos = getPageName() + "_list"
        // Id "0" marks the original, no-effect item and is logged as "origin"; any other id is
        // logged under the registry name for functionType.
        val funName = if (tapPosition.id == "0") "origin" else FilterRegistry.name(functionType)
        app.ads.camera.module.bridge.EventTracker.logPositionFull(
            "fun_preview_page",
            source,
            listPos,
            null,
            null,
            null,
            null,
            null,
            tapPosition.id,
            null,
            funName
        )
    }

    open fun logClose(item: FunEffectChoice?, source: String?) {
        val closePos = getPageName() + "_close"
        // A null item gives item?.id == null, which is not "0", so the registry name is logged.
        val funName = if (item?.id == "0") "origin" else FilterRegistry.name(functionType)
        app.ads.camera.module.bridge.EventTracker.logPositionFull(
            "fun_preview_page",
            source,
            closePos,
            null,
            null,
            null,
            null,
            null,
            item?.id,
            null,
            funName
        )
    }

    /**
     * Sends two events: a video-unlock event, then the same position event shape as the other tap
     * logs with the "_unlock" suffix.
     */
    open fun logUnlock(item: FunEffectChoice?, source: String?) {
        app.ads.camera.module.bridge.EventTracker.logEventDetailed(
            "ad_video_unlock",
            "fun_preview_page",
            FilterRegistry.name(functionType)
        )
        val unlockPos = getPageName() + "_unlock"
        val funName = if (item?.id == "0") "origin" else FilterRegistry.name(functionType)
        app.ads.camera.module.bridge.EventTracker.logPositionFull(
            "fun_preview_page",
            source,
            unlockPos,
            null,
            null,
            null,
            null,
            null,
            item?.id,
            null,
            funName
        )
    }

    open fun logVip(item: FunEffectChoice?, source: String?, remark: String?) {
        val vipPos = getPageName() + "_vip"
        val funName = if (item?.id == "0") "origin" else FilterRegistry.name(functionType)
        app.ads.camera.module.bridge.EventTracker.logPositionFull(
            "fun_preview_page",
            source,
            vipPos,
            null,
            null,
            null,
            null,
            null,
            item?.id,
            remark,
            funName
        )
    }

    open fun logSave(item: FunEffectChoice?, source: String?, remark: String?) {
        val savePos = getPageName() + "_save"
        val funName = if (item?.id == "0") "origin" else FilterRegistry.name(functionType)
        app.ads.camera.module.bridge.EventTracker.logPositionFull(
            "fun_preview_page",
            source,
            savePos,
            null,
            null,
            null,
            null,
            null,
            item?.id,
            remark,
            funName
        )
    }

    open fun logSaveSuccess() {
        // getPageName() may return null; Kotlin string concatenation then yields
        // "null_save_success".
        app.ads.camera.module.bridge.EventTracker.logPageEvent(
            "fun_preview_page",
            getPageName() + "_save_success",
            null,
            null,
            null,
            null,
            null,
            FilterRegistry.name(functionType),
            "save"
        )
    }

    open fun logSaveFail(reason: String) {
        app.ads.camera.module.bridge.EventTracker.logPageEvent(
            "fun_preview_page",
            "save_fail",
            reason,
            null,
            null,
            null,
            null,
            FilterRegistry.name(functionType),
            "save"
        )
    }

    fun countDefault(): Int {
        // Fortune mode always counts one; otherwise the configured value is used.
        return if (PlayConfig.isFaceValueFortune()) 1 else PlayConfig.getFusionOldServeSelect()
    }

    /**
     * Sorts by face width ascending and returns the narrowest face; null or empty input gives
     * null. Widths 120 and 80 return the 80-wide face.
     */
    open fun leastFace(faces: List<FaceInfo>?): FaceInfo? {
        return faces?.sortedWith { a, b -> countOf(a) - countOf(b) }
            ?.toList()
            .orEmpty()
            .getOrNull(0)
    }

    fun countOf(face: FaceInfo): Int {
        // Width of the face box; abs makes the result independent of which edge is larger, so left
        // 40 and right 160 give 120.
        return abs(face.rect.left - face.rect.right)
    }

    /**
     * A null item is refused. An already unlocked id, or required = true, passes without spending
     * a free use; required items are not recorded. With lastCount 2, a new id "a" passes,
     * lastCount becomes 1 and "a" is recorded, so a later "a" is free.
     */
    fun faceCheckFlag(item: FunEffectChoice?, required: Boolean): Boolean {
        val target = item ?: return false
        if (selectedKeys.contains(target.id) || required) return true
        if (lastCount <= 0) return false
        lastCount -= 1
        selectedKeys.add(target.id)
        return true
    }

    open fun isUnlocked(item: FunEffectChoice?, required: Boolean): Boolean {
        return faceCheckFlag(item, required)
    }

    /**
     * Same budget logic as faceCheckFlag, but unlocked = true passes even for a null item, and
     * fortune mode records item.key instead of item.id.
     */
    fun tryUnlockItem(item: FunEffectChoice?, unlocked: Boolean): Boolean {
        if (unlocked) return true
        if (item == null) return false
        val key = if (PlayConfig.isFaceValueFortune()) item.key else item.id
        if (selectedKeys.contains(key)) return true
        if (lastCount > 0) {
            lastCount -= 1
            selectedKeys.add(key)
            return true
        }
        return false
    }

    open fun refreshFreeCount() {
        // A missing registry instance leaves a budget of 0.
        lastCount = if (isReady) getDefaultFreeCount() else FilterRegistry.instance()?.getFreeCount() ?: 0
    }

    fun resetFreeCount() {
        lastCount = getDefaultFreeCount()
    }

    /**
     * Pushes the local budget to the registry; with reset = true a non-positive count is written
     * as 0.
     */
    fun syncFreeCount(reset: Boolean) {
        if (lastCount <= 0 && reset) {
            lastCount = 0
        }
        FilterRegistry.instance()?.updateFreeCount(lastCount)
    }

    fun getItemCount(): Int {
        // Called for its side effect; the returned group is discarded.
        loadBeautyGroup()
        // With singleFace the count is one less than tapItems, so 5 items give 4 and an empty list
        // gives -1; otherwise it is always 1.
        return if (singleFace) tapItems.size - 1 else 1
    }

    fun handleApiError(
        context: Context,
        e: ApiException,
        onFail: ((code: Int, msg: String) -> Unit)?
    ) {
        var code = e.code
        // Code 0 is turned into -1 so callers always get a non-zero failure code.
        if (code == 0) {
            code = -1
        }
        val msg = e.errorMessage ?: context.getString(R.string.no_face_tip)
        onFail?.invoke(code, msg)
    }
    // endregion

    // region 抽象方法（子类必须实现）
    abstract fun getDefaultFreeCount(): Int
    abstract fun isAutoStartAllowed(): Boolean
    abstract fun findTapItem(faces: List<FaceInfo>): FunEffectChoice
    abstract fun isOfflineMode(): Boolean
    abstract fun getRetryCount(): Int
    /**
     * Prefix for every position string sent by the log methods.
     */
    abstract fun getPageName(): String?
    abstract fun getDelaySeconds(): Int
    abstract fun isSupported(): Boolean
    abstract fun getText(picture: FunEffectPicture): String?
    abstract fun loadBeautyGroup(): FilterState
    abstract fun hasFlag(): Boolean
    abstract fun getLevel(): Int
    // endregion

    open fun splitFaces(faces: List<FaceInfo>?): Map<String, List<FunEffectChoice>> {
        // options 和 subtitles 都不为空时，按 cacheKey 和人脸选择
        if (!beautyGroup?.options.isNullOrEmpty() && !beautyGroup?.subtitles.isNullOrEmpty()) {

            // 只有 options 包含该 key
            if (beautyGroup?.options?.containsKey(cacheKey) == true
                && beautyGroup?.subtitles?.containsKey(cacheKey) == false
            ) {
                // cacheKey exists only in options, so options is returned without looking at
                // faces.
                useDefaultCount = true
                return beautyGroup?.options ?: emptyMap()
            }

            // 只有 subtitles 包含该 key
            if (beautyGroup?.options?.containsKey(cacheKey) == false
                && beautyGroup?.subtitles?.containsKey(cacheKey) == true
            ) {
                // cacheKey exists only in subtitles, so subtitles is returned.
                useDefaultCount = false
                return beautyGroup?.subtitles ?: emptyMap()
            }

            // 其余情况：按排序后的第一张人脸决定
            selectedFace = faces?.sortedWith { a, b -> countOf(a) - countOf(b) }?.toList().orEmpty().getOrNull(0)
            return if (selectedFace?.isChecked == true) {
                useDefaultCount = true
                beautyGroup?.options ?: emptyMap()
            } else {
                useDefaultCount = false
                beautyGroup?.subtitles ?: emptyMap()
            }
        }

        // 默认情况：Options 为空或 Subtitles 为空
        loadedOnce = true
        // Reached when either map is null or empty; non-empty options win, otherwise subtitles,
        // which may itself be empty and then gives an empty map.
        return if (beautyGroup?.options?.isNotEmpty() == true) {
            useDefaultCount = true
            beautyGroup?.options ?: emptyMap()
        } else {
            useDefaultCount = false
            beautyGroup?.subtitles ?: emptyMap()
        }
    }

    suspend fun localFaceCheck(bitmap: Bitmap): Boolean {
        try {
            val found = withContext(Dispatchers.Default) {
                // Android's FaceDetector accepts only RGB_565 bitmaps, so an immutable copy is
                // converted and the caller's bitmap is left as it is.
                val copy = bitmap.copy(Bitmap.Config.RGB_565, false)
                // Searches for at most one face; finding any counts as success.
                FaceDetector(copy.width, copy.height, 1).findFaces(copy, arrayOfNulls(1)) > 0
            }
            if (!found) {
                logRequestError()
            } else {
                logRequestOk()
            }
            return found
        } catch (e: Exception) {
            // A failure in the copy or the detector is logged and reported as no face.
            logRequestError()
            return false
        }
    }

    suspend fun faceCheckProcess(
        context: Context,
        bitmap: Bitmap,
        onSuccess: ((result: List<FaceInfo>) -> Unit)?,
        onFail: ((code: Int, msg: String) -> Unit)?
    ) {
        try {
            val result = withContext(Dispatchers.Default) {
                ChangeFaceApi.detectFaces(context, bitmap, functionType)
            }
            // An empty remote result is handled as a failure with code -1 rather than passed to
            // onSuccess.
            if (result.isEmpty()) {
                logRemoteReviewValue(-1)
                onFail?.invoke(-1, context.getString(R.string.no_face_tip))
                return
            }
            logRemoteReview()
            // Stored before onSuccess so the callback and later calls can read the faces.
            faces = result
            onSuccess?.invoke(result)
        } catch (e: ApiException) {
            val code = e.code
            // Logs the same code mapping that handleApiError applies: 0 becomes -1.
            logRemoteReviewValue(if (code != 0) code else -1)
            handleApiError(context, e, onFail)
        } catch (e: Exception) {
            logRemoteReviewValue(-1)
            onFail?.invoke(-1, context.getString(R.string.no_face_tip))
        }
    }

    open suspend fun imageOperation(
        context: Context,
        picture: FunEffectPicture,
        onSuccess: ((watermarkName: String) -> Unit)?,
        onFail: ((code: Int, msg: String) -> Unit)?
    ) {
        try {
            val path = withContext(Dispatchers.Default) {
                // getText runs off the main thread; a null result becomes "" and is reported as a
                // failure.
                getText(picture).orEmpty()
            }
            if (path.isEmpty()) {
                onFail?.invoke(-1, context.getString(R.string.no_face_tip))
                return
            }
            onSuccess?.invoke(path)
        } catch (e: ApiException) {
            handleApiError(context, e, onFail)
        } catch (e: Exception) {
            onFail?.invoke(-1, context.getString(R.string.no_face_tip))
        }
    }

    open suspend fun loadResult(
        context: Context,
        picture: FunEffectPicture,
        onSuccess: ((watermarkName: String) -> Unit)?,
        onFail: ((code: Int, msg: String) -> Unit)?
    ) {
        try {
            val result = withContext(Dispatchers.Default) {
                if (!picture.isReady) {
                    // A picture that is not ready waits for the subclass delay in seconds before
                    // the query, so 3 gives 3000 ms.
                    delay(getDelaySeconds() * 1000L)
                }
                ChangeFaceApi.detect(
                    picture.key,
                    FilterRegistry.options(functionType)
                ).results
            }
            if (result.isEmpty()) {
                onFail?.invoke(-1, context.getString(R.string.no_face_tip))
                return
            }
            // Only the first result's text is used; an empty or missing text is a failure.
            val text = result.getOrNull(0)?.text
            if (text.isNullOrEmpty()) {
                onFail?.invoke(-1, context.getString(R.string.no_face_tip))
                return
            }
            onSuccess?.invoke(text)
        } catch (e: ApiException) {
            handleApiError(context, e, onFail)
        } catch (e: Exception) {
            onFail?.invoke(-1, context.getString(R.string.no_face_tip))
        }
    }

    open fun setupSelection(
        activity: Activity?,
        single: Boolean,
        paths: List<String>?,
        source: String?,
        item: FunEffectChoice?
    ) {
        // Success needs at least two paths and a live activity; showMultiple gets the second path
        // first, then the first path.
        if (paths != null && paths.size > 1 && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val entry = TimeEntry().apply {
                pageId = if (item?.id == "0") {
                    "origin"
                } else {
                    // Qualified because the apply block's receiver is a TimeEntry, which has its
                    // own functionType field.
                    FilterRegistry.name(this@EventTracker.functionType)
                }
                tag = getPageName() + "_fun"
                title = source
                isSingle = single
                this.functionType = this@EventTracker.functionType
                // Each save is recorded as a single item.
                count = 1
            }
            FilterRegistry.instance()?.showMultiple(
                activity,
                paths.getOrNull(1),
                paths.getOrNull(0),
                entry,
                functionType
            )
            logSaveSuccess()
            return
        }
        // A missing or closing activity is reported as page_close before any path problem; with a
        // live activity and fewer than two paths the reason is original_image_fail.
        val reason = when {
            activity == null || activity.isFinishing || activity.isDestroyed -> "page_close"
            paths != null && paths.size > 1 -> "watermark_fail"
            else -> "original_image_fail"
        }
        logSaveFail(reason)
    }
}

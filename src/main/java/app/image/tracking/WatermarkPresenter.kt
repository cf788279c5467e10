/*
 * Runs a saved-result page. It holds the path of the saved image and of its watermark-free copy,
 * decides when that copy may be written to the camera folder, and builds the share targets and
 * list rows that the view shows. The view is reached through tracker(), cast to WatermarkFeature
 * for page-specific calls, and each call is skipped when there is no view. A share click or the
 * rewarded-ad fallback unlocks the page and ends in saveImage, after which getShareText returns
 * the saved file path. The presenter registers with EventBus when it is built, so release must run
 * to unregister it.
 */
package app.image.tracking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock

import com.mmxjandroid.txcameracts.R

import java.io.File

import app.widget.PayActivity

import org.adkit.sdk.core.error.AdErrorInfo
import ads.inland.mediation.adapter.base.AdSourceBase
import org.appkit.app.AppContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.shared.camera.base.model.SavedPageSource
import app.ads.camera.api.AdReadinessCheck
import app.ads.camera.base.DensityUtil
import app.ads.camera.base.mvp.IView
import app.ads.camera.base.mvp.presenter.BasePagePresenter
import app.ads.camera.module.abtest.AdTypeConfig
import app.ads.camera.module.ad.AdPreloader
import app.ads.camera.module.ad.InterstitialShowHelper
import app.ads.camera.module.ad.SavedPageRewardedAd
import app.ads.camera.module.ad.ListNativeBanners
import app.ads.camera.module.ad.AdConnectivity
import ad.flow.nativead.sdk.core.bean.AdItem
import app.ads.camera.module.ad.layout.AdLayouts
import app.ads.camera.module.analytics.logDetailMinimal
import app.ads.camera.module.analytics.logEventDetailed
import app.ads.camera.module.analytics.logNamedCardBasic
import app.ads.camera.module.analytics.logPositionBasic
import app.ads.camera.module.analytics.logPositionFull
import app.ads.camera.module.config.repo.local.ConfigRepository
import app.ads.camera.module.list.adapter.ListItem
import app.rateus.RateManager
import app.config3.ShareUtils
import app.ads.camera.module.share.dialog.ShareDialog
import app.ads.camera.module.config3.bean.ShareAppInfo
import app.ads.camera.module.util.CarrierInfo
import app.ads.camera.api.DeviceChecker
import app.cache.storage.EventBus
import app.ads.camera.module.util.FileUtils
import app.score.ScoreType
import app.ads.camera.module.watermark.presenter.WatermarkContract
import app.image.tracking.WatermarkFeature
import app.ads.camera.module.watermark.wallpaper.WallpaperHelper

class WatermarkPresenter : BasePagePresenter<IView>(), WatermarkContract, ShareDialog.ShareCallback, EventBus.Subscriber {

    private var style: SavedPageSource? = null
    var sourcePath: String? = null
    var noWatermarkPath: String? = null
    var savedFilePath: String? = null
    private var apiResult: ListNativeBanners? = null
    /**
     * Read once from config when the presenter is built, and a missing flag counts as false;
     * setFlagEnabled can override it later.
     */
    private var flagEnabled: Boolean = ConfigRepository.getFlag()?.noWatermark ?: false
    /**
     * Set only by onShareClicked when the network is up, or by the rewarded-ad onError callback,
     * and nothing here resets it.
     */
    private var isUnlocked: Boolean = false
    /**
     * Filled by initPage through computeHeight, and getProgress returns it unchanged.
     */
    var panelHeight = 0f
    private var beautyGroup: Long = 0
    var apiCallback: SavedPageRewardedAd? = null
    var helper: WallpaperHelper? = WallpaperHelper()
    /**
     * Monotonic time of the last onResume; while it is still 0, logDoneDuration reports the time
     * since boot.
     */
    var lastResumeTime: Long = 0

    init {
        // 注册
        EventBus.register(this)
    }

    fun onPause() {
        apiResult?.pause()
    }

    fun onResume() {
        lastResumeTime = SystemClock.elapsedRealtime()
        apiResult?.resume()
    }

    /**
     * The banner source is destroyed and the helper is cleared and nulled, so isFeedShown returns
     * false afterwards and onShare's helper dialog is skipped.
     */
    override fun release() {
        super.release()
        apiResult?.destroy()
        // 清楚不需要的数据
        helper?.clear()
        helper = null
        EventBus.unregister(this)
        RateManager.getInstance().release()
    }

    /**
     * An extra preselected entry comes first only when the helper accepts the current share text,
     * followed by the carrier list items in their own order.
     */
    fun getList(): List<ShareAppInfo> {
        val dataList = CarrierInfo.getInstance().list
        val list = arrayListOf<ShareAppInfo>()
        if (isFeedShown()) {
            list.add(ShareAppInfo().apply {
                label = tracker()?.context?.getString(R.string.aoa)
                iconRes = R.drawable.ak8
                isSelected = true
            })
        }
        if (!dataList.isNullOrEmpty()) {
            list.addAll(dataList)
        }
        return list
    }

    fun showSaveDialog() {
        // The analytics event is logged before the context check, so it is recorded even when no
        // Activity is attached.
        logNamedCardBasic("wm_x", entrance = "pay", sourceTag = "saved_page")
        val context = tracker()?.context as? Activity ?: return
        PayActivity.start(context, 1021, "saved_page", style?.sourceId, "wm_x", title = style?.title)
    }

    /**
     * With a network the page unlocks and saves directly, whatever isVideo is; without one, a
     * video click tries the rewarded ad and any other click reports a share failure.
     */
    fun onShareClicked(isVideo: Boolean, adId: String) {
        logClick(if (isVideo) "wm_btn" else "wm_x")
        if (AdReadinessCheck.isNetworkAvailable()) {
            isUnlocked = true
            saveImage()
        } else if (isVideo) {
            showAdFallback(adId)
        } else {
            (tracker() as? WatermarkFeature)?.onShareFailed()
            logPositionBasic("wm_x", sourceTag = "saved_page")
        }
    }

    /**
     * Any exception from ShareUtils is dropped; the text list holds getShareText(true), which is
     * the saved file path once the page is unlocked.
     */
    fun share(item: ShareAppInfo? = null, text: String? = null) {
        try {
            val context = tracker()?.context ?: return
            ShareUtils.share(context, item, text, null, listOf(getShareText(true)), false)
        } catch (e: Exception) {
            // 分享失败时忽略
        }
    }

    fun hasWatermarkFree(): Boolean = isFlagEnabled() || isUnlocked

    fun initPage() {
        val type = getType()
        val sourceType = when (type) {
            ScoreType.FEED -> {
                showBanner()
                toggleFeed()
                "feed"
            }
            ScoreType.AD -> {
                AdPreloader.preload("PICKU2_Result_NativeBanner_50_VC92")
                AdPreloader.preload("PICKU2_ResultRemoveDialog_NativeBanner_50_VC88")
                "banner"
            }
            else -> null
        }
        logDetailMinimal("saved_page", style?.label, style?.title, contentId = style?.sourceId, sourceType = sourceType)
        panelHeight = computeHeight(type)
        (tracker() as? WatermarkFeature)?.setList(listOf(ListItem(1792, null)), false)
    }

    /**
     * Falls back from the view title to sourcePath to an empty string; once unlocked,
     * savedFilePath (or "" if saving failed) replaces all of them, and isExpired is not read.
     */
    override fun getShareText(isExpired: Boolean): String {
        var text = (tracker() as? WatermarkFeature)?.getTitle()
        if (text == null) {
            text = sourcePath ?: ""
        }
        if (isUnlocked) {
            text = savedFilePath ?: ""
        }
        return text
    }

    fun setPaths(path: String, pathNoWatermarkInCache: String) {
        this.sourcePath = path
        this.noWatermarkPath = pathNoWatermarkInCache
    }

    /**
     * Copies the watermark-free copy into the camera folder. A source ending in ".png" keeps
     * ".png", and anything else, including "a.PNG", gets ".jpg" because endsWith is
     * case-sensitive.
     */
    fun saveImage() {
        val context = tracker()?.context ?: return
        val sourcePath = noWatermarkPath ?: ""
        val target = FileUtils.getCameraFolder(context, if (!sourcePath.endsWith(".png")) ".jpg" else ".png")
        try {
            val success = FileUtils.copyStream(context, sourcePath, target)
            // Only a successful copy records the path, asks the media scanner to index the file
            // and posts event 4 with the original path and the new file; onSaved gets the result
            // either way.
            if (success) {
                savedFilePath = target
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(target))))
                EventBus.post(EventBus.Event(4, arrayOf(this.sourcePath, target)))
            }
            (tracker() as? WatermarkFeature)?.onSaved(success)
        } catch (e: Exception) {
            (tracker() as? WatermarkFeature)?.onSaved(false)
        }
    }

    /**
     * Mutates and returns the same list. With no connection the banner source is reset and one ad
     * row is inserted at index maxRetries when sharing is enabled and the list is longer than that
     * index: with one row, maxRetries 0 inserts at 0, while maxRetries 1 inserts nothing.
     */
    fun filterShareList(list: MutableList<ListItem>): MutableList<ListItem> {
        if (AdConnectivity.getInstance().isConnected()) {
            return list
        }
        apiResult?.reset()
        apiResult?.setDataStartPosition(0)
        // Without an ListNativeBanners, which showBanner creates, there is no insert position, so the list
        // is returned unchanged.
        val maxRetries = apiResult?.maxRetries ?: return list
        // 在列表中插入原生广告
        if (apiResult?.isShareEnabled == true && list.size > maxRetries) {
            // When the banner source has no ad yet, a new AdSourceBase bound to the application
            // context is used so the row still has content.
            val adInfo = apiResult?.adInfo ?: AdSourceBase(AppContext.getApplication(), null)
            list.add(maxRetries, ListItem(768, AdItem(60, adInfo)))
        }
        return list
    }

    /**
     * An entry marked allowed opens the helper dialog with the share text instead of sharing;
     * other entries show an interstitial, share through the chosen app and log twice.
     */
    override fun onShare(adInfo: ShareAppInfo?) {
        val context = tracker()?.context ?: return
        if (!DeviceChecker.isAvailable()) {
            return
        }
        if (adInfo?.isAllowed == true) {
            logClick("setbg")
            helper?.showDialog(context, getShareText(true))
            return
        }
        InterstitialShowHelper.showInterstitial(context, 78)
        System.currentTimeMillis()
        share(adInfo, "")
        shareTo("share", adInfo?.packageName)

        // 记录详细分析数据
        style?.let { info ->
            val fileType = info.fileType
            logEventDetailed(
                "content_saved",
                info.sourceId,
                fileType,
                info.categoryId,
                "saved_page",
                info.path,
                info.noWatermark,
                "share",
                adInfo?.packageName,
                info.extra
            )
        }
    }

    /**
     * Forwards the visible position so the banner source can mark that ad as shown.
     */
    fun onDisplayStart(position: Int) {
        apiResult?.markAdShown(position)
    }

    /**
     * Maps the page type to the same source labels initPage uses, and reports "free" when the
     * config flag is set or the page is unlocked.
     */
    override fun shareTo(category: String, packageName: String?) {
        // 记录埋点
        val sourceType = when (getType()) {
            ScoreType.FEED -> "feed"
            ScoreType.AD -> "banner"
            else -> null
        }
        val monitorLabel = style?.label
        val paidStatus = if (hasWatermarkFree()) "free" else "watermark"

        logPositionFull(
            tag = "saved_page",
            label = monitorLabel,
            event = category,
            channel = style?.title,
            sourceType = sourceType,
            contentId = style?.sourceId,
            paidStatus = paidStatus,
            appName = packageName
        )
    }

    /**
     * Measures from the last onResume, so it covers only the current visible span.
     */
    fun logDoneDuration() {
        val elapsed = SystemClock.elapsedRealtime() - lastResumeTime
        logDetailMinimal("done_page_duration", duration = elapsed)
    }

    fun setFlagEnabled(value: Boolean) {
        flagEnabled = value
    }

    /**
     * Needs both a context and the view's RecyclerView. The loaded and failed callbacks both
     * insert an ad row at the given position and differ only in the last argument, 1 or 2.
     */
    fun showBanner() {
        val context = tracker()?.context ?: return
        val recyclerView = (tracker() as? WatermarkFeature)?.getRecycler() ?: return
        // The new ListNativeBanners replaces the field without destroying any previous one.
        val presenter = ListNativeBanners(context, 60, AdLayouts.PLACEHOLDER, 61, AdLayouts.LAYOUT, style?.label ?: "", object : ListNativeBanners.Callback {
            override fun onLoaded(position: Int, item: AdItem, isAd: Boolean) {
                (tracker() as? WatermarkFeature)?.onItemAdded(ListItem(768, item), position, 1)
            }

            override fun onFailed(position: Int, adItem: AdItem) {
                (tracker() as? WatermarkFeature)?.onItemAdded(ListItem(768, adItem), position, 2)
            }
        }, recyclerView)
        presenter.setVisible(true)
        apiResult = presenter
    }

    /**
     * The current ad view is cleared first. The SavedPageRewardedAd is created once and reused,
     * and load registers the callbacks before requestAd starts the request.
     */
    fun showAdFallback(adId: String) {
        tracker()?.clearAd()
        val context = tracker()?.context ?: return
        val callback = apiCallback ?: SavedPageRewardedAd().also { apiCallback = it }
        callback.load(context, object : SavedPageRewardedAd.Callback {
            override fun onSuccess() {
                tracker()?.showAd()
            }

            // onError restores the ad view, unlocks the page and saves the image, while onFail
            // only restores it and shows a toast.
            override fun onError() {
                tracker()?.showAd()
                this@WatermarkPresenter.isUnlocked = true
                saveImage()
            }

            override fun onFail(error: AdErrorInfo) {
                tracker()?.showAd()
                val ctx = tracker()?.context ?: return
                (tracker() as? WatermarkFeature)?.showToast(ctx.getString(R.string.abf), true)
            }
        })
        callback.requestAd("saved_page", adId)
    }

    /**
     * Matches the non-allowed path of onShare but logs "more" as the target and shares with no
     * chosen app or text.
     */
    override fun onShareFinished() {
        val context = tracker()?.context ?: return
        if (!DeviceChecker.isAvailable()) {
            return
        }
        InterstitialShowHelper.showInterstitial(context, 78)
        shareTo("share", "more")

        // 额外记录详细分析数据，标签为 "more"
        style?.let { info ->
            logEventDetailed(
                "content_saved",
                info.sourceId,
                info.fileType,
                info.categoryId,
                "saved_page",
                info.path,
                info.noWatermark,
                "share",
                "more",
                info.extra
            )
        }

        share()
    }

    /**
     * Edits the shared carrier list in place: for one package it removes one activity class and
     * relabels the rest by class, and it relabels a second package. Later getList calls therefore
     * see the same changes, and the returned list holds the same objects.
     */
    fun getShareItems(): MutableList<ShareAppInfo> {
        val list = CarrierInfo.getInstance().list
        val result = arrayListOf<ShareAppInfo>()
        if (list != null) {
            val items = list.iterator()
            while (items.hasNext()) {
                val next = items.next()
                if ("com.tencent.mm" == next.packageName) {
                    if ("com.tencent.mm.ui.tools.AddFavoriteUI" == next.className) {
                        items.remove()
                    } else if ("com.tencent.mm.ui.tools.ShareToTimeLineUI" == next.className) {
                        next.label = tracker()?.context?.getString(R.string.atw)
                        next.iconRes = R.drawable.ama
                    } else {
                        next.label = tracker()?.context?.getString(R.string.att)
                        next.iconRes = R.drawable.akc
                    }

                } else if ("com.tencent.mobileqq" == next.packageName) {
                    next.label = tracker()?.context?.getString(R.string.afi)
                    next.iconRes = R.drawable.akb
                }
            }
        }
        if (!list.isNullOrEmpty()) {
            result.addAll(list)
        }
        return result
    }

    /**
     * Runs on the UI thread and rebuilds the list from one placeholder row, which filterShareList
     * may extend with an ad row.
     */
    fun toggleFeed(value: Boolean = false) {
        runOnUi {
            beautyGroup = SystemClock.elapsedRealtime()
            val items = filterShareList(mutableListOf(ListItem(1792, null)))
            (tracker() as? WatermarkFeature)?.setList(items, value)
        }
    }

    fun getProgress(): Float = panelHeight

    fun refresh() {
        toggleFeed(true)
    }

    fun setStyle(style: SavedPageSource?) {
        this.style = style
    }

    /**
     * Uses the configured value as an index into ScoreType, so a value outside its range throws.
     */
    fun getType(): ScoreType = ScoreType.values()[AdTypeConfig.getType()]

    /**
     * Uses the default form of getShareText and returns false after release has nulled the helper.
     */
    fun isFeedShown(): Boolean = helper?.isAvailable(getShareText()) ?: false

    fun isFlagEnabled(): Boolean = flagEnabled

    /**
     * Has effect only after showAdFallback has created the rewarded-ad object.
     */
    fun setAdUnitId(adUnitId: String) {
        apiCallback?.setUnitId(adUnitId)
    }

    /**
     * Screen height minus a dimension resource and 204dp, then minus two thirds of 109dp for any
     * ad type or 20dp for NONE; with no context the result is 0.
     */
    fun computeHeight(type: ScoreType): Float {
        val context = tracker()?.context ?: return 0f
        return (context.resources.displayMetrics.heightPixels - context.resources.getDimensionPixelSize(R.dimen.ps) - DensityUtil.dp(context, 204f) - if (type != ScoreType.NONE) {  (DensityUtil.dp(context, 109f) / 3 * 2)   } else {
            DensityUtil.dp(context, 20f)
        }).toFloat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBus.Event<*>) {
        // no-op
    }

    fun onDestroyView() {
        // no-op
    }

}

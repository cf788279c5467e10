/*
 * Fills the sections of a template home screen from ad-placement lists, and does nothing visible
 * unless the host is a TemplateHomeView. refreshAll is the main entry: checkConnection builds and
 * shows the banner list and starts the native ad once, then the other sections are filled either
 * at once or from the ad SDK's init callback. onResume drives checkBannerData, which polls for
 * banner items only after checkConnection found none. tagList holds the last banner list shown,
 * and the ad callback and removeBanner reuse it. The showRecent flag decides the order of the two
 * special tags and whether TagListLoader runs.
 */
package app.home.template.presenter.loader

import app.ad.util.AdPlacementUtils
import app.ad.util.PlacementItem
import app.banner.model.BannerInfoBean
import app.banner.model.TagInfo
import app.common.camera.template.page.TagListPage
import app.common.camera.template.ui.layout.grid.GridConfig
import app.common.camera.template.util.NetworkUtil
import app.codec.ApiException
import app.home.template.view.TemplateHomeView
import app.ui.loading.overlay.Attachment
import app.ui.loading.overlay.base.BasePresenter
import com.mmxjandroid.txcameracts.R
import com.bramerel.edit.free.CameraApp
import ad.flow.nativead.FlowNativeAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ad.interstitial.NativeAdBinder
import app.cache.util.AppFacade

/**
 * Presenter for the template home page. It fills the banner, tag-name, feed, cache and top-tag
 * sections of the host, but only when the host is a TemplateHomeView.
 */
class TemplateHomePresenter : BasePresenter(), Attachment {

    /**
     * Does work only if checkConnection earlier found no banner items and set needRetry.
     */
    override fun onResume() {
        checkBannerData()
    }

    override fun release() {
        super.release()
        nativeAdManager?.release()
    }


    /**
     * Each call uses one of the retries, waits 500 ms and reads placement 0 again; while it stays
     * empty it requests ads and calls itself, so polling stops after ten attempts at most. When
     * offline it only shows an empty banner and uses no retry.
     */
    fun checkBannerData() {
        if (!NetworkUtil.isNetworkConnected()) {
            (currentHost() as? TemplateHomeView)?.showTags(emptyList())
            return
        }
        if (needRetry) {
            if (retryCount > 0) {
                retryCount--
                // Retry after a short delay; keeps retrying while the banner list stays empty
                launchInScope {
                    delay(delayMillis)
                    // The host may have gone during the delay, so the coroutine ends quietly if
                    // there is no context.
                    val context = currentHost()?.getContext2()
                        ?: return@launchInScope
                    val list = AdPlacementUtils.getAdItems(0).map {
                        BannerInfoBean(it)
                    }
                    if (list.isEmpty()) {
                        AdPlacementUtils.loadAds(context)
                        checkBannerData()
                    } else {
                        // Clearing needRetry stops later onResume calls from polling again once
                        // banners have arrived.
                        needRetry = false
                        applyBanner(list)
                        (currentHost() as? TemplateHomeView)?.showTags(list)
                        loadTagNames()
                        loadFeedTags()
                        loadFromCache()
                        loadTopTags()
                        loadFeedTagsOnce()
                    }
                }

            }
        }

    }

    /**
     * Creates the native ad manager only once per presenter. When an ad arrives later, the
     * listener runs the stored banner list through applyBanner again, so the ad is inserted into
     * the banner already on screen.
     */
    private fun initBannerAd() {
        if (!NetworkUtil.isNetworkConnected()) {
            (currentHost() as? TemplateHomeView)?.showTags(emptyList())
            return
        }
        if (nativeAdManager != null) {
            return
        }
        val context = currentHost()?.getContext2() ?: return
        val unitId = AdPlacementUtils.getAdUnitId(71)
        val adManager =
            FlowNativeAdManager(context, 71, unitId, "template_feeds_page").also { adManager ->
                nativeAdManager = adManager
            }
        adManager.setAdLoadedListener(object : FlowNativeAdManager.AdLoadedListener {
            override fun onAdLoaded(nativeAd: NativeAdBinder) {
                tagList?.let {
                    applyBanner(it)
                    (currentHost() as? TemplateHomeView)?.showTags(it)
                }
            }
        })
        nativeAdManager?.loadNativeAd()
    }

    /**
     * Works only when the stored list is mutable, such as the ArrayList from checkConnection. It
     * removes the item from that stored list itself and shows it again. position is not used.
     */
    override fun removeBanner(item: BannerInfoBean, position: Int) {
        val list = tagList as? MutableList<BannerInfoBean> ?: return
        if (list.contains(item)) {
            list.remove(item)
        }
        (currentHost() as? TemplateHomeView)?.showTags(list)
    }

    private fun loadTopTags() {
        if (!NetworkUtil.isTopTagsEnabled()) {
            (currentHost() as? TemplateHomeView)?.showTopTags(emptyList())
            return
        }
        val list = AdPlacementUtils.getAdItems(7)
        (currentHost() as? TemplateHomeView)?.showTopTags(list)
    }

    /**
     * Splits placement 11 into pages of two grid rows. Example: span count 3 gives pageSize 6, and
     * 14 items give pages [0,6), [6,12) and [12,14).
     */
    private fun loadFeedTags() {
        if (!NetworkUtil.isFeedTagsEnabled()) {
            (currentHost() as? TemplateHomeView)?.showFeedPages(emptyList())
            return
        }
        val list = AdPlacementUtils.getAdItems(11)
        if (list.isEmpty()) {
            (currentHost() as? TemplateHomeView)?.showFeedPages(emptyList())
            return
        }
        val pageSize = GridConfig.getSpanCount() * 2
        val tagListPageList = ArrayList<TagListPage>()
        var pageNum = list.size / pageSize
        // Any remainder adds one partial last page, so exactly 12 items with pageSize 6 give two
        // full pages.
        if (list.size % pageSize < pageSize && list.size % pageSize != 0) pageNum++
        if (pageNum == 0) {
            (currentHost() as? TemplateHomeView)?.showFeedPages(emptyList())
            return
        }
        var start = 0
        for (i in 0 until pageNum) {
            val tagListPage = TagListPage()
            // subList returns views backed by the placement list, not copies. Every page except
            // the last takes pageSize items, and the last takes whatever is left.
            tagListPage.setTags(
                if (i != pageNum - 1) list.subList(
                    start, i * pageSize + pageSize
                ).also { start += pageSize } else list.subList(
                    start, list.size
                ).also { start = list.size - 1 }
            )
            tagListPageList.add(tagListPage)
        }
        (currentHost() as? TemplateHomeView)?.showFeedPages(tagListPageList)
    }

    private fun loadFeedTagsOnce() {
        if (!NetworkUtil.isFeedTagsOnceEnabled()) {
            (currentHost() as? TemplateHomeView)?.showFeedTagsOnce(emptyList())
            return
        }
        val list = AdPlacementUtils.getAdItems(8)
        (currentHost() as? TemplateHomeView)?.showFeedTagsOnce(list)
    }

    /**
     * 加载列表数据
     */
    fun loadTagList() {
        // TagListLoader runs on the IO dispatcher only while isLoading is false. Its ApiException
        // is ignored, so the fetch below still runs.
        launchInScope {
            try {
                if (!isLoading()) {
                    withContext(Dispatchers.IO) { TagListLoader() }
                }
            } catch (e: ApiException) {
            }
            try {
                // If the fetch fails, the cached result is used. That result may be null, and then
                // only the two special tags are shown.
                val result = withContext(Dispatchers.IO) { TagListFetcher() }
                val newList = ArrayList<TagInfo>()
                addSpecialTags(newList)
                result.getTags().let { newList.addAll(it) }
                (currentHost() as? TemplateHomeView)?.showTagList(newList)
            } catch (e: ApiException) {
                val cached =
                    withContext(Dispatchers.IO) { TagCacheFetcher() }
                val list = ArrayList<TagInfo>()
                addSpecialTags(list)
                cached?.getTags()?.let { list.addAll(it) }
                (currentHost() as? TemplateHomeView)?.showTagList(list)
            }
        }
    }

    private fun loadFromCache() {
        if (!NetworkUtil.isFromCacheEnabled()) {
            (currentHost() as? TemplateHomeView)?.showFromCache(emptyList())
            return
        }
        val unitId = AdPlacementUtils.getAdItems(3)
        if (unitId.isEmpty()) (currentHost() as? TemplateHomeView)?.showFromCache(emptyList())
        (currentHost() as? TemplateHomeView)?.showFromCache(unitId)
    }

    /**
     * The flag also changes the order of the special tags in addSpecialTags and stops
     * TagListLoader from running.
     */
    fun setLoading(loading: Boolean) {
        this.showRecent = loading
    }

    /**
     * checkConnection runs first so the banner and needRetry are in place. With refreshBanner
     * true, the other sections are filled only when the SDK init callback reports true. Otherwise
     * they are filled at once from the current placement data.
     */
    fun refreshAll(refreshBanner: Boolean) {
        checkConnection()
        if (refreshBanner) {
            initSdkIfNeeded()
        } else {
            loadTagNames()
            loadFeedTags()
            loadFromCache()
            loadTopTags()
            loadFeedTagsOnce()
        }
    }

    fun isLoading(): Boolean {
        return showRecent
    }

    private var nativeAdManager: FlowNativeAdManager? = null
    /**
     * This is the same list object that was shown to the host, and applyBanner and removeBanner
     * change it in place.
     */
    private var tagList: List<BannerInfoBean>? = null
    private var needRetry = false
    private var showRecent = false
    /**
     * Nothing resets this, so a presenter gets at most ten delayed banner retries in its lifetime.
     */
    private var retryCount = 10
    private val delayMillis = 500L
    /**
     * Stores the list. Once a native ad is loaded, the ad is inserted at index 1 of a non-empty
     * mutable list, so [A, B] becomes [A, ad, B]. Immutable lists, such as the result of map, are
     * stored and shown without the ad.
     */
    private fun applyBanner(list: List<BannerInfoBean>): List<BannerInfoBean> {
        tagList = list
        val nativeAd = nativeAdManager?.nativeAd ?: return list
        if (list.isNotEmpty() && list is MutableList<BannerInfoBean>) {
            list.add(1, BannerInfoBean(16, nativeAd))
        }
        tagList = list
        nativeAdManager?.setHasLoaded(true)
        return list
    }

    private fun checkConnection() {
        if (!NetworkUtil.isNetworkConnected()) {
            (currentHost() as? TemplateHomeView)?.showTags(emptyList())
            return
        }
        initBannerAd()
        val list = ArrayList<BannerInfoBean>()
        // initBannerAd is called before the context check, so the ad manager may be created even
        // if this method then returns early.
        val context = currentHost()?.getContext2() ?: return
        val list1 = AdPlacementUtils.getAdItems(0).map { it ->
            BannerInfoBean(it)
        }
        // An empty placement shows a single placeholder item and sets needRetry, so the next
        // checkBannerData starts polling.
        if (list1.isEmpty()) {
            needRetry = true
            list.add(BannerInfoBean(PlacementItem.createEmpty()))
        } else {
            // Drops items whose PlacementItem is marked isSelected. Items whose data is not a
            // PlacementItem are kept.
            val filtered = list1.filter { item ->
                !((item.data as? PlacementItem)?.isSelected ?: false)
            }
            runCatching { list.addAll(filtered) }
        }
        applyBanner(list)
        (currentHost() as? TemplateHomeView)?.showTags(list)
    }

    private fun initSdkIfNeeded() {
        // Any exception from init is swallowed, and the other sections then stay as they were.
        try {
            AdPlacementUtils.init(CameraApp.getGlobalContext()) {
                if (it == true) {
                    loadTagNames()
                    loadFeedTags()
                    loadFromCache()
                    loadTopTags()
                    loadFeedTagsOnce()
                }
            }
        } catch (e: Exception) {
        }
    }
    private val colors = arrayOf("#C3DBD8", "#D1D9A2", "#C4BFE3")
    private fun loadTagNames() {
        if (!NetworkUtil.isTagNamesEnabled()) {
            (currentHost() as? TemplateHomeView)?.showTagNames(emptyList())
            return
        }
        val list = AdPlacementUtils.getAdItems(12)
        if (list.isNotEmpty()) {
            // Cycles the three colors by position: items 0, 1 and 2 get one color each, and item 3
            // gets the first color again. The placement items themselves are changed.
            list.forEachIndexed { index, item ->
                item.color = colors[index % colors.size]
            }
        }
        (currentHost() as? TemplateHomeView)?.showTagNames(list)
    }
    /**
     * Inserts at indexes 0 and 1, so both tags come before the fetched tags; callers pass an empty
     * list first. When showRecent is true the tag with id -1 comes first, and otherwise the tag
     * with id 100000 comes first.
     */
    private fun addSpecialTags(list: ArrayList<TagInfo>) {
        if (showRecent) {
            list.add(0, TagInfo(-1, CameraApp.getGlobalContext().getString(R.string.ag5)))
            list.add(
                1,
                TagInfo(100000, AppFacade.getContext().getString(R.string.uu))
            )
        } else {
            list.add(
                0,
                TagInfo(100000, AppFacade.getContext().getString(R.string.uu))
            )
            list.add(1, TagInfo(-1, CameraApp.getGlobalContext().getString(R.string.ag5)))
        }
    }
}

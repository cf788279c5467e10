package app.home.template.presenter.loader

import ad.flow.nativead.NativeAdController
import app.banner.adapter.FeedItemHolder
import app.feed.model2.FeedBean
import app.home.template.presenter.model.TemplateRequest
import app.ui.loading.overlay.base.BasePresenter

/**
 * Presenter of the home template feed: its page, the feed's items with their ads, and the paging
 * and load state that [TemplateFeedLoader] reads and writes.
 */
open class HomeTemplateFeedPresenter : BasePresenter() {
    val overlayHost: FeedItemHolder?
        get() = currentHost() as? FeedItemHolder

    @JvmField
    val feedItems: MutableList<FeedBean> = ArrayList()

    @JvmField
    var adController: NativeAdController? = null

    @JvmField
    var hasMore: Boolean = true

    @JvmField
    var loaded: Boolean = false

    @JvmField
    var pageData: List<FeedBean>? = null

    @JvmField
    var pageCount: Int = 0

    @JvmField
    var refreshing: Boolean = false

    /** The last load: its scene (auto_refresh, pull_down, load_more), state and error code. */
    @JvmField
    var lastScene: String = ""

    @JvmField
    var lastState: String = ""

    @JvmField
    var lastCode: String = ""

    fun setLoading(loaded: Boolean) {
        this.loaded = loaded
    }

    fun setPageData(data: List<FeedBean>?) {
        pageData = data
        pageCount++
    }

    fun resetPaging() {
        pageCount = 1
    }

    fun recordState(scene: String, state: String) {
        lastScene = scene
        lastState = state
        lastCode = ""
    }

    fun recordFailure(scene: String, state: String, code: String) {
        lastScene = scene
        lastState = state
        lastCode = code
    }

    fun finishRefresh() {
        refreshing = false
    }

    /** Loads the feed: null an automatic refresh, false a pull down, true the next page. */
    fun load(isPullDown: Boolean?, request: TemplateRequest = TemplateRequest()) {
        if (isPullDown == null) refreshing = true
        launchInScope { TemplateFeedLoader(this@HomeTemplateFeedPresenter, isPullDown, request) }
    }
}

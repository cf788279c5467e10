/*
 * A FrameLayout that shows material store categories as tabs over a paged list, with a full-view
 * exception layout for loading and error states and a shuffle button. The constructor inflates the
 * layout, adds a pager built in code and starts in the loading state. setCategories then builds
 * one StoreTabState and one page fragment per category, keeps the states in stylesById by id, and
 * switches to the data state. Later per-tab calls for topics, progress, downloads and errors look
 * up that state by tab id, and they do nothing before setCategories or for an unknown id. The
 * wrapper methods near the end map other callers' names and types onto these same methods, while
 * tab selection and shuffle clicks go out through TabChangedListener.
 */
package app.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mmxjandroid.txcameracts.R
import app.media.DensityUtil
import app.store.core.module.material.tab.page.StoreTabState
import app.store.core.module.material.tab.page.TopicPagerAdapter
import app.store.core.module.material.tab.topic.StoreTabPageFragment
import app.store.core.module.material.tab.topic.StoreTabPageFactory
import app.sdk.core.feature.content.loader.error.ErrorCode
import app.store.core.module.material.data.category.MaterialStoreCategory
import app.core.face.resource.material.sticker.download.bean.StickerTopic
import app.store.core.module.material.data.sticker.model.WordicItem
import app.sticker.listener.StickerDownloadCallback
import app.media.lib.download.core.listener.StickerDownloadListener
import app.download.error.DownloadError
import app.text.lib.util.locale.TitleUtil
import app.main.core.feature.display.listener.StickerActionListener
import app.main.core.feature.display.resource.material.sticker.StickerTopic as DisplayTopic
import app.main.core.feature.display.resource.result.ResponseStatus
import app.main.core.feature.display.resource.tab.StickerTab

class EditStoreView : FrameLayout {

    private var tabLayout: TabLayout
    private var viewPager: NoScrollViewPager
    private var shuffleView: TextView
    private var exceptionLayout: ExceptionLayout
    private var container: LinearLayout
    /**
     * Height in pixels given to the exception layout, read from the exception_height attribute; it
     * is 0 when the attribute is absent.
     */
    private var exceptionHeight: Int

    /**
     * One tab state per category, keyed by the category's id. It is null until setCategories and
     * is replaced by a fresh map on each call, so every lookup below is null-safe.
     */
    private var stylesById: HashMap<Int, StoreTabState>? = null
    /**
     * Only stored by setShowShuffle; the button changes only when updateShuffleVisibility is
     * called.
     */
    private var shuffleVisible = false

    var tabChangedListener: TabChangedListener? = null

    var categoriesList: List<MaterialStoreCategory>? = null
        private set

    /**
     * Reads the category at the pager's current page. With three categories and page 1 selected,
     * this is the second category's categoryId; before setCategories, or past the end of the list,
     * it is -1.
     */
    val currentCategoryId: Int
        get() = categoriesList?.getOrNull(viewPager.currentItem)?.categoryId ?: -1

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Only the height is needed, and the TypedArray is recycled at once, so it must not be
        // read after the next line.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EditStoreViewV2, defStyleAttr, 0)
        exceptionHeight = ta.getDimensionPixelSize(R.styleable.EditStoreViewV2_exception_height, 0)
        ta.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_edit_store_v2, this)
        // Each view must exist in layout_edit_store_v2; the !! throws during construction if one
        // is missing.
        container = findViewById<LinearLayout>(R.id.ll_container)!!
        exceptionLayout = findViewById<ExceptionLayout>(R.id.exception_layout)!!
        tabLayout = findViewById<TabLayout>(R.id.tablayout)!!
        shuffleView = findViewById<TextView>(R.id.tv_shuffle)!!
        // A view built in code has View.NO_ID; a generated id lets the pager be found and have its
        // state saved like an inflated view.
        viewPager = NoScrollViewPager(context).apply {
            id = View.generateViewId()
        }
        viewPager.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        viewPager.setNoScroll(false)
        container.addView(viewPager)
        exceptionLayout.layoutParams.height = exceptionHeight
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING)
        // The icon sits left of the text at its intrinsic size, and its pressed look comes from
        // createStateDrawable.
        shuffleView.setCompoundDrawablesWithIntrinsicBounds(createStateDrawable(ContextCompat.getDrawable(context, R.drawable.icon_shuffle_red)), null, null, null)
        shuffleView.setOnClickListener {
            tabChangedListener?.onShuffleClick()
        }
        // Page changes, whether by swipe or by a tab tap through setupWithViewPager, reach
        // tabChangedListener with the page index, which is the same index as in categoriesList.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                tabChangedListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun setReloadOnclickListener(onClickListener: OnClickListener) {
        exceptionLayout.setReloadOnclickListener(object : ExceptionLayout.ReloadListener {
            override fun onReload() {
                // Loading is shown before the caller's listener runs, so the view stays in that
                // state while the caller reloads; the caller receives this view as the clicked
                // view.
                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING)
                onClickListener.onClick(this@EditStoreView)
            }
        })
    }

    fun setTabVisibility(visibility: Int) {
        tabLayout.visibility = visibility
        // Reads back the value just set. When the tabs are gone, the pager gets a 10 dp top
        // margin, converted to pixels by DensityUtil.
        if (tabLayout.visibility == View.GONE) {
            val layoutParams = viewPager.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = DensityUtil.dp2px(context, 10F)
        }
    }

    // Pressed state shows a half-transparent copy of the drawable
    fun createStateDrawable(drawable: Drawable?): StateListDrawable {
        val stateListDrawable = StateListDrawable()

        // The copy comes from the constant state and is mutated, so the alpha of 128 out of 255
        // leaves the default drawable that shares that state unchanged. With a null drawable, both
        // entries are null.
        val pressedDrawable = drawable?.constantState?.newDrawable()?.mutate()
        pressedDrawable?.alpha = 128

        val statePressed = intArrayOf(android.R.attr.state_pressed)
        stateListDrawable.addState(statePressed, pressedDrawable)
        // The empty state set matches any state, so it must come after the pressed entry, because
        // StateListDrawable uses the first entry that matches.
        stateListDrawable.addState(intArrayOf(), drawable)

        return stateListDrawable
    }

    fun handleError(errorCode: ErrorCode, categoryId: Int) {
        // No network and null data get their own tab states; every other code, including the else
        // branch, shows the tab's error state.
        when (errorCode) {
            ErrorCode.CODE_NO_NETWORK -> handleNoNetwork(categoryId)
            ErrorCode.CODE_REQUEST_ERROR -> handleErrorState(categoryId)
            ErrorCode.CODE_UN_KNOW -> handleErrorState(categoryId)
            ErrorCode.CODE_DATA_NULL -> handleEmpty(categoryId)
            ErrorCode.CODE_RESPONSE_NOT_OK -> {
                handleErrorState(categoryId)
            }

            ErrorCode.CODE_PAGE_SIZE_ERROR -> {
                handleErrorState(categoryId)
            }

            ErrorCode.CODE_RESPONSE_SERVICE_ERROR -> {
                handleErrorState(categoryId)
            }

            ErrorCode.CODE_SUCCESS -> {
                handleErrorState(categoryId)
            }

            else -> {
                handleErrorState(categoryId)
            }
        }
    }

    fun setShowShuffle(show: Boolean) {
        shuffleVisible = show
    }

    fun handleEmpty(categoryId: Int?) {
        stylesById?.get(categoryId)?.showEmpty()
    }

    fun handleErrorState(categoryId: Int?) {
        stylesById?.get(categoryId)?.showError()
    }

    fun handleNoNetwork(categoryId: Int?) {
        stylesById?.get(categoryId)?.showNoNetwork()
    }

    fun setCategories(
        stickerCategoriesList: List<MaterialStoreCategory>,
        supportDefault: Boolean?,
        tabResourceRequestListener: StickerDownloadCallback,
        onDownloadListener: StickerDownloadListener?,
        fromSource: String,
        materialType: Int,
        fragmentManager: FragmentManager
    ) {
        // The whole view leaves loading before the tabs are built; from here on, errors show per
        // tab through stylesById.
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA)

        val list = mutableListOf<StoreTabPageFragment>()
        stylesById = HashMap()

        // Material types 0, 1, 7 and 8 make every tab state in this call show its default entry;
        // any other type does not.
        val showDefault = if (materialType == 0
            || materialType == 1
            || materialType == 7
            || materialType == 8) true else false

        categoriesList = stickerCategoriesList
        stickerCategoriesList.forEach {
            val id = it.id
            val name = it.name
            // Each category gets a state that holds the listeners and source and is stored under
            // its id for the per-tab calls. It also gets a page fragment, made by the factory from
            // the same id, name and material type and bound to that state.
            val style = StoreTabState(id, name, showDefault)
            style.setDownloadCallback(tabResourceRequestListener)
            style.setOnDownloadListener(onDownloadListener)
            style.setFromSource(fromSource)
            stylesById!![id] = style
            val topic = StoreTabPageFactory.create(id, name, materialType)
            topic.bind(false, style)
            list.add(topic)
            tabLayout.addTab(tabLayout.newTab())
        }
        // With autoRefresh false, the tab layout is linked to the pager without watching the
        // adapter's data for later changes.
        tabLayout.setupWithViewPager(viewPager, false)
        val topicPagerAdapter = TopicPagerAdapter(list, fragmentManager)
        viewPager.adapter = topicPagerAdapter
        val size = stickerCategoriesList.size
        // Custom tab views are attached after the adapter is set, index by index, so tab i shows
        // TitleUtil's title for category i with the mission title hidden; a missing tab is skipped
        // by the null-safe call.
        for (i in 0..<size) {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.view_tab_item_layout_v2, tabLayout, false)
            val tv_title = inflate.findViewById<TextView>(R.id.tv_tab_item_title)!!
            tv_title.visibility = View.VISIBLE
            val tv_mission = inflate.findViewById<TextView>(R.id.tv_tab_mission_item_title)!!
            tv_mission.visibility = View.GONE
            tv_title.text = TitleUtil.getTitle(stickerCategoriesList[i].title)
            tabLayout.getTabAt(i)?.customView = inflate
        }
    }

    fun refreshAdapter() {
        val downloadAdapter = viewPager.adapter
        // Only a TopicPagerAdapter is refreshed; with no adapter set yet, nothing happens.
        if (downloadAdapter is TopicPagerAdapter) {
            downloadAdapter.refresh()
        }
    }

    fun setWordics(tabId: Int, wordicsList: List<WordicItem>, refreshAll: Boolean) {
        stylesById?.get(tabId)?.setWordics(wordicsList, refreshAll)
    }

    fun setStickerTopics(tabId: Int, stickerTopicsList: List<StickerTopic>, refreshAll: Boolean) {
        stylesById?.get(tabId)?.setTopics(stickerTopicsList, refreshAll)
    }

    fun setStickerResult(resultCode: Int?, tabId: Int?, stickerId: String?, controller: WordicItem?) {
        stylesById?.get(tabId)?.updateSticker(resultCode, tabId, stickerId, controller)
    }

    /**
     * Marks the resource on the tab with tabId and resets it on every other tab. With tabs 3, 5
     * and 9 and tabId 5, tab 5 gets setResource, and tabs 3 and 9 get resetResource.
     */
    fun setResource(tabId: Int, resourceId: String) {
        stylesById?.let {
            for (id in it.keys) {
                if (id != tabId) {
                    it[id]?.resetResource(resourceId)
                } else {
                    it[id]?.setResource(resourceId)
                }
            }
        }
    }

    fun updateExceptionLayout(errorCode: ErrorCode) {
        // Maps codes to whole-view states: no network to NO_NET, null data to EMPTY, and every
        // other code, including the else branch, to ERROR.
        when (errorCode) {
            ErrorCode.CODE_NO_NETWORK -> exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.NO_NET)
            ErrorCode.CODE_REQUEST_ERROR -> exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            ErrorCode.CODE_UN_KNOW -> exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            ErrorCode.CODE_DATA_NULL -> exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY)
            ErrorCode.CODE_RESPONSE_NOT_OK -> {
                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            }

            ErrorCode.CODE_PAGE_SIZE_ERROR -> {
                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            }

            ErrorCode.CODE_RESPONSE_SERVICE_ERROR -> {
                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            }

            ErrorCode.CODE_SUCCESS -> {
                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            }

            else -> {
                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            }
        }
    }

    fun onStickerDownloaded(tabId: Int, stickerId: String, filePath: String) {
        stylesById?.get(tabId)?.onDownloaded(stickerId, filePath)
    }

    fun setStickerError(tabId: Int, stickerId: String, error: DownloadError) {
        stylesById?.get(tabId)?.setStickerError(stickerId, error)
    }

    fun clearListeners() {
        // Detaches all three listeners from every tab state, so the tabs stop calling into the
        // caller; the map itself is kept.
        stylesById?.forEach {
            it.value.setDownloadCallback(null)
            it.value.setOnDownloadListener(null)
            it.value.setOnRetryListener(null)
        }
    }

    fun setStickerProgress(tabId: Int, stickerId: String, progress: Int) {
        stylesById?.get(tabId)?.setStickerProgress(stickerId, progress)
    }

    /**
     * Applies the flag last stored by setShowShuffle.
     */
    fun updateShuffleVisibility() {
        shuffleView.visibility = if (shuffleVisible) View.VISIBLE else View.GONE
    }

    // The cutout edit store page's generation of these calls (its tabs StickerTab, its topics the display StickerTopic).

    /** Whether the store shows backgrounds, as the page's argument gives it; kept for its tabs. */
    var backgroundStore = false
        private set

    /**
     * This handleError overload is picked by argument type: a Boolean only stores backgroundStore,
     * while the ErrorCode overload updates a tab.
     */
    fun handleError(background: Boolean) {
        backgroundStore = background
    }

    fun setStickers(
        tabs: List<StickerTab>,
        supportDefault: Boolean?,
        actionListener: StickerActionListener,
        tabListener: TabChangedListener?,
        fromSource: String,
        materialType: Int,
        fragmentManager: FragmentManager
    ) {
        // Replaces the tab listener, with null too, before the tabs are built.
        tabChangedListener = tabListener
        // A tab asking for a page, or a sticker picked, goes to the page's action listener.
        setCategories(tabs, supportDefault, object : StickerDownloadCallback {
            // Download progress, success, failure and pause are ignored here. Only tab requests
            // and sticker selections are forwarded, and no download listener is passed.
            override fun onProgress(rId: Int, progress: Int) {}
            override fun onDownloadSuccess(stickerId: String, filePath: String?) {}
            override fun onDownloadFailed(rId: Int, stickerId: String, task: app.sticker.store.data.model.StoreSticker?) {}
            override fun onDownloadPaused(rId: Int, stickerId: String, task: app.sticker.store.data.model.StoreSticker?) {}
            override fun onRequestTab(classifyId: Int, page: Int) = actionListener.onSuccess(classifyId, page)
            override fun onStickerSelected(stickerId: String, classifyName: String) = actionListener.onApply(stickerId, classifyName)
        }, null, fromSource, materialType, fragmentManager)
    }

    fun setPageUrl(tabId: Int, resourceId: String?) {
        // A null resource id changes nothing.
        if (resourceId != null) setResource(tabId, resourceId)
    }

    /** The tab data kept by the page before the tabs came: its topic is marked on its tab. */
    fun updateTab(tabIndex: Int, position: Int, pageUrl: String?, topic: DisplayTopic?) {
        // Only the topic's id is used, with tabIndex taken as the tab id that setResource compares
        // against; a null topic or id changes nothing.
        topic?.id?.let { setResource(tabIndex, it) }
    }

    fun release() = clearListeners()

    fun refresh() = refreshAdapter()

    fun setDownloadProgress(tabId: Int, stickerId: String, progress: Int) = setStickerProgress(tabId, stickerId, progress)

    /**
     * A null file path is passed on as an empty string.
     */
    fun setDownloadDone(tabId: Int, stickerId: String, filePath: String?) =
        onStickerDownloaded(tabId, stickerId, filePath ?: "")

    /**
     * The tab gets a new DownloadError for the sticker in place of the download result.
     */
    fun onDownloadError(tabId: Int, stickerId: String, task: app.net.task.TopicDownloadResult?) =
        setStickerError(tabId, stickerId, DownloadError())

    /** The tabs' request failed: the whole view shows why. */
    fun setCutoutSticker(status: ResponseStatus) = updateExceptionLayout(ErrorCode.valueOf(status.name))

    /** A tab's request failed: that tab shows why. */
    fun beautyGroup(status: ResponseStatus, tabId: Int) = handleError(ErrorCode.valueOf(status.name), tabId)

    /** A tab's page came: the view leaves its loading state. */
    fun loadStickers() = exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA)

    /**
     * Groups are set on the tab as its wordics, just as setWordics does.
     */
    fun setStickerGroups(tabId: Int, groups: List<WordicItem>, refreshAll: Boolean) = setWordics(tabId, groups, refreshAll)

    /** The cutout gallery page's generation of calls: its reload listener, an item's status, an error number, its album tabs. */
    interface ReloadOnclickListener : OnClickListener

    fun setStatus(tabId: Int, resourceId: String) = setResource(tabId, resourceId)

    /**
     * Finds the ErrorCode whose code() equals the number. An unmatched number falls back to
     * CODE_UN_KNOW, which shows the ERROR state.
     */
    fun showError(code: Int) =
        updateExceptionLayout(ErrorCode.values().firstOrNull { it.code() == code } ?: ErrorCode.CODE_UN_KNOW)

    /**
     * Takes the same arguments as setCategories and has the same effect.
     */
    fun showAlbumPicker(
        tabs: List<MaterialStoreCategory>,
        supportDefault: Boolean?,
        listener: StickerDownloadCallback,
        onDownloadListener: StickerDownloadListener?,
        fromSource: String,
        materialType: Int,
        fragmentManager: FragmentManager
    ) = setCategories(tabs, supportDefault, listener, onDownloadListener, fromSource, materialType, fragmentManager)

    /**
     * Implemented by the caller: onShuffleClick fires from the shuffle button, and onPageSelected
     * fires on each pager page selection.
     */
    interface TabChangedListener {
        fun onShuffleClick()
        fun onPageSelected(position: Int)
    }
}

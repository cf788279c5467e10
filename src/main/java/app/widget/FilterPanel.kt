/*
 * Hosts a camera filter chooser: a shutter button that grows into a panel with a category list, a
 * filter pager, a strength bar and a reset button. Selection and filter data live in one
 * FilterViewHelper, which this view and each ImagePagerAdapter built by refreshFilters both read.
 * Opening goes through animateShutterOpen, which sets pageLocked and calls showPanel once the
 * shutter animation ends; hidePanel clears the flag and runs the animation in reverse. The
 * scrolling and pagerScrolling flags keep the category list and the pager following each other
 * without each one pulling the other back. Item updates from applyFilter come back through the
 * FilterPanelDownloadListener callbacks, which all end in onFilterChanged.
 */
package app.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.storage.DeviceUtils
import app.animation.AnimationHelper
import app.camera.core.module.filter.panel.FilterPanelDownloadListener
import app.camera.core.module.filter.panel.FilterPanelListener
import app.animation.FilterViewHelper
import app.camera.core.module.filter.panel.ScrollListener
import app.camera.core.module.filter.panel.ValueChangeListener
import app.preview.ui.ImagePagerAdapter
import app.camera.core.module.filter.panel.adapter.PreviewLoader
import app.camera.core.module.loadImage
import app.ads.camera.module.toast.ToastUtils as ToastUtil
import app.filter.cache.FilterItem
import app.filter.cache.FilterCache as FilterStore
import app.ui.base.widget.listener.PagerListener
import com.filter.camera.lite.R
import com.bramerel.edit.free.view.FilterViewPager
import org.n.account.ui.component.widget.CircleImageView

/**
 * Implements FilterPanelDownloadListener so it can pass itself to filterModel.applyFilter and get
 * onFilterStarted, onFilterChanged and onFilterDone for the items it starts.
 */
class FilterPanel(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), FilterPanelDownloadListener {

    private val filterModel = FilterViewHelper()
    /**
     * Every size below is a fraction of this value, truncated by toInt; for a value of 1000 the
     * margin is 110, small 80, shutter 140, large 200 and reset 120 pixels.
     */
    private val density = DeviceUtils.getDensity(context)
    private val shutterBottomMarginPx = (density * 0.11f).toInt()
    private val smallSizePx = (density * 0.08f).toInt()
    private val shutterSizePx = (density * 0.14f).toInt()
    private val largeSizePx = (density * 0.2f).toInt()
    private val resetSizePx = (density * 0.12f).toInt()

    /**
     * Null until the first refreshFilters, and replaced by a new adapter on each later one, so
     * every use of it is null-safe.
     */
    private var filterAdapter: ImagePagerAdapter? = null

    // true while the filter panel is open
    private var pageLocked = false
    /**
     * Set by the host; each call on it is null-safe, so a missing listener only drops events.
     */
    var mListener: FilterPanelListener? = null
    private var valueListener: ValueChangeListener? = null

    // true while the category list is being scrolled
    private var scrolling = false

    // true while the filter pager is moved by the user or by code
    private var pagerScrolling = false

    init {
        // Inflates into this layout, so every findViewById below searches the inflated children.
        LayoutInflater.from(context).inflate(com.mmxjandroid.txcameracts.R.layout.rx, this)

        // Starts in the closed state that matches pageLocked being false: lists, reset button,
        // progress ring and strength bar hidden, only the empty shutter icon shown.
        var view = findViewById<View>(R.id.vp_cate_list)
        view?.let { it.visibility = View.INVISIBLE }

        view = findViewById<View>(R.id.vp_filter_list)
        view?.let { it.visibility = View.INVISIBLE }

        view = findViewById<View>(R.id.iv_filter_reset)
        view?.let { it.visibility = View.INVISIBLE }

        view = findViewById<View>(R.id.v_shutter_progress)
        view?.let { it.visibility = View.INVISIBLE }

        view = findViewById<View>(R.id.pb_filter_progress)
        view?.let { it.visibility = View.INVISIBLE }

        view = findViewById(R.id.v_shutter_none)
        view?.visibility = View.VISIBLE

        view = findViewById<View>(R.id.iv_shutter_filter)
        view?.visibility = View.INVISIBLE

        view = findViewById(R.id.fl_shutter)
        // Makes the shutter a shutterSizePx square lifted by shutterBottomMarginPx, the same
        // closed values that hidePanel animates back to.
        view?.let { v ->
            val raw = v.layoutParams
            val params = (raw as? MarginLayoutParams)?.apply {
                bottomMargin = shutterBottomMarginPx
                height = shutterSizePx
                width = shutterSizePx
            }
            v.layoutParams = params
        }

        // The reset button gets a resetSizePx square with no bottom margin.
        view = findViewById<View>(R.id.iv_filter_reset)
        view?.let { v ->
            val raw = v.layoutParams
            val params = (raw as? MarginLayoutParams)?.apply {
                bottomMargin = 0
                height = resetSizePx
                width = resetSizePx
            }
            v.layoutParams = params
        }

        // Listeners are attached before refreshFilters so the first adapter and pager position are
        // set on views that already report changes.
        initViews()

        // Builds sections here only when the helper has no grouped data; otherwise
        // animateShutterOpen rebuilds them the next time the panel opens.
        if (!filterModel.hasGroupedData()) {
            refreshFilters()
        }
    }

    /**
     * Stops the helper's loading before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        filterModel.stopLoading()
        super.onDetachedFromWindow()
    }

    /**
     * Starts the panel from its first state: the filter list is loaded again (the catalogue in
     * the background) and no filter is chosen yet.
     */
    fun initSelection() {
        resetFilters()
    }

    /**
     * Scans the filters in list order and takes only the first whose categoryId matches; it
     * selects that item by id, opens the panel and, after the open animation, jumps the pager to
     * the selected index. An id of -1, or no match, leaves everything as it was.
     */
    fun setCategoryId(id: Int) {

        if (id == -1) return
        run outer@{
            filterModel.getFilters().forEach { item ->
                if (item.categoryId == id) {
                    applySelection(item.id, true)
                    val index = filterModel.getSafeSelectedIndex()
                    animateShutterOpen { onPageScrolled(index) }
                    return@outer
                }
            }
        }
    }

    /**
     * Same as setCategoryId but with a known filter id; after opening it also hides the empty
     * shutter icon.
     */
    fun setFilterId(id: Int) {
        if (id == -1) return
        applySelection(id, true)
        val index = filterModel.getSafeSelectedIndex()
        animateShutterOpen {
            onPageScrolled(index)
            findViewById<ProgressCircleView>(R.id.v_shutter_none)?.visibility = GONE
        }
    }

    /**
     * Only styles 1 and 2 change the strength bar; any other value is ignored.
     */
    fun setProgressBackground(style: Int) {
        if (style == 1) {
            findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.applyDefaultBackground()
        } else if (style == 2) {
            findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.let {
                it.applyAltBackground()
            }
        }
    }

    fun setRingCount(count: Int) {
        findViewById<CircularRingLayout>(R.id.fl_shutter)?.setRingCount(count)
    }

    fun setSelectedRingCount(count: Int) {
        findViewById<CircularRingLayout>(R.id.fl_shutter)?.setRingSelectedCount(count)
    }

    fun setValueChangeListener(l: ValueChangeListener) {
        valueListener = l
    }

    /**
     * The value goes to setPendingFilterId, and callers here pass item ids. The selection is
     * reported only when the item has a non-empty path, a local copy in FilterStore, or type 0;
     * its percent is scaled, so 0.35 reaches the listener as 35.
     */
    fun applySelection(index: Int, animate: Boolean = false) {
        if (index == -1) return
        filterModel.setPendingFilterId(index)
        // The adapter is rebuilt before reading the selected item, so getSelectedItem sees the
        // pending id.
        refreshFilters()
        if (animate) {
            updateShutterPreview()
        }
        val item = filterModel.getSelectedItem() ?: return
        val text = item.path
        if (text?.isNotEmpty() == true || FilterStore.findLocal(item) != null || item.type == 0) {
            mListener?.onFilterSelected(item)
            valueListener?.onValueChanged((item.percent * 100).toInt())
        }
    }

    /**
     * Toggles the panel: closes it when open, otherwise opens it with no follow-up callback.
     */
    fun onShutterClick() {
        if (pageLocked) {
            hidePanel()
        } else {
            animateShutterOpen()
        }
    }

    /**
     * Finds the position of the changed item; -1 means it is not in the current list and the
     * update is dropped. Otherwise the list entry and the pager page are replaced first, so the
     * code below reads the new item.
     */
    override fun onFilterChanged(f: FilterItem) {
        val i = filterModel.setFilterPosition(f)
        if (i == -1) return
        filterModel.getFilters()[i] = f
        filterAdapter?.updateFilter(i, f, true)

        // While closed, the shutter ring shows this item's progress.
        if (!pageLocked) {
            findViewById<ProgressCircleView>(R.id.v_shutter_progress)?.setProgress(f.progress)
        }

        // If the changed item is selected and the panel is open, the preview and strength bar are
        // rebuilt; when closed, only the shutter is redrawn, and state 3 puts back the empty icon
        // while state 2 with a path reports the item as chosen.
        if (filterModel.getSafeSelectedIndex() == i && pageLocked) {
            if (f.state == 3) {
                findViewById<ProgressCircleView>(R.id.v_shutter_progress)?.visibility = GONE
            }
            onSelectedItem(filterModel.getSafeSelectedIndex())
        } else if (filterModel.getSafeSelectedIndex() == i && !pageLocked) {
            updateShutterPreview()
            when (f.state) {
                3 -> {
                    findViewById<ProgressCircleView>(R.id.v_shutter_progress)?.visibility = GONE
                    findViewById<ProgressCircleView>(R.id.v_shutter_none)?.visibility = VISIBLE
                    findViewById<CircleImageView>(R.id.iv_shutter_filter)?.visibility = GONE
                }

                2 -> {
                    if (f.path != null) {
                        mListener?.onFilterSelected(f)
                        valueListener?.onValueChanged((f.percent * 100).toInt())
                    }
                }
            }
        }
    }

    /**
     * The animate flag comes from pager scrolling; it returns early when the page is already
     * selected, so a scroll over the same page does not redraw the preview on every step.
     */
    private fun onSelectedItem(index: Int, animate: Boolean = false) {
        if (animate && filterModel.getSafeSelectedIndex() == index) return
        filterModel.setSelectedIndex(index)
        val item = filterModel.getSelectedItem() ?: return
        updateFilterPreview(item, animate)
        mListener?.onFilterPicked(item, index, animate, pageLocked)
    }

    /**
     * Returns false when the panel was open, after starting to close it, and true when it was
     * already closed.
     */
    fun isBusy(): Boolean {
        return if (pageLocked) {
            hidePanel()
            false
        } else {
            true
        }
    }

    /**
     * Returns when hidePanel ran during the shutter animation, so a closed panel is never shown.
     */
    private fun showPanel(callback: (() -> Unit)?) {
        if (!pageLocked) return

        findViewById<FilterViewPager>(R.id.vp_filter_list)?.setAdapter(filterAdapter)
        refreshPager()

        updateCurrentFilter()

        // At index 0 or below the category list is hidden; otherwise it slides in. The shutter
        // filter image is hidden in both cases because the pager now shows the filter.
        if (filterModel.getSafeSelectedIndex() <= 0) {
            findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.visibility = GONE
            findViewById<CircleImageView>(R.id.iv_shutter_filter)?.visibility = GONE
        } else {
            findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.visibility = VISIBLE
            findViewById<CircleImageView>(R.id.iv_shutter_filter)?.visibility = GONE
            findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.animation =
                AnimationUtils.loadAnimation(this.context, com.mmxjandroid.txcameracts.R.anim.slide_right_in)
        }

        findViewById<ProgressCircleView>(R.id.v_shutter_none)?.visibility = GONE
        findViewById<ProgressCircleView>(R.id.v_shutter_progress)?.visibility = INVISIBLE

        findViewById<FilterViewPager>(R.id.vp_filter_list)?.let { pager ->
            val anim = AnimationUtils.loadAnimation(this.context, com.mmxjandroid.txcameracts.R.anim.slide_right_in)
            // Selection, onPanelOpened and the caller's callback run only after the pager has slid
            // in, so setCategoryId and setFilterId jump the pager once it is visible.
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // The panel may have closed during the slide; then nothing is selected or
                    // reported.
                    if (!pageLocked) return
                    findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.clearAnimation()
                    refreshPager()
                    onSelectedItem(filterModel.getSafeSelectedIndex(), false)
                    mListener?.onPanelOpened()
                    callback?.invoke()
                }

                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            pager.animation = anim
        }
    }

    /**
     * Reloads the helper's data and then rebuilds sections and adapter in that order, because
     * refreshFilters reads what loadData produced.
     */
    fun resetFilters() {
        filterModel.loadData()
        refreshFilters()
    }

    /**
     * Paired with hideShutterOverlay, which hides the shadow and turns the same two shutter views
     * back to not clickable.
     */
    fun showShutterOverlay() {
        findViewById<View>(R.id.view_shadow)?.visibility = VISIBLE
        findViewById<CircularRingLayout>(R.id.fl_shutter)?.setRingCount(1)
        findViewById<CircleImageView>(R.id.iv_shutter_filter)?.isClickable = true
        findViewById<ProgressCircleView>(R.id.v_shutter_none)?.isClickable = true
    }

    /**
     * pageLocked is set before the animation starts, so a second call during the animation returns
     * at once. Sizes go from shutter to large and the margin from shutterBottomMarginPx to
     * smallSizePx; hidePanel passes the same pairs swapped.
     */
    fun animateShutterOpen(callback: (() -> Unit)? = null) {
        if (pageLocked) return
        pageLocked = true
        if (filterModel.hasGroupedData()) {
            refreshFilters()
        }
        AnimationHelper.animateShutter(
            findViewById<CircularRingLayout>(R.id.fl_shutter),
            shutterSizePx,
            largeSizePx,
            shutterBottomMarginPx,
            smallSizePx
        ) {
            showPanel(callback)
        }
    }

    /**
     * Sets scrolling before the smooth scroll, so pager callbacks skip onCategorySettled until the
     * pager reports state 0; a null current item also triggers the scroll.
     */
    private fun scrollCategory(pos: Int) {
        val current = findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.currentItem
        if (current == null || current != pos) {
            scrolling = true
            findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.smoothScrollToPosition(pos)
        }
    }

    /**
     * Each call builds the sections and, if there is data, a new adapter. With no data the panel
     * closes and the old adapter stays.
     */
    private fun refreshFilters() {
        filterModel.buildSections()
        if (filterModel.isEmptyData()) {
            hidePanel()
            return
        }

        findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.setData(filterModel.getCategories())

        val adapter = ImagePagerAdapter(filterModel)
        // The adapter's first callback jumps the pager to a page; the second runs the same action
        // as tapping the shutter image.
        adapter.setFirstCallback { page -> onPageScrolled(page) }
        adapter.setSecondCallback { page -> onShutterAction(page) }
        filterAdapter = adapter

        findViewById<FilterViewPager>(R.id.vp_filter_list)?.let {
            it.setAdapter(filterAdapter)
            // Jumps without animation, so no scroll callbacks come from the reset position.
            it.setCurrentItem(filterModel.getSafeSelectedIndex(), false)
        }
    }

    /**
     * Clears pageLocked first so slide-in end handlers still running from showPanel see the panel
     * closed and stop.
     */
    private fun hidePanel() {
        if (!pageLocked) return
        pageLocked = false
        findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.let {
            it.clearAnimation()
            it.visibility = INVISIBLE
        }
        findViewById<FilterViewPager>(R.id.vp_filter_list)?.let {
            it.clearAnimation()
            it.visibility = INVISIBLE
        }
        findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.visibility = INVISIBLE
        findViewById<ImageView>(R.id.iv_filter_reset)?.visibility = INVISIBLE
        // The shutter preview is redrawn before shrinking, so it shows the item that was selected
        // in the panel.
        updateShutterPreview()
        AnimationHelper.animateShutter(
            findViewById<CircularRingLayout>(R.id.fl_shutter),
            largeSizePx,
            shutterSizePx,
            smallSizePx,
            shutterBottomMarginPx
        ) {
            mListener?.onPanelClosed()
        }
    }

    /**
     * Only for an index above 0 whose item has finished loading at progress 100; the page is
     * redrawn with false as the last argument, where onFilterChanged passes true.
     */
    private fun updateCurrentFilter() {
        if (filterModel.getSafeSelectedIndex() <= 0) return
        val item = filterModel.getSelectedItem() ?: return
        if (!item.loading && item.progress == 100) {
            filterAdapter?.updateFilter(filterModel.getSafeSelectedIndex(), item, false)
        }
    }

    /**
     * Sets state 2 with progress 0 and not loading, then goes the same way as any other change.
     */
    override fun onFilterStarted(f: FilterItem) {
        f.loading = false
        f.progress = 0
        f.state = 2
        onFilterChanged(f)
    }

    /**
     * With no selection or the item named "Original", only the empty icon is made visible and the
     * other shutter views keep their state.
     */
    fun updateShutterPreview() {
        val data = filterModel.getSelectedItem()
        if (data == null || "Original" == data.name) {
            findViewById<ProgressCircleView>(R.id.v_shutter_none)?.visibility = VISIBLE
            return
        }

        if (data.type == 0) {
            findViewById<ProgressCircleView>(R.id.v_shutter_progress)?.visibility = GONE
            findViewById<CircleImageView>(R.id.iv_shutter_filter)?.let {
                it.visibility = VISIBLE
                val url = "file:///android_asset/" + data.previewUrl
                it.loadImage(Uri.parse(url).path)
            }
            return
        }

        // States 1 and 4 show the preview with the progress ring; state 3 loads the preview into a
        // hidden image and shows the empty icon; any other state shows the preview and hides the
        // ring unless progress is 100.
        when (data.state) {
            1, 4 -> {
                findViewById<CircleImageView>(R.id.iv_shutter_filter)?.visibility = VISIBLE
                PreviewLoader.loadPreview(
                    data.previewUrl,
                    findViewById<CircleImageView>(R.id.iv_shutter_filter)
                )
                findViewById<ProgressCircleView>(R.id.v_shutter_progress)?.let {
                    it.visibility = VISIBLE
                    it.setProgress(data.progress)
                }
            }

            3 -> {
                findViewById<CircleImageView>(R.id.iv_shutter_filter)?.visibility = GONE
                PreviewLoader.loadPreview(
                    data.previewUrl,
                    findViewById<CircleImageView>(R.id.iv_shutter_filter)
                )
                findViewById<ProgressCircleView>(R.id.v_shutter_none)?.visibility = VISIBLE
            }

            else -> {
                findViewById<CircleImageView>(R.id.iv_shutter_filter)?.visibility = VISIBLE
                PreviewLoader.loadPreview(
                    data.previewUrl,
                    findViewById<CircleImageView>(R.id.iv_shutter_filter)
                )
                if (data.progress != 100) {
                    findViewById<ProgressCircleView>(R.id.v_shutter_progress)?.visibility = GONE
                }
            }
        }
    }

    /**
     * Also closes the panel if it is open, before the shutter views stop taking taps.
     */
    fun hideShutterOverlay() {
        findViewById<View>(R.id.view_shadow)?.visibility = GONE
        hidePanel()
        findViewById<CircleImageView>(R.id.iv_shutter_filter)?.isClickable = false
        findViewById<ProgressCircleView>(R.id.v_shutter_none)?.isClickable = false
    }

    /**
     * Marks the move as pager-driven so scrollPagerToCategory does not move the pager back to the
     * start of its category.
     */
    private fun onPageScrolled(pos: Int) {
        pagerScrolling = true
        findViewById<FilterViewPager>(R.id.vp_filter_list)?.setCurrentItem(pos, false)
    }

    private fun initViews() {
        // Strength changes are stored with the current category position, or -1 when the list is
        // missing, before being passed on.
        findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.setProgressListener(object : ValueChangeListener {
            override fun onProgress(i: Int) {
                val pos = findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)
                    ?.currentItem ?: -1
                filterModel.setSelectedProgress(i.toFloat(), pos)
                valueListener?.onProgress(i)
            }

            override fun onStart() {
                valueListener?.onStart()
            }

            override fun onValueChanged(i: Int) {
                valueListener?.onValueChanged(i)
            }
        })

        // The empty icon always counts as a plain shutter tap; the filter image goes through
        // onShutterAction with the selected index.
        findViewById<ProgressCircleView>(R.id.v_shutter_none)?.setOnClickListener { mListener?.onShutterTap() }
        findViewById<CircleImageView>(R.id.iv_shutter_filter)?.setOnClickListener {
            onShutterAction(filterModel.getSafeSelectedIndex())
        }

        // When the category list settles, the pager moves to that category's first filter, and
        // pagerScrolling is cleared only after that move is decided.
        findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.setMListener(object : ScrollListener {
            override fun onScroll(i: Int) {
                scrollCategory(i)
            }

            // scrolling is set again on idle and cleared only by the pager's state 0, so the pager
            // stays out of category syncing until then.
            override fun onIdle() {
                scrolling = true
            }

            override fun onSettled(i: Int) {
                scrollPagerToCategory(i)
                pagerScrolling = false
            }
        })

        findViewById<ImageView>(R.id.iv_filter_reset)?.setOnClickListener { onResetClick() }

        findViewById<FilterViewPager>(R.id.vp_filter_list)?.listener = (object : PagerListener {
            // Ignored while closed; otherwise syncs the category, selects the page without animate
            // (which can start applyFilter) and redraws all pages.
            override fun onPageSelected(i: Int) {
                if (!pageLocked) return
                onCategorySettled(i)
                onSelectedItem(i, false)
                filterAdapter?.notifyDataSetChanged()
            }

            override fun onPageState(i: Int) {
                if (i == 0) {
                    scrolling = false
                }
            }

            override fun onPageDragged() {
                pagerScrolling = true
            }

            // During a drag the page under the finger is selected with animate true, which updates
            // the preview but never starts applyFilter; skipped while a category scroll drives the
            // pager.
            override fun onPageScrolledTo(i: Int, z: Boolean) {
                if (pageLocked && !scrolling) {
                    onCategorySettled(i)
                    onSelectedItem(i, true)
                }
            }
        })
    }

    /**
     * Moves the pager to page 0; the pager listener then does the selection.
     */
    private fun onResetClick() {
        findViewById<FilterViewPager>(R.id.vp_filter_list)?.setCurrentItem(0)
    }

    /**
     * Acts on the selected item; index is only passed on to onFilterPicked. States 1 and 4 show
     * the same toast. State 3 with the panel open is set to state 4, loading, progress 0, and
     * applyFilter starts with this as listener; with the panel closed it and every other state
     * count as a shutter tap.
     */
    private fun onShutterAction(index: Int) {
        val item = filterModel.getSelectedItem() ?: return
        when (item.state) {
            1 -> ToastUtil.show(context, com.mmxjandroid.txcameracts.R.string.am5)
            4 -> ToastUtil.show(context, com.mmxjandroid.txcameracts.R.string.am5)
            3 -> {
                if (pageLocked) {
                    item.state = 4
                    item.loading = true
                    item.progress = 0
                    filterModel.applyFilter(context, item, this)
                    mListener?.onFilterPicked(item, index, false, pageLocked)
                } else {
                    mListener?.onShutterTap()
                }
            }

            0 -> mListener?.onShutterTap()
            2 -> mListener?.onShutterTap()
            else -> mListener?.onShutterTap()
        }
    }

    /**
     * Skips when the pager moved by itself and the selected item already lies in the current
     * category, so settling the list does not pull the pager away; a section start of -1 is
     * ignored.
     */
    private fun scrollPagerToCategory(i: Int) {
        val pos = findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.currentItem ?: -1
        if (pagerScrolling && filterModel.isSelectedIn(pos)) return
        val target = filterModel.getSectionStart(i)
        if (target > -1) {
            findViewById<FilterViewPager>(R.id.vp_filter_list)?.setCurrentItem(target, true)
        }
    }

    /**
     * Does nothing while the category list drives the pager; otherwise scrolls the list to the
     * section holding pager position i, when that differs from its current item.
     */
    private fun onCategorySettled(i: Int) {
        if (scrolling) return
        val target = filterModel.getSectionForPosition(i)
        if (target > -1) {
            val scrollPos = findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.currentItem
            if (scrollPos == null || target != scrollPos) {
                findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.smoothScrollToPosition(target)
            }
        }
    }

    /**
     * The toast is shown even for a null item. A non-null item goes to state 3, not loading,
     * progress 0, which onFilterChanged turns back into the empty shutter icon when the panel is
     * closed.
     */
    override fun onFilterDone(f: FilterItem?) {
        ToastUtil.show(context, com.mmxjandroid.txcameracts.R.string.abf)
        if (f == null) return
        f.loading = false
        f.progress = 0
        f.state = 3
        onFilterChanged(f)
    }

    /**
     * Makes the pager visible and moves it to the selected index before notifying the adapter, so
     * the redraw happens at the final position.
     */
    private fun refreshPager() {
        findViewById<FilterViewPager>(R.id.vp_filter_list)?.let {
            it.clearAnimation()
            it.visibility = VISIBLE
            it.setMargin()
            it.setCurrentItem(filterModel.getSafeSelectedIndex())
        }
        filterAdapter?.notifyDataSetChanged()
    }

    /**
     * Records the item as pending before any branch, so a later refreshFilters keeps it selected.
     * The item named "Original" hides the controls and is reported as it is.
     */
    private fun updateFilterPreview(item: FilterItem, animate: Boolean) {
        filterModel.setPendingFilterId(item.id)
        if ("Original" == item.name) {
            findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.visibility = INVISIBLE
            findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.visibility = INVISIBLE
            findViewById<ImageView>(R.id.iv_filter_reset)?.visibility = INVISIBLE
            mListener?.onFilterSelected(item)
        } else {
            val state = item.state
            // For state 3, or state 1 below 100, the preview gets FilterStore.original() and the
            // strength bar stays hidden.
            if (state == 3) {
                findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.visibility = INVISIBLE
                findViewById<ImageView>(R.id.iv_filter_reset)?.visibility = INVISIBLE
                findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.visibility = VISIBLE
                mListener?.onFilterSelected(FilterStore.original())
            } else if (state == 1 && item.progress < 100) {
                findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.visibility = INVISIBLE
                findViewById<ImageView>(R.id.iv_filter_reset)?.visibility = INVISIBLE
                findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.visibility = VISIBLE
                mListener?.onFilterSelected(FilterStore.original())
            } else if (item.path.isNullOrEmpty() && FilterStore.findLocal(item) == null && item.type != 0) {
                // not available yet: start the download unless only scrolling past it
                findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_filter_reset)?.visibility = INVISIBLE
                // While dragging (animate true) only the views change; on a settled selection the
                // item becomes state 1, loading, progress 0, and applyFilter starts while the
                // preview falls back to the original.
                if (!animate) {
                    item.state = 1
                    item.loading = true
                    item.progress = 0
                    findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.let {
                        it.visibility = INVISIBLE
                        it.setProgress(item.percent * 100)
                    }
                    filterModel.applyFilter(context, item, this)
                    mListener?.onFilterSelected(FilterStore.original())
                }
            } else {
                // A usable item shows the strength bar at percent times 100 and the reset button;
                // it is reported only when its path is non-null.
                findViewById<FilterProgressBar>(R.id.pb_filter_progress)?.let {
                    it.visibility = VISIBLE
                    it.setProgress(item.percent * 100)
                    it.restartBubbleTimer()
                }
                findViewById<ImageView>(R.id.iv_filter_reset)?.visibility = VISIBLE
                if (item.path != null) {
                    mListener?.onFilterSelected(item)
                }
                findViewById<CenterSnapRecyclerView>(R.id.vp_cate_list)?.visibility = VISIBLE
            }
        }
    }
}

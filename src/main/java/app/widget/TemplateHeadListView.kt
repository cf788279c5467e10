/*
 * Shows one category's head templates in a horizontal list, loading them on a coroutine and
 * passing them to an adapter. initData fetches the templates on the IO dispatcher, keeps only the
 * items whose type is 4, gives them to the adapter and scrolls to the selected id. The
 * ExceptionLayout shows loading, error or data, and its reload callback runs the fetch again. Taps
 * go through the adapter lambda, which throttles them, ignores the selected id, starts a download
 * if needed and hands the item to the listener. The scope is cancelled and cleared on detach, so
 * later fetches are not started.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.camera.module.bridge.logEventDetailed
import app.codec.ApiException
import app.cutout.template.cache.TemplateApi
import app.ads.camera.module.feed.bean.data.template.HeadTemplateItem
import app.ads.camera.module.ui.edit.head.listener.RemoveWatermarkDialog
import app.widget.ContentAdapter
import app.cache.storage.DimensionUtil
import app.cache.storage.Throttle
import app.common.camera.template.download.camera.TemplateDownloadPath
import com.mmxjandroid.txcameracts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateHeadListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ExceptionLayout.ReloadListener {
    private val tag = "TemplateHeadListView"
    private var templateHandleListener: RemoveWatermarkDialog? = null
    /**
     * 0L marks that no category is loaded; initData skips a repeated id, so onReload resets this
     * to force a new fetch.
     */
    private var categoryId = 0L
    /**
     * Nulled on detach, so every later mScope?.launch does nothing.
     */
    private var mScope: CoroutineScope? = MainScope()
    private var selectedId: String? = null
    private var templateList: List<HeadTemplateItem>? = null
    private var recyclerView: RecyclerView? = null
    private var exceptionLayout: ExceptionLayout?=null
    private val mAdapter by lazy {

        // Gets the adapter position of the tapped item; each check below ends the tap silently.
        ContentAdapter(context) { position ->
            // 不传入 listener 直接返回
            val listener = templateHandleListener ?: return@ContentAdapter


            // 防抖：不允许时直接拦截
            if (!Throttle.allow()) {
                return@ContentAdapter
            }

            // 1. 获取当前点击的 Item 数据
            val currentItem = templateList?.getOrNull(position) ?: return@ContentAdapter

            // 点击的是当前已选中的 ID 时直接返回
            if (currentItem.id == selectedId) {
                return@ContentAdapter
            }

            // 2. 未下载时先下载
            if (!currentItem.isDownloaded) {
                // The download is started only for items not yet downloaded; the listener is
                // called on the next step either way.
                val targetPath = TemplateDownloadPath.getDownloadPath(currentItem.id)
                currentItem.download(targetPath)
            }

            // 3. 执行业务：通知外部
            listener.onTemplateSelected(currentItem)
        }
    }
    /**
     * Stays false here, so none of the Log.d calls run.
     */
    private var debug: Boolean = false

    init {
        initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mScope?.cancel()
        mScope = null
    }

    fun setOnTemplateHandleListener(listener: RemoveWatermarkDialog?) {
        templateHandleListener = listener
    }

    /**
     * If the list has not loaded yet, scrollToSelected returns early; initData scrolls again once
     * the data arrives.
     */
    fun setSelectTemplate(id: String) {
        this.selectedId = id
        scrollToSelected()
    }

    fun scrollToSelected() {
        val tep = selectedId ?: return
        // indexOfFirst yields -1 when no item has this id, and the check below then skips the
        // scroll.
        val index = templateList?.indexOfFirst { tep == it.id } ?: return
        if (debug) {
            Log.d(tag, "setCurrentTemplateSelect:index = $index")
        }
        if (index >= 0) {
            this.mAdapter.setSelectedPosition(index).run {
                val top = calculateCurrentDistanceToPosition(index);
                // The distance is measured now and applied 200 ms later as a horizontal scroll.
                postDelayed({ recyclerView?.smoothScrollBy(top, 0) }, 200)
            }
        }
    }

    /**
     * Treats every item as 72 dp wide: the item's start (index times width) minus the current
     * horizontal offset. If 72 dp is 216 px, index 5 gives 1080; with an offset of 300 it returns
     * 780.
     */
    fun calculateCurrentDistanceToPosition(index: Int): Int {
        val itemWidth = DimensionUtil.dp2px(context, 72f)
        val currentScrollY = (index * itemWidth).toInt()
        val targetScrollY = recyclerView?.computeHorizontalScrollOffset() ?: 0
        if (debug) {
            Log.d(tag, "calculateCurrentDistanceToPosition:itemWidth = $itemWidth , currentScrollY = $currentScrollY , targetScrollY = $targetScrollY")
        }
        return currentScrollY - targetScrollY
    }

    /** The make-head screen's name for [initData]: the category's templates with one selected. */
    fun setTemplate(categoryId: Long, selectedId: String?) = initData(categoryId, selectedId)

    /**
     * A call with the current category id returns at once, so its selectedId is ignored.
     */
    fun initData(categoryId: Long, selectedId: String? = null) {
        if (debug) {
            Log.d(tag, "initData:categoryId = $categoryId , selectedId = $selectedId")
        }
        if (this.categoryId == categoryId) {
            return
        }
        this.selectedId = selectedId
        this.categoryId = categoryId
        // Only ApiException is caught below; any other failure is not handled here.
        mScope?.launch(Dispatchers.Main) {
            exceptionLayout?.setLayoutState(ExceptionLayout.LayoutState.LOADING)
            try {
                val resData = withContext(Dispatchers.IO) {
                    // Reads the field, not the parameter, when the IO block runs.
                    TemplateApi.fetchTemplates(this@TemplateHeadListView.categoryId)
                }
                if (!resData.isSuccess) {
                    exceptionLayout?.setLayoutState(ExceptionLayout.LayoutState.ERROR)
                    return@launch
                }
                if (debug) {
                    Log.d(tag, "initData:resData = ${resData.data}")
                }
                // DATA is shown even if the filter below leaves the list empty.
                exceptionLayout?.setLayoutState(ExceptionLayout.LayoutState.DATA)
                val templates = ArrayList<HeadTemplateItem>()
                resData.data.forEach {
                    if (it.type == 4) {
                        templates.add(it)
                    }
                }
                if (debug) {
                    Log.d(tag, "initData:list = $templates")
                }
                this@TemplateHeadListView.templateList = templates
                if (debug) {
                    Log.d(tag, "initData:mTemplateList = $templateList")
                }

                mAdapter.setData(templates)
                // Runs after templateList is set, because the index lookup needs it.
                selectedId?.run { scrollToSelected() }
            } catch (e: ApiException) {
                // The error state lets the user retry through onReload.
                exceptionLayout?.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            }
        }
    }

    override fun onReload() {
        val id = categoryId
        // 先重置，否则 initData 会因分类相同而直接返回
        categoryId = 0L
        // No selectedId is passed, so initData clears the previous selection.
        initData(id)
    }

    fun initView() {
        // Inflates into this frame; both views are looked up from it.
        val rxView = inflate(context, R.layout.yu, this)
        recyclerView = rxView.findViewById(R.id.amb)
        exceptionLayout = rxView.findViewById(R.id.o_)
        recyclerView?.let { rc ->
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rc.layoutManager = linearLayoutManager
            rc.adapter = mAdapter
            rc.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Logs each time scrolling settles, including after the smoothScrollBy from
                    // scrollToSelected.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        logEventDetailed("cutout_edit_page", sidebar_slide = "feed_sideslip")
                    }
                }
            })
        }
        // Registers this view, so a retry from the error state calls onReload.
        exceptionLayout?.setReloadOnclickListener(this)
    }
}

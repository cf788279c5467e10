/*
 * Shows watermark templates as a horizontal list under a scrollable strip of category tabs, and
 * keeps the two in step. loadData fetches a category-to-beans map off the main thread, and
 * bindData flattens it into items, builds one tab per category and hands items to the adapter, so
 * a bean's list position is its index in items. Tapping a tab runs selectTab, which scrolls the
 * list, while user scrolling drives updateTabSelection from the first visible item. release
 * cancels the coroutine scope, and the next loadData makes a new one.
 */
package app.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fontpicker.holder.TemplateAdapter
import app.shadow.ui.adapter.ScreenLayout
import app.shadow.ui.adapter.WatermarkBean
import app.shadow.ui.adapter.WatermarkDataType as WatermarkType
import ui.common.core.view.dp
import com.mmxjandroid.txcameracts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//水印选择
class WatermarkListLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), View.OnClickListener {

    private var tabLayout: LinearLayout? = null
    private var tabScrollView: HorizontalScrollView? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: TemplateAdapter? = null
    private var categoryMap: Map<String, List<WatermarkBean>>? = null

    private var items: MutableList<WatermarkBean>? = null
    private var selectedTab: String? = null//选中的选项卡
    /**
     * Cleared by selectTab before it scrolls and set again by the scroll listener on drag or idle;
     * onScrolled moves the tabs only while it is set.
     */
    private var syncSelection = true


    private var scope: CoroutineScope? = null

    /**
     * 14 dp, added before the first list item and after the last one by the item decoration, and
     * counted by scrollToIndex when item 0 is the first visible one.
     */
    private val edgePadding = context.dp(14F)

    init {
        initView()
    }

    var onWatermarkClick: ((WatermarkBean) -> Unit)? = null

    override fun onClick(v: View) {
        val tag = v.tag as? String ?: return
        // A tab's tag is its category name, so the list goes to the first bean of that category;
        // an empty or unknown category gives a null key and a scroll to position 0.
        selectTab(categoryMap?.get(tag)?.firstOrNull()?.key)
    }

    private fun initView() {
        inflate(context, R.layout.cy, this)

        val layout = findViewById<LinearLayout>(R.id.tx)
        tabLayout = layout
        (layout?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            leftMargin = 0
            rightMargin = 0
        }

        //去掉分割线
        findViewById<View>(com.bytedance.sdk.openadsdk.R.id.line)!!.visibility = View.GONE

        val scrollView = findViewById<HorizontalScrollView>(R.id.arf)
        tabScrollView = scrollView

        //列表
        val recyclerView = findViewById<RecyclerView>(R.id.amc)!!
        (recyclerView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            leftMargin = 0
            rightMargin = 0
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)

        // Guarded so that a second decoration is not stacked if one is already present.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val pos = parent.getChildAdapterPosition(view)
                    if (pos == 0) {
                        outRect.left = edgePadding.toInt()
                        return
                    }

                    val adapterItemCount = parent.adapter?.itemCount ?: return
                    if (pos + 1 == adapterItemCount) {
                        outRect.right = edgePadding.toInt()
                    }
                }
            })
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Settling, as set by the smooth scrolls, leaves the flag as it is, so a scroll
                // started by selectTab does not move the tabs until it reaches idle.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING && newState != RecyclerView.SCROLL_STATE_IDLE) return

                syncSelection = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!syncSelection) return

                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = linearLayoutManager.findFirstVisibleItemPosition()

                // Positions index items directly because the adapter was given that same list;
                // position -1, meaning nothing is visible, yields null and returns.
                val key = items?.getOrNull(position)?.key ?: return
                updateTabSelection(key)
            }
        })

        val templateAdapter = TemplateAdapter()
        adapter = templateAdapter
        templateAdapter.setOnItemClickListener { _, view ->
            val pos = templateAdapter.getData(view) ?: return@setOnItemClickListener
            selectWatermark(pos)
        }
        recyclerView.adapter = templateAdapter

        this.recyclerView = recyclerView
    }

    //加载列表
    private fun bindData(data: Map<String, List<WatermarkBean>>, key: String?) {
        categoryMap = data
        items = mutableListOf()
        tabLayout?.removeAllViews()
        val padLeft = context.dp(14F).toInt()
        val padRight = context.dp(10F).toInt()
        // Tabs follow the map's key order and items is filled in the same order, so each
        // category's beans sit next to each other.
        categoryMap?.keys?.forEach { name ->
            val value = data[name] ?: return
            items?.addAll(value)

            val textView = TextView(context)
            textView.text = name
            textView.isClickable = true
            textView.setOnClickListener(this)
            textView.tag = name
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            textView.setPadding(padLeft, 0, padRight, 0)
            tabLayout?.addView(textView)
        }

        if (key.isNullOrBlank()) {
            adapter?.updateSelection(null)
        }

        adapter?.setData(items ?: emptyList())
        adapter?.updateSelection(key)

        highlightTab(selectedTab ?: "")
        // Deferred through the view's queue by 100 ms; it reapplies the adapter's current key to
        // the tabs and the list.
        postDelayed({ postScrollToSelected() }, 100L)
    }

    //滚动到选中
    private fun postScrollToSelected() {
        selectTab(adapter?.currentKey())
    }

    //选中水印
    private fun selectWatermark(bean: WatermarkBean) {
        val key = bean.key
        // Tapping the bean that is already selected does nothing, not even the callback.
        if (key == adapter?.currentKey()) return

        updateTabSelection(key)
        onWatermarkClick?.invoke(bean)

        // The callback has already fired; these keys, locked beans, and NAME or SOCIAL beans with
        // a blank locked key never become the adapter's selection.
        if (key == "add" || key == "0") return

        if (ScreenLayout.isLocked(bean)) return
        if ((bean.dataType == WatermarkType.NAME || bean.dataType == WatermarkType.SOCIAL) && ScreenLayout.getLockedKey(key).isBlank()) return

        adapter?.updateSelection(key)
    }

    //选中tab
    private fun highlightTab(tab: String) {
        val tabLayout = tabLayout ?: return
        val count = tabLayout.childCount
        for (index in 0 until count) {
            // selectedTab changes only when a tag matches; with no match every tab gets the
            // unselected color and selectedTab keeps its old value.
            val tag = tabLayout.getChildAt(index).tag.toString()
            val textView = tabLayout.getChildAt(index) as TextView

            if (tag == tab) {
                selectedTab = tag
                textView.setTextColor(ContextCompat.getColor(context, R.color.gn))
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.gy))
            }
        }
    }

    //滚动到对应index
    private fun scrollToIndex(index: Int) {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        // Targets at or before the first visible item use smoothScrollToPosition; later ones are
        // reached by a pixel offset estimated below.
        if (index <= firstVisibleItemPosition) {
            recyclerView?.smoothScrollToPosition(index)
            return
        }

        //可见为止 距离左边的距离
        val imageWidth = context.dp(72F)//带图片固定宽度
        val nameWidth = context.dp(148F)//其他类型固定宽度
        var distance = 0F

        val firstCompletelyVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
        // First item fully visible: sum the fixed widths from it up to index. Example: first
        // visible item 2, index 5, three non-image items give 3 × 148 dp = 444 dp.
        if (firstCompletelyVisibleItemPosition != null && (firstVisibleItemPosition == firstCompletelyVisibleItemPosition)) {
            if (firstVisibleItemPosition == 0) {
                distance += edgePadding
            }

            for (tempIndex in firstVisibleItemPosition until index) {
                val item = items?.getOrNull(tempIndex) ?: continue
                if (item.dataType == WatermarkType.CUSTOM_IMAGE) {
                    distance += imageWidth
                } else {
                    distance += nameWidth
                }
            }
        } else {
            // First item partly cut off: start from its right edge, the part still on screen, then
            // add the widths of the items after it. Example: right edge 40 px, first item 2, index
            // 5 gives 40 px plus the widths of items 3 and 4.
            val firstView = layoutManager?.findViewByPosition(firstVisibleItemPosition)
            distance += firstView?.right ?: 0

            for (tempIndex in (firstVisibleItemPosition + 1) until index) {
                val item = items?.getOrNull(tempIndex) ?: continue
                if (item.dataType == WatermarkType.CUSTOM_IMAGE) {
                    distance += imageWidth
                } else {
                    distance += nameWidth
                }
            }
        }

        recyclerView?.smoothScrollBy(distance.toInt(), 0)
    }

    //更新选项卡的选中状态
    private fun updateTabSelection(key: String?) {
        val layout = tabLayout ?: return
        val count = layout.childCount

        val item = if (key.isNullOrBlank()) {
            items?.firstOrNull()
        } else {
            items?.firstOrNull { it.key == key }
        } ?: return

        // Returns early when the item's category is already the selected tab, so repeated
        // onScrolled calls within one category do no work.
        if (selectedTab == item.category) return

        // The tab index comes from the bean's dataType ordinal, not from the category's place in
        // the map; an ordinal beyond the tab count stops here.
        val index = item.dataType.ordinal
        if (index !in 0 until count) return

        highlightTab(layout.getChildAt(index)?.tag.toString())

        // Sums the widths of the tabs before index so that the chosen tab lands at the strip's
        // left edge; widths read 0 before layout.
        var distance = 0
        if (index > 0) {
            for (tempIndex in 0 until index) {
                val view = layout.getChildAt(tempIndex)
                distance += view?.width ?: 0
            }
        }
        tabScrollView?.scrollTo(distance, 0)
    }

    //选中tab 滑到指定位置
    private fun selectTab(key: String?) {
        // Set before scrolling so that the list's own onScrolled callbacks don't override the tab
        // chosen here.
        syncSelection = false

        updateTabSelection(key)

        if (key.isNullOrBlank()) {
            recyclerView?.scrollToPosition(0)
            return
        }

        //找到对应key的最后一个索引
        var index = 0
        // Scans backward from the end, so nextIndex after previous() is the position of the match;
        // keys a, b, b, c with key b give 2. With no match, index stays 0.
        items?.listIterator(items?.size ?: 0)?.let {
            while (it.hasPrevious()) {
                if (it.previous().key == key) {
                    index = it.nextIndex()
                    break
                }
            }
        }

        //滑到指定索引位置
        scrollToIndex(index)
    }

    fun loadData(key: String?) {
        // The scope is made on first use and then reused; release clears it so that a later call
        // starts a fresh one.
        val tempScope = scope ?: MainScope().also { scope = it }

        tempScope.launch {
            // Loading runs on the IO dispatcher, and binding resumes on the main scope because it
            // touches views.
            val data = withContext(Dispatchers.IO) { ScreenLayout.loadWatermarks() }
            bindData(data, key)
        }
    }

    fun release() {
        // Clears the adapter's selection before cancelling, so a load still in flight is dropped
        // without binding.
        adapter?.updateSelection(null)
        scope?.cancel()
        scope = null
    }

    /** loadData under the watermark panel's name (app/fontpicker/holder/ImageEditFragment). */
    fun setSelectedKey(key: String?) = loadData(key)

    /** release under the watermark panel's name. */
    fun clear() = release()
}

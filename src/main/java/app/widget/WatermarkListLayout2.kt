/*
 * A horizontal watermark picker pairs a row of group-name tabs inside a HorizontalScrollView with
 * a flat RecyclerView of every watermark, and keeps the two in step. initData loads groups off the
 * main thread, and setData then builds one tab per group and the flat items list in map order.
 * Tapping a tab scrolls the list to that group's first item. Scrolling the list highlights the tab
 * of the first visible item, except while scrollEnabled is false during a scroll started by
 * scrollToName. highlight, updateColors and selectedTag together decide which tab is coloured and
 * where the tab row is scrolled.
 */
package app.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shadow.ui.adapter.WatermarkDataType as DataType
import app.shadow.ui.adapter.ScreenLayout
import app.shadow.ui.adapter.ShadowStyleAdapter
import app.shadow.ui.adapter.WatermarkBean
import ui.common.core.view.dp
import com.mmxjandroid.txcameracts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @ClassName      WatermarkListLayout2
 * @Description : 水印列表
 */
class WatermarkListLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?

) : LinearLayout(context, attrs), View.OnClickListener {
    private var tabScroll: HorizontalScrollView? = null

    private var tabContainer: LinearLayout? = null
    /**
     * Group name to its watermarks; its key order fixes both the tab order and the order of items.
     */
    var groups: Map<String, List<WatermarkBean>>? = null
    private var adapter: ShadowStyleAdapter? = null

    var onWatermarkClick: ((WatermarkBean) -> Unit)? = null
    /**
     * Tag of the tab currently coloured as selected; only updateColors sets it, and highlight uses
     * it to skip work when the group is unchanged.
     */
    private var selectedTag:String? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Every group's watermarks joined in one list, so a list position here is also an adapter
     * position.
     */
    private var items: MutableList<WatermarkBean>? = null
    private val edgePadding = context.dp(14f) // 14dp内边距
    /**
     * Created on the first initData call and reused by later calls.
     */
    private var scope: CoroutineScope? = null

    init {
        initViews(  )
    }


    override fun onClick(v: View) {
        // Each tab's tag holds its group name, so the list scrolls to that group's first
        // watermark; an empty group passes null, which scrolls to the start.
        val name = v.tag as? String ?: return
        val firstName = groups?.get(name)?.firstOrNull()?.name

        scrollToName(firstName)
    }

    fun scrollToTab(position: Int) {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val firstVisiblePos = layoutManager?.findFirstVisibleItemPosition() ?: 0
        // A target at or before the first visible position is already reachable by
        // smoothScrollToPosition; a later one is scrolled by a pixel offset, so it ends up at the
        // left edge.
        if (position <= firstVisiblePos) {
            recyclerView?.smoothScrollToPosition(position)
        } else {
            val scrollX = computeOffsetToTarget(position, firstVisiblePos)
            recyclerView?.smoothScrollBy(scrollX.toInt(), 0)
        }
    }


    /**
     * Estimates pixels from the current scroll spot to the left edge of target, counting each item
     * as 72dp if CUSTOM_IMAGE and 148dp otherwise. If the first visible item is fully shown, its
     * own width counts, plus the 14dp start padding at position 0: with first 0 and target 3 over
     * CUSTOM_IMAGE, other, other, the sum is 14+72+148+148 = 382dp. Otherwise only the visible
     * part counts: a first view whose right is 40px with target first+3 gives 40px plus two item
     * widths.
     */
    private fun computeOffsetToTarget(target: Int, firstVisiblePos: Int): Float {
        var totalOffset = 0f
        val customWidth = context.dp(72f)
        val otherWidth = context.dp(148f)

        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val firstCompletelyVisible = layoutManager?.findFirstCompletelyVisibleItemPosition()

        if (firstCompletelyVisible != null && firstVisiblePos == firstCompletelyVisible) {
            if (firstVisiblePos == 0) totalOffset += edgePadding

            for (pos in firstVisiblePos until target) {
                val item = items?.getOrNull(pos) ?: continue
                totalOffset += if (item.dataType == DataType.CUSTOM_IMAGE) customWidth else otherWidth
            }
        } else {
            val firstView = layoutManager?.findViewByPosition(firstVisiblePos)
            totalOffset += firstView?.right?.toFloat() ?: 0f

            for (pos in (firstVisiblePos + 1) until target) {
                val item = items?.getOrNull(pos) ?: continue
                totalOffset += if (item.dataType == DataType.CUSTOM_IMAGE) customWidth else otherWidth
            }
        }

        return totalOffset
    }

    private fun initViews(  ) {

       inflate(context, R.layout.qy, this)

        tabContainer = findViewById(R.id.tx)

        (tabContainer?.layoutParams as? FrameLayout.LayoutParams)?.run {
            leftMargin = 0
            rightMargin = 0
        }
        val lineId = R.id.line
        findViewById<View>(lineId)?.isVisible = false
        tabScroll  = findViewById( R.id.arf )


        recyclerView = findViewById(R.id.amc)

        // 消除 RecyclerView 左右留白
        (recyclerView?.layoutParams as? LinearLayout.LayoutParams)?.run {
            leftMargin = 0
            rightMargin = 0
        }

        val manager = LinearLayoutManager(recyclerView?.context, LinearLayout.HORIZONTAL, false)
        recyclerView?.layoutManager = manager
        // 首尾间距
        if (recyclerView?.itemDecorationCount == 0) {
            recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    when (position) {
                        // Position 0 gets only left padding, so a list with a single item gets no
                        // right padding.
                        0 -> outRect.left = edgePadding.toInt()

                        else -> {
                            parent.adapter?.itemCount?.let { count ->
                                if (position + 1 == count) {
                                    outRect.right = edgePadding.toInt()
                                }
                            }
                        }
                    }
                }
            })
        }

        // 监听滚动事件
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A user drag or a stop re-enables tab syncing, which scrollToName turned off for
                // its own scroll.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollEnabled = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!scrollEnabled) return

                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: return
                val nextName = items?.getOrNull(firstVisiblePosition)?.name ?: return
                highlight(nextName)
            }
        })

        adapter = ShadowStyleAdapter().apply {
            setOnItemClick { _, position ->
                this.getData(position)?.let { selectItem(it) }
            }
        }
        recyclerView?.adapter = adapter
    }


    private fun selectItem(it: WatermarkBean) {
        val name = it.name
        // Clicking the already selected watermark does nothing, and the callback does not fire
        // either.
        if (name == adapter?.selectedName) return
        // 1. 更新选中
        highlight(name)
        // The tab highlight and the callback run before the checks below, so the listener hears
        // about "add", locked items and empty-text items even though the adapter selection stays
        // as it was.
        onWatermarkClick?.invoke(it)

        if (it.name == "add") return

        if (ScreenLayout.isLocked(it)) return

        // NAME and SOCIAL watermarks only become selected once text has been saved for them.
        if ((it.dataType == DataType.NAME || it.dataType == DataType.SOCIAL) &&
            ScreenLayout.getSavedText(name).isBlank()
        ) {
            return
        }

        adapter?.select(name)


    }


    fun setData(data: Map<String, List<WatermarkBean>>, selectName: String?) {
        groups = data
        // Rebuilt from scratch on each call, so tabs and items always match the new map.
        items = mutableListOf()
        tabContainer?.removeAllViews()

        val padding = context.dp(14f).toInt()

        val extraPadding = context.dp(10f).toInt()

        groups?.keys?.forEach { name ->
            items?.addAll(groups?.get(name) ?: return)

            val textView = TextView(context).apply {
                text = name
                isClickable = true
                setOnClickListener(this@WatermarkListLayout2)
                tag = name
                textSize = 12f

                // Each tab gets 14dp of padding on the left and 10dp on the right.
                setPadding(padding, 0, extraPadding, 0)
            }

            tabContainer?.addView(textView)
        }
        if (selectName.isNullOrBlank()) {
            adapter?.select(null)

        }
        adapter?.setList(items ?: emptyList())
        adapter?.select(selectName)
        // Recolours the new tabs with the previous selectedTag, which may match none of them.
        updateColors(selectedTag ?: "") // 初始化颜色
        // Waits 100ms so the new tabs and rows can be laid out first, since highlight adds up tab
        // widths and scrolling reads visible positions.
        postDelayed({
            restoreSelection()
        }, 100)
    }


    /** The watermark panel's name: loads the list and selects the watermark named text. */
    fun setWatermarkText(text: String?) {
        initData(text)
    }

   fun initData( selectName: String? ) {
       if (scope == null) {
           scope = MainScope()
       }
         // The groups load on the IO dispatcher, and setData then runs back on the main thread,
         // because it touches views.
         scope?.launch {
             val data = withContext(Dispatchers.IO) {
                 ScreenLayout.loadGroups()
             }
             setData(data , selectName)
         }

   }

    private fun updateColors(name: String) {
        val container = tabContainer ?: return
        for (i in 0 until container.childCount) {
            // Every child is cast to TextView, so tabContainer must hold only the tabs added in
            // setData.
            val text = container.getChildAt(i).tag.toString()
            val tv = container.getChildAt(i) as TextView
            if (text == name) {
                selectedTag = text
                tv.setTextColor(ContextCompat.getColor(context, R.color.gn))
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.gy))
            }
        }
    }

    private var scrollEnabled = true
    private fun scrollToName(name: String?) {
        // Stays false until the list next reaches drag or idle state, so onScrolled does not move
        // the highlight mid-scroll.
        scrollEnabled = false
        highlight( name)
        if (name.isNullOrBlank()) {
            recyclerView?.scrollToPosition(0)
            return
        }

        // Walks backwards and so finds the last item with this name: for [a, b, a], previous()
        // returns the a at index 2, and nextIndex() is then 2. No match gives -1 and null items
        // give 0, and both lead to position 0.
        val index = items
            ?.listIterator(items?.size ?: 0)
            ?.let { iterator ->
                while (iterator.hasPrevious()) {
                    if (iterator.previous().name == name) {
                        return@let iterator.nextIndex()
                    }
                }
                -1
            } ?: 0
        scrollToTab(if (index == -1) 0 else index)
    }

    /**
     * 高亮水印所属的分类标签，并将标签栏滚动到该标签
     */
    private fun highlight( name: String?) {
        // A blank name highlights the first item's group, and an unknown name or an already
        // selected group does nothing.
        val size = tabContainer?.childCount ?: return
        val item = if (name.isNullOrBlank()) {
            items?.firstOrNull()
        } else {
            items?.firstOrNull { it.name == name }
        }

        if (item == null) {
            return
        }
        if (selectedTag == item.groupName) {
            return
        }
        // The tab is chosen by the item's dataType ordinal, so the tab order has to follow that
        // enum's order.
        val lastIndex = item.dataType.ordinal

        if (lastIndex in 0 until size) {
            val childAt = tabContainer?.getChildAt(lastIndex)
            updateColors(childAt?.tag.toString())


            // Adding up the widths of the tabs before this one puts the tab at the left edge of
            // the tab row, and tabs not yet laid out count as 0.
            val index =
                (0 until lastIndex)
                    .sumOf { tabContainer?.getChildAt(it)?.width ?: 0 }
            tabScroll?.scrollTo(
                index,
                0
            )
        }
    }

    fun restoreSelection(){
        // Puts the tabs and the list back on whatever the adapter currently reports as selected.
        scrollToName( adapter?.selectedName )
    }
}

/*
 * Shows effect resources (spiral, effect or mask) as a horizontal list with one text tab per
 * resource group above it, and keeps the highlighted tab in step with the list as it scrolls.
 * loadSpiralList, bindLoading or initWith fetch the groups for mResourceType off the main thread
 * and pass them to setSpiralGroups. That method flattens the groups into spiralList in tab order,
 * builds the tabs and feeds the adapter. An item click goes through onItemClick, which hands off
 * to the gallery or payment listener, starts a download whose callback finishes the selection, or
 * applies an already downloaded item at once through onSpiralClick. Programmatic scrolls run after
 * a 100 ms delay and switch off the scroll-to-tab sync until the list is next dragged or comes to
 * rest; clearData cancels loading and resets state.
 */
package app.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mmxjandroid.txcameracts.R
import com.bramerel.edit.free.widget.CustomLayoutManager

import app.ads.camera.module.bridge.EventTrackerKt
import app.ads.camera.module.dialog.NoticeDialog
import app.ads.camera.module.data.cache.runtime.model.EditResourceKind
import app.ui.preview.market.JumpAppMarket as AdSelectionListener
import app.spiral.cache.EffectCategory
import app.spiral.cache.ResourceItem
import app.spiral.cache.ResourceType
import app.spiral.cache.SpiralDataManager
import app.ads.camera.module.ui.spiral.cache.ResourceDownloadCallback
import app.ads.camera.module.ui.spiral.cache.EffectResourceAdapter
import app.codec.ApiException as NetworkException
import app.ads.camera.util.ToastUtils
import app.media.DialogUtils
import app.cache.storage.DimensionUtil as StringDecoder
import app.billing.sdk.api.impl.check.PayChecker
import app.billing.sdk.api.impl.listener.ToastUtil
import app.ext.dp
import app.download.engine.DownloadTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.io.File
import java.nio.charset.Charset

/**
 * 特效资源（螺旋/特效/遮罩）列表控件
 */
class SpiralListViewLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnClickListener {
    private lateinit var recyclerView: RecyclerView

    /**
     * 资源分组
     */
    private var groupedSpirals: Map<String, List<ResourceItem>>? = null

    /**
     * Invoked when the notice dialog, shown for a downloaded config with version 2 or higher, is
     * agreed to, cancelled or dismissed.
     */
    var closeMenu: (() -> Unit)? = null

    /**
     * 等待付费处理的资源
     */
    private var pendingItem: ResourceItem? = null

    /**
     * 最后点击View
     */
    private var lastClickedView: View? = null

    /**
     * Tab列表
     */
    private lateinit var tabContainer: LinearLayout

    /**
     * Tab滑动控件
     */
    private lateinit var tabScrollView: HorizontalScrollView

    /**
     * 分割线控件
     */
    private lateinit var lineView: View

    /**
     * 相册项点击监听
     */
    private var maskGalleryClickListener: OnClickListener? = null

    /**
     * 全部资源列表
     */
    private var spiralList: MutableList<ResourceItem>? = null

    /**
     * 资源列表适配器
     */
    private var tapAdapter: EffectResourceAdapter? = null

    /**
     * Created lazily and shared by the load methods; clearData cancels it and sets it back to
     * null.
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * Index of the highlighted tab. onScrolled compares against it so the tab strip only moves
     * when the first visible item falls in a different group.
     */
    private var selectedIndex = 0

    /**
     * Chooses which groups SpiralDataManager loads, which analytics label a click logs, and
     * whether computeScrollOffset uses the 64 dp or 72 dp item width; set it before loading.
     */
    var mResourceType = EffectCategory.SPIRAL

    /**
     * When set, clicks on effects that need payment are handed to it instead of being applied; see
     * retryPendingClick.
     */
    private var payAdvanceListener: ToastUtil? = null

    /**
     * Hash of the id of the item last clicked through to selection. Download callbacks compare
     * against it, so a download that finishes after the user picked another item does not change
     * the selection.
     */
    private var selectedHash = 0

    /**
     * Receives the item to apply, either at once for a downloaded item or after its downloaded
     * files have been checked.
     */
    var onSpiralClick: ((ResourceItem) -> Unit)? = null

    /**
     * Id of the currently applied item; scheduleScrollToSelected looks it up to scroll both the
     * tab strip and the list to it.
     */
    private var spiralName: String? = null

    // 控制是否自动监听滚动变化
    private var isAutoScrollEnabled = true

    /**
     * 初始化列表
     */
    private fun initView() {
        inflate(context, R.layout.qy, this)

        tabContainer = findViewById<LinearLayout>(R.id.tx)!!

        lineView = findViewById<View>(R.id.line)!!

        // 获取HorizontalScrollView
        tabScrollView = findViewById<HorizontalScrollView>(R.id.arf)!!

        recyclerView = findViewById<RecyclerView>(R.id.amc)!!

        val mLayoutManager = CustomLayoutManager(recyclerView.context)
        mLayoutManager.setAutoMeasureEnabled(true)

        recyclerView.layoutManager = mLayoutManager

        // The check keeps a second decoration from being added when the view already has one.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

                // Adds 6 dp before the first item and after the last, so only the ends of the row
                // are padded. With a single item, position 0 takes the first branch and gets only
                // the left inset.
                override fun getItemOffsets(
                    outRect: Rect,
                    position: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, position, parent, state)
                    val itemPosition: Int = parent.getChildAdapterPosition(position)
                    if (itemPosition == 0) {
                        outRect.left = StringDecoder.dpToPx(parent.context, 6f).toInt()
                    } else {
                        if (parent.adapter != null && itemPosition + 1 == parent.adapter?.itemCount) {
                            outRect.right = StringDecoder.dpToPx(parent.context, 6f).toInt()
                        }

                    }

                }
            })
        }
        // Each click first logs an analytics event labelled by mResourceType, then goes through
        // onItemClick. Spirals and effects report position 0 as origin, while masks always report
        // the item id.
        tapAdapter = EffectResourceAdapter().apply {
            setOnItemClickListener { view, i ->
                (getData(i) as ResourceItem?)?.let { data ->

                    when (mResourceType) {
                        EffectCategory.SPIRAL -> {
                            EventTrackerKt.logEventFull("photo_edit_function", null, "spiral", "spiral", null, null, null, null, if (i == 0) "origin" else data.getId(), null, null, null, null, null, null, null, null)
                        }

                        EffectCategory.EFFECTS -> {
                            EventTrackerKt.logEventFull("photo_edit_function", null, "effect", "effect", null, null, null, null, if (i == 0) "origin" else data.getId(), null, null, null, null, null, null, null, null)
                        }

                        EffectCategory.MASK -> {
                            // 遮罩
                            EventTrackerKt.logEventFull("photo_edit_function", null, "mask", "mask", null, null, null, null, data.getId(), null, null, null, null, null, null, null, null)
                        }

                        else -> {
                        }
                    }

                    onItemClick(view, data)
                }
            }
        }

        recyclerView.adapter = tapAdapter

        // The group of the first visible item decides which tab is highlighted and scrolled into
        // view.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging or coming to rest turns the sync back on after a programmatic scroll
                // switched it off, so a tab chosen in code is not overridden while the smooth
                // scroll passes through other groups.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isAutoScrollEnabled = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any layout manager that is not a LinearLayoutManager makes the sync skip
                // silently.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // 获取当前首个可见 Item 的 key
                val currentGroup = spiralList?.getOrNull(firstVisible)?.getId()
                // 更新 Tab 选中状态
                val newIndex = findGroupIndex(currentGroup)
                // Equal indexes are skipped so the tabs are not rescrolled on every pixel of
                // movement, and while sync is off the tab picked in code stays highlighted.
                if (selectedIndex != newIndex && isAutoScrollEnabled) {
                    setGroupScrollToPosition(newIndex)
                    selectedIndex = newIndex
                }
            }
        })

    }

    /**
     * Returns how many pixels to scroll horizontally to bring an item position to the left edge,
     * assuming every item has the fixed width for the current category. For example, if 64 dp
     * comes back as 192 px, position 5 gives 960 px; with a current offset of 300 px the result is
     * 660, and a negative result scrolls back.
     */
    fun computeScrollOffset(position: Int): Int {
        val itemWidth: Float = if (mResourceType == EffectCategory.SPIRAL) {
            StringDecoder.dpToPx(context, 64.0f)
        } else {
            StringDecoder.dpToPx(context, 72.0f)
        }

        // 计算目标位置（根据item宽度）
        val scrollPosition = (position * itemWidth).toInt()

        // 考虑当前滑动位置
        val currentScrollX = recyclerView.computeHorizontalScrollOffset()
        return scrollPosition - currentScrollX
    }

    // 根据资源 key 返回所属 Tab 的index
    private fun findGroupIndex(groupName: String?): Int {
        // Despite its parameter name, this takes an item id and returns the index of the first tab
        // whose group contains it. A null id, an id in no group, or no loaded groups all give 0,
        // the first tab.
        if (groupName == null) {
            return 0
        }

        groupedSpirals?.let { groups ->
            // Walks the tabs in their on-screen order, so the index matches the tab container.
            for (index in 0 until tabContainer.childCount) {
                // Each tab's tag is its group name, which is also its key in groupedSpirals; a tag
                // with no entry is skipped.
                val items = groups[tabContainer.getChildAt(index).tag.toString()] ?: continue
                items.forEach { item ->
                    if (item.getId() == groupName) {
                        return index
                    }
                }
            }
        }

        return 0
    }

    /**
     * 开始滑动
     */
    private fun setGroupScrollToPosition(index: Int) {
        // Out-of-range indexes are ignored, including before any tabs exist.
        if (index < 0 || tabContainer.childCount <= index) {
            return
        }
        val targetView = tabContainer.getChildAt(index)

        updateTabColors(targetView?.tag.toString())

        // The scroll target is the summed width of all tabs before the target, which puts the
        // target at the left edge. For widths of 100, 80 and 120 px, index 2 scrolls to 180 px.
        // Widths stay 0 until the tabs have been laid out.
        var scrollX = 0
        for (i in 0 until index) {
            scrollX += tabContainer.getChildAt(i)?.width ?: 0
        }
        tabScrollView.scrollTo(scrollX, 0)
    }

    /**
     * Tab tap handler; the tag set in setSpiralGroups is the group name. Sync is switched off so
     * the smooth scroll through other groups does not move the highlight away from the tapped tab.
     */
    override fun onClick(v: View) {
        // 禁用自动监听
        isAutoScrollEnabled = false
        // 手动滑动到指定位置
        val tabText = v.tag as String
        updateTabColors(tabText)
        scheduleScrollToTab(tabText)

    }

    fun setLineVisible(visible: Boolean) {
        lineView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Called in place of normal handling when an item from the Gallery group is clicked, and
     * receives the clicked view.
     */
    fun setMaskGalleryClickListener(listener: OnClickListener?) {
        maskGalleryClickListener = listener
    }

    /**
     * Selects in the adapter by the id's hash, the same key onItemClick uses, and then scrolls to
     * the item. A null or empty id instead passes a fixed value to the adapter and forgets
     * spiralName.
     */
    fun setSpiralSelectId(id: String?) {
        if (id.isNullOrEmpty()) {
            tapAdapter?.setSelectedPosition(2129788203)
            spiralName = null
            return
        }
        tapAdapter?.setSelectedPosition(id.hashCode())
        // spiralName is assigned after scheduling; this still works because the scheduled block
        // only reads it 100 ms later.
        scheduleScrollToSelected()
        spiralName = id
    }

    /**
     * The block runs 100 ms later from the view's message queue and reads spiralName, the tabs and
     * the list as they are at that moment.
     */
    private fun scheduleScrollToSelected() {
        postDelayed({
            // 手动滑动到指定位置
            isAutoScrollEnabled = false
            val tapIndex = findGroupIndex(spiralName)
            setGroupScrollToPosition(tapIndex)
            selectedIndex = tapIndex
            // 滚动 list
            var offset = 0
            // The loop keeps the last matching index. If nothing matches, offset stays 0 and the
            // list scrolls back to its start.
            spiralList?.forEachIndexed { index, item ->
                if (item.getId() == spiralName) {
                    offset = index
                }
            }
            // 滚动到选中项
            val scrollOffset = computeScrollOffset(offset)
            recyclerView.smoothScrollBy(scrollOffset, 0)
        }, 100)
    }

    /**
     * After 100 ms, smooth-scrolls the list so the first item of the named group sits at the left
     * edge.
     */
    private fun scheduleScrollToTab(text: String) {
        postDelayed({
            val index = indexOfSpiral(text)
            // 滚动到该分组的首项
            val offset = computeScrollOffset(index)
            recyclerView.smoothScrollBy(offset, 0)
        }, 100)
    }

    // 更新 Tab 选中状态
    private fun updateTabColors(selectedTabText: String?) {
        // Besides recolouring, this sets selectedIndex to the matching tab, so later scroll sync
        // starts from the right group. An unmatched name leaves every tab unhighlighted and
        // selectedIndex unchanged.
        val childCount = tabContainer.childCount
        for (i in 0 until childCount) {
            val tabText = tabContainer.getChildAt(i).tag.toString()
            // Every child must be a TextView, as the tabs added by setSpiralGroups are.
            val tabView = tabContainer.getChildAt(i) as TextView
            if (tabText == selectedTabText) {
                selectedIndex = i
                tabView.setTextColor(ContextCompat.getColor(context, R.color.gn))
            } else {
                tabView.setTextColor(ContextCompat.getColor(context, R.color.gy))
            }
        }
    }

    fun setPayAdvanceMaterialClickListener(listener: ToastUtil?) {
        payAdvanceListener = listener
    }

    /**
     * Replays the click that was stored when payment was requested. It runs onItemClick again,
     * including the payment check, and does nothing when no click is pending.
     */
    fun retryPendingClick() {
        val view = lastClickedView
        if (view != null && pendingItem != null) {
            onItemClick(view, pendingItem!!)
        }
    }

    /**
     * Despite its name, this compares the argument with each item's group name and returns the
     * flat-list index of the first item in that group. It returns 0 when nothing matches or no
     * list is loaded; with groups of 3 and 4 items, the second group's name gives 3.
     */
    private fun indexOfSpiral(id: String): Int {
        val list = spiralList ?: return 0
        list.forEachIndexed { index, item ->
            if (id == item.getGroupName()) {
                return index
            }
        }
        return 0
    }

    /**
     * Handles a picked item: Gallery items go to the gallery listener, and effects needing payment
     * wait for the payment listener. Every other item is selected, downloaded if needed, and
     * applied through onSpiralClick.
     */
    private fun onItemClick(itemView: View, item: ResourceItem) {
        // 点击相册项
        if (item.getGroupName() == "Gallery") {
            // 交给外部选图
            maskGalleryClickListener?.onClick(itemView)
            return
        }

        // 需付费的特效先交给付费流程处理
        if (payAdvanceListener != null && item.getType() == EditResourceKind.EFFECTS && item.isUnlocked() && PayChecker.isPayRequired(
                item.getId()
            )
        ) {
            // The item and view are kept so retryPendingClick can replay this click; the listener
            // receives this layout along with the id.
            pendingItem = item
            lastClickedView = itemView
            payAdvanceListener?.invoke(item.getId(), this) // 这里触发支付流程，支付成功后再继续
            return
        }

        // 处理点击
        pendingItem = null
        lastClickedView = null

        // Set before a download starts, so the download's callback can tell whether this item is
        // still the latest pick.
        selectedHash = item.getId().hashCode() // 记录当前选中目标

        // Highlights the tab whose tag equals the item's group name.
        updateTabColors(item.getGroupName())

        if (item.isDownloaded()) {
            item.isValid()
        }

        // On the download path, progress is shown in the adapter, and the selection is completed
        // only once the files pass the checks and selectedHash still matches.
        if (!item.isDownloaded()) {
            SpiralDataManager.download(
                this.context,
                item,
                object : ResourceDownloadCallback() {
                    // Each progress change refreshes the whole adapter so the item's progress
                    // display redraws.
                    override fun onStart(task: DownloadTask) {
                        setStartTime(System.currentTimeMillis())
                        setPageName("photo_edit_page")

                        resourceItem?.setProgress(0)
                        tapAdapter?.notifyDataSetChanged()
                    }

                    override fun onProgress(req: Int) {
                        resourceItem?.setProgress(req)
                        tapAdapter?.notifyDataSetChanged()
                    }

                    // Receives the config and two image files of a downloaded resource. Setting
                    // progress to -1 ends the progress display, and a changeColor of 1 turns
                    // colour change on. A version of 2 or above shows the notice dialog, deletes
                    // all three files and stops without marking the item downloaded.
                    override fun onFilesReady(
                        configFile: File,
                        backImg: File,
                        frontImg: File
                    ) {
                        val resourceItem = resourceItem
                        if (resourceItem != null) {
                            resourceItem.setProgress(-1)
                            // An unreadable or malformed config is ignored, and processing
                            // continues as if there were none.
                            try {
                                if (configFile.exists()) {
                                    val json = configFile.readText(Charset.defaultCharset())
                                    val jsonObject = JSONObject(json)
                                    val ct = jsonObject.optInt("changeColor")
                                    val version = jsonObject.optInt("version")
                                    resourceItem.setChangeColor(ct == 1)
                                    if (version >= 2) {
                                        // 配置版本过高，提示并清理已下载文件
                                        showNoticeDialog(this@SpiralListViewLayout.context)
                                        configFile.delete()
                                        if (backImg.exists()) {
                                            backImg.delete()
                                        }
                                        if (frontImg.exists()) {
                                            frontImg.delete()
                                        }
                                        return
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            // An item that is not decodable has its images removed and a toast is
                            // shown; otherwise it counts as downloaded when either image exists.
                            if (!resourceItem.isDecodable()) {
                                if (backImg.exists()) {
                                    backImg.delete()
                                }
                                if (frontImg.exists()) {
                                    frontImg.delete()
                                }
                                ToastUtils.showToast(
                                    this@SpiralListViewLayout.context,
                                    R.string.am2
                                )
                            } else {
                                // 下载完成，同步状态
                                resourceItem.setDownloaded(backImg.exists() || frontImg.exists())
                                if (resourceItem.getId().hashCode() == selectedHash) {
                                    // 如果目标变了则不执行
                                    tapAdapter?.setSelectedPosition(resourceItem.getId().hashCode()) // 勾选状态切换
                                    onSpiralClick?.invoke(resourceItem)
                                    // spiralName takes the id of the clicked item this callback
                                    // was created for.
                                    spiralName = item.getId()
                                }
                            }
                        }
                    }

                    // Handles single-file resources. Only effect and mask items are processed,
                    // using the task's target path, and a null path becomes an empty one.
                    override fun onCompleted(task: DownloadTask) {
                        var path = task.targetFilePath
                        if (resourceItem?.getType() == EditResourceKind.EFFECTS || resourceItem?.getType() == EditResourceKind.MASK) {
                            val file = File(path ?: "")
                            val resourceItem = resourceItem
                            if (resourceItem != null) {
                                resourceItem.setProgress(-1)
                                if (!resourceItem.isDecodable()) {
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                    ToastUtils.showToast(
                                        this@SpiralListViewLayout.context,
                                        R.string.am2
                                    )
                                } else {
                                    // 下载完成，同步状态
                                    resourceItem.setDownloaded(file.exists())
                                    resourceItem.setFilePath(path ?: "")
                                    if (resourceItem.getId().hashCode() == selectedHash) {
                                        // 如果目标变了则不执行
                                        tapAdapter?.setSelectedPosition(resourceItem.getId().hashCode()) // 勾选状态切换
                                        onSpiralClick?.invoke(resourceItem)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFinish() {
                    }

                    // Cancel and error both reset progress, refresh the list and show the same
                    // toast; the item is not marked downloaded, so a later click starts the
                    // download again.
                    override fun onCancel(task: DownloadTask) {
                        resourceItem?.setProgress(-1)
                        tapAdapter?.notifyDataSetChanged()
                        ToastUtils.showToast(
                            this@SpiralListViewLayout.context,
                            this@SpiralListViewLayout.context.getString(
                                R.string.am2
                            ))
                    }

                    // The base callback's onError runs before the item is reset.
                    override fun onError(task: DownloadTask) {
                        // 在onError中处理异常提示，不影响主流程
                        super.onError(task)
                        resourceItem?.setProgress(-1)
                        tapAdapter?.notifyDataSetChanged()
                        ToastUtils.showToast(
                            this@SpiralListViewLayout.context,
                            this@SpiralListViewLayout.context.getString(R.string.am2)
                        )
                    }
                })
        } else {
            // 直接本地生效
            tapAdapter?.setSelectedPosition(item.getId().hashCode()) // 勾选状态切换
            spiralName = item.getId()
            // An already downloaded item rereads its changeColor flag from config.json in its
            // directory each time it is applied; a missing or unreadable config leaves the flag as
            // it was.
            val configFile = File(SpiralDataManager.getSpiralDirectory(item.getId()), "config.json")

            try {
                if (configFile.exists()) {
                    val json = configFile.readText(Charset.defaultCharset())
                    val jsonObject = JSONObject(json)
                    val ct = jsonObject.optInt("changeColor")
                    item.setChangeColor(ct == 1)
                }
            } catch (e: Exception) {
            }

            onSpiralClick?.invoke(item)
        }
    }

    /**
     * Loads the groups for mResourceType and shows them, moving loadingDialog from loading to
     * empty, data or error. The fetch runs on Dispatchers.IO and the rest on the main thread. Only
     * NetworkException leads to the error state; cancelling the scope during the fetch ends the
     * coroutine before setSpiralGroups runs.
     */
    fun loadSpiralList(loadingDialog: ExceptionLayout, spiralId: Int) {
        // The scope from an earlier load is reused, so overlapping calls launch side by side in
        // one scope.
        val scope = coroutineScope ?: MainScope().also {
            coroutineScope = it
        }

        scope.launch {
            loadingDialog.setLayoutState(ExceptionLayout.LayoutState.LOADING)
            try {
                // 在 IO 线程加载数据
                val data = withContext(Dispatchers.IO) {
                    SpiralDataManager.getSpiralGroups(mResourceType)
                }

                // 回到主线程更新UI
                if (data.isEmpty()) {
                    loadingDialog.setLayoutState(ExceptionLayout.LayoutState.EMPTY)
                } else {
                    loadingDialog.setLayoutState(ExceptionLayout.LayoutState.DATA)

                    setSpiralGroups(data, spiralId)
                }
            } catch (e: NetworkException) {
                // 回到主线程更新UI
                loadingDialog.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            }
        }
    }

    /** loadSpiralList for the spiral menu panel, whose loading view is the other ExceptionLayout. */
    fun bindLoading(loadingDialog: widget.ExceptionLayout, spiralId: Int) {
        val scope = coroutineScope ?: MainScope().also {
            coroutineScope = it
        }

        scope.launch {
            loadingDialog.setLayoutState(widget.ExceptionLayout.LayoutState.LOADING)
            try {
                val data = withContext(Dispatchers.IO) {
                    SpiralDataManager.getSpiralGroups(mResourceType)
                }
                if (data.isEmpty()) {
                    loadingDialog.setLayoutState(widget.ExceptionLayout.LayoutState.EMPTY)
                } else {
                    loadingDialog.setLayoutState(widget.ExceptionLayout.LayoutState.DATA)
                    // Same flow as loadSpiralList, with the states taken from
                    // widget.ExceptionLayout.
                    setSpiralGroups(data, spiralId)
                }
            } catch (e: NetworkException) {
                loadingDialog.setLayoutState(widget.ExceptionLayout.LayoutState.ERROR)
            }
        }
    }

    /**
     * Replaces the shown data. The flat list is rebuilt in the order sortGroupKeys gives, each
     * group gets a tab with its name as text and tag, and the adapter receives the whole list.
     * groups must be a LinkedHashMap at runtime, otherwise the cast throws ClassCastException.
     */
    fun setSpiralGroups(groups: Map<String, List<ResourceItem>>, spiralId: Int) {
        this.groupedSpirals = groups
        this.spiralList = mutableListOf()

        tabContainer.removeAllViews()

        var spiralGroupName = "Original"

        for (group in SpiralDataManager.sortGroupKeys(
            this.mResourceType, groups as LinkedHashMap<String, List<ResourceItem>>
        )) {
            // A sorted key that is missing from groups ends the whole method here, before the
            // adapter is updated.
            val groupItems = groups[group] ?: return
            spiralList?.addAll(groupItems)

            // 动态添加 Tab
            val tabView = TextView(context).apply {
                text = group
                isClickable = true
                setOnClickListener(this@SpiralListViewLayout)
                tag = group
                textSize = 12f
                setPadding(dp(12), 0, dp(12), 0)
            }
            tabContainer.addView(tabView)

            // 记录 spiralId 所在的分组
            if (spiralId > 0 && groupItems.isNotEmpty()) {
                // The last group whose first item has a group id equal to spiralId is chosen. A
                // spiralId of 0 or below never matches and leaves Original.
                if (spiralId == groupItems[0].getGroupId()) {
                    spiralGroupName = group
                }
            }
        }

        tapAdapter?.setCategory(this@SpiralListViewLayout.mResourceType)
        tapAdapter?.setData(spiralList ?: emptyList())
        // 滚动到顶部
        recyclerView.scrollToPosition(0)

        // A group found for spiralId is highlighted and scrolled to with sync off; otherwise the
        // Original tab is highlighted and the list scrolls to the item named by spiralName.
        if (spiralGroupName != "Original") {
            // 禁用自动监听
            isAutoScrollEnabled = false
            updateTabColors(spiralGroupName) // 更新颜色
            scheduleScrollToTab(spiralGroupName)
        } else {
            updateTabColors("Original")

            scheduleScrollToSelected()
        }
    }

    /** loadSpiralList under the name the effects panel calls it by. */
    fun initWith(loadingDialog: ExceptionLayout, spiralId: Int) {
        loadSpiralList(loadingDialog, spiralId)
    }

    /** The panel's view is taken down: the list and its loading stop. */
    fun onDetachView() {
        clearData()
    }

    /** The list to show, as the effects panel names it. */
    fun setMResourceType(type: ResourceType) {
        // Maps the type by constant name; a ResourceType with no EffectCategory constant of the
        // same name makes valueOf throw IllegalArgumentException.
        mResourceType = EffectCategory.valueOf(type.name)
    }

    /**
     * Resets the adapter selection, empties the flat list, cancels any load in progress and clears
     * SpiralDataManager's shared instance. The tabs and groupedSpirals stay until the next
     * setSpiralGroups.
     */
    fun clearData() {
        tapAdapter?.setSelectedPosition(-1)
        spiralList?.clear()
        coroutineScope?.cancel()
        SpiralDataManager.INSTANCE.clear()
        // Nulling the scope lets the next load create a new MainScope, because coroutines launched
        // in a cancelled scope are cancelled at once.
        coroutineScope = null
    }

    /**
     * Agreeing, cancelling and dismissing all call closeMenu; agreeing first calls
     * AdSelectionListener.openMarket.
     */
    private fun showNoticeDialog(context: Context) {
        val dialog = NoticeDialog(context).apply {
            setListener(object : NoticeDialog.NoticeDialogListener {
                override fun onAgree() {
                    AdSelectionListener.openMarket(context, "com.example.cameraapp")
                    closeMenu?.invoke()
                }

                override fun onCancel() {
                    closeMenu?.invoke()
                }
            })
            setOnDismissListener { _ ->
                closeMenu?.invoke()
            }
        }

        DialogUtils.safeShow(dialog)

        // The notice text is set after the dialog is shown.
        dialog.setNoticeText(R.string.akk)
    }

    /**
     * This block is declared after all properties, so their initializers, such as
     * isAutoScrollEnabled, have already run when initView uses them. initView must run before any
     * method that touches the lateinit views.
     */
    init {
        initView()
    }
}

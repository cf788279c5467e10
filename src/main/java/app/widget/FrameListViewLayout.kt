/*
 * Shows downloadable photo frames as one horizontal list, with a row of group tabs that stays in
 * step with it. loadFrames reads the grouped frames on a background thread. showFrames then
 * rebuilds the tabs and flattens the groups into one adapter list. Scrolling the list highlights
 * the group of the first visible frame. Tapping a tab scrolls the list to that group, and the
 * autoScroll flag stops the scroll listener from moving the tabs back during that scroll.
 * selectFrame reports a frame through onFrameClick, downloading it and reading its config.json
 * first when it is not yet stored.
 */
package app.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.camera.module.bridge.EventTrackerKt
import app.media.DensityUtil as DensityUtils
import app.ads.camera.module.toast.ToastUtils
import app.ui.preview.market.JumpAppMarket as AdSelectionListener
import app.core.module.base.dialog.NoticeDialog
import app.core.module.base.dialog.NoticeDialog.NoticeDialogListener
import app.codec.ApiException
import app.core.face.resource.store.download.item.FrameRepository
import app.core.face.resource.store.download.item.FrameDownloadListener as DownloadCallback
import app.download.item.FrameAdapter
import app.download.item.PhotoFrame
import app.ext.dp
import app.media.DialogUtils
import app.download.engine.DownloadTask
import com.mmxjandroid.txcameracts.R
import com.bramerel.edit.free.widget.CustomLayoutManager
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * A tab's tag holds its group name, and the tags are how tabs are matched to frames throughout the
 * class.
 */
class FrameListViewLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {
    /**
     * Holds one TextView per group, in the same order as the groups appear in frames.
     */
    private var tabContainer: LinearLayout? = null
    private var scrollView: HorizontalScrollView? = null
    private var recyclerView: RecyclerView? = null
    private var frameAdapter: FrameAdapter? = null
    /**
     * The flat list of every frame in tab order, as handed to the adapter; its indices are adapter
     * positions.
     */
    private var frames: MutableList<PhotoFrame>? = null
    private var frameGroups: Map<String, List<PhotoFrame>>? = null
    /**
     * While false, onScrolled leaves the tabs alone so a scroll started by code is not overridden;
     * it is set back to true when the user drags or the list goes idle.
     */
    private var autoScroll = true
    /**
     * Index of the highlighted tab, set by selectTab and by the scroll listener.
     */
    var currentPosition = 0
    private var scope: CoroutineScope? = null
    private var onFrameClick: ((PhotoFrame?) -> Unit)? = null
    private var selectedId: Int? = null
    /**
     * The frame the user asked for last; a finished download is only reported when it still
     * matches this id.
     */
    var currentFrameId = 0
    private var closeMenu: (() -> Unit)? = null

    init {
        initView()
    }

    fun getCloseMenu(): (() -> Unit)? {
        return closeMenu
    }

    fun setCloseMenu( closeMenu: (() -> Unit)?) {
        this.closeMenu = closeMenu
    }

    fun getOnFrameClick(): ((PhotoFrame?) -> Unit)? {
        return onFrameClick
    }

    fun setOnFrameClick(
        onFrameClick: ((PhotoFrame?) -> Unit)?
    ) {
        this.onFrameClick = onFrameClick
    }

    private fun setGroupScrollToPosition(position: Int) {
        // Out-of-range or negative positions are ignored, so a default index of 0 from
        // groupIndexOf is always accepted when tabs exist.
        if (position < 0 || tabContainer == null || (tabContainer?.childCount ?: 0) <= position) return
        val view: View? = tabContainer?.getChildAt(position)
        selectTab(view?.getTag().toString())
        // The offset is the summed width of all earlier tabs, so the chosen tab lands at the left
        // edge. For example, tabs 80px and 100px wide give 180 for position 2.
        var scrollX = 0
        if (position > 0) {
            for (i in 0 until position) {
                val child: View? = tabContainer?.getChildAt(i)
                scrollX += child?.width ?: 0
            }
        }

        scrollView?.scrollTo(scrollX, 0)
    }
    fun showFrameDialog(context: Context) {
        val noticeDialog = NoticeDialog(context)
        noticeDialog.setListener(object : NoticeDialogListener {
            override fun onConfirm() {
                AdSelectionListener.openMarket(context, "com.example.photoeditor")
                closeMenu?.invoke()
            }

            override fun onCancel() {
                closeMenu?.invoke()
            }
        })
        noticeDialog.setOnDismissListener(DialogInterface.OnDismissListener {
            closeMenu?.invoke()
        })
        DialogUtils.safeShow(noticeDialog)
        noticeDialog.setMessage(R.string.wc)
    }

    /**
     * Rebuilds the tabs and the flat frame list in the order given by frameGroupNames. A name
     * with no entry in the map is skipped and gets no tab; the remaining groups are still added.
     * A positive groupPosition selects the group whose first frame has that index;
     * otherwise the "Original" tab is selected and the list is reset to the start.
     */
    private fun showFrames(
        frameGroups: Map<String, List<PhotoFrame>>,
        groupPosition: Int,
    ) {
        // A new list is built on every call, so frames from an earlier load never stay in the
        // adapter.
        this.frames = ArrayList()
        tabContainer?.removeAllViews()
        this.frameGroups = frameGroups
        var scrollTagName: String = "Original"
        var scrollPositionFrame: PhotoFrame? = null
        // The order of the tabs comes from the repository's key list, not from the map's own
        // order.
        for (tagName in FrameRepository.INSTANCE.frameKeys) {
            val list = frameGroups.get(tagName)?:continue
            frames?.addAll(list)
            val tabView = TextView(getContext())
            tabView.setText(tagName)
            tabView.setClickable(true)
            tabView.setOnClickListener(this)
            tabView.setTag(tagName)
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tabView.setPadding(dp(12), 0, dp(12), 0)
            tabContainer?.addView(tabView)

            // When several groups start with the requested groupId, the last one in key order
            // wins, because later matches overwrite the earlier ones.
            if (groupPosition > 0 && list.isNotEmpty() && (groupPosition == (list.get(0).groupId))) {
                scrollTagName = tagName
                scrollPositionFrame = list.get(0)
            }
        }
        frameAdapter?.setData(frames?: emptyList())
        if (scrollTagName != "Original" && scrollPositionFrame != null) {
            // autoScroll is turned off before the delayed scroll so that onScrolled does not
            // switch the highlight back to "Original" on the way.
            autoScroll = false
            selectTab(scrollTagName)
            scrollToTabLater(scrollTagName)
            selectFrame(scrollPositionFrame)
        } else {
            selectTab("Original")
            recyclerView?.scrollToPosition(0)
        }
    }

    fun loadFrames(exceptionLayout: ExceptionLayout, groupPosition: Int) {
        // The scope is created on first use and kept, so repeated loads share it until release()
        // cancels it and clears the field.
        val scope: CoroutineScope? = this.scope ?: MainScope().apply { this@FrameListViewLayout.scope = this }
        scope?.launch {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING)
            try {
                // The repository read runs on the IO dispatcher, and the result comes back on the
                // main thread of MainScope before any view is touched.
                val frameGroups = withContext(Dispatchers.IO) {
                    FrameRepository.INSTANCE.frames
                }
                if (frameGroups.isEmpty()) {
                    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY)
                } else {
                    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.DATA)
                    showFrames(frameGroups, groupPosition)
                }
            } catch (e: ApiException) {
                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR)
            }
        }
    }

    fun selectTab(tag: String?) {
        val container = tabContainer ?: return
        val childCount: Int = container.getChildCount()
        // Every tab is recoloured on each call. If no tag matches, all tabs get the unselected
        // colour and currentPosition keeps its old value.
        for (i in 0 until childCount) {
            val t = container.getChildAt(i).tag.toString()
            val tv: TextView = container.getChildAt(i) as TextView
            if (t == tag) {
                currentPosition = i
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.gn))
            } else {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.gy))
            }
        }
    }

    fun release() {
        // Unlike selectFrame, which passes a frame id, this passes a fixed value to the adapter.
        frameAdapter?.setMaxFileSize(1500000)
        this.frames?.clear()
        // Cancelling the scope also cancels a load still in progress, so showFrames will not run
        // on a released view.
        scope?.cancel()
        this.scope = null
    }

    fun selectFrame(frame: PhotoFrame) {
        // Set before any download starts, so the callbacks below can tell whether the user has
        // since picked another frame.
        currentFrameId = frame.frameId
        selectTab(frame.groupName)
        if (!frame.isAlreadyDownloaded) {
            // Each callback changes the progress of the frame that getDownloadFrame returns, then
            // redraws the whole list. A value of -1 is used both after success and after failure.
            FrameRepository.INSTANCE.downloadFrame(context, frame, object : DownloadCallback() {
                override fun onStart(task: DownloadTask) {
                    task.startTime = System.currentTimeMillis()
                    trackEvent("photo_edit_page")
                    getDownloadFrame()?.downloadProgress = 0
                    frameAdapter?.notifyDataSetChanged()
                }

                override fun onProgress(progress: Int) {
                    getDownloadFrame()?.downloadProgress = progress
                    frameAdapter?.notifyDataSetChanged()
                }

                override fun onFail() {
                    getDownloadFrame()?.downloadProgress = -1
                    frameAdapter?.notifyDataSetChanged()
                    ToastUtils.show(
                        context,
                        context.getString(R.string.am2)
                    )
                }

                override fun onError(task: DownloadTask) {
                    super.onError(task)
                    getDownloadFrame()?.downloadProgress = -1
                    frameAdapter?.notifyDataSetChanged()
                    ToastUtils.show(
                        context,
                        context.getString(R.string.am2)
                    )
                }

                // Steps run in order: check the config, copy its values onto the frame, check that
                // the bitmap loads, then report. Failing the config or bitmap check deletes the
                // files so that a later tap downloads them again.
                override fun onSuccess(configFile: File, frameFile: File) {
                    val item = getDownloadFrame() ?: return
                    item.downloadProgress = -1
                    if (configFile.exists()) {
                        try {
                            val jsonStr: String = configFile.readText(Charset.defaultCharset())
                            val jsonObject = JSONObject(jsonStr)
                            val type = jsonObject.optInt("type")
                            val version = jsonObject.optInt("version")
                            // A config with version above 1, or whose type fails isTypeOne, is
                            // refused. The user sees the dialog, and both files are removed before
                            // returning.
                            if (version > 1 || !FrameRepository.INSTANCE.isTypeOne(type)) {
                                showFrameDialog(context)
                                configFile.delete()
                                if (frameFile.exists()) {
                                    frameFile.delete()
                                }
                                return
                            }
                            // type is written to the frame that was passed in, while the array
                            // values go to the item returned by getDownloadFrame.
                            frame.type = type
                            parseIntArray(jsonObject.optJSONArray("borderSize"))?.let {
                                item.borderSize = it
                            }
                            parseIntArray(jsonObject.optJSONArray("cutPosition"))?.let {
                                item.cutPosition = it
                            }
                            parseIntArray(jsonObject.optJSONArray("tileSize"))?.let {
                                item.tileSize = it
                            }
                        } catch (e: Exception) {
                        }
                    }
                    if (!frameFile.exists() || !item.loadBitmap()) {
                        if (frameFile.exists()) {
                            frameFile.delete()
                        }
                        ToastUtils.show(
                            context,
                            R.string.am2
                        )
                        return
                    }
                    item.isAlreadyDownloaded = frameFile.exists()
                    // A download that finishes after the user has moved to another frame only
                    // updates its list item; it is not applied.
                    if (item.frameId == currentFrameId) {
                        frameAdapter?.setMaxFileSize(item.frameId)
                        onFrameClick?.invoke(item)
                        selectedId = item.frameId
                    }
                }
            })
        } else {
            // No download is needed, so the frame is reported at once. Its config is read again
            // from the folder where its zip was unpacked.
            val frameId: Int = frame.frameId
            frameAdapter?.setMaxFileSize(frameId)
            val parentDir: File? = File(FrameRepository.INSTANCE.getZipPath(frame.frameZipUrl ?: ""))
            val jsonPath = File(parentDir, "config.json")
            // This path does not check the version and type as the download path does; it only
            // copies the values.
            if (jsonPath.exists()) {
                try {
                    val jsonStr: String = jsonPath.readText(Charset.defaultCharset())
                    val jsonObject = JSONObject(jsonStr)
                    frame.type = jsonObject.optInt("type")
                    parseIntArray(jsonObject.optJSONArray("borderSize"))?.let {
                        frame.borderSize = it
                    }
                    parseIntArray(jsonObject.optJSONArray("cutPosition"))?.let {
                        frame.cutPosition = it
                    }
                    parseIntArray(jsonObject.optJSONArray("tileSize"))?.let {
                        frame.tileSize = it
                    }
                } catch (e: Exception) {
                }
            }
            onFrameClick?.invoke(frame)
        }
    }

    /**
     * A missing array gives null, and callers then keep the frame's current value. Entries that
     * are not numbers become 0, so [10, "x", 5] gives [10, 0, 5].
     */
    private fun parseIntArray(array: JSONArray?): IntArray? {
        if (array == null) return null
        val result = IntArray(array.length())
        for (i in 0 until array.length()) {
            result[i] = array.optInt(i)
        }
        return result
    }

    private fun scrollToTabLater(tag: String) {
        // The 100ms delay gives the adapter time to lay out the data set just before, so that the
        // scroll offset is measured against the new list.
        postDelayed({
            val scroll = indexOfTab(tag)
            recyclerView?.smoothScrollBy(
                scrollOffsetFor(scroll), 0
            )
        }, 100)
    }

    /**
     * Each item is taken as 64dp wide, and the scroll is the target's left edge minus the current
     * offset. At density 2, index 5 gives 640px; with an offset of 200 that is a 440px scroll.
     */
    private fun scrollOffsetFor(tabIndex: Int): Int {
        val itemWidth = (tabIndex * DensityUtils.dp2px(context, 64f)).toInt()
        val offset = recyclerView?.computeHorizontalScrollOffset() ?: 0
        return (itemWidth - offset)
    }

    /**
     * Returns the adapter index of the first frame in the named group, or 0 when no frame matches
     * or nothing is loaded.
     */
    private fun indexOfTab(tag: String): Int {
        val groups: MutableList<PhotoFrame> = frames ?: return 0
        for ((index, group) in groups.withIndex()) {
            if (tag == group.groupName) {
                return index;
            }
        }
        return 0
    }

    /**
     * Counts groups in the map's own iteration order, empty groups included. A null id or an id
     * that is not found gives 0.
     */
    private fun groupIndexOf(frameId: Int?): Int {
        val groups: Map<String, List<PhotoFrame>> = frameGroups ?: return 0
        var index: Int = 0
        for (tagName in groups.values) {
            if (tagName.isNotEmpty()) {
                for (frame in tagName) {
                    if (frameId != null && frame.frameId == frameId) {
                        return index
                    }
                }
            }
            index++
        }
        return 0
    }

    private fun initView() {
        inflate(getContext(), R.layout.qx, this)
        tabContainer = findViewById<View?>(R.id.tx) as LinearLayout?
        scrollView = findViewById<View?>(R.id.arf) as HorizontalScrollView?
        val recyclerView: RecyclerView = findViewById<View?>(R.id.alv) as RecyclerView
        val layoutManager = CustomLayoutManager(recyclerView.context)
        layoutManager.setAutoMeasureEnabled(true)
        recyclerView.setLayoutManager(layoutManager)
        // The check stops a second set of edge insets from being added if this runs on a list that
        // already has a decoration.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    // Only the first and last items get a 6dp outer margin, so there is space at
                    // both ends of the list but none added between items.
                    if (position == 0) {
                        outRect.left = DensityUtils.dp2px(parent.context, 6f).toInt()
                    } else if (parent.adapter != null && position + 1 == parent.adapter?.itemCount) {
                        outRect.right = DensityUtils.dp2px(parent.context, 6f).toInt()
                    }
                }
            })
        }
        
        val adapter = FrameAdapter()
        adapter.setOnItemClickListener { view, position ->
            val frame = adapter.getData(position)
            if (frame != null) {
                // Position 0 is logged as "origin"; every other position is logged by its frame
                // id.
                EventTrackerKt.logEventFull("photo_edit_function",null, "frame","frame", null,null,null,null, if (position == 0) "origin" else frame.frameId.toString(),null,null,null,null,null,null,null,null)
                selectFrame(frame)
            }
        }
        frameAdapter = adapter
        recyclerView.setAdapter(adapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State values 1 and 0 are RecyclerView's dragging and idle states. Touching the
                // list or letting it stop hands tab syncing back to the scroll listener.
                if (newState == 1 || newState == 0) {
                    autoScroll = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // If the first visible position is -1 or out of range, the id is null,
                    // groupIndexOf returns 0, and the first tab is chosen.
                    val visibleFrameId: Int? = frames?.getOrNull(findFirstVisibleItemPosition)?.frameId
                    val groupPosition: Int = groupIndexOf(visibleFrameId)
                    if (currentPosition != groupPosition && autoScroll) {
                        setGroupScrollToPosition(groupPosition)
                        currentPosition = groupPosition
                    }
                }
            }
        })
        this.recyclerView = recyclerView
    }

    override fun onClick(v: View) {
        // Auto-sync is paused before the scroll starts, so the scroll triggered by a tab click
        // does not move the highlight to a different tab on the way.
        autoScroll = false
        val tag = v.tag as String
        selectTab(tag)
        scrollToTabLater(tag)
    }
}

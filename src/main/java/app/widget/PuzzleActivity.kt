/*
 * Lets the user pick gallery photos and previews collage layouts for the photos picked so far. The
 * gallery query runs on a background executor, and its albums are handed to the picker on the UI
 * thread. Each pick records its path as pending and posts message 120; the handler then decodes a
 * small bitmap. A decode whose path is still pending moves into the cache, the bitmap list and the
 * path list, and message 119 refreshes the layout list. Deselecting drops either the pending entry
 * or the decoded one. Tapping a layout opens PuzzleEditActivity with the decoded paths.
 */
package app.widget

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.camera.module.toast.ToastUtils
import app.ui.immersive.BaseImmersiveActivity
import app.cache.runtime.TaskExecutor
import app.cache.runtime.report.ReportParams
import app.camera.permission.PermissionRequestHelper
import app.puzzle.layout.HorizontalSpacingDecoration
import app.ads.camera.module.puzzle.PuzzleAlbum
import app.ads.camera.module.puzzle.CollageGalleryQuery
import app.ads.camera.module.puzzle.PuzzlePhotoPickerAdapter
import app.puzzle.layout.PuzzleHostRegistry
import app.ads.camera.module.puzzle.CollagePhotoItem
import app.widget.PuzzleAdapter
import app.kit.core.module.puzzle.layout.PuzzleLayoutFactory
import app.puzzle.layout.ResourceIds
import app.puzzle.layout.ResourceIntegers
import app.puzzle.layout.ResourceLayouts
import app.puzzle.layout.ResourceStrings
import app.kit.core.module.puzzle.layer.CollageLayout as PuzzleLayout
import app.kit.core.module.puzzle.layout.ImagePuzzleItem as PrimaryPuzzleLayout
import bolts.Continuation
import bolts.Task
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class PuzzleActivity : BaseImmersiveActivity(), PuzzlePhotoPickerAdapter.EditDisplayListener {

    private var emptyContainer: View? = null
    private var editDisplayView: EditDisplayView? = null
    private var puzzleList: RecyclerView? = null
    private var puzzleAdapter: PuzzleAdapter? = null

    private val bitmapCache = ArrayMap<String, Bitmap>()
    /**
     * bitmapList and photoPaths are appended together when a decode arrives, so their order is the
     * order decodes finished, not the order of selection.
     */
    private val bitmapList = ArrayList<Bitmap>()
    private val photoPaths = ArrayList<String>()
    /**
     * Holds paths picked but not yet decoded; a decode whose path has left this list is discarded.
     */
    private val pendingPaths = ArrayList<String>()

    /**
     * Gates gallery loading: checkLimit returning true stops loadPhotos, and checkPermission is
     * consulted again after request 9000.
     */
    private val layer = PermissionRequestHelper()
    private var editAdapter: PuzzlePhotoPickerAdapter? = null

    private var screenWidth: Int = 0
    private var activityHandler: ActivityHandler? = null
    private var formSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any selection can post messages to it.
        activityHandler = ActivityHandler(this)

        screenWidth = resources.displayMetrics.widthPixels
        formSource = intent.getStringExtra("form_source")

        initViews()
        initListeners()

        loadPhotos()
        // Runs after form_source is read, so an xapplink URI overrides the extra.
        checkDeepLink()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, checkDeepLink would still read the intent that first started the activity.
        setIntent(intent)
        checkDeepLink()
    }

    private fun checkDeepLink() {
        val data = intent?.data ?: return
        if (TextUtils.equals(data.scheme, "xapplink")) {
            formSource = "deeplink"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the references are dropped here; the bitmaps are not recycled.
        bitmapCache.clear()
        bitmapList.clear()
    }

    override fun getLayoutId(): Int = ResourceLayouts.activity_puzzle

    private fun setEmptyVisible(visible: Boolean) {
        emptyContainer?.visibility = if (visible) View.VISIBLE else View.GONE
        puzzleList?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun scheduleRefresh() {
        // Layouts are built for decoded bitmaps only, so 3 picks with 1 still decoding yield
        // layouts for 2 photos.
        puzzleList?.post { puzzleAdapter?.updateData(PuzzleLayoutFactory.create(bitmapList.size), bitmapList) }
    }

    private fun loadPhotos() {
        //检查权限
        if (layer.checkLimit(this, "collage_page", true)) return

        editDisplayView?.editDisplayStatus = EditDisplayView.EditDisplayStatus.LOADING

        // The query runs on TaskExecutor; the continuation runs on the UI thread, where a fault
        // shows the ERROR state.
        Task.call(Callable { CollageGalleryQuery.queryPhotos(this) }, TaskExecutor.getExecutor())
            .continueWith(Continuation { task -> onPhotoListLoaded(task) }, Task.UI_THREAD_EXECUTOR)
    }

    private fun onPhotoListLoaded(task: Task<List<PuzzleAlbum>>) {
        // Results that arrive while the activity is finishing are ignored.
        if (isFinishing) return
        if (task.isFaulted) {
            editDisplayView?.editDisplayStatus = EditDisplayView.EditDisplayStatus.ERROR
        } else {
            val data = task.result
            editDisplayView?.setFragmentManager(supportFragmentManager)
            editAdapter = PuzzlePhotoPickerAdapter()
            editAdapter?.setEditDisplayListener(this)
            editAdapter?.setTabs(data)
            editAdapter?.setMaxSelection(resources.getInteger(ResourceIntegers.max_pictures_count))
            // The adapter is set before the status, so the picker has its albums when DATA is
            // shown; no albums shows EMPTY.
            editDisplayView?.setEditDisplayAdapter(editAdapter!!)
            if (data.isEmpty()) {
                editDisplayView?.editDisplayStatus = EditDisplayView.EditDisplayStatus.EMPTY
            }else{
                editDisplayView?.editDisplayStatus = EditDisplayView.EditDisplayStatus.DATA
            }
        }
    }

    fun loadBitmap(path: String) {
        // Requests a 300 by 300 target in RGB_565 for the preview thumbnails, separate from the
        // preload in onSelected.
        Glide.with(this)
            .asBitmap()
            .load(path)
            .override(300, 300)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // remove returns false when the path was deselected before its decode arrived,
                    // so the late bitmap is dropped.
                    if (!pendingPaths.remove(path)) return
                    bitmapCache[path] = resource
                    bitmapList.add(resource)
                    photoPaths.add(path)

                    val handler: Handler? = activityHandler
                    handler?.sendEmptyMessage(119)
                }
            })
    }

    /**
     * A no-argument Handler binds to the looper of the thread creating it, here the main thread in
     * onCreate. The weak reference lets messages for a destroyed activity do nothing.
     */
    class ActivityHandler(activity: PuzzleActivity) : Handler() {

        private val activityRef: WeakReference<PuzzleActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                119 -> activityRef.get()?.scheduleRefresh()
                120 -> {
                    activityRef.get()?.loadBitmap(msg.obj as String)
                }
            }
        }
    }

    fun initViews() {
        editDisplayView = findViewById(ResourceIds.photo_display)
        puzzleList = findViewById(ResourceIds.puzzle_list)
        emptyContainer = findViewById(ResourceIds.fl_empty_container)

        findViewById<TextView>(ResourceIds.tv_empty_desc)?.text = getString(ResourceStrings.select_tip)

        puzzleAdapter = PuzzleAdapter().also {
            puzzleList?.run {
                adapter = it
                layoutManager = LinearLayoutManager(this@PuzzleActivity, RecyclerView.HORIZONTAL, false)
                addItemDecoration(HorizontalSpacingDecoration(this@PuzzleActivity))
                setHasFixedSize(true)
            }
        }
        // The empty view shows until the first photo is picked.
        setEmptyVisible(true)
    }

    /**
     * 图片全部被选中。
     */
    override fun onLimitReached() {
        // Shows a toast when the picker reports that its limit is reached.
        ToastUtils.show(this, ResourceStrings.already_reached_limit)
    }

    private fun reportPageView() {
        PuzzleHostRegistry.getWatcher()?.reportCountEvent(
            "collage_page", formSource ?: "", null, null, 0,
            ReportParams.getInstance(applicationContext).getExtra(), null
        )
    }

    /**
     * 添加图片回调
     */
    override fun onSelected(imageItem: CollagePhotoItem, position: Int) {
        val msg = Message.obtain()
        msg.what = 120
        msg.obj = imageItem.path
        // The path is marked pending before the message goes out, so the decode started by message
        // 120 is accepted.
        pendingPaths.add(imageItem.path)
        activityHandler?.sendMessage(msg)

        setEmptyVisible(false)
        // Warms Glide's cache at a screen-width square size, independent of the 300 by 300 decode.
        Glide.with(this).load(imageItem.path).preload(screenWidth, screenWidth)
    }

    /**
     * 移除图片回调
     */
    override fun onDeselected(imageItem: CollagePhotoItem, position: Int) {
        // The cache maps a path to its bitmap, which finds the exact instance to drop from the
        // list; a path whose decode is still pending only leaves the pending list.
        if (!pendingPaths.remove(imageItem.path)) {
            bitmapCache.remove(imageItem.path)?.apply {
                bitmapList.remove(this)
            }
            photoPaths.remove(imageItem.path)
        }

        // Counts decoded bitmaps only, so the empty view returns while remaining picks are still
        // pending.
        setEmptyVisible(bitmapList.size == 0)
        scheduleRefresh()
    }

    fun initListeners() {
        puzzleAdapter?.setOnPuzzleClickListener { layout, theme ->
            startPuzzleEdit(layout, theme)
        }
        editDisplayView?.setReloadOnclickListener {
            loadPhotos()
        }
    }

    private fun startPuzzleEdit(layout: PuzzleLayout?, theme: Int) {
        // The editor receives only decoded paths; type is 0 for a PrimaryPuzzleLayout and 1 for
        // any other layout, including null.
        Intent(this, PuzzleEditActivity::class.java).also {
            it.putExtra("form_source", "collage_page")
            it.putStringArrayListExtra("photo_path", photoPaths)
            it.putExtra("type", if (layout is PrimaryPuzzleLayout) 0 else 1)
            it.putExtra("piece_size", photoPaths.size)
            it.putExtra("theme_id", theme)
            it.putExtra("version", "v1")
            startActivity(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery loading is retried after request 9000 when checkPermission returns false.
        if (requestCode == 9000 && !layer.checkPermission(
                this)) {
            loadPhotos()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, so each return to the foreground reports the page again.
        reportPageView()
    }
}

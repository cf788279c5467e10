package app.main.core.feature.camera.page

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.OrientationEventListener
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import app.filter.cache.FilterCache
import app.filter.cache.FilterItem
import app.camera.main.base.BaseFragment as Layer2
import app.ads.camera.module.bridge.EventTrackerKt.logEventWithSource as logEventBasic
import app.ads.camera.module.bridge.logEventDetailed
import app.kit.common.core.capture.callback.CaptureResultCallback as AppContext2
import app.camera.element.CameraActionListener
import app.camera.core.module.filter.panel.FilterPanelListener
import app.camera.core.module.filter.panel.ValueChangeListener
import app.ads.camera.module.notch.ImmersionUtils
import app.ads.camera.module.notch.NotchHelper
import app.orientation.OrientationListener
import app.cache.storage.DeviceUtils
import app.camera.main.feature.util.FileUtils
import app.ads.camera.module.toast.ToastUtils
import ads.feed.adapter.AdListAdapter
import ads.feed.adapter.BannerAdLoader
import app.edit.core.page.model.OpenEditorPickCallback
import app.camera.listener.IndexListener
import app.common.lib.model.photo.PhotoItem as DownloadTask
import app.widget.size.cache.model.AspectRatio
import app.gallery.guide.item.model.GuideConfig
import com.filter.camera.lite.R
import com.bramerel.edit.free.view.CameraXView
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import app.widget.CameraActivity2
import app.widget.CameraGuideView
import app.widget.FilterPanel
import app.widget.MediaSelectActivity
import app.widget.SheetLayout

class CameraPageFragment : Layer2(), CameraActionListener {

    private var orientationHelper: OrientationListener? = null
    private var orientationEventListener: OrientationEventListener? = null

    private var currentRotation = 0f
    private var lastOrientation = 0f
    private var fromGallery = false


    private var timerMode: Int = 0
    private var ratioMode: Int = 0
    private var formSource: String? = null
    private var extraId: Int = -1
    private var extraType: Int = -1
    private val selectedElements = ArrayList<DownloadTask>()
    private var pendingFilterIndex = -1


    private val cameraStatusListener = object : CameraXView.CameraViewStatusListener {
        override fun onFocusComplete() {
            logEventDetailed(
                "camera_page",
                formSource,
                "focus"
            )
        }
    }


    private val rotationListener = IndexListener {
        view?.findViewById<CameraXView>(R.id.cameraXView)?.setOrientation(it)
    }

    override fun onInit(bundle: Bundle?) {
        super.onInit(bundle)
        setLayoutId(com.mmxjandroid.txcameracts.R.layout.s8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        formSource = arguments?.getString("form_source")
        // The defaults of -1 mean "not provided". This matches the extraId > -1 check in
        // setupListeners.
        extraId = arguments?.getInt("extra_id", -1) ?: -1
        extraType = arguments?.getInt("extra_type", -1) ?: -1
        fromGallery = arguments?.getBoolean("extra_arg1", false) ?: false

        logEventBasic(
            "camera_page",
            formSource
        )
        setupListeners()
        setupOrientationListener()
    }

    override fun onStart() {
        super.onStart()
        setCaptureVisible(true)
    }

    override fun onResume() {
        // The guide and the orientation sensor are paused together with the page, so neither runs
        // while it is off screen.
        super.onResume()
        view?.findViewById<CameraGuideView>(R.id.guide_preview)?.resumeGuideAnimation()
        orientationEventListener?.enable()
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<CameraGuideView>(R.id.guide_preview)?.pauseGuideAnimation()
        orientationEventListener?.disable()
    }

    /**
     * The rotation helper is created in setupListeners for each view, so it is disabled together
     * with that view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        orientationHelper?.disable()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    private fun setupListeners() {
        applyCameraSettings()
        view?.findViewById<SheetLayout>(R.id.camera_element_view_group)?.setElementClickListener(
            this
        )
        view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.apply {
            setProgressBackground(2)
            // Initial selection only runs when no filter index has been recorded yet. Otherwise
            // the recorded index is reapplied further down.
            if (pendingFilterIndex == -1) {
                initSelection()
            }
            mListener = (object : FilterPanelListener {

                var selectedFilter: FilterItem? = null
                override fun onShutterTap() {
                    // A null filter means none has been selected since the panel was set up, and
                    // it is logged separately from the default "none" filter.
                    selectedFilter.let {
                        val selectedFilterName = when {
                            it == null -> "not_enable"
                            it == FilterCache.original() -> "none"
                            else -> it.name ?: "none"
                        }
                        logEventDetailed(
                            "camera_page",
                            formSource,
                            "shutter",
                            filter = selectedFilterName
                        )
                    }
                    // Results from any earlier capture are cleared before a new shot, so a burst
                    // always starts counting from zero.
                    selectedElements.clear()
                    takePhoto()
                }

                override fun onFilterPicked(
                    filter: FilterItem,
                    position: Int,
                    fromScroll: Boolean,
                    showTitle: Boolean
                ) {
                    selectedFilter = filter
                    pendingFilterIndex = filter.id
                    // The title overlay is hidden for the default filter or when the caller asks
                    // for no title.
                    if (filter == FilterCache.original() || !showTitle) {
                        this@apply.let {
                            view?.findViewById<LinearLayout>(R.id.ll_filter_title)?.apply {
                                clearAnimation()
                                visibility = View.GONE
                            }
                        }
                    } else {
                        // Types 1 and 4 show a fixed string while their progress is below 100.
                        // Type 3 shows a fixed category string and no title.
                        if ((filter.state == 1 || filter.state == 4) && filter.progress < 100) {
                            view?.findViewById<TextView>(R.id.tv_filter_title)?.text =
                                context.getString(com.mmxjandroid.txcameracts.R.string.am5)
                            view?.findViewById<TextView>(R.id.tv_filter_cate)?.text = ""
                        } else if (filter.state == 3) {
                            view?.findViewById<TextView>(R.id.tv_filter_title)?.text = ""
                            view?.findViewById<TextView>(R.id.tv_filter_cate)?.text =
                                context.getString(com.mmxjandroid.txcameracts.R.string.am7)
                        } else {
                            view?.findViewById<TextView>(R.id.tv_filter_title)?.text = filter.name
                            view?.findViewById<TextView>(R.id.tv_filter_cate)?.text = filter.category
                        }
                        this@apply.let {
                            view?.findViewById<LinearLayout>(R.id.ll_filter_title)?.apply {
                                visibility = View.VISIBLE
                                // The entry animation only plays when the selection was not made
                                // by scrolling.
                                if (!fromScroll) {
                                    animation =
                                        AnimationUtils.loadAnimation(
                                            context,
                                            com.mmxjandroid.txcameracts.R.anim.c0
                                        )
                                }
                            }
                        }
                    }
                }

                override fun onFilterSelected(filter: FilterItem) {
                    view?.findViewById<CameraXView>(R.id.cameraXView)
                        ?.setFilter(filter)
                }

                override fun onPanelOpened() {}
                override fun onPanelClosed() {
                    view?.findViewById<LinearLayout>(R.id.ll_filter_title)?.apply {
                        clearAnimation()
                        visibility = View.GONE
                    }
                }
            })
            setValueChangeListener(object : ValueChangeListener {
                override fun onStart() {}

                override fun onValueChanged(value: Int) {
                    view?.findViewById<CameraXView>(R.id.cameraXView)?.apply {
                        setFilterPercent(
                            value
                        )
                    }
                }

                override fun onProgress(value: Int) {}
            })
            // A filter or category id passed in the arguments takes priority over the recorded
            // filter index. Type 2 selects a category and type 1 selects a filter. Any other type
            // leaves the selection as it is.
            if (extraId > -1) {
                if (extraType == 2) {
                    this.setCategoryId(extraId)
                } else if (extraType == 1) {
                    this.setFilterId(extraId)
                }
            } else {
                this.applySelection(pendingFilterIndex)
            }
        }
        orientationHelper = OrientationListener(activity, rotationListener)
        orientationHelper?.enable()
        view?.findViewById<CameraGuideView>(R.id.guide_preview)?.setOnVisibilityChange {
            view?.findViewById<SheetLayout>(R.id.camera_element_view_group)
                ?.setVisibleAnimated(!it)
        }
    }

    override fun onMoreClick(isShow: Boolean, height: Int) {
        logEventDetailed(
            "camera_page", formSource, "more", onOff(isShow)
        )
        activity?.let {
            if (NotchHelper.hasNotch(it)) {
                val color = if (isShow) Color.BLACK else Color.TRANSPARENT
                ImmersionUtils.setPadding(
                    it, color
                )
                ImmersionUtils.setLightStatusBar(
                    it,
                    isShow
                )
            }
        }
        view?.findViewById<CameraGuideView>(R.id.guide_preview)?.scheduleGuide()
    }

    override fun setRatio(mode: Int) {
        applyRatio(mode, true)
    }

    override fun onFlipClick() {
        view?.findViewById<CameraXView>(R.id.cameraXView)?.apply {
            switchCamera()
        }
        logEventDetailed(
            "camera_page",
            formSource,
            "flip",
            when (view?.findViewById<CameraXView>(R.id.cameraXView)?.isFrontCamera()) {
                true -> "front"
                false -> "back"
                else -> null
            }
        )
    }

    override fun onFilterClick() {
        view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.onShutterClick()
        logEventDetailed(
            "camera_page",
            formSource,
            "filter"
        )
    }

    override fun onBackClick() {
        logEventDetailed(
            "camera_page",
            formSource,
            "close"
        )
        activity?.finish()
    }

    override fun setFlashEnabled(enabled: Boolean) {
        view?.findViewById<CameraXView>(R.id.cameraXView)?.setFlashMode(enabled)
        logEventDetailed(
            "camera_page",
            formSource,
            "flash",
            onOff(enabled)
        )
    }

    /**
     * The timer mode is stored here and read by takePhoto: 1 means 3 s, 2 means 5 s, and anything
     * else means no timer.
     */
    override fun setTimer(mode: Int) {
        this@CameraPageFragment.timerMode = mode
        logEventDetailed(
            "camera_page", formSource, "timer", when (mode) {
                1 -> "3"
                2 -> "5"
                else -> "off"
            }
        )
    }

    fun onBackPressed(): Boolean {
        // Returns true only when every part reports true: the camera is ready, the guide is
        // showing, the element sheet handled the press, and the filter panel is open. If any of
        // these fails, false is returned with no event logged.
        if (view?.findViewById<CameraXView>(R.id.cameraXView)
                ?.isReady() != true || view?.findViewById<CameraGuideView>(R.id.guide_preview)
                ?.handleBack() != true || view?.findViewById<SheetLayout>(R.id.camera_element_view_group)
                ?.handleBackPress() != true || view?.findViewById<FilterPanel>(R.id.camera_capture_button)
                ?.isBusy() != true
        ) {
            return false
        }
        logEventDetailed(
            "camera_page", formSource, "back"
        )
        return true
    }

    override fun onAlbumClick() {
        // Opening the album is refused with a toast when this page was itself opened from the
        // gallery.
        if (fromGallery) {
            ToastUtils.show(context, com.mmxjandroid.txcameracts.R.string.d_)
            return
        }
        Bundle().putBoolean("EnableLongPress", true)
        (context as? Activity)?.let {
            MediaSelectActivity.companion.launch(
                it,
                GuideConfig.Builder().apply {
                    setShowCamera(false)
                    setCropEnabled(true)
                    setRotateEnabled(true)
                    setToWhere(4)
                    setPicture(OpenEditorPickCallback("camera_page", "edit_page", 0, null))
                    setListener(AdListAdapter())
                    setBannerLoader(BannerAdLoader())
                }.build(),
            )
        }
        logEventDetailed(
            "camera_page",
            formSource,
            "album"
        )
    }

    override fun setMode(mode: Int) {
        logEventDetailed(
            "camera_page", formSource, "continue_shoot", when (mode) {
                1 -> "3"
                2 -> "5"
                else -> "off"
            }
        )
    }

    override fun setGridVisible(visible: Boolean) {
        view?.findViewById<CameraXView>(R.id.cameraXView)?.setGridViewVisible(visible)
        logEventDetailed(
            "camera_page", formSource, "grid", onOff(visible)
        )
    }

    /**
     * The settings are read from the element sheet, so if the sheet is missing nothing is
     * configured. The ratio and timer are restored before the camera view is prepared. applyRatio
     * runs without animation here, so no ratio event is logged.
     */
    private fun applyCameraSettings() {
        val elements = view?.findViewById<SheetLayout>(R.id.camera_element_view_group) ?: return

        val isFront = elements.findItemValue(20003) == 1
        val isFlash = elements.findItemValue(20005) == 1
        val isGridVisible = elements.findItemValue(20008) == 1
        val ratio = elements.findItemValue(20007)

        applyRatio(ratio)
        timerMode = elements.findItemValue(20006)

        view?.findViewById<CameraXView>(R.id.cameraXView)?.apply {
            setFromGallery(fromGallery)
            setCameraFront(isFront)
            setGridViewVisible(isGridVisible)
            bindLifecycle(this@CameraPageFragment)
            setFlashMode(isFlash)
            setCameraViewStatusListener(cameraStatusListener)
            initCameraController()
        }
    }

    private fun setupOrientationListener() {
        val context = this@CameraPageFragment.context
        orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(l: Int) {
                // Readings that fall in the gaps between bands (31..59, 121..149, 211..239,
                // 301..329) match no branch and leave the rotation unchanged. This stops the UI
                // from flickering when the device is held near a diagonal. A reading of -1 (flat
                // or unknown) resets the rotation to 0.
                when (l) {
                    -1 -> applyRotation(0f)
                    in 0..30 -> applyRotation(0f)
                    in 60..120 -> applyRotation(90f)
                    in 150..210 -> applyRotation(180f)
                    in 240..300 -> applyRotation(270f)
                    in 330..359 -> applyRotation(0f)
                }
            }
        }
    }

    /**
     * Mode 0 fits the preview to the screen's own ratio. Modes 1 to 3 use fixed 9:16, 3:4 and 1:1
     * ratios given as width by height for portrait. Only the square mode uses progress background
     * 1. Unknown modes fall back to the screen ratio without resizing the view.
     */
    private fun applyRatio(mode: Int, animate: Boolean = false) {
        this.ratioMode = mode
        val screenSize = Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y)
        val screenRatio =
            AspectRatio.of(screenSize.width, screenSize.height)
        val targetRatio = when (mode) {
            0 -> {
                view?.findViewById<CameraXView>(R.id.cameraXView)
                    ?.setPreviewSize(
animate, 0, screenRatio)
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.setProgressBackground(2)
                screenRatio
            }

            1 -> {
                val ratio16to9 = AspectRatio.of(9, 16)
                view?.findViewById<CameraXView>(R.id.cameraXView)
                    ?.setPreviewSize(
animate, 1, ratio16to9)
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.setProgressBackground(2)
                ratio16to9
            }

            2 -> {
                val ratio4to3 = AspectRatio.of(3, 4)
                view?.findViewById<CameraXView>(R.id.cameraXView)
                    ?.setPreviewSize(
animate, 1, ratio4to3)
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.setProgressBackground(2)
                ratio4to3
            }

            3 -> {
                val ratioSquare = AspectRatio.of(1, 1)
                view?.findViewById<CameraXView>(R.id.cameraXView)
                    ?.setPreviewSize(
animate, 1, ratioSquare)
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.setProgressBackground(1)
                ratioSquare
            }

            else -> screenRatio
        }
        // Only user-driven changes, which pass animate = true through setRatio, are logged.
        if (animate) {
            logEventDetailed(
                "camera_page",
                formSource,
                "ratio",
                when (mode) {
                    0 -> "full"
                    1 -> "9_16"
                    2 -> "3_4"
                    3 -> "1_1"
                    else -> "full"
                }
            )
        }
    }

    private fun applyRotation(newOrientation: Float) {
        // Skips the update when the snapped orientation is unchanged, so repeated sensor callbacks
        // inside the same band do not restart the rotation animation.
        if (lastOrientation == newOrientation) return

        // The step is the shortest angle between the two snapped orientations. Going from 0 to 270
        // gives 270, which becomes 360 - 270 = 90, so the UI turns a quarter turn instead of three
        // quarters.
        var rotation = abs(newOrientation - lastOrientation)
        if (rotation > 90) rotation = 360 - rotation

        // Counter-clockwise (-1) is used when the orientation grows, except across the wrap. 270
        // to 0 counts as growing, and 0 to 270 counts as shrinking. For example, 0 to 90 gives -1
        // and 90 to 0 gives 1.
        val direction = when {
            (newOrientation == 0f && lastOrientation == 270f) ||
                    ((lastOrientation != 0f || newOrientation != 270f) && newOrientation > lastOrientation) -> -1

            else -> 1
        }

        val targetRotation = when (direction) {
            1 -> currentRotation + rotation
            -1 -> currentRotation - rotation
            else -> currentRotation
        }
        // Both views animate from the same start and end angles, so the controls and the preview
        // stay in step.
        view?.findViewById<SheetLayout>(R.id.camera_element_view_group)
            ?.updateOffsets(currentRotation, targetRotation)

        view?.findViewById<CameraXView>(R.id.cameraXView)?.animateLabel(currentRotation, targetRotation)

        lastOrientation = newOrientation
        // The stored rotation is kept modulo 360 so it does not grow without bound. A negative sum
        // stays negative, for example -90 % 360 is -90.
        currentRotation = targetRotation % 360

    }

    /**
     * The file name has millisecond resolution in a fixed locale, for example
     * 2000-01-31-12-00-00-123.jpg, so burst shots taken 500 ms apart get distinct names.
     */
    fun createOutputFile(folder: File): File {
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
        val name = sdf.format(System.currentTimeMillis()) + ".jpg"
        return File(folder, name)
    }

    private fun takePhoto() {
        val photoCount = getSelectedCount()
        // The timer sets the delay. With the timer off, single shots fire at once, but every burst
        // shot waits 3000 ms.
        val delay = when (timerMode) {
            1 -> 3000L
            2 -> 5000L
            else -> {
                if (photoCount == 0) 0L else 3000L
            }
        }
        view?.findViewById<CameraXView>(R.id.cameraXView)?.takePicture(
            delay, Uri.fromFile(createOutputFile(FileUtils.getOutputDirectoryPath())), captureListener, getSelectedCount() != 0
        )
    }

    private val captureListener = object : AppContext2() {
        override fun onCaptureStart() {
            setCaptureVisible(true)
        }

        override fun onCaptureEnd() {
            setCaptureVisible(false)
        }

        override fun onCaptureResult(capturedFile: DownloadTask) {
            selectedElements.add(capturedFile)
            val captureCount = getSelectedCount()
            // The ring count only updates in burst modes. Single-shot captures go straight to the
            // finish branch.
            if (captureCount != 0) {
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)
                    ?.setSelectedRingCount(selectedElements.size)
            }
            // Burst capture continues until the set is full: mode 1 stops after 3 results and mode
            // 2 after 5. Each further shot is taken 500 ms later after the camera is reopened.
            // When the set is full, or in single mode, the collected results and the ratio mode
            // are handed to the activity.
            if (captureCount != 0 && ((captureCount == 1 && selectedElements.size < 3) || (captureCount == 2 && selectedElements.size < 5))) {
                view?.findViewById<SheetLayout>(R.id.camera_element_view_group)?.postDelayed({
                    view?.findViewById<CameraXView>(R.id.cameraXView)?.restart()
                    takePhoto()
                }, 500)
            } else {
                (activity as? CameraActivity2)?.onCaptureFinished(selectedElements, ratioMode)
            }
        }

    }

    private fun onOff(value: Boolean): String = if (value) "on" else "off"

    // Burst mode: 0 for single shots, 1 for three shots, 2 for five shots
    private fun getSelectedCount(): Int {
        return view?.findViewById<SheetLayout>(R.id.camera_element_view_group)?.findItemValue(20011) ?: 0
    }

    /**
     * In burst modes the shutter panel animates in and out instead of toggling visibility. When
     * hidden it shows 3 rings for mode 1 and 5 otherwise. The filter title is always hidden when
     * capture controls are hidden.
     */
    private fun setCaptureVisible(visible: Boolean) {
        val selectedCount = getSelectedCount()

        if (visible) {
            view?.findViewById<SheetLayout>(R.id.camera_element_view_group)?.visibility = View.VISIBLE
            if (selectedCount != 0) {
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.showShutterOverlay()
            } else {
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.visibility = View.VISIBLE
            }

            view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.updateShutterPreview()
        } else {
            view?.findViewById<SheetLayout>(R.id.camera_element_view_group)?.visibility = View.INVISIBLE
            if (selectedCount != 0) {
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.hideShutterOverlay()
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)
                    ?.setRingCount(if (selectedCount == 1) 3 else 5)
            } else {
                view?.findViewById<FilterPanel>(R.id.camera_capture_button)?.visibility = View.INVISIBLE
            }
            view?.findViewById<LinearLayout>(R.id.ll_filter_title)?.apply {
                clearAnimation()
                visibility = View.INVISIBLE
            }
        }
    }

    private fun releaseCamera() {
        view?.findViewById<CameraXView>(R.id.cameraXView)?.stopCamera()
    }
}

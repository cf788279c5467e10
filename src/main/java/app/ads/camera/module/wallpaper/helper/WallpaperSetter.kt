package app.ads.camera.module.wallpaper.helper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.mmxjandroid.txcameracts.R
import com.bramerel.edit.free.CameraApp
import java.io.File
import kotlin.math.max
import app.ads.camera.module.bridge.logEvent
import app.ads.camera.module.bridge.logEventDetailed
import app.ads.camera.widget.LoadingMessageDialog
import app.ratedialog.ui.WallpaperDialog
import app.ads.camera.utils.WallpaperFitSwitch
import app.ads.camera.utils.ToastUtils
import app.ads.camera.media.ImageSizeReader
import app.ads.camera.edit.sticker.LockScreenWallpaperSupport
import app.common.lib.view.dialog.ext.util.hold
import app.common.lib.view.dialog.ext.util.track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperSetter {
    private var scope: CoroutineScope? = MainScope()
    private var loading: LoadingMessageDialog? = null
    private var dialog: WallpaperDialog? = null
    private var currentPath: String? = null
    private var wallpaperBitmap: Bitmap? = null
    private var screenSize: Point? = null
    private var cropRect: Rect? = null

    /**
     * 判断图片是否超过720*1280
     */
    fun isLargeImage(path: String): Boolean {
        return ImageSizeReader.getImageSize(CameraApp.getInstance(), path)?.let {
            // Both dimensions must reach the threshold. An unreadable size counts as not large.
            it.width >= 720 && it.height >= 1280
        } ?: false
    }

    fun prepareWallpaper(context: Context, path: String, fitPath: Bitmap?) {
        try {
            // A non-null fitPath skips loading from path entirely. Any exception is swallowed,
            // leaving wallpaperBitmap as it was.
            wallpaperBitmap = fitPath?.run {
                fitBitmap(context, this)
            } ?: run {
                loadWallpaper(context, path)
                // loadWallpaper stores its result in the property, so it is read back here. Note
                // that fitBitmap then clears the cropRect that loadWallpaper computed.
                fitBitmap(context, wallpaperBitmap)
            }
        } catch (e: Exception) {
        }
    }

    private fun fitBitmap(context: Context, wallpaperBitmap: Bitmap?): Bitmap? {
        // When WallpaperFitSwitch is disabled, the bitmap is returned unscaled and cropRect is left
        // untouched.
        if (!WallpaperFitSwitch.isEnabled()) {
            return wallpaperBitmap
        }
        cropRect = null
        // Clearing cropRect before the null check means a later setBitmap uses the whole bitmap
        // rather than a stale rect.
        wallpaperBitmap ?: return wallpaperBitmap
        val wallpaperManager = WallpaperManager.getInstance(context)
        val screenSize = screenSize ?: getScreenSize(context).also { screenSize = it }
        val scale = max(
            screenSize.x * 1f / wallpaperBitmap.width,
            screenSize.y * 1f / wallpaperBitmap.height
        )
        val wallpaper = if (scale != 1f) {
            val matrix = Matrix().apply {
                setScale(scale, scale)
            }
            Bitmap.createBitmap(
                wallpaperBitmap, 0, 0,
                wallpaperBitmap.width, wallpaperBitmap.height,
                matrix, true
            ).apply {
                // Recycles the caller's bitmap, including a fitPath passed in from outside, so it
                // must not be drawn again afterwards.
                wallpaperBitmap.recycle()
            }
        } else wallpaperBitmap
        // Centres the cover-scaled image on the size WallpaperManager wants. Negative offsets clip
        // overflow equally on both sides.
        return Bitmap.createBitmap(
            wallpaperManager.desiredMinimumWidth,
            wallpaperManager.desiredMinimumHeight,
            Bitmap.Config.ARGB_8888
        ).apply {
            Canvas(this).apply {
                drawBitmap(
                    wallpaper,
                    wallpaperManager.desiredMinimumWidth / 2f - wallpaper.width / 2f,
                    wallpaperManager.desiredMinimumHeight / 2f - wallpaper.height / 2f,
                    null
                )
            }
        }
    }

    private fun fitToScreen(context: Context, wallpaperBitmap: Bitmap?): Bitmap? {
        cropRect = null
        wallpaperBitmap ?: return wallpaperBitmap
        val screenSize = screenSize ?: getScreenSize(context).also { screenSize = it }
        val scale = max(
            screenSize.x * 1f / wallpaperBitmap.width,
            screenSize.y * 1f / wallpaperBitmap.height
        )
        val wallpaper = if (scale != 1f) {
            val matrix = Matrix().apply {
                setScale(scale, scale)
            }
            Bitmap.createBitmap(
                wallpaperBitmap, 0, 0,
                wallpaperBitmap.width, wallpaperBitmap.height,
                matrix, true
            ).apply {
                wallpaperBitmap.recycle()
            }
        } else wallpaperBitmap
        return Bitmap.createBitmap(
            screenSize.x,
            screenSize.y,
            Bitmap.Config.ARGB_8888
        ).apply {
            Canvas(this).apply {
                drawBitmap(
                    wallpaper,
                    screenSize.x / 2f - wallpaper.width / 2f,
                    screenSize.y / 2f - wallpaper.height / 2f,
                    null
                )
            }
        }
    }

    fun showSettings(context: Context, path: String) {
        showWallpaperSettingMenu(context, path)
    }

    fun setWallpaper(
        context: Context,
        path: String,
        fitBitmap: Bitmap?,
        srcModelName: String?
    ) {
        logEvent("cl_setbg", variant = "desktop")
        // This does nothing after release(), because scope is then null.
        scope?.launch {
            (loading ?: LoadingMessageDialog(context).also {
                loading = it
            }).show(R.string.at_)
            // The same loading dialog object is passed to hold and track around the IO work, and
            // then dropped so the next click creates a new one.
            hold(loading)
            val success = withContext(Dispatchers.IO) {
                prepareWallpaper(context, path, fitBitmap)
                applyHomeScreen(context, path, wallpaperBitmap)
            }
            track(loading)
            loading = null
            if (success) logSetWallpaper(context, srcModelName)
        }
    }

    private fun logSetWallpaper(context: Context, srcModelName: String?) {
        ToastUtils.show(context, R.string.bj)
        logEventDetailed(
            "wallpaper_static_detail_page",
            content_cat = srcModelName
        )
    }

    private fun getScreenSize(context: Context): Point {
        return Point().apply {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRealSize(this)
        }
    }

    private fun loadWallpaper(context: Context, wallpaperPath: String) {
        val screenSize = screenSize ?: getScreenSize(context).also { screenSize = it }
        // Reuses the cached bitmap when the same path is asked for again and the bitmap was not
        // recycled. In that case cropRect keeps its previous value.
        if (wallpaperPath == currentPath && wallpaperBitmap?.isRecycled == false) {
            return
        }
        currentPath = wallpaperPath
        // When the image size cannot be read, this returns with wallpaperBitmap unchanged. By then
        // currentPath has already been updated.
        val size = ImageSizeReader.getImageSize(context, wallpaperPath) ?: return
        // Takes the larger ratio so the scaled image covers the screen on both axes, with any
        // overflow left for cropRect to trim.
        val scale = max(
            screenSize.x * 1f / size.width,
            screenSize.y * 1f / size.height
        )
        // Blocking Glide get(), so this must run off the main thread. The callers reach it inside
        // Dispatchers.IO.
        var wallpaper = Glide.with(context).asBitmap()
            .load(wallpaperPath)
            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .get()
        if (scale != 1f) {
            val matrix = Matrix().apply {
                setScale(scale, scale)
            }
            val tempWallpaper = Bitmap.createBitmap(
                wallpaper, 0, 0, wallpaper.width, wallpaper.height, matrix, true
            )
            // The source is recycled only after the scaled copy exists. It is not recycled when
            // scale is 1.
            wallpaper.recycle()
            wallpaper = tempWallpaper
        }
        // Centre-crop offsets. For example, a 1200x1920 image on a 1080x1920 screen gives scale
        // max(0.9, 1.0) = 1.0. That makes dx = 60 and dy = 0, so the rect is (60, 0, 1140, 1920).
        val dx = (wallpaper.width - screenSize.x) / 2
        val dy = ((wallpaper.height - screenSize.y)) / 2
        cropRect = Rect(dx, dy, wallpaper.width - dx, wallpaper.height - dy)
        wallpaperBitmap = wallpaper
    }

    /**
     * After this, every launch is skipped. Bitmaps are not recycled here.
     */
    fun release() {
        scope?.cancel()
        scope = null
    }

    /**
     * The lock screen is applied first because applyLockScreen may replace the property
     * wallpaperBitmap. The home screen then uses that replaced bitmap. The result reflects only
     * the home-screen call.
     */
    private fun applyBoth(context: Context, path: String?, fitPath: Bitmap?): Boolean {
        applyLockScreen(context, path, fitPath)
        return applyHomeScreen(context, path, fitPath)
    }


    /**
     * Always sets the wallpaperBitmap property, not the parameter of the same name, and fitPath is
     * not read. On API 24+ it passes cropRect, so it depends on loadWallpaper or fitBitmap having
     * set cropRect first. Any exception returns false.
     */
    private fun applyHomeScreen(context: Context, fitPath: String?, wallpaperBitmap: Bitmap?): Boolean {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                wallpaperManager.setBitmap(this.wallpaperBitmap, cropRect, true, WallpaperManager.FLAG_SYSTEM)
            } else {
                wallpaperManager.setBitmap(this.wallpaperBitmap)
            }
            return true
        } catch (ignore: Exception) {

        }
        return false
    }

    /**
     * 设置锁屏壁纸
     */
    private fun applyLockScreen(context: Context, path: String?, fitPath: Bitmap?): Boolean {
        try {
            val manager = WallpaperManager.getInstance(context)
            if (LockScreenWallpaperSupport.isSupported() && fitPath != null) {
                wallpaperBitmap = fitToScreen(context, fitPath)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setBitmap(this.wallpaperBitmap, cropRect, true, WallpaperManager.FLAG_LOCK)
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun showWallpaperSettingMenu(
        context: Context, path: String,
        fitPath: Bitmap? = null,
        entranceSource: String? = null,
        reportDesk: Boolean? = false,
        srcModelName: String? = null
    ) {
        // Returns when there is neither a file nor a fitPath. It also returns for any context that
        // is not a FragmentActivity, which makes the later cast sound.
        if (!File(path).exists() && fitPath == null || context !is FragmentActivity) return
        // The dialog is reused across calls. Click handlers are set again each time, so they
        // capture the latest arguments.
        if (dialog == null) {
            dialog = WallpaperDialog()
        }
        dialog?.setLockScreenCallback {
            if (reportDesk == true) {
                logEvent(
                    "wallpaper_static_detail_page",
                    content_cat = "set_lockscreen",
                    entrance_source = entranceSource
                )
            } else {
                logEvent("cl_setbg", variant = "locksreen")
            }
            scope?.launch {
                (loading ?: LoadingMessageDialog(context).also {
                    loading = it
                }).show(R.string.at_)
                hold(loading)
                val success = withContext(Dispatchers.IO) {
                    prepareWallpaper(context, path, fitPath)
                    applyLockScreen(context, path, fitPath?.let { wallpaperBitmap })
                }
                track(loading)
                loading = null
                if (success) logSetWallpaper(context, srcModelName)
            }
        }
        dialog?.setWallpaperCallback {
            setWallpaper(context, path, fitPath, srcModelName)
            if (reportDesk == true) {
                logEvent("wallpaper_static_detail_page",
                    content_cat = "set_desk_top", entrance_source = entranceSource)
            }
        }
        dialog?.setBothCallback {
            if (reportDesk == true) {
                logEvent("wallpaper_static_detail_page",
                    content_cat = "set_both", entrance_source = entranceSource)
            } else {
                logEvent("cl_setbg", variant = "both")
            }
            scope?.launch {
                (loading ?: LoadingMessageDialog(context).also {
                    loading = it
                }).show(R.string.at_)
                hold(loading)
                val success = withContext(Dispatchers.IO) {
                    prepareWallpaper(context, path, fitPath)
                    applyBoth(context, path, wallpaperBitmap)
                }
                track(loading)
                loading = null
                if (success) logSetWallpaper(context, srcModelName)
            }
        }
        dialog?.show((context as FragmentActivity).supportFragmentManager, "wallpaperSetting")
    }

}

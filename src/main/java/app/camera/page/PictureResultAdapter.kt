/*
 * Shows result photos in a list, with each image sized to fit the screen while keeping its
 * proportions. Before loading a photo, the holder reads only its pixel dimensions, computes a box
 * inside the screen size and sets that box as the view's constraint layout params. Images whose
 * ratio differs from the screen's get 20dp rounded corners. When displayMode is non-zero, such
 * images are also capped to itemHeight and pinned to the top instead of centred.
 */
package app.camera.page

import android.graphics.BitmapFactory
import android.graphics.Outline
import android.graphics.Rect
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.DensityUtil
import app.ads.camera.module.ImageLoader
import app.cache.storage.DeviceUtils
import app.ui.immersive.BaseAdapter
import app.common.lib.model.photo.PhotoItem
import app.widget.size.cache.model.AspectRatio
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mmxjandroid.txcameracts.R
import com.bramerel.edit.free.CameraApp

class PictureResultAdapter : BaseAdapter<PhotoItem>() {

    /**
     * Passed to each bind as itemType. 0 keeps every image vertically centred.
     */
    var displayMode = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return PictureResultAdapter.PictureViewHolder(
            getLayoutInflater(parent.context).inflate(
                R.layout.vk, parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getData(position) ?: return
        if (viewHolder is PictureViewHolder) {
            viewHolder.bind(item, displayMode)
        }
    }

    /**
     * The BaseAdapter hooks delegate to the standard create and bind callbacks, so both paths
     * produce and fill the same PictureViewHolder.
     */
    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        onCreateViewHolder(viewGroup, viewType)

    override fun bindItem(holder: ViewHolder, position: Int) = onBindViewHolder(holder, position)

    class PictureViewHolder(view: View) : ViewHolder(view) {
        val imageView: ImageView? = itemView.findViewById(R.id.zx)
        // The screen size used as the box that each image is fitted into.
        val size =
            Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y)

        fun bind(picture: PhotoItem, itemType: Int) {
            imageView?.let {
                // Falls back to the url when there is no path. If both are null, bind returns and
                // leaves the view as it was.
                val path = picture.path ?: picture.url ?: return
                val options = BitmapFactory.Options().apply {
                    // Reads only the width and height into options, without decoding any pixels.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(path, options)
                val bitmapWidth = options.outWidth
                val bitmapHeight = options.outHeight

                // 按屏幕尺寸等比缩放图片
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                // When either dimension is reported as zero, the view wraps its content.
                if (bitmapWidth == 0 || bitmapHeight == 0) {
                    layoutParams.apply {
                        width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    }
                } else {
                   // Compares the image width scaled to the screen height with the screen width.
                   // On a 1080x2400 screen, a 4000x3000 image scales to 3200, which is over 1080,
                   // so it gets 1080x810. A 1000x3000 image scales to 800, so it gets 800x2400.
                   if (bitmapWidth * size.height / bitmapHeight > size.width) {
                        layoutParams.apply {
                            width = size.width
                            height = size.width * bitmapHeight / bitmapWidth
                        }
                    } else {
                        layoutParams.apply {
                            width = size.height * bitmapWidth / bitmapHeight
                            height = size.height
                        }
                    }
                }

                // 比例与屏幕不同时限制高度并顶部对齐，否则垂直居中
                if (itemType != 0 && AspectRatio.of(bitmapWidth, bitmapHeight) != AspectRatio.of(size.width, size.height)) {
                   // Shrinks the box in proportion when it is taller than itemHeight. With an
                   // itemHeight of 2000, an 800x2400 box becomes 666x2000 through integer
                   // division.
                   if (layoutParams.height > itemHeight) {
                        layoutParams.width = itemHeight * layoutParams.width / layoutParams.height
                        layoutParams.height = itemHeight
                    }
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    // Only the top is pinned to the parent, so the image is top-aligned.
                    layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                } else {
                    // With both top and bottom tied to the parent, the image is centred
                    // vertically.
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                it.layoutParams = layoutParams

                // Rounds the corners whenever the ratio differs from the screen's, whatever the
                // displayMode.
                if (AspectRatio.of(bitmapWidth, bitmapHeight) != AspectRatio.of(size.width, size.height)) {
                    setRoundedOutline(it, DensityUtil.dp2px(it.context ?: CameraApp.getInstance(), 20f))
                }

                ImageLoader.loadImage(it, path, 0, 0, DiskCacheStrategy.ALL, true, false)
            }
        }

        // The outline is recomputed from the view's drawing rect on every request, so the rounded
        // clip follows the view's current size.
        fun setRoundedOutline(view: View, radius: Int) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(v: View?, outline: Outline?) {
                    val rect = Rect()
                    v?.getDrawingRect(rect)
                    outline?.setRoundRect(rect, radius.toFloat())
                }
            }
            view.clipToOutline = true
        }

        // Computed once per holder on first use: the display height minus 125dp.
        val itemHeight by lazy {
            CameraApp.getInstance().resources.displayMetrics.heightPixels - DensityUtil.dp2px(
                CameraApp.getInstance(), 125f
            )
        }
    }
}

package app.ads.camera.module

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** ImageLoader.loadImage as Kotlin callers name it, with the defaults of ImageLoader.loadImage$default. */
fun ImageView.loadImage(
    imageUrl: String?,
    placeholder: Int = 0,
    error: Int = 0,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
    isOriginSized: Boolean = true,
    isUseSimpleLoad: Boolean = false
) = ImageLoader.loadImage(this, imageUrl, placeholder, error, diskCacheStrategy, isOriginSized, isUseSimpleLoad)

/** [ImageLoader.loadImage] with the image view first, as the template cells call it. */
fun loadImage(
    imageView: ImageView,
    imageUrl: String?,
    placeholder: Int = 0,
    error: Int = 0,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
) = ImageLoader.loadImage(imageView, imageUrl, placeholder, error, diskCacheStrategy, true, false)

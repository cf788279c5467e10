package app.camera.core.module

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the picture at [path] (a file path, an asset path under /android_asset or a URL) into
 * this view; a null path clears it.
 */
fun ImageView.loadImage(path: String?) {
    if (path.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    val source = if (path.startsWith("/android_asset/")) "file://$path" else path
    Glide.with(this).load(source).into(this)
}

package com.filter.camera.lite

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads [url] into the view at [width] x [height], with its placeholder and error picture. */
fun ImageView.load(width: Int, height: Int, url: String?, placeHolder: Int = 0, errorPlaceHolder: Int = 0) {
    Glide.with(this).load(url).override(width, height).placeholder(placeHolder).error(errorPlaceHolder).into(this)
}

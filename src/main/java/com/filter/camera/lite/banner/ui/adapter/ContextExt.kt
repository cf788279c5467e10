package com.filter.camera.lite.banner.ui.adapter

import android.content.Context
import android.view.LayoutInflater

/** The inflater of this context (the feed adapter's view factory). */
fun Context.layoutInflaterFrom(): LayoutInflater = LayoutInflater.from(this)

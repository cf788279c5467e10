package app.camera.camera1.util

import android.content.Context

/** [dp] in pixels at the display density of [context]. */
fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

/** [dp] in pixels at this context's display density. */
@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

package ui.common.core.view

import android.content.Context
import android.util.TypedValue

/** Converts a size in sp to whole pixels for this context's display and font scale. */
fun Context.sp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()

/** Converts a size in dp to whole pixels for this context's display. */
fun Context.dp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

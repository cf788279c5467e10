package noncommercial.base.ext

import android.view.View
import ui.common.core.view.ViewClickListener

/** Runs [action] on a click, ignoring a second click that follows within half a second. */
fun View.onSingleClick(action: (View) -> Unit) {
    setOnClickListener(object : ViewClickListener() {
        override fun onViewClick(view: View) {
            action(view)
        }
    })
}

package app.common.lib.view.dialog.ext.util

import app.ads.camera.widget.LoadingMessageDialog

/** Marks the loading dialog as held from now on (its work starts), showing it if it is not yet. */
fun hold(loading: LoadingMessageDialog?) {
    loading ?: return
    loading.shownAt = System.currentTimeMillis()
    if (!loading.isShowing) loading.show()
}

/** Ends the hold of the loading dialog: its work is done, so it closes. */
fun track(loading: LoadingMessageDialog?) {
    loading?.hide()
}

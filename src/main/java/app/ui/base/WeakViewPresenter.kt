/*
 * Keeps an attached overlay host only through a weak reference and runs coroutine blocks on a
 * main-thread scope that release cancels.
 */
package app.ui.base

import app.ui.loading.overlay.Attachment
import app.ui.loading.overlay.OverlayHost
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class WeakViewPresenter : Attachment {
    @JvmField
    var viewRef: WeakReference<OverlayHost>? = null
    @JvmField
    val scope = MainScope()

    override fun release() {
        scope.cancel()
    }

    fun runOnUI(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.Main) {
            block()
        }
    }

    fun runOnIO(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.IO) {
            block()
        }
    }

    /**
     * Null before attach, after detach, or once the host has been garbage collected.
     */
    val view: OverlayHost?
        get() = viewRef?.get()

    /**
     * Clears whichever host is held, even if a different one is passed.
     */
    override fun detach(view: OverlayHost) {
        viewRef?.clear()
        viewRef = null
    }

    override fun attach(view: OverlayHost) {
        viewRef = WeakReference(view)
    }
}

package app.ui.loading.overlay.base

import app.banner.model.BannerInfoBean
import app.ui.loading.overlay.Attachment
import app.ui.loading.overlay.OverlayHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of a page's presenter: the page it serves (its host) from attach to detach, the page's
 * resume passed on, and work launched on the main thread until the presenter is released.
 */
abstract class BasePresenter : Attachment {
    private var host: OverlayHost? = null
    private val scope = MainScope()

    fun currentHost(): OverlayHost? = host

    /** The page, as the album list presenter names it. */
    fun getHost(): OverlayHost? = host

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** The page and the launch, as presenters of the other generation name them. */
    val view: OverlayHost?
        get() = host

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

    override fun attach(overlayHost: OverlayHost) {
        host = overlayHost
    }

    override fun detach(overlayHost: OverlayHost) {
        if (host === overlayHost) host = null
    }

    override fun resume() {
        onResume()
    }

    open fun onResume() {
    }

    /** The page dropped the banner at [position] (e.g. its ad was closed). */
    open fun removeBanner(item: BannerInfoBean, position: Int) {
    }

    override fun release() {
        scope.cancel()
        host = null
    }
}

/*
 * Forwards a show event to the optional ad callback when invoked; a null callback does nothing.
 */
package photo.watermark

class AdShowAction(private val callback: PhotoGuidePresenter.AdCallback?) : () -> Unit {
    override fun invoke() {
        callback?.onShow()
    }
}

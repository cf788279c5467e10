/*
 * Forwards a click to the optional ad callback when invoked; a null callback does nothing.
 */
package photo.watermark

class AdClickAction(private val callback: PhotoGuidePresenter.AdCallback?) : () -> Unit {
    override fun invoke() {
        callback?.onClick()
    }
}

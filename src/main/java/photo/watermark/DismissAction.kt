/*
 * Forwards a dismiss to the ad callback, doing nothing when none is set.
 */
package photo.watermark

class DismissAction(
    private val callback: PhotoGuidePresenter.AdCallback?,
) : () -> Unit {
    override fun invoke() {
        callback?.onAdDismiss()
    }
}

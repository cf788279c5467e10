/*
 * Callback that reports the presenter's resolved identity through the held reporter.
 */
package photo.watermark

class ClickAction(
    private val identity: GuideClickReporter,
    private val presenter: PhotoGuidePresenter,
) : () -> Unit {
    override fun invoke() {
        identity.report(PhotoGuidePresenter.resolveIdentity(presenter))
    }
}

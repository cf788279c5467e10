/*
 * Callback that has the presenter open its guide with the held context.
 */
package photo.watermark

import android.content.Context

class ContextActionAlt(
    private val presenter: PhotoGuidePresenter,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        PhotoGuidePresenter.openGuide(presenter, context)
    }
}

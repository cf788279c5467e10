/*
 * Callback that asks the presenter to open its guide using the held context.
 */
package photo.watermark

import android.content.Context

class ContextAction(
    private val presenter: PhotoGuidePresenter,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        PhotoGuidePresenter.openGuide(presenter, context)
    }
}

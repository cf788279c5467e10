/*
 * Passes each received URL to the presenter's saveResultFor, together with the picture given at
 * construction.
 */
package photo.watermark

import app.aging.filter.FunctionState

class UrlSaveCallback(
    private val presenter: PhotoGuidePresenter,
    private val picture: FunctionState
) : (String) -> Unit {
    override fun invoke(url: String) = PhotoGuidePresenter.saveResultFor(presenter, picture, url)
}

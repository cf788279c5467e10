/*
 * On success, this callback resets the error code to 0 and stores the item in the presenter's
 * results under the picture's key. It then calls loadNext with that picture.
 */
package photo.watermark

import app.aging.filter.FunctionState

class SaveItemCallback(
    private val presenter: PhotoGuidePresenter,
    private val picture: FunctionState
) : (String) -> Unit {
    override fun invoke(item: String) {
        PhotoGuidePresenter.setErrorCode(presenter, 0)
        PhotoGuidePresenter.getResults(presenter)[picture.key] = item
        PhotoGuidePresenter.loadNext(presenter, picture)
    }
}

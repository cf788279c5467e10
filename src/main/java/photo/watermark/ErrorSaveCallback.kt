/*
 * Stores the error code and message on the presenter before it calls onPictureFailed with the
 * picture, so both values are set by then.
 */
package photo.watermark

import app.aging.filter.FunctionState

class ErrorSaveCallback(
    private val presenter: PhotoGuidePresenter,
    private val picture: FunctionState
) : (Int, String) -> Unit {
    override fun invoke(code: Int, errMsg: String) {
        PhotoGuidePresenter.setErrorCode(presenter, code)
        PhotoGuidePresenter.setErrorMessage(presenter, errMsg)
        PhotoGuidePresenter.onPictureFailed(presenter, picture)
    }
}

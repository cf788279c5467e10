/*
 * Stores the error code and message on the presenter, then refreshes its page state; no picture is
 * involved.
 */
package photo.watermark

class SaveItemErrorCallback(private val presenter: PhotoGuidePresenter) : (Int, String) -> Unit {
    override fun invoke(code: Int, errMsg: String) {
        PhotoGuidePresenter.setErrorCode(presenter, code)
        PhotoGuidePresenter.setErrorMessage(presenter, errMsg)
        PhotoGuidePresenter.refreshPageStateFor(presenter)
    }
}

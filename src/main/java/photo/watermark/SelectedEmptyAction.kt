/*
 * When invoked, marks the list selected exactly when the presenter's item collection is empty at
 * that moment.
 */
package photo.watermark

class SelectedEmptyAction(
    private val list: FortuneListView,
    private val presenter: PhotoGuidePresenter
) : () -> Unit {
    override fun invoke() = list.setSelected(PhotoGuidePresenter.getItems(presenter).isEmpty())
}

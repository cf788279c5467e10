/*
 * When invoked, enables the list only if the presenter reports the item at the given index as not
 * selectable.
 */
package photo.watermark

class EnabledAction(
    private val list: FortuneListView,
    private val presenter: PhotoGuidePresenter,
    private val index: Int
) : () -> Unit {
    override fun invoke() = list.setEnabled(!PhotoGuidePresenter.isSelectable(presenter, index))
}

/*
 * When invoked, sets the list's title to the string given at construction.
 */
package photo.watermark

class ItemTitleAction(private val list: FortuneListView, private val title: String) :
    () -> Unit {
    override fun invoke() = list.setTitle(title)
}

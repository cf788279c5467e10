package app.core.context

/** The stats names of the places a template record list stands (by the list's type). */
object TemplateRecordPageNames {
    @JvmStatic
    fun nameOf(type: Int): String = when (type) {
        1 -> "mine_page"
        2 -> "draft_page"
        else -> "template_page"
    }
}

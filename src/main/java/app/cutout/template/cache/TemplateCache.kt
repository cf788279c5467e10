package app.cutout.template.cache

import app.feed.model2.FeedBean
import app.template.bean.AppTemplateBean

/**
 * The template feed of one context, read page by page from the template server ([TemplateApi]):
 * the last page read is kept, so a page opened again starts from it.
 */
class TemplateCache(val type: TemplateCacheType) {
  /** One page: its feed items (a template each, typed by the template's type), the next cursor, and whether more follow. */
  class Page(private val ok: Boolean, private val list: List<FeedBean>, private val next: Long, private val more: Boolean) {
    fun isOk(): Boolean = ok

    fun items(): List<FeedBean> = list

    fun time(): Long = next

    fun hasMore(): Boolean = more
  }

  /** The page read last for this context, or null before the first. */
  fun getPages(): Page? = synchronized(cached) { cached[type] }

  fun loadPage(): Page = loadPage(0L, false)

  /** Reads the page after [time] (from the start on [refresh]); throws ApiException when the server refuses. */
  fun loadPage(time: Long, refresh: Boolean): Page {
    val result = TemplateApi.fetchTemplates(if (refresh) 0L else time)
    val items = result.items().map {
      FeedBean(it.type ?: 0, AppTemplateBean("${it.id}", it.categoryId.toLong(), it.categoryName, null))
    }
    val page = Page(result.isSuccess(), items, result.timestamp(), result.hasMore())
    if (page.isOk()) synchronized(cached) { cached[type] = page }
    return page
  }

  private companion object {
    val cached = HashMap<TemplateCacheType, Page>()
  }
}

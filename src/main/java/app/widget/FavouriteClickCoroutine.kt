/*
 * Forwards a favourite toggle to TemplateFeedRepository.track; a non-numeric id throws
 * NumberFormatException.
 */
package app.widget

import app.cutout.template.cache.TemplateFeedRepository

internal suspend fun favouriteClickCoroutine(id: String, isFavourite: Boolean): Any? =
    TemplateFeedRepository.track(3, id.toInt(), isFavourite)

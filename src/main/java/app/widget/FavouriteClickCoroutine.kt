package app.widget

import app.cutout.template.cache.EventTracker

/**
 * The id must be decimal digits; toInt throws NumberFormatException otherwise.
 */
internal suspend fun favouriteClickCoroutine(id: String, isFavourite: Boolean): Any? =
    EventTracker.track(3, id.toInt(), isFavourite)

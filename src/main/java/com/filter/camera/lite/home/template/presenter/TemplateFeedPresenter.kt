package com.filter.camera.lite.home.template.presenter

/**
 * The template feed's presenter, as the feed's loading step reads it: the elapsed time it loads for.
 */
interface TemplateFeedPresenter {
    val elapsed: Long
}

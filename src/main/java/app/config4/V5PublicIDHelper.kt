package app.config4

import app.cache7.CacheSync

/** Cloud switches of the store release. */
object V5PublicIDHelper {
    /** The store's home page is on (cloud key "appstore_homepage_enable" set to 1). */
    @JvmStatic
    fun appstoreHomepageEnable(): Boolean = CacheSync.INSTANCE.getInt("appstore_homepage_enable", 0) == 1
}

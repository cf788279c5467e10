package app.card

import app.cache7.CacheSync

/** The card settings read from a cloud file; each update of a cloud file re-reads that file's properties. */
class CardCloudSettings {
    private val values = HashMap<String, Map<String, String>>()

    fun update(path: String) {
        val name = path.substringAfterLast('/')
        val stream = CacheSync.openStream(name) ?: return
        val props = java.util.Properties()
        try {
            stream.use { props.load(it) }
        } catch (e: Exception) {
            return
        }
        synchronized(values) { values[name] = props.stringPropertyNames().associateWith { props.getProperty(it) } }
    }

    companion object {
        private val instance = CardCloudSettings()

        @JvmStatic
        fun get(): CardCloudSettings = instance
    }
}

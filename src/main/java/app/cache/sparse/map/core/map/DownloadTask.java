package app.cache.sparse.map.core.map;

/** The task the stats sections run for. */
public class DownloadTask {
}

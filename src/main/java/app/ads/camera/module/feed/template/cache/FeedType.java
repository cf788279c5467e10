package app.ads.camera.module.feed.template.cache;

/** The feeds whose first page is cached, one cache file each (named after the constant). */
public enum FeedType {
    HOME
}

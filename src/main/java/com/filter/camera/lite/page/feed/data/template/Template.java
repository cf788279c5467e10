package com.filter.camera.lite.page.feed.data.template;

/**
 * A template of the home feed: its id, name, preview picture and size, its tag type (0 none,
 * 1 and 2 the two tags) and its lock count (above 0: locked).
 */
public class Template {
    public String id;
    public String name;
    public String preview;
    public int width;
    public int height;
    public int type;
    public int count;

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    /** The preview picture's address. */
    public String useCache() {
        return preview;
    }

    public int type() {
        return type;
    }

    public int count() {
        return count;
    }
}

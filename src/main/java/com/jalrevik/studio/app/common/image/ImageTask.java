package com.jalrevik.studio.app.common.image;

/** A picture task of the editor: the picture it works on and its extra data. */
public class ImageTask {
    public String path;
    public String extra;
    public boolean started;

    public void start(String path, String extra) {
        this.path = path;
        this.extra = extra;
        started = true;
    }
}

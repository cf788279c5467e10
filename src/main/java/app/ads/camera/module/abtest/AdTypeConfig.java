package app.ads.camera.module.abtest;

import app.cache.base.CloudManager;

/** The saved page's type (ScoreType's position) from the cloud attributes; 0, none, until set. */
public final class AdTypeConfig {
    private AdTypeConfig() {
    }

    public static int getType() {
        return CloudManager.INSTANCE.getInt("saved_page_type", 0);
    }
}

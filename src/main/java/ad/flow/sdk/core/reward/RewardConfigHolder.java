package ad.flow.sdk.core.reward;

import android.content.Context;

import app.ads.camera.module.bridge.ConfigHost;
import ad.flow.sdk.core.setup.RewardSdkSetup;

/**
 * Holds one process-wide DownloadTask config, created lazily.
 */
public class RewardConfigHolder {
    public static DownloadTask instance;

    public static ConfigHost getHost() {
        return getConfig().host;
    }

    public static RewardImageConfig getPicture() {
        return getConfig().picture;
    }

    /**
     * Uses double-checked creation; RewardSdkSetup.init runs on every call, not only the first.
     */
    public static DownloadTask init(Context context) {
        if (instance == null) {
            synchronized (RewardConfigHolder.class) {
                if (instance == null) {
                    instance = new DownloadTask();
                }
            }
        }
        RewardSdkSetup.init(context);
        return instance;
    }

    /**
     * Creates an empty config if none exists, so getHost and getPicture return null fields until
     * the setters are called.
     */
    public static synchronized DownloadTask getConfig() {
        if (instance == null) {
            instance = new DownloadTask();
        }
        return instance;
    }

    /**
     * Reads instance without creating it, so it throws if neither init nor getConfig has run, or
     * if any of the three parts is unset.
     */
    public static void checkConfig() throws Exception {
        DownloadTask task = instance;
        
        if (task == null || task.host == null || task.picture == null || task.cutoutSticker == null) {
            throw new Exception("config must not be null");
        }
    }


    public static class DownloadTask {
        public ConfigHost host;
        public CutoutSticker cutoutSticker;
        public RewardImageConfig picture;

        public DownloadTask setHost(ConfigHost host) {
            this.host = host;
            return this;
        }

        public DownloadTask setCutoutSticker(CutoutSticker cutoutSticker) {
            this.cutoutSticker = cutoutSticker;
            return this;
        }

        public DownloadTask setPicture(RewardImageConfig picture) {
            this.picture = picture;
            return this;
        }

        /**
         * Checks the shared instance, not necessarily this object.
         */
        public void validate() throws Exception {
            checkConfig();
        }
    }
}

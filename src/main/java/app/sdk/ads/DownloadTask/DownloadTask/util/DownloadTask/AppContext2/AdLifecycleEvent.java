package app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.AppContext2;

import java.util.HashMap;
import java.util.Map;

import app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask.AdEventType;
import app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask.AdPlatform;
import app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask.AdPriceType;

/**
 * Immutable-by-intent event record filled from Builder, though its fields stay public and can
 * still be changed.
 */
public final class AdLifecycleEvent {
    public AdEventType eventTracker;
    public app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask.AdNetwork network;
    public AdPriceType priceType;
    public String unitId;
    public String adName;
    public String extra;
    public String source;
    public String label;
    public String pid;
    public String id;
    public AdPlatform platform;
    public String scene;
    /**
     * Holds the Builder's map itself, so later edits through the Builder or getParams show up in
     * every event built from it.
     */
    public Map<String, Object> params;
    /**
     * Boxed Boolean: stays null unless setEnabled is called, so callers must handle three states.
     */
    public Boolean enabled;

    /**
     * Copies every Builder field as it is, with no checks; nulls and empty strings pass through
     * unchanged.
     */
    public AdLifecycleEvent(Builder builder) {
        this.id = builder.id;
        this.unitId = builder.unitId;
        this.adName = builder.adName;
        this.eventTracker = builder.eventTracker;
        this.extra = builder.extra;
        this.source = builder.source;
        this.network = builder.network;
        this.label = builder.label;
        this.priceType = builder.priceType;
        this.pid = builder.pid;
        this.platform = builder.platform;
        this.scene = builder.scene;
        this.enabled = builder.enabled;
        this.params = builder.params;
    }

    public AdPlatform getPlatform() {
        return platform;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask.AdNetwork getNetwork() {
        return network;
    }

    public String getExtra() {
        return extra;
    }

    public String getAdName() {
        return adName;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getSource() {
        return source;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getPid() {
        return pid;
    }

    public String getId() {
        return id;
    }

    public AdEventType getEventTracker() {
        return eventTracker;
    }

    public AdPriceType getPriceType() {
        return priceType;
    }

    public String getLabel() {
        return label;
    }

    public String getScene() {
        return scene;
    }

    public static final class Builder {
        /**
         * eventTracker, network, priceType, platform, id, unitId and enabled default to null,
         * while the text fields default to "", so readers can tell "never set" apart only for the
         * null ones.
         */
        public AdEventType eventTracker = null;
        public app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask.AdNetwork network = null;
        public AdPriceType priceType = null;
        /**
         * Each Builder starts with its own empty map; there is no setter, so entries are added
         * through getParams.
         */
        public Map<String, Object> params = new HashMap<>();
        public Boolean enabled = null;
        public String id = null;
        public String unitId = null;
        public String adName = "";
        public String extra = "";
        public String source = "";
        public String label = "";
        public String pid = "";
        public AdPlatform platform = null;
        public String scene = "";

        public Builder() {
        }

        /**
         * Raw Map type; callers get the Builder's live map, unchecked.
         */
        public static Map getParams(Builder builder) {
            return builder.params;
        }

        public static Boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        public static AdEventType getEventTracker(Builder builder) {
            return builder.eventTracker;
        }

        public static AdPlatform getPlatform(Builder builder) {
            return builder.platform;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static String getId(Builder builder) {
            return builder.id;
        }

        public static String getPid(Builder builder) {
            return builder.pid;
        }

        public static String getExtra(Builder builder) {
            return builder.extra;
        }

        public static String getUnitId(Builder builder) {
            return builder.unitId;
        }

        public static String getSource(Builder builder) {
            return builder.source;
        }

        public static app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask.AdNetwork getNetwork(Builder builder) {
            return builder.network;
        }

        public static String getScene(Builder builder) {
            return builder.scene;
        }

        public static String getAdName(Builder builder) {
            return builder.adName;
        }

        public static AdPriceType getPriceType(Builder builder) {
            return builder.priceType;
        }

        public Builder setScene(String val) {
            this.scene = val;
            return this;
        }

        public Builder setExtra(String val) {
            this.extra = val;
            return this;
        }

        public Builder setEventTracker(AdEventType AdErrorInfo) {
            this.eventTracker = AdErrorInfo;
            return this;
        }

        public Builder setEnabled(Boolean val) {
            this.enabled = val;
            return this;
        }

        public Builder setLabel(String val) {
            this.label = val;
            return this;
        }

        public Builder setUnitId(String val) {
            this.unitId = val;
            return this;
        }

        public Builder setSource(String val) {
            this.source = val;
            return this;
        }

        /**
         * May be called repeatedly; every result shares the same params map.
         */
        public AdLifecycleEvent build() {
            return new AdLifecycleEvent(this);
        }

        public Builder setPlatform(AdPlatform val) {
            this.platform = val;
            return this;
        }

        public Builder setNetwork(app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask.AdNetwork val) {
            this.network = val;
            return this;
        }

        public Builder setPriceType(AdPriceType val) {
            this.priceType = val;
            return this;
        }

        public Builder setAdName(String val) {
            this.adName = val;
            return this;
        }

        public Builder setId(String val) {
            this.id = val;
            return this;
        }


    }
}

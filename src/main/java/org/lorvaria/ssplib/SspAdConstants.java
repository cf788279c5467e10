package org.lorvaria.ssplib;

/** Constants of the SSP protocol. */
public final class SspAdConstants {
    private SspAdConstants() {
    }

    /** The kinds of ad an offer can be; the type name is how the protocol spells it. */
    public enum AD_TYPE {
        SPLASH("splash"),
        NATIVE_IMAGE("native_image"),
        NATIVE_VIDEO("native_video"),
        INTERSTITIAL_IMAGE("interstitial_image"),
        INTERSTITIAL_VIDEO("interstitial_video"),
        REWARD_VIDEO("reward_video");

        private final String typeName;

        AD_TYPE(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }

        /** The type of that name, or null. */
        public static AD_TYPE fromTypeName(String name) {
            for (AD_TYPE type : values()) {
                if (type.typeName.equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    /** How an offer acts on a click. */
    public static final String CLICK_TYPE_WEB = "web";
    public static final String CLICK_TYPE_DOWNLOAD = "download";
    public static final String CLICK_TYPE_DEEPLINK = "deeplink";
}

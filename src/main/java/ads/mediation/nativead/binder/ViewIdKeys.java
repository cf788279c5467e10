package ads.mediation.nativead.binder;

import app.ads.camera.module.StringDecoder;

public class ViewIdKeys {


    public static String ALPHA;
    public static String BETA;
    public static String GAMMA;
    public static String DELTA;
    public static String EPSILON;
    public static String ZETA;

    /** The same keys under the names of the views they stand for, as the adapters read them. */
    public static String CLICK;
    /** The click key again, as the JD adapter names it (the ad's whole container). */
    public static String CONTAINER;
    public static String MEDIA;
    public static String ICON;
    public static String TITLE;
    public static String DESCRIPTION;
    public static String CTA;
    /** All the view keys: by default every view of a native ad takes its click. */
    public static String IDS;
    /** The same keys, as the Pangle adapters name them. */
    public static String ICON_VIEW;
    public static String TITLE_VIEW;
    public static String DESC_VIEW;
    public static String CTA_VIEW;
    public static String AD_VIEW;
    public static String BANNER;
    public static String DESC;

    static {
        ALPHA = StringDecoder.decode("UQ==");
        BETA = StringDecoder.decode("UA==");
        GAMMA = StringDecoder.decode("Uw==");
        DELTA = StringDecoder.decode("Ug==");
        EPSILON = StringDecoder.decode("VQ==");
        ZETA = StringDecoder.decode("VA==");
        CLICK = ALPHA;
        CONTAINER = CLICK;
        MEDIA = BETA;
        ICON = GAMMA;
        TITLE = DELTA;
        DESCRIPTION = EPSILON;
        CTA = ZETA;
        IDS = ALPHA + BETA + GAMMA + DELTA + EPSILON + ZETA;
        ICON_VIEW = ICON;
        TITLE_VIEW = TITLE;
        DESC_VIEW = DESCRIPTION;
        CTA_VIEW = CTA;
        AD_VIEW = CLICK;
        BANNER = MEDIA;
        DESC = DESCRIPTION;
    }
}

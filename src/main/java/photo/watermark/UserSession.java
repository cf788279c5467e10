package photo.watermark;

/**
 * Holds shared session objects and forwards the VIP tip flag to {@link FilterRegistry}.
 */
public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();
    public static final UserSession Companion = INSTANCE;
    public static final UserSession instance = INSTANCE;

    /** The host's face fusion choices, by user; none set here. */
    public static FaceFusionBeanSource share;

    public FaceFusionBeanSource getShare() { return share; }

    /** The host's styles for the result pages (loading animation); none set here. */
    public static ShareView styles;

    public ShareView getInstance() { return styles; }

    /** The scan page's name for the host's share view. */
    public ShareView getShareView() { return styles; }

    public CarrierConfig getCarrierInfo() { return carrierInfo; }

    public static CarrierConfig carrierInfo;
    /**
     * This field is separate from FilterRegistry.fusionSettings and has no setter here, so setting
     * one does not update the other.
     */
    public static FusionSettings fusionSettings;

    public void disableVipTips() {
        FilterRegistry.INSTANCE.disableVipTips();
    }

    public boolean shouldShowVipTips() {
        return FilterRegistry.INSTANCE.shouldShowVipTips();
    }

    public FusionSettings getFusionSettings() { return fusionSettings; }

    public void setCarrierInfo(CarrierConfig info) { carrierInfo = info; }

    /** The host app's answers to the face effect pages; set at start-up. */
    public static app.ads.camera.module.dispatchers.IdRes2 callback;

    public void setCallback(app.ads.camera.module.dispatchers.IdRes2 value) { callback = value; }

    public app.ads.camera.module.dispatchers.IdRes2 getCallback() { return callback; }

    /** Whether the cutout page's unlock guide has been shown. */
    public boolean guideStarted;

    public void startGuide() {
        guideStarted = true;
    }
    /** The host's callback under the face effects' name. */
    public app.ads.camera.module.dispatchers.IdRes2 getIdRes() { return callback; }

    /** The recognition engine's name for {@link #getCallback}. */
    public app.ads.camera.module.dispatchers.IdRes2 getSession() { return callback; }
}

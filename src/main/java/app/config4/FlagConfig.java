package app.config4;

import app.cache7.CacheSync;

/**
 * Feature flags and values the app reads from its cloud configuration (CacheSync), each with
 * the default that applies until the configuration has been fetched.
 */
public final class FlagConfig {
    /** Cloud property file holding the app's feature flags. */
    public static final String FLAGS_FILE = "app_flags.prop";

    private FlagConfig() {
    }

    private static boolean flag(String key, int defValue) {
        return CacheSync.getInt(key, defValue) == 1;
    }

    /** The home header gives its second page, not the first, to the play page. */
    public static boolean isFallbackOff() {
        return flag("home_feed_new_tag", 0);
    }

    /** Whether the operator splash image is preloaded and shown. */
    public static boolean isSplashEnabled() {
        return flag("splash_img_enable", 0);
    }

    /** The operator splash image; empty when none is configured. */
    public static String getSplashUrl() {
        String url = CacheSync.getProperty(FLAGS_FILE, "splash_img_url", "");
        return url == null ? "" : url;
    }

    /** The resident (background) notification may not be offered at all. */
    public static boolean isResidentBlocked() {
        return flag("resident_block", 0);
    }

    /** The resident notification is on unless the user turned it off. */
    public static boolean isResidentAllowed() {
        return flag("resident_default_on", 1);
    }

    /** Video recording in the camera is on by default. */
    public static boolean isRecordingOn() {
        return flag("camera_record_default_on", 1);
    }

    /** Days to wait after the rating prompt was dismissed before it may show again. */
    public static int getRateIntervalDays() {
        return CacheSync.getInt("rate_interval_days", 3);
    }

    /** The lowest rated version for which a user who rated is asked again; none until configured. */
    public static int getRateMinVersion() {
        return CacheSync.getInt("rate_min_version", Integer.MAX_VALUE);
    }

    /** Analytics reporting is switched on. */
    public static boolean isAnalyticsOn() {
        return flag("analytics_enable", 1);
    }

    /** Ads and the features they pay for (reward unlocks, ad slots) are switched on. */
    public static boolean isEnabled() {
        return flag("ad_enable", 1);
    }

    /** The album media presenter's name for {@link #isEnabled()}. */
    public static boolean isAdEnabled() {
        return isEnabled();
    }

    /** The gallery pages' name for {@link #isEnabled()}. */
    public static boolean isShowAd() {
        return isEnabled();
    }

    /** Ads are switched off; the inverse of {@link #isEnabled()}. */
    public static boolean isAdsDisabled() {
        return !isEnabled();
    }

    /** The gallery's cutout guide may be shown. */
    /** Whether a privacy consent is asked before the fun effects run: the same switch as isEnabled. */
    public static boolean isPrivacyFlagOn() {
        return isEnabled();
    }

    public static boolean isBannerOn() {
        return flag("gallery_cutout_guide_enable", 1);
    }

    /** Closing the gallery's cutout guide shows the tip toast. */
    public static boolean isDismissOn() {
        return flag("gallery_cutout_guide_close_toast", 0);
    }

    /** Store policy forbids ad-for-reward offers (review builds); they are then skipped. */
    public static boolean isBlockedByPolicy() {
        return flag("policy_block", 0);
    }

    /** The camera offers continuous shooting (its burst shortcut). */
    public static boolean isDefault() {
        return flag("camera_continue_shoot", 1);
    }

    /** "Take photo" links open the second camera page. */

    public static boolean isCameraV2() {
        return flag("camera_v2", 0);
    }

    /** Younger fusion effects use their own reward placement instead of the old fusion one. */
    public static boolean isAvailable() {
        return flag("younger_fusion_placement", 1);
    }

    /** The age topics (grow old, younger and their fusions) are shown as the one "age_set" topic. */
    public static boolean isAgeEnabled() {
        return flag("age_set_enable", 0);
    }

    /** Free uses granted by one watched reward ad. */
    public static int getRewardCount() {
        return Math.max(1, CacheSync.getInt("reward_ad_count", 1));
    }

    /** Seconds a banner page stays before the next one (the banner's loop setting). */
    public static int getRetryCount() {
        return app.ads.camera.module.AnimationDefaults.getLoopSeconds();
    }

    /** Edited photos open the new result page (PhotoCompleteActivity). */
    public static boolean isNewResultPage() {
        return flag("new_result_page", 1);
    }

    /** The unlock guide of a fun effect can be left only by its close button, not by Back. */
    public static boolean isFeatureEnabled() {
        return flag("unlock_guide_back_block", 0);
    }

    /** Sign-in is switched off: the settings page is the reduced one, without account rows. */
    public static boolean isLoginDisabled() {
        return flag("login_disable", 0);
    }

    /** The settings page shows the "contact us" row. */
    public static boolean isContactEnabled() {
        return flag("contact_enable", 0);
    }

    /** Title of the "contact us" row and page; empty when none is configured. */
    public static String getContactTitle() {
        String title = CacheSync.getProperty(FLAGS_FILE, "contact_title", "");
        return title == null ? "" : title;
    }

    /** Page the "contact us" row opens; empty when none is configured. */
    public static String getContactUrl() {
        String url = CacheSync.getProperty(FLAGS_FILE, "contact_url", "");
        return url == null ? "" : url;
    }

    /** Beauty on the back camera can be switched in settings. */
    public static boolean isBeautyEnabled() {
        return flag("beauty_back_camera_enable", 1);
    }

    /** Shortest time, in ms, the cutout page shows its loading animation to users without VIP. */
    public static int getCutoutDelay() {
        return Math.max(0, CacheSync.getInt("cutout_loading_min_ms", 1500));
    }

    /** The feedback questionnaire page. */
    public static String getFeedbackUrl() {
        String url = CacheSync.getProperty(FLAGS_FILE, "feedback_url",
                "https://policy.example/feedback/com_mmxjandroid_txcameracts/index.html");
        return url == null ? "" : url;
    }

    /** Hours a downloaded resource list (filters, frames) stays fresh before it is fetched again. */
    public static int getCacheHours(int defHours) {
        return Math.max(0, CacheSync.getInt("res_list_cache_hours", defHours));
    }

    /** Hours the frame list stays fresh; the resource list setting, {@code defHours} by default. */
    public static int getInt(int defHours) {
        return getCacheHours(defHours);
    }

    /** Items asked for per page of the template feed. */
    public static int getFeedPageSize() {
        return Math.max(1, CacheSync.getInt("template_feed_page_size", 20));
    }

    /** Hours the cached first page of the template feed stays fresh. */
    public static int getFeedCacheHours() {
        return Math.max(0, CacheSync.getInt("template_feed_cache_hours", 2));
    }

    /** The text the copy dialog offers to the clipboard; empty when none is configured. */
    public static String getCopyText() {
        String text = CacheSync.getProperty(FLAGS_FILE, "copy_text", "");
        return text == null ? "" : text;
    }

    /** Seconds the capture screen's prompt dialog stays up before it closes by itself. */
    public static int getMaxRetries() {
        return Math.max(1, CacheSync.getInt("prompt_dialog_seconds", 3));
    }

    /** The "mine" card shows the operations banner image above the account card. */
    public static boolean isCardImageOn() {
        return flag("mine_card_image", 1);
    }

    /** The "mine" card shows its footer (VIP help row, hints, empty state). */
    public static boolean isFooterOn() {
        return flag("mine_card_footer", 1);
    }

    /** The "mine" card's action link opens the in-app share page rather than the web page. */
    public static boolean isShareEnabled() {
        return flag("mine_card_share", 0);
    }

    /** State of the web pages' share bridge: at 2 a page is told each channel it was shared to. */
    public static int getState() {
        return CacheSync.getInt("web_share_state", 0);
    }

    /** The guide's purchase page may offer a free trial. */
    public static boolean isFreeTrialEnabled() {
        return flag("vip_free_trial_enable", 0);
    }

    /** A purchase needs a signed-in account. */
    public static boolean isLoginRequired() {
        return flag("vip_buy_login_required", 0);
    }

    /** How the purchase page offers sign-in: 2 opens the log-in page from the page's button. */
    public static int loginMode() {
        return CacheSync.getInt("vip_login_mode", 0);
    }

    /** The VIP help page; empty when none is configured. */
    public static String getHelpUrl() {
        String url = CacheSync.getProperty(FLAGS_FILE, "vip_help_url", "");
        return url == null ? "" : url;
    }

    /** Feedback opens the app's own page rather than the web questionnaire. */
    public static boolean isNativePageEnabled() {
        return flag("feedback_native_page", 0);
    }

    /** The web page that the "mine" card's action link opens; empty when none is configured. */
    public static String getWebPageUrl() {
        String url = CacheSync.getProperty(FLAGS_FILE, "mine_card_web_url", "");
        return url == null ? "" : url;
    }

    /** The template emotion ids the template list keeps, comma-separated; empty keeps all. */
    public static String getEmotionFilter() {
        String ids = CacheSync.getProperty(FLAGS_FILE, "template_emotion_filter", "");
        return ids == null ? "" : ids;
    }

    /** The template list plays its previews on its own. */
    public static boolean isTemplatePlayOn() {
        return flag("cutout_template_play", 0);
    }

    /** Whether a cutout editor set to start by itself ("1") may do so. */
    public static boolean isAutoStartAllowed() {
        return flag("cutout_auto_start", 0);
    }
}

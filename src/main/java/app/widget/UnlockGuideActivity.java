/*
 * Shows a full-screen unlock guide for one photo effect and then opens the screen that runs it.
 * onCreate reads the launch extras and the deep-link path into fields and settles the effect name
 * in `function`. It either skips the guide (auto unlock, or the `shortcut_freead` flag) or builds
 * the guide views for that effect. The get and lottie buttons go through startUnlock, which shows
 * a rewarded ad and opens the camera once the reward arrives. openCamera packs the fields into
 * extras and picks the target activity from `function`, and the shared static `lastClickTime`
 * stops repeat launches within 2.5 seconds.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.cache.util.AppFacade;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.filter.camera.lite.R;
import com.bramerel.edit.free.CameraApp;

import app.ads.util.AdInfo;
import app.common.core.StatusBarHelper;
import app.ui.immersive.BaseImmersiveActivity;
import app.ads.camera.device.DeviceSupport;
import app.ads.camera.module.bridge.Base64Codec;
import app.ads.camera.module.bridge.RewardInfo;
import app.config4.FlagConfig;
import photo.watermark.FilterRegistry;
import photo.watermark.PlayConfig;
import ad.flow.nativead.RewardAdManager;
import ad.flow.nativead.RewardInterstitialLoader;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.util.EventBusRegistrar;
import app.ads.camera.module.toast.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Guide screen for one effect. The state is filled in onCreate, and the click handlers, the ad
 * callbacks and openCamera all read it afterwards.
 */
public final class UnlockGuideActivity extends BaseImmersiveActivity {

    /**
     * Epoch milliseconds of the last launch that Companion.isIntervalPassed allowed. It is static,
     * so all instances share it, and it starts at 0, so the first launch passes.
     */
    public static long lastClickTime;
    /**
     * Static holder for the helpers that need no activity instance: reward codes, analytics ids
     * and the launch throttle.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Opens the unlock guide of the headline effect (grow_old), e.g. once the newcomer has taken
     * the newcomer gift.
     */
    public static void show(android.app.Activity activity) {
        // The form_source extra becomes formSource in onCreate, and every analytics event this
        // screen logs carries it.
        Intent intent = new Intent(activity, UnlockGuideActivity.class);
        intent.putExtra("function", "grow_old");
        intent.putExtra("form_source", "newcomer_guide");
        activity.startActivity(intent);
    }
    /**
     * Read from the "version" extra. On grow_old or younger, "2" selects the fusion variant and
     * "3" selects the v3 variant.
     */
    public String version;
    public String topicId;
    /**
     * The "exchange_gender" extra as a string, default "1". openCamera passes true only when it is
     * "0".
     */
    public String exchangeGender;
    public String crop;
    /**
     * True only when the "play_stimulate" extra is exactly "1". It is forwarded as extra_arg2.
     */
    public boolean playStimulate;
    /**
     * Effect key. It picks the guide art, the reward code, the analytics id and the target screen.
     * onCreate may rewrite it from the deep-link path, the version or the face count.
     */
    public String function;
    /**
     * The "only_tc_category" extra, default "0". openCamera turns it into extra_arg3 = true only
     * for "1".
     */
    public String onlyTcCategory;
    /**
     * Created on the first startUnlock and reused after that. onBackPressed uses it to log when
     * the user backs out while an ad is loading.
     */
    public RewardInterstitialLoader rewardLoader;
    /**
     * Display title. It falls back to string u9 when the extra is absent, and onCreate clears it
     * to "" for age_set, younger and grow_old.
     */
    public String title;
    /**
     * Resolved on the first getAnalyticsId call from whatever `function` holds at that moment.
     * After that the value is fixed, so `function` must be final before that first call.
     */
    public final Lazy analyticsIdLazy;
    /**
     * Resolved once, on the first getRewardCode call, from the current `function`. It needs the
     * same ordering as the analytics id.
     */
    public final Lazy rewardCodeLazy;
    public String type;
    /**
     * Parsed from the "face_count" extra. onCreate clamps it to at least 1, and to at least 2 for
     * multi_face_fusion.
     */
    public int faceCount;
    public String cameraFullCover;
    public String age;
    public String increase;
    public String subType;
    public String gender;
    /**
     * Defaults to "deeplink". The constructor and onCreate both replace it with the "form_source"
     * extra when there is one.
     */
    public String formSource;
    /**
     * DeviceSupport.isSupported() is evaluated once per activity and cached. Both shouldAutoUnlock
     * and the preload decision in onCreate read it.
     */
    public final Lazy deviceSupportedLazy;
    /**
     * "1" makes onCreate open the camera directly and finish without showing the guide.
     */
    public String shortcutFreead;

    /**
     * Sets the defaults that onCreate later overwrites from the intent. The lazies capture `this`,
     * so they read field values at first use, not at construction.
     */
    public UnlockGuideActivity() {
        this.analyticsIdLazy = LazyKt.lazy(() -> companion.getAnalyticsIdFor(this.function));
        this.rewardCodeLazy = LazyKt.lazy(() -> companion.getRewardCodeFor(this.function));
        this.type = "";
        this.faceCount = 1;
        this.cameraFullCover = "";
        this.age = "";
        this.increase = "0";
        this.subType = "";
        this.gender = "";
        // getIntent() may still return null at this point, which leaves formSource as "deeplink".
        // onCreate reads the extra again once the intent is available.
        Intent intent = getIntent();
        String str = "deeplink";
        if (intent != null) {
            String stringExtra = intent.getStringExtra("form_source");
            str = stringExtra == null ? "deeplink" : stringExtra;
        }
        this.formSource = str;
        this.deviceSupportedLazy = LazyKt.lazy(() -> DeviceSupport.isSupported());
        this.shortcutFreead = "0";
    }

    /**
     * Get button handler. It starts the ad unlock only when RewardInfo.isUnlocked() is true;
     * otherwise the tap does nothing.
     */
    public static final void onGetClick(UnlockGuideActivity unlockGuideActivity, View this_apply) {
        if (RewardInfo.isUnlocked()) {
            unlockGuideActivity.startUnlock();
        }
    }

    /**
     * Close button handler. It finishes the screen and logs "close" with the shared event name,
     * formSource and analytics id.
     */
    public static final void onCloseClick(UnlockGuideActivity unlockGuideActivity, View view) {
        unlockGuideActivity.finish();
        // The trailing int is the default-argument bitmask passed along with the nulls. It must
        // match which of the arguments are to be filled with defaults.
        EventTrackerKt.logEventFullDefaults("fun_unlock_guide", unlockGuideActivity.formSource, "close", null, null, null, null, null, null, null, unlockGuideActivity.getAnalyticsId(), null, null, null, null, null, null, 130040, null);
    }

    /**
     * "Try" text handler. It records a use of the effect with Base64Codec, opens the camera
     * without a reward, finishes and logs "try". The recorded uses feed the getIndex(function) >=
     * 3 check in shouldAutoUnlock on later launches.
     */
    public static final void onContentClick(UnlockGuideActivity unlockGuideActivity, View view) {
        Base64Codec.INSTANCE.recordUse(unlockGuideActivity.function);
        // Bit 0 of the mask is set, so openCamera$default replaces the boolean with false.
        openCamera$default(unlockGuideActivity, false, 1, null);
        unlockGuideActivity.finish();
        EventTrackerKt.logEventFullDefaults("fun_unlock_guide", unlockGuideActivity.formSource, "try", null, null, null, null, null, null, null, unlockGuideActivity.getAnalyticsId(), null, null, null, null, null, null, 130040, null);
    }

    /**
     * Lottie handler. It starts the unlock under the same RewardInfo check as the get button, then
     * hides (GONE, value 8) and pauses the animation whether or not the unlock started.
     */
    public static final void onLottieClick(UnlockGuideActivity unlockGuideActivity, View view) {
        if (RewardInfo.isUnlocked()) {
            unlockGuideActivity.startUnlock();
        }
        ((JsonAnimationView) unlockGuideActivity.findViewById(R.id.lottieView)).setVisibility(8);
        ((JsonAnimationView) unlockGuideActivity.findViewById(R.id.lottieView)).pauseAnimation();
    }

    /**
     * Default-argument bridge for openCamera. When bit 0 of i is set, z becomes false. For
     * example, i = 1 ignores the passed z and opens without the reward flag.
     */
    public static void openCamera$default(UnlockGuideActivity unlockGuideActivity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        unlockGuideActivity.openCamera(z);
    }

    /**
     * A back press while the ad spinner shows only hides the spinner and lets the loader log; the
     * screen stays open. Otherwise it logs "back", and it closes the screen only when
     * FlagConfig.isFeatureEnabled() is false.
     */
    @Override
    public void onBackPressed() {
        if (((LoadingView) findViewById(R.id.circle_progress_bar)).isLoading()) {
            ((LoadingView) findViewById(R.id.circle_progress_bar)).hide();
            // The loader exists only after startUnlock has run once. Without one, the spinner is
            // hidden but nothing is logged.
            RewardInterstitialLoader rewardInterstitialLoader = this.rewardLoader;
            if (rewardInterstitialLoader != null) {
                rewardInterstitialLoader.logEvent("fun_unlock_guide");
                return;
            }
            return;
        }
        EventTrackerKt.logEventFullDefaults("fun_unlock_guide", this.formSource, "back", null, null, null, null, null, null, null, getAnalyticsId(), null, null, null, null, null, null, 130040, null);
        // Returning here without calling super swallows the back press, so the guide stays on
        // screen.
        if (FlagConfig.isFeatureEnabled()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Runs in a fixed order: set the window colours, read the extras, resolve `function` from the
     * deep link, rewrite it by version and face count, log the page view, then auto-open the
     * camera or build the guide views. The analytics and reward lazies must not be touched before
     * `function` is settled.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        String string7;
        String string8;
        String string9;
        String string10;
        String string11;
        String string12;
        String string13;
        String string14;
        String str;
        int i;
        // The window and decor background are set to colour sh before super.onCreate runs.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(CameraApp.Companion.getAppContext(), com.mmxjandroid.txcameracts.R.color.sh));
        }
        Window window2 = getWindow();
        View decorView = window2 == null ? null : window2.getDecorView();
        if (decorView != null) {
            decorView.setBackground(ContextCompat.getDrawable(CameraApp.Companion.getAppContext(), com.mmxjandroid.txcameracts.R.color.sh));
        }
        super.onCreate(savedInstance);
        // formSource is read again here because the intent is attached by now, with the same
        // "deeplink" fallback.
        Intent formSourceIntent = getIntent();
        String formSourceExtra = formSourceIntent == null ? null : formSourceIntent.getStringExtra("form_source");
        this.formSource = formSourceExtra == null ? "deeplink" : formSourceExtra;
        // 1 is portrait, so the guide is locked to portrait.
        setRequestedOrientation(1);
        Intent intent = getIntent();
        // Each extra defaults when the intent or the extra is null: "" for function, topicId, age,
        // subType, type and gender; "1" for exchangeGender, face_count and crop; "0" for the
        // flag-like ones.
        this.function = (intent == null || (string = intent.getStringExtra("function")) == null) ? "" : string;
        Intent intent2 = getIntent();
        this.topicId = (intent2 == null || (string2 = intent2.getStringExtra("topicId")) == null) ? "" : string2;
        Intent intent3 = getIntent();
        // Only a missing title falls back to the resource string. An empty title extra is kept as
        // "".
        this.title = intent3 == null ? null : intent3.getStringExtra("title");
        if (this.title == null) {
            this.title = getString(com.mmxjandroid.txcameracts.R.string.u9);
        }
        Intent intent4 = getIntent();
        this.version = (intent4 == null || (string3 = intent4.getStringExtra("version")) == null) ? "" : string3;
        Intent intent5 = getIntent();
        this.onlyTcCategory = (intent5 == null || (string4 = intent5.getStringExtra("only_tc_category")) == null) ? "0" : string4;
        Intent intent6 = getIntent();
        this.exchangeGender = (intent6 == null || (string5 = intent6.getStringExtra("exchange_gender")) == null) ? "1" : string5;
        Intent intent7 = getIntent();
        // face_count stays a string here and is parsed after the other extras are read.
        String stringExtra = (intent7 == null || (string6 = intent7.getStringExtra("face_count")) == null) ? "1" : string6;
        Intent intent8 = getIntent();
        this.crop = (intent8 == null || (string7 = intent8.getStringExtra("crop")) == null) ? "1" : string7;
        Intent intent9 = getIntent();
        this.age = (intent9 == null || (string8 = intent9.getStringExtra("age")) == null) ? "" : string8;
        Intent intent10 = getIntent();
        this.cameraFullCover = (intent10 == null || (string9 = intent10.getStringExtra("is_camera_full_cover")) == null) ? "0" : string9;
        Intent intent11 = getIntent();
        this.shortcutFreead = (intent11 == null || (string10 = intent11.getStringExtra("shortcut_freead")) == null) ? "0" : string10;
        Intent intent12 = getIntent();
        this.increase = (intent12 == null || (string11 = intent12.getStringExtra("increase")) == null) ? "0" : string11;
        Intent intent13 = getIntent();
        // areEqual with a null extra gives false, so playStimulate defaults to false.
        this.playStimulate = Intrinsics.areEqual(intent13 == null ? null : intent13.getStringExtra("play_stimulate"), "1");
        Intent intent14 = getIntent();
        this.subType = (intent14 == null || (string12 = intent14.getStringExtra("sub_type")) == null) ? "" : string12;
        Intent intent15 = getIntent();
        this.type = (intent15 == null || (string13 = intent15.getStringExtra("type")) == null) ? "" : string13;
        Intent intent16 = getIntent();
        this.gender = (intent16 == null || (string14 = intent16.getStringExtra("gender")) == null) ? "" : string14;
        // Any non-integer value falls back to 1. For example, "abc" becomes 1 and "3" becomes 3.
        // Negative values pass the parse and are handled in the switch below.
        try {
            i = Integer.parseInt(stringExtra);
        } catch (Exception unused) {
            i = 1;
        }
        this.faceCount = i;
        Intent intent17 = getIntent();
        Uri uriData2 = intent17 == null ? null : intent17.getData();
        // A data path that contains "grow_old" overrides any function extra. A null intent, data
        // or path yields null and falls to the else branch.
        Boolean containsText = (uriData2 == null || (str = uriData2.getPath()) == null) ? null : StringsKt.contains(str, "grow_old", false);
        if (Intrinsics.areEqual(containsText, Boolean.TRUE)) {
            this.function = "grow_old";
        } else {
            // The function_play path keeps only the whitelisted effect keys from the extra.
            Intent intent18 = getIntent();
            Uri uriData3 = intent18 == null ? null : intent18.getData();
            Boolean containsText2 = (uriData3 == null || (str = uriData3.getPath()) == null) ? null : StringsKt.contains(str, "function_play", false);
            if (Intrinsics.areEqual(containsText2, Boolean.TRUE)) {
                String str2 = this.function;
                String str3 = "grow_old";
                boolean z = false;
                // An empty or missing function from a play link becomes grow_old before the
                // whitelist check.
                if (str2 == null || str2.length() == 0) {
                    z = true;
                }
                if (z) {
                    this.function = str3;
                }
                // Unknown functions opened from a play link fall back to grow_old
                if (!Intrinsics.areEqual(str3, this.function) && !Intrinsics.areEqual("younger", this.function) && !Intrinsics.areEqual("cartoon_face", this.function) && !Intrinsics.areEqual("cartoon_face_3d", this.function) && !Intrinsics.areEqual("change_gender", this.function) && !Intrinsics.areEqual("photo_age", this.function) && !Intrinsics.areEqual("face_fusion", this.function) && !Intrinsics.areEqual("old_fusion", this.function) && !Intrinsics.areEqual("younger_fusion", this.function) && !Intrinsics.areEqual("multi_face_fusion", this.function) && !Intrinsics.areEqual("younger_fusion_v3", this.function) && !Intrinsics.areEqual("old_fusion_v3", this.function) && !Intrinsics.areEqual("baby_prediction", this.function) && !Intrinsics.areEqual("cartoon_face_two_dimensional", this.function) && !Intrinsics.areEqual("age_set", this.function) && !Intrinsics.areEqual("magic_face", this.function) && !Intrinsics.areEqual("magic_age", this.function) && !Intrinsics.areEqual("magic_face_value", this.function) && !Intrinsics.areEqual("magic_fusion", this.function) && !Intrinsics.areEqual("magic_gender", this.function)) {
                    this.function = str3;
                }
            }
        }
        // The switch rewrites function, faceCount, title or type for specific effects. hashCode
        // picks the case, and equals guards against hash collisions, so unmatched keys pass
        // through unchanged.
        String str4 = this.function;
        if (str4 != null) {
            switch (str4.hashCode()) {
                case -1956274138:
                    if (str4.equals("face_fusion")) {
                        // With face_fusion, a count of 3 switches to multi_face_fusion and keeps
                        // 3, and a count of 0 or less is raised to 1.
                        int i2 = this.faceCount;
                        if (i2 > 1) {
                            this.function = "multi_face_fusion";
                            break;
                        } else if (i2 < 1) {
                            this.faceCount = 1;
                            break;
                        }
                    }
                    break;
                // age_set shows no title.
                case -1061434078:
                    if (str4.equals("age_set")) {
                        this.title = "";
                        break;
                    }
                    break;
                case -991937339:
                    if (str4.equals("younger")) {
                        String str5 = this.version;
                        // The isBlank test plus the equality means only an exact "2" or "3"
                        // changes the key. Either way the title is cleared, so younger with
                        // version "" stays younger with title "".
                        if (Intrinsics.areEqual(str5 == null ? null : Boolean.valueOf(!StringsKt.isBlank(str5)), Boolean.TRUE) && Intrinsics.areEqual(this.version, "2")) {
                            this.function = "younger_fusion";
                        } else {
                            String str6 = this.version;
                            if (Intrinsics.areEqual(str6 == null ? null : Boolean.valueOf(!StringsKt.isBlank(str6)), Boolean.TRUE) && Intrinsics.areEqual(this.version, "3")) {
                                this.function = "younger_fusion_v3";
                            }
                        }
                        this.title = "";
                        break;
                    }
                    break;
                case -350370272:
                    // multi_face_fusion needs at least two faces. For example, face_count "1"
                    // becomes 2.
                    if (str4.equals("multi_face_fusion") && this.faceCount < 2) {
                        this.faceCount = 2;
                        break;
                    }
                    break;
                // Same version mapping as younger: "2" gives old_fusion, "3" gives old_fusion_v3,
                // and the title is cleared.
                case 507717627:
                    if (str4.equals("grow_old")) {
                        String str7 = this.version;
                        if (Intrinsics.areEqual(str7 == null ? null : Boolean.valueOf(!StringsKt.isBlank(str7)), Boolean.TRUE) && Intrinsics.areEqual(this.version, "2")) {
                            this.function = "old_fusion";
                        } else {
                            String str8 = this.version;
                            if (Intrinsics.areEqual(str8 == null ? null : Boolean.valueOf(!StringsKt.isBlank(str8)), Boolean.TRUE) && Intrinsics.areEqual(this.version, "3")) {
                                this.function = "old_fusion_v3";
                            }
                        }
                        this.title = "";
                        break;
                    }
                    break;
                // magic_face sets type to "camera", which makes shouldAutoUnlock return true.
                case 1570040239:
                    if (str4.equals("magic_face")) {
                        this.type = "camera";
                        break;
                    }
                    break;
            }
        }
        // Logs the page view. This is the first getAnalyticsId call, so it fixes the analytics id
        // from the resolved function.
        EventTrackerKt.logNamedEventDefaults("fun_unlock_guide", this.formSource, null, null, null, null, null, getAnalyticsId(), null, null, null, 1916, null);
        // finish() does not end onCreate, so the auto-unlock check below still runs. A second
        // openCamera within 2.5 s is dropped by isIntervalPassed.
        if (Intrinsics.areEqual(this.shortcutFreead, "1")) {
            openCamera(false);
            finish();
        }
        // When the guide is skipped, the camera opens without the reward flag, the screen finishes
        // and "auto" is logged. setupViews runs only when the guide is shown.
        if (shouldAutoUnlock()) {
            openCamera$default(this, false, 1, null);
            finish();
            EventTrackerKt.logEventFullDefaults("fun_unlock_guide", this.formSource, "auto", null, null, null, null, null, null, null, getAnalyticsId(), null, null, null, null, null, null, 130040, null);
        } else {
            setupViews();
        }
        // Preloads the reward ad only when the device check fails, which is the case where the
        // guide can need an ad. This runs after the auto-unlock branch as well.
        if (!isDeviceSupported()) {
            showRewardAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the activity from EventBusRegistrar when it is destroyed.
        EventBusRegistrar.unregister(this);
    }

    /**
     * Starts the lottie animation when it is not already running. A missing view gives null in the
     * areEqual test, so the null check below skips it.
     */
    @Override
    public void onStart() {
        super.onStart();
        JsonAnimationView jsonAnimationView = (JsonAnimationView) findViewById(R.id.lottieView);
        if (!Intrinsics.areEqual(jsonAnimationView == null ? null : Boolean.valueOf(jsonAnimationView.isAnimating()), Boolean.TRUE)) {
            JsonAnimationView jsonAnimationView2 = (JsonAnimationView) findViewById(R.id.lottieView);
            if (jsonAnimationView2 != null) {
                jsonAnimationView2.playAnimation();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        JsonAnimationView jsonAnimationView = (JsonAnimationView) findViewById(R.id.lottieView);
        if (Intrinsics.areEqual(jsonAnimationView == null ? null : Boolean.valueOf(jsonAnimationView.isAnimating()), Boolean.FALSE)) {
            JsonAnimationView jsonAnimationView2 = (JsonAnimationView) findViewById(R.id.lottieView);
            if (jsonAnimationView2 != null) {
                jsonAnimationView2.pauseAnimation();
            }
        }
    }

    /**
     * Unboxes the cached DeviceSupport result.
     */
    public final boolean isDeviceSupported() {
        return (Boolean) this.deviceSupportedLazy.getValue();
    }

    /**
     * Shows the spinner, loads a rewarded ad through the stored loader and asks it to show for
     * placement "fun_unlock_guide" with the effect's reward code. The result comes back only
     * through the callback.
     */
    public final void startUnlock() {
        ((LoadingView) findViewById(R.id.circle_progress_bar)).show();
        // The loader is stored in the field so repeat taps reuse it and onBackPressed can reach
        // it.
        RewardInterstitialLoader rewardInterstitialLoader = this.rewardLoader;
        if (rewardInterstitialLoader == null) {
            rewardInterstitialLoader = new RewardInterstitialLoader();
        }
        this.rewardLoader = rewardInterstitialLoader;
        // The callback is registered before showAd. Each path hides the spinner, and only
        // onRewarded opens the camera.
        rewardInterstitialLoader.loadAd(this, new RewardInterstitialLoader.AdCallback() {
                @Override
                public void onClosed() {
                    ((LoadingView) findViewById(R.id.circle_progress_bar)).hide();
                }

                @Override
                public void onRewarded() {
                    ((LoadingView) findViewById(R.id.circle_progress_bar)).hide();
                    // A reward sets the Base64Codec flag and opens the camera with extra_arg1 =
                    // true before finishing.
                    Base64Codec.INSTANCE.setFlag(true);
                    UnlockGuideActivity.this.openCamera(true);
                    finish();
                }

                @Override
                public void onError(AdInfo error) {
                    ((LoadingView) findViewById(R.id.circle_progress_bar)).hide();
                    ToastUtils.show(UnlockGuideActivity.this, com.mmxjandroid.txcameracts.R.string.abf);
                }
            });
        // This is the first getRewardCode call unless showRewardAd ran earlier in onCreate. Either
        // way, the code comes from the resolved function.
        rewardInterstitialLoader.showAd("fun_unlock_guide", getRewardCode());
        EventTrackerKt.logEventFullDefaults("fun_unlock_guide", this.formSource, "unlock", null, null, null, null, null, null, null, getAnalyticsId(), null, null, null, null, null, null, 130040, null);
    }

    /**
     * Preloads with the same reward code that startUnlock later uses, so the ad can be ready when
     * the user taps.
     */
    public final void showRewardAd() {
        RewardAdManager.preload(getRewardCode());
    }

    /**
     * Accent status bar with light icons, navigation bar in colour sh, and overlay on. apply() is
     * called last, after every setter.
     */
    @Override
    public void setupStatusBar() {
        StatusBarHelper with = StatusBarHelper.create(this);
        with.setStatusBarColor(org.lorvaria.mediation.ssp.R.color.colorAccent);
        with.setLightIcons(true);
        with.setNavigationBarColor(com.mmxjandroid.txcameracts.R.color.sh);
        with.setOverlay(true);
        with.apply();
    }

    /**
     * Builds the camera extras from the activity fields, then picks the target screen from
     * function. z becomes extra_arg1, which is true only after a reward.
     */
    public final void openCamera(boolean z) {
        Intent intent;
        // Drops the call when the last allowed launch was 2.5 s or less ago. No extras are built
        // and nothing starts.
        if (!companion.isIntervalPassed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("gallery_to_camera", false);
        bundle.putString("form_source", "grow_old_page");
        bundle.putString("extra_type", this.function);
        bundle.putBoolean("extra_arg1", z);
        bundle.putBoolean("extra_arg2", this.playStimulate);
        // The string flags become booleans here. only_tc_category "1" gives true, and any other
        // value gives false.
        bundle.putBoolean("extra_arg3", Intrinsics.areEqual(this.onlyTcCategory, "1"));
        // The mapping is inverted: exchange_gender "0" gives true, and the default "1" gives
        // false.
        bundle.putBoolean("exchange_gender", Intrinsics.areEqual(this.exchangeGender, "0"));
        bundle.putInt("face_count", this.faceCount);
        bundle.putString("crop", this.crop);
        bundle.putString("is_camera_full_cover", this.cameraFullCover);
        bundle.putString("extra_id", this.title);
        bundle.putString("mTopicId", this.topicId);
        bundle.putString("extra_age", this.age);
        bundle.putString("extra_increase", this.increase);
        bundle.putString("extra_menu_id", this.subType);
        bundle.putString("extra_gender", this.gender);
        // baby_prediction goes to TemplateContainerActivity and the five magic_ keys go to
        // TricksActivity. Every other key, and null, goes to CameraActivity.
        String str = this.function;
        if (str != null) {
            switch (str) {
                case "baby_prediction":
                    intent = new Intent(this, TemplateContainerActivity.class);
                    break;
                case "magic_age":
                case "magic_face":
                case "magic_face_value":
                case "magic_fusion":
                case "magic_gender":
                    intent = new Intent(this, TricksActivity.class);
                    break;
                default:
                    intent = new Intent(this, CameraActivity.class);
                    break;
            }
        } else {
            intent = new Intent(this, CameraActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Resolves a colour resource to an int and applies it to the free-use and gift-title texts.
     * Either view is skipped when it is absent from the layout.
     */
    public final void applyTextColor(int i) {
        int color = ContextCompat.getColor(this, i);
        TextView textView = (TextView) findViewById(R.id.tvFreeUse);
        if (textView != null) {
            textView.setTextColor(color);
        }
        TextView textView2 = (TextView) findViewById(R.id.tvGiftTitle);
        if (textView2 != null) {
            textView2.setTextColor(color);
        }
    }

    /**
     * Forces the lazy. The first call must come after onCreate has settled function.
     */
    public final String getAnalyticsId() {
        return (String) this.analyticsIdLazy.getValue();
    }

    /**
     * Fills the picture, gift title, gift text and colour for the current function, then wires the
     * buttons and starts the lottie view.
     */
    public final void setupViews() {
        ((TextView) findViewById(R.id.tvContent)).setOnClickListener(view -> onContentClick(this, view));
        String str = this.function;
        // Every matched case leaves the labelled block with break setup. Only the default case and
        // a null function reach the grow_old-style fallback after the switch.
        setup:
        {
            if (str != null) {
                switch (str) {
                    // cartoon_face_3d uses white text, and its content text uses string aqe like
                    // most single-effect cases.
                    case "cartoon_face_3d": {
                        applyTextColor(org.lorvaria.mediation.ssp.R.color.white);
                        ImageView imageView = (ImageView) findViewById(R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.aey);
                        }
                        TextView textView = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(com.mmxjandroid.txcameracts.R.string.wh);
                        }
                        TextView textView2 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView2 != null) {
                            textView2.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "old_fusion_v3": {
                        // For the fusion variants, a count above 1 shows string ua formatted with
                        // that count; 1 or less shows aqe. For example, a count of 3 formats ua
                        // with "3".
                        int oldFusionV3Count = PlayConfig.getOldFusionV3Count();
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.ez);
                        ImageView imageView2 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView2 != null) {
                            imageView2.setImageResource(com.mmxjandroid.txcameracts.R.drawable.ah3);
                        }
                        TextView textView3 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView3 != null) {
                            textView3.setText(com.mmxjandroid.txcameracts.R.string.wl);
                        }
                        if (oldFusionV3Count > 1) {
                            String rewardText = String.format(getString(com.mmxjandroid.txcameracts.R.string.ua), String.valueOf(oldFusionV3Count));
                            TextView textView4 = (TextView) findViewById(R.id.tvGiftContent);
                            if (textView4 != null) {
                                textView4.setText(rewardText);
                            }
                            break setup;
                        }
                        TextView textView4 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView4 != null) {
                            textView4.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "face_fusion": {
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.e_);
                        ImageView imageView3 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView3 != null) {
                            imageView3.setImageResource(com.mmxjandroid.txcameracts.R.drawable.agi);
                        }
                        String unlockCategory;
                        // Once face_fusion is unlocked, string ub is formatted with the title;
                        // before that, ua is formatted with the fusion count. The text is also
                        // forced visible (0 is VISIBLE).
                        if (PlayConfig.isFaceFusionUnlocked()) {
                            unlockCategory = String.format(getString(com.mmxjandroid.txcameracts.R.string.ub), this.title);
                        } else {
                            unlockCategory = String.format(getString(com.mmxjandroid.txcameracts.R.string.ua), String.valueOf(PlayConfig.getFusionCount()));
                        }
                        TextView textView5 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView5 != null) {
                            textView5.setText(unlockCategory);
                            textView5.setVisibility(0);
                        }
                        TextView textView6 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView6 != null) {
                            textView6.setText(this.title);
                        }
                        break setup;
                    }
                    case "change_gender": {
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.dc);
                        ImageView imageView4 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView4 != null) {
                            imageView4.setImageResource(com.mmxjandroid.txcameracts.R.drawable.af3);
                        }
                        TextView textView7 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView7 != null) {
                            textView7.setText(com.mmxjandroid.txcameracts.R.string.wi);
                        }
                        TextView textView8 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView8 != null) {
                            textView8.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "younger": {
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.d1);
                        ImageView imageView5 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView5 != null) {
                            imageView5.setImageResource(com.mmxjandroid.txcameracts.R.drawable.amf);
                        }
                        TextView textView9 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView9 != null) {
                            textView9.setText(com.mmxjandroid.txcameracts.R.string.wo);
                        }
                        TextView textView10 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView10 != null) {
                            textView10.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "photo_age": {
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.f1);
                        ImageView imageView6 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView6 != null) {
                            imageView6.setImageResource(com.mmxjandroid.txcameracts.R.drawable.aj6);
                        }
                        TextView textView11 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView11 != null) {
                            textView11.setText(com.mmxjandroid.txcameracts.R.string.wn);
                        }
                        TextView textView12 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView12 != null) {
                            textView12.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "multi_face_fusion": {
                        // Colour and image depend on whether the title equals string wk, through
                        // getRewardTitleColor and getRewardImageRes.
                        applyTextColor(getRewardTitleColor());
                        ImageView imageView7 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView7 != null) {
                            imageView7.setImageResource(getRewardImageRes());
                        }
                        String unlockCategory2;
                        // Same unlocked/count choice as face_fusion, using the multi-face values.
                        if (PlayConfig.isMultiFaceUnlocked()) {
                            unlockCategory2 = String.format(getString(com.mmxjandroid.txcameracts.R.string.ub), this.title);
                        } else {
                            unlockCategory2 = String.format(getString(com.mmxjandroid.txcameracts.R.string.ua), String.valueOf(PlayConfig.getMultiFaceCount()));
                        }
                        TextView textView13 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView13 != null) {
                            textView13.setText(unlockCategory2);
                            textView13.setVisibility(0);
                        }
                        TextView textView14 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView14 != null) {
                            textView14.setText(this.title);
                        }
                        break setup;
                    }
                    case "younger_fusion": {
                        int youngerFusionCount = PlayConfig.getYoungerFusionCount();
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.d1);
                        ImageView imageView8 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView8 != null) {
                            imageView8.setImageResource(com.mmxjandroid.txcameracts.R.drawable.amf);
                        }
                        TextView textView15 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView15 != null) {
                            textView15.setText(com.mmxjandroid.txcameracts.R.string.wo);
                        }
                        if (youngerFusionCount > 1) {
                            String rewardText = String.format(getString(com.mmxjandroid.txcameracts.R.string.ua), String.valueOf(youngerFusionCount));
                            TextView textView16 = (TextView) findViewById(R.id.tvGiftContent);
                            if (textView16 != null) {
                                textView16.setText(rewardText);
                            }
                            break setup;
                        }
                        TextView textView16 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView16 != null) {
                            textView16.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "younger_fusion_v3": {
                        int youngerFusionV3Count = PlayConfig.getYoungerFusionV3Count();
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.d1);
                        ImageView imageView9 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView9 != null) {
                            imageView9.setImageResource(com.mmxjandroid.txcameracts.R.drawable.amf);
                        }
                        TextView textView17 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView17 != null) {
                            textView17.setText(com.mmxjandroid.txcameracts.R.string.wo);
                        }
                        if (youngerFusionV3Count > 1) {
                            String rewardText = String.format(getString(com.mmxjandroid.txcameracts.R.string.ua), String.valueOf(youngerFusionV3Count));
                            TextView textView18 = (TextView) findViewById(R.id.tvGiftContent);
                            if (textView18 != null) {
                                textView18.setText(rewardText);
                            }
                            break setup;
                        }
                        TextView textView18 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView18 != null) {
                            textView18.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "cartoon_face": {
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.di);
                        ImageView imageView10 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView10 != null) {
                            imageView10.setImageResource(com.mmxjandroid.txcameracts.R.drawable.af0);
                        }
                        TextView textView19 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView19 != null) {
                            textView19.setText(com.mmxjandroid.txcameracts.R.string.wg);
                        }
                        TextView textView20 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView20 != null) {
                            textView20.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "grow_old": {
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.ez);
                        TextView textView21 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView21 != null) {
                            textView21.setText(com.mmxjandroid.txcameracts.R.string.wl);
                        }
                        ImageView imageView11 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView11 != null) {
                            imageView11.setImageResource(com.mmxjandroid.txcameracts.R.drawable.ah3);
                        }
                        TextView textView22 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView22 != null) {
                            textView22.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "cartoon_face_two_dimensional": {
                        applyTextColor(org.lorvaria.mediation.ssp.R.color.white);
                        ImageView imageView12 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView12 != null) {
                            imageView12.setImageResource(com.mmxjandroid.txcameracts.R.drawable.aez);
                        }
                        TextView textView23 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView23 != null) {
                            textView23.setText(com.mmxjandroid.txcameracts.R.string.e5);
                        }
                        TextView textView24 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView24 != null) {
                            textView24.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    case "old_fusion": {
                        int oldFusionCount = PlayConfig.getOldFusionCount();
                        applyTextColor(com.mmxjandroid.txcameracts.R.color.ez);
                        ImageView imageView13 = (ImageView) findViewById(R.id.ivPic);
                        if (imageView13 != null) {
                            imageView13.setImageResource(com.mmxjandroid.txcameracts.R.drawable.ah3);
                        }
                        TextView textView25 = (TextView) findViewById(R.id.tvGiftTitle);
                        if (textView25 != null) {
                            textView25.setText(com.mmxjandroid.txcameracts.R.string.wl);
                        }
                        if (oldFusionCount > 1) {
                            String rewardText = String.format(getString(com.mmxjandroid.txcameracts.R.string.ua), String.valueOf(oldFusionCount));
                            TextView textView26 = (TextView) findViewById(R.id.tvGiftContent);
                            if (textView26 != null) {
                                textView26.setText(rewardText);
                            }
                            break setup;
                        }
                        TextView textView26 = (TextView) findViewById(R.id.tvGiftContent);
                        if (textView26 != null) {
                            textView26.setText(com.mmxjandroid.txcameracts.R.string.aqe);
                        }
                        break setup;
                    }
                    // Unknown keys fall out of the switch to the fallback below.
                    default:
                        break;
                }
            }
            // Fallback art matching the grow_old case: colour ez, title wl, picture ah3 and text
            // aqe.
            applyTextColor(com.mmxjandroid.txcameracts.R.color.ez);
            TextView textView27 = (TextView) findViewById(R.id.tvGiftTitle);
            if (textView27 != null) {
                textView27.setText(com.mmxjandroid.txcameracts.R.string.wl);
            }
            ImageView imageView14 = (ImageView) findViewById(R.id.ivPic);
            if (imageView14 != null) {
                imageView14.setImageResource(com.mmxjandroid.txcameracts.R.drawable.ah3);
            }
            TextView textView28 = (TextView) findViewById(R.id.tvGiftContent);
            if (textView28 != null) {
                textView28.setText(com.mmxjandroid.txcameracts.R.string.aqe);
            }
        }
        // Get and close are wired only when present in the layout. The lottie and tvContent
        // lookups below are used without null checks.
        TextView getButton = (TextView) findViewById(R.id.tvGet);
        if (getButton != null) {
            getButton.setOnClickListener(view -> onGetClick(this, view));
        }
        FrameLayout closeButton = (FrameLayout) findViewById(R.id.ivClose);
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> onCloseClick(this, view));
        }
        // The lottie view loads image assets from the "anim" folder and the raw animation g, and
        // is made visible (0).
        JsonAnimationView lottieView = (JsonAnimationView) findViewById(R.id.lottieView);
        lottieView.setOnClickListener(view -> onLottieClick(this, view));
        lottieView.setVisibility(0);
        lottieView.setImageAssetsFolder("anim");
        ((JsonAnimationView) findViewById(R.id.lottieView)).setAnimation(com.mmxjandroid.txcameracts.R.raw.g);
        ((TextView) findViewById(R.id.tvContent)).setVisibility(0);
    }

    /**
     * Returns colour di when the title equals string wk, and colour e_ otherwise. It pairs with
     * getRewardImageRes for multi_face_fusion.
     */
    public final int getRewardTitleColor() {
        return Intrinsics.areEqual(this.title, getString(com.mmxjandroid.txcameracts.R.string.wk)) ? com.mmxjandroid.txcameracts.R.color.di : com.mmxjandroid.txcameracts.R.color.e_;
    }

    /**
     * Forces the reward-code lazy. The value depends on function at the first call.
     */
    public final String getRewardCode() {
        return (String) this.rewardCodeLazy.getValue();
    }

    // Skips the guide when no unlock is needed for the current function
    public final boolean shouldAutoUnlock() {
        // A supported device, a camera type (set for magic_face), a template or magic effect, or a
        // Base64Codec.getIndex(function) of 3 or more each skip the guide. The first match wins.
        if (isDeviceSupported()) {
            return true;
        }
        if (Intrinsics.areEqual("camera", this.type)) {
            return true;
        }
        if (Intrinsics.areEqual("baby_prediction", this.function) || Intrinsics.areEqual("magic_fusion", this.function) || Intrinsics.areEqual("magic_face", this.function) || Intrinsics.areEqual("magic_age", this.function) || Intrinsics.areEqual("magic_face_value", this.function) || Intrinsics.areEqual("magic_gender", this.function)) {
            return true;
        }
        // For example, an index of 2 keeps the guide and 3 skips it.
        return Base64Codec.INSTANCE.getIndex(this.function) >= 3;
    }

    /**
     * Returns drawable amb when the title equals string wk, and drawable ai2 otherwise.
     */
    public final int getRewardImageRes() {
        return Intrinsics.areEqual(this.title, getString(com.mmxjandroid.txcameracts.R.string.wk)) ? com.mmxjandroid.txcameracts.R.drawable.amb : com.mmxjandroid.txcameracts.R.drawable.ai2;
    }

    /**
     * Layout resource aj. The view lookups in this class expect its ids.
     */
    @Override
    public int getLayoutId() {
        return com.mmxjandroid.txcameracts.R.layout.aj;
    }

    /**
     * Stateless helpers. The throttle state lives in the outer class's static lastClickTime.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument only selects this overload and is ignored.
         */
        public Companion(DefaultConstructorMarker lambda) {
            this();
        }

        /** The select mode the face server takes for a scene's requests. */
        public static int forScene(String scene) {
            return FilterRegistry.INSTANCE.getSelectByType(scene);
        }

        /** Opens the guide for a link path (its grow_old / function_play path picks the effect). */
        public static Intent buildIntent(String path) {
            Intent intent = new Intent(AppFacade.getContext(), UnlockGuideActivity.class);
            if (path != null) {
                intent.setData(Uri.parse(path));
            }
            return intent;
        }

        /**
         * Delegates to FilterRegistry.getTypeCode for the effect key.
         */
        public final int getFilterId(String str) {
            return FilterRegistry.INSTANCE.getTypeCode(str);
        }

        /**
         * The analytics id is the style name that FilterRegistry gives for the effect key.
         */
        public final String getAnalyticsIdFor(String str) {
            return FilterRegistry.INSTANCE.getFilterStyleName(str);
        }

        /**
         * 89 for multi_face_fusion; 75 for face_fusion, any other key and null.
         */
        public final int getIconSize(String str) {
            return Intrinsics.areEqual(str, "face_fusion") ? 75 : Intrinsics.areEqual(str, "multi_face_fusion") ? 89 : 75;
        }

        /**
         * Maps an effect key to its reward ad code. hashCode selects the case and equals confirms
         * it. Null or an unmatched key falls to the default code.
         */
        public final String getRewardCodeFor(String str) {
            if (str != null) {
                // Some keys share a code: cartoon_face with cartoon_face_3d, old_fusion with its
                // v3, and younger_fusion with its v3. baby_prediction returns the same code as the
                // default.
                switch (str.hashCode()) {
                    case -2087169054:
                        if (str.equals("cartoon_face_3d")) {
                            return "PICKU2_CARTOON_FACE_Reward_VC8";
                        }
                        break;
                    case -2073084800:
                        if (str.equals("old_fusion_v3")) {
                            return "PICKU2_OLD_FUSION_Reward_VC27";
                        }
                        break;
                    case -1956274138:
                        if (str.equals("face_fusion")) {
                            return "PICKU2_FACE_FUSION_Reward_VC24";
                        }
                        break;
                    case -1184737744:
                        if (str.equals("change_gender")) {
                            return "PICKU2_CHANGE_SEX_Reward_VC8";
                        }
                        break;
                    case -991937339:
                        if (str.equals("younger")) {
                            return "PICKU2_BECOME_YOUNG_Reward_VC8";
                        }
                        break;
                    case -847676046:
                        if (str.equals("photo_age")) {
                            return "PICKU2_FACE_VALUE_Reward_VC8";
                        }
                        break;
                    case -350370272:
                        if (str.equals("multi_face_fusion")) {
                            return "PICKU2_MULTI_FACE_FUSION_Reward_VC42";
                        }
                        break;
                    case 202421438:
                        if (str.equals("younger_fusion")) {
                            return "PICKU2_YOUNGER_FUSION_Reward_VC27";
                        }
                        break;
                    case 203070878:
                        if (str.equals("younger_fusion_v3")) {
                            return "PICKU2_YOUNGER_FUSION_Reward_VC27";
                        }
                        break;
                    case 396829838:
                        if (str.equals("cartoon_face")) {
                            return "PICKU2_CARTOON_FACE_Reward_VC8";
                        }
                        break;
                    case 507717627:
                        if (str.equals("grow_old")) {
                            return "PICKU2_GROW_OLD_Reward_VC1";
                        }
                        break;
                    case 1657884956:
                        if (str.equals("old_fusion")) {
                            return "PICKU2_OLD_FUSION_Reward_VC27";
                        }
                        break;
                    case 1916606360:
                        if (str.equals("baby_prediction")) {
                            return "PICKU2_GROW_OLD_Reward_VC8";
                        }
                        break;
                }
            }
            // Default code. grow_old itself returns a different code above, so changing this value
            // does not affect grow_old.
            return "PICKU2_GROW_OLD_Reward_VC8";
        }

        // Lets a launch through at most once every 2.5 seconds
        public final boolean isIntervalPassed() {
            // The throttle state is the static lastClickTime, shared by all instances. It changes
            // only when a launch is allowed.
            long currentTimeMillis = System.currentTimeMillis();
            // abs lets a clock that moved backwards also count as elapsed. For example, last =
            // 10000 and now = 12000 gives 2000, which is blocked; now = 12600 gives 2600, which
            // passes and stores 12600.
            if (Math.abs(currentTimeMillis - UnlockGuideActivity.getLastClickTime()) > 2500L) {
                UnlockGuideActivity.setLastClickTime(currentTimeMillis);
                return true;
            }
            return false;
        }

        /**
         * Opens CameraActivity directly for younger with extra_arg1 true, one face and a fixed
         * title. It skips the guide and the throttle.
         */
        public final void openCameraDemo(Context context) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("gallery_to_camera", false);
            bundle.putString("form_source", "grow_old_page");
            bundle.putString("extra_type", "younger");
            bundle.putBoolean("extra_arg1", true);
            bundle.putBoolean("extra_arg2", false);
            bundle.putBoolean("extra_arg3", false);
            bundle.putBoolean("exchange_gender", false);
            bundle.putInt("face_count", 1);
            bundle.putString("crop", "1");
            bundle.putString("is_camera_full_cover", "0");
            bundle.putString("extra_id", "百变换脸");
            bundle.putString("mTopicId", null);
            bundle.putString("extra_age", null);
            bundle.putString("extra_increase", "0");
            bundle.putString("extra_menu_id", null);
            bundle.putString("extra_gender", null);
            Intent intent = new Intent(context, CameraActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * 88 for multi_face_fusion; 76 for face_fusion, any other key and null.
         */
        public final int getIconSizeAlt(String str) {
            return Intrinsics.areEqual(str, "face_fusion") ? 76 : Intrinsics.areEqual(str, "multi_face_fusion") ? 88 : 76;
        }
    }

    /**
     * Writer for the shared throttle time. Only isIntervalPassed calls it in this class.
     */
    public static final void setLastClickTime(long j) {
        lastClickTime = j;
    }

    /**
     * Reader for the shared throttle time used by Companion.isIntervalPassed.
     */
    public static final long getLastClickTime() {
        return lastClickTime;
    }
}

/*
 * Hosts the app's settings screen: onCreate inflates the layout, binds every row in initViews,
 * then wires clicks and switches that read and write CameraPreferences and PrefsHelper. If
 * FlagConfig.isLoginDisabled() is true, the screen instead hands over to LiteSettingsActivity
 * before any view is bound. Saving to an SD card runs as a chain: onConfirm with request code 2
 * opens the folder picker with request code 1640, onActivityResult stores the result, and onCancel
 * with code 2 turns the option back off. The cache size is worked out on a background thread and
 * shown on the UI thread. Logging out goes through a confirm dialog, a network check and
 * VipManager.logout, with isLoggingOut blocking repeat taps until a callback clears it.
 */
package app.widget;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import bolts.Task;

import cn.credit.account.login.PhoneLoginActivity;
import cn.credit.account.login.WithdrawAccountActivity;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.api.AdStyle;
import app.ads.camera.api.VipManager;
import app.core.common.device.report.DeviceInfo;
import app.cache.util.AppFacade;
import app.ui.base.BaseActivity;
import app.core.common.ui.ActivityTracker;
import app.ads.camera.module.toast.ToastUtils;
import app.core.common.util.BrandInfo;
import app.splash2.AttributionManager;
import app.config4.FlagConfig;
import app.ads.camera.module.notch.ImmersionUtils;
import app.core.common.util.display.ThemeHelper;
import app.core.common.util.face.app.FaceConsentRequest;
import app.core.common.util.face.check.FaceSupport;
import app.core.common.util.face.report.EditorEntryFlags;
import app.cache.storage.AppCacheCleaner;
import app.cache.storage.CameraHelper;
import app.cache.storage.CameraPreferences;
import app.cache.storage.DeviceUtils;
import app.cache.storage.FeatureFlags;
import app.core.common.util.helper.SdCardTreeUriStore;
import app.cache.storage.NotificationHelper;
import app.cache.storage.Throttle;
import app.camera.prefs.PrefsHelper;
import app.share.h5.FaceAgreementListener;
import app.share.h5.SettingsDialogListener;
import app.share.h5.SettingsSwitchListener;
import app.share.main.api.FaceConsentPrefs;
import app.cutout.dialog.PermissionDialog;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.core.common.util.widget.ClearCacheDialogFragment;
import app.cutout.dialog.CommonDialogFragment;
import app.core.common.util.widget.LogoutDialog;
import app.feature.common.device.launch.EditorOptions;
import app.feature.common.module.agreement.check.common.FaceRecognizer;
import app.feature.common.module.launch.PolicyLauncher;
import app.feature.common.module.source.CutoutPickHandler;
import app.feature.common.module.source.CutoutSource;
import app.feature.common.module.source.EditResultHandler;
import app.feature.common.module.source.GallerySource;
import app.feature.common.module.source.GraffitiSource;
import app.share.ShareHelper;

import app.network.connectivity.NetworkUtils;

import login.device.LoginSupport;

/**
 * Implements CommonDialogFragment.Listener so dialogs can reply by request code through onConfirm
 * and onCancel; the View.OnClickListener method is left empty, because each row gets its own
 * listener in setClickListeners.
 */
public class SettingsActivity extends BaseActivity
        implements CommonDialogFragment.Listener, View.OnClickListener {
    /**
     * Bound in initViews. setupSwitches may make it visible, but onCreate hides it again
     * afterwards, so it can only reappear through refreshSettings.
     */
    public SettingSwitch faceSwitch;
    public SettingSwitch saveInSdCardSwitch;
    public SettingItem aboutLayout;
    public SettingSwitch beautySwitch;
    public SettingItem galleryLayout;
    public TextView privacySectionTitle;
    public SettingItem privacyLayout;
    /**
     * Kept in a field so performLogout's onFinish callback can dismiss the same dialog that
     * started the logout.
     */
    public LogoutDialog logoutDialogFragment;
    /**
     * Read from the "form_source" intent extra and replaced by defaultFormSource when missing or
     * empty, so it is never empty once onCreate has run; onStart passes it to the event tracker on
     * every start.
     */
    public String formSource;
    public TextView loginTextView;
    public SettingItem logoutLayout;
    public SettingItem personalInfoLayout;
    public SettingItem profileLayout;
    public SettingItem cutoutLayout;
    public SettingItem graffitiLayout;
    public TextView cacheSize;
    public SettingSwitch notifySwitch;
    public SettingItem researchLayout;
    public SettingSwitch aeSwitch;
    public SettingItem contactSupportLayout;
    public SettingItem faceApiLayout;
    /**
     * Created on the first time the face switch is turned on and reused afterwards; null until
     * then.
     */
    public FaceConsentRequest expRecord;
    public SettingItem thirdPartyLayout;
    /**
     * True from the start of performLogout until one of its finish, success or error callbacks
     * runs; while true, taps on the login text are ignored.
     */
    public boolean isLoggingOut;
    public ProgressBar progressBar;
    public SettingSwitch hardwareSwitch;
    public String defaultFormSource = "settings_page";

    @Override
    @TargetApi(19)
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // With request code 1640 and RESULT_OK, a valid tree URI turns SD-card saving on, and an
        // invalid one turns it off. If FeatureFlags.SDCARD_ENABLED is false, RESULT_OK changes
        // nothing. Any other result code turns the option off and unchecks the switch.
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the document tree picker started in openDocumentTree()
        if (requestCode == 1640) {
            if (resultCode == RESULT_OK) {
                Uri data = intent.getData();
                if (FeatureFlags.SDCARD_ENABLED) {
                    // Only a tree URI accepted by SdCardTreeUriStore is stored; any other URI counts as a
                    // failure and leaves SD-card saving off.
                    if (SdCardTreeUriStore.isValidTreeUri(data)) {
                        SdCardTreeUriStore.saveTreeUri(data.toString());
                        // Taking a persistable read and write grant lets the saved tree URI still
                        // be used after the app restarts, not just while this result is being
                        // handled.
                        getApplicationContext().getContentResolver()
                                .takePersistableUriPermission(Uri.parse(data.toString()),
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        CameraPreferences.getInstance().setSaveInSdCard(true);
                        ToastUtils.show(this,
                                AppFacade.getContext().getString(R.string.cd), Toast.LENGTH_LONG);
                    } else {
                        CameraPreferences.getInstance().setSaveInSdCard(false);
                        ToastUtils.show(this,
                                AppFacade.getContext().getString(R.string.cc), Toast.LENGTH_LONG);
                    }
                }
            } else {
                // The picker was dismissed without a folder, so both the stored preference and the
                // visible switch go back to off, keeping the two in step.
                CameraPreferences.getInstance().setSaveInSdCard(false);
                saveInSdCardSwitch.setChecked(false);
                ToastUtils.show(this,
                        AppFacade.getContext().getString(R.string.cc), Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom exit animation is used only when another activity sits below this one in the
        // task.
        if (!isTaskRoot()) {
            overridePendingTransition(0, R.anim.c4);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate so that the window is built with it.
        if (ThemeHelper.isImmersionEnabled(this)) {
            setTheme(R.style.ij);
        }
        super.onCreate(bundle);
        // Returns before setContentView, so none of the view fields are bound in this case; the
        // later lifecycle methods are then not reached with null views, because finish() has
        // already been called.
        if (FlagConfig.isLoginDisabled()) {
            startActivity(new Intent(this, LiteSettingsActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.bd);
        if (ThemeHelper.isImmersionEnabled(this)) {
            int color = Color.WHITE;
            ImmersionUtils.setStatusBarTransparent(this);
            ImmersionUtils.setLightStatusBar(this, true);
            ImmersionUtils.setFullScreen(this, true);
            ImmersionUtils.setPadding(this, color);
        }
        if (getIntent() != null) {
            formSource = getIntent().getStringExtra("form_source");
        }
        if (TextUtils.isEmpty(formSource)) {
            formSource = defaultFormSource;
        }
        // Logs with defaultFormSource as the page name and the resolved formSource as the origin;
        // onStart logs again each time the screen becomes visible.
        EventTrackerKt.logEventWithSource(defaultFormSource, formSource);
        initViews();

        // initViews has to run first, because every row used from here on is looked up there.
        profileLayout.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = researchLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        RelativeLayout privacyRelativeLayout = privacyLayout;
        if (privacyRelativeLayout != null) {
            privacyRelativeLayout.setVisibility(View.VISIBLE);
        }

        // The click listeners and switches depend on the views bound above. setupSwitches must
        // also run before the hiding below, or it could make aeSwitch and faceSwitch visible
        // again.
        setClickListeners();
        setupResidentNotification();
        setupSwitches();
        DeviceUtils.checkCameraNotDisabled(this);
        refreshCacheSize();

        findViewById(R.id.b0_).setVisibility(View.GONE);

        // Runs after setupSwitches, so the watermark switch, the face switch and the face API row
        // stay hidden after onCreate whatever setupSwitches decided.
        aeSwitch.setVisibility(View.GONE);
        faceSwitch.setVisibility(View.GONE);
        faceApiLayout.setVisibility(View.GONE);
        updateFeedbackEntry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from ActivityTracker, balancing whatever registration
        // BaseActivity does.
        ActivityTracker.remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the SD-card switch listener while the screen is not in the foreground, and hides
        // the progress bar so it does not show on return.
        saveInSdCardSwitch.setOnCheckedChangeListener(null);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the SD-card switch never stays visible, and the login row
        // reflects any login or logout done in another screen, such as PhoneLoginActivity.
        hideSdCardSwitch();
        updateLoginState();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTrackerKt.logEventWithSource("settings_page", formSource);
    }

    public final void initViews() {
        profileLayout = (SettingItem) findViewById(R.id.ae_);
        researchLayout = (SettingItem) findViewById(R.id.aep);
        privacyLayout = (SettingItem) findViewById(R.id.aer);
        thirdPartyLayout = (SettingItem) findViewById(R.id.aes);
        personalInfoLayout = (SettingItem) findViewById(R.id.aem);
        aeSwitch = (SettingSwitch) findViewById(R.id.aeq);
        beautySwitch = (SettingSwitch) findViewById(R.id.aew);
        notifySwitch = (SettingSwitch) findViewById(R.id.aov);
        privacySectionTitle = (TextView) findViewById(R.id.b15);
        faceSwitch = (SettingSwitch) findViewById(R.id.ae9);
        saveInSdCardSwitch = (SettingSwitch) findViewById(R.id.aec);
        hardwareSwitch = (SettingSwitch) findViewById(R.id.aeb);
        // Only the hardware switch gets white left-hand text; the other switches keep their layout
        // styling.
        hardwareSwitch.setLeftTextColor(Color.WHITE);
        aboutLayout = (SettingItem) findViewById(R.id.ae8);
        logoutLayout = (SettingItem) findViewById(R.id.aex);
        loginTextView = (TextView) findViewById(R.id.aek);
        faceApiLayout = (SettingItem) findViewById(R.id.aeh);
        progressBar = (ProgressBar) findViewById(R.id.af_);
        cacheSize = (TextView) findViewById(R.id.awz);
        contactSupportLayout = (SettingItem) findViewById(R.id.aee);
        cutoutLayout = (SettingItem) findViewById(R.id.aeg);
        graffitiLayout = (SettingItem) findViewById(R.id.ael);
        galleryLayout = (SettingItem) findViewById(R.id.aej);
        // When the editor entry flag is on, the three rows open EditorActivity with single
        // selection and no preview. The cutout row also turns on cutout mode and sets a
        // CutoutPickHandler; graffiti and gallery differ only in their source object. When the
        // flag is off, the rows are hidden and get no listeners.
        if (EditorEntryFlags.isEnabled()) {
            cutoutLayout.setVisibility(View.VISIBLE);
            graffitiLayout.setVisibility(View.VISIBLE);
            galleryLayout.setVisibility(View.VISIBLE);
            cutoutLayout.setOnClickListener(view -> {
                EditorActivity.Launcher launcher = EditorActivity.launcher;
                EditorOptions.Builder builder = new EditorOptions.Builder();
                builder.setSingleSelect(true);
                builder.setSkipPreview(true);
                builder.setSource(new CutoutSource("cutout", false));
                builder.setFromPage("cutout");
                builder.setCutoutMode(true);
                builder.setPickHandler(new CutoutPickHandler());
                builder.setResultHandler(new EditResultHandler());
                launcher.start(this, builder.build());
            });
            graffitiLayout.setOnClickListener(view -> {
                EditorActivity.Launcher launcher = EditorActivity.launcher;
                EditorOptions.Builder builder = new EditorOptions.Builder();
                builder.setSource(new GraffitiSource("gallery_page", "edit_page"));
                builder.setSingleSelect(true);
                builder.setSkipPreview(true);
                builder.setFromPage("edit_page");
                builder.setResultHandler(new EditResultHandler());
                launcher.start(this, builder.build());
            });
            galleryLayout.setOnClickListener(view -> {
                EditorActivity.Launcher launcher = EditorActivity.launcher;
                EditorOptions.Builder builder = new EditorOptions.Builder();
                builder.setSource(new GallerySource("gallery_page", "edit_page"));
                builder.setSingleSelect(true);
                builder.setSkipPreview(true);
                builder.setFromPage("edit_page");
                builder.setResultHandler(new EditResultHandler());
                launcher.start(this, builder.build());
            });
        } else {
            cutoutLayout.setVisibility(View.GONE);
            graffitiLayout.setVisibility(View.GONE);
            galleryLayout.setVisibility(View.GONE);
        }
    }

    public final void refreshCacheSize() {
        // Compute the cache size off the main thread, then show it
        Task.callInBackground(() -> AppCacheCleaner.getCacheSize(this))
                .continueWith(task -> {
                    // This continuation runs on Task.UI_THREAD_EXECUTOR, so the TextView is
                    // changed from the main thread even though the size was computed in the
                    // background.
                    cacheSize.setText(task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    public final void showClearCacheDialog() {
        // A dialog fragment must not be shown while the activity is finishing, so the call does
        // nothing then.
        if (isFinishing()) {
            return;
        }
        EventTrackerKt.logEventMinimal("clear_cache_dialog", "", "clear_cache");
        ClearCacheDialogFragment dialogFragment = new ClearCacheDialogFragment();
        // The clearAll choice from the dialog is passed to clearCacheAsync. When the clearing
        // completes, refreshCacheSize runs again so the label shows the new size.
        dialogFragment.setOnClearListener(clearAll -> AppCacheCleaner.clearCacheAsync(this,
                clearAll, () -> {
                    refreshCacheSize();
                    return null;
                }));
        dialogFragment.show(getSupportFragmentManager(), "ClearCacheDialogFragment");
    }

    public final void setClickListeners() {
        profileLayout.setOnClickListener(view1 -> gotoUserDetailPage());
        // The policy rows check Throttle.allowShort() first, so a quick second tap is dropped
        // instead of opening the page twice.
        researchLayout.setOnClickListener(view1 -> {
            if (!Throttle.allowShort()) {
                return;
            }
            PolicyLauncher.open(this,
                    null, "https://policy.example/policy/com_mmxjandroid_txcameracts/privacy.html");
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Throttle.allowShort()) {
                    return;
                }
                PolicyLauncher.open(SettingsActivity.this,
                        null, "https://policy.example/policy/com_mmxjandroid_txcameracts/user_privacy.html");
            }
        });
        thirdPartyLayout.setOnClickListener(view1 -> {
            if (!Throttle.allowShort()) {
                return;
            }
            PolicyLauncher.open(this,
                    null,
                    "https://policy.example/policy/com_mmxjandroid_txcameracts/Third-party-information-sharing-list.html");
        });
        personalInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Throttle.allowShort()) {
                    return;
                }
                PolicyLauncher.open(SettingsActivity.this,
                        null,
                        "https://policy.example/policy/com_mmxjandroid_txcameracts/Personal-information-description-list.html");
            }
        });
        faceApiLayout.setOnClickListener(view1 -> handleAgreeFaceApi());
        findViewById(R.id.aet).setOnClickListener(view1 -> onSharePlaceholder());
        findViewById(R.id.aei).setOnClickListener(view1 -> gotoQuestionnaireActivity());
        // The picture-source row is hidden but still gets a listener, so making it visible again
        // is enough to bring back its page.
        View picSourceView = findViewById(R.id.aef);
        picSourceView.setVisibility(View.GONE);
        picSourceView.setOnClickListener(view1 -> gotoPicSourcePage());
        findViewById(R.id.ae8).setOnClickListener(view1 -> gotoAboutPage());
        logoutLayout.setOnClickListener(view1 -> gotoWithdrawAccount());
        // If a logout is already running, the tap does nothing. If logged in, the logout dialog
        // opens; otherwise the phone login screen opens, told whether quick login is available on
        // this device.
        loginTextView.setOnClickListener(view1 -> {
            if (isLoggingOut) {
                return;
            }
            if (VipManager.INSTANCE.isLoggedIn()) {
                showLogoutAccountDialog();
            } else {
                PhoneLoginActivity.startActivity(this,
                        Boolean.valueOf(LoginSupport.INSTANCE.isQuickLoginAvailable(this)));
            }
        });
        findViewById(R.id.a6i).setOnClickListener(view1 -> showClearCacheDialog());
        // The contact URL and title are read again on each click rather than taken from
        // updateFeedbackEntry, so the row opens whatever FlagConfig holds at click time.
        contactSupportLayout.setOnClickListener(view1 -> {
            String url = FlagConfig.getContactUrl();
            String feedbackTitle = FlagConfig.getContactTitle();
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_title", feedbackTitle);
            intent.putExtra("extra_url", url);
            startActivity(intent);
        });
        // The login entry is made visible here; its text is filled in by updateLoginState on every
        // resume.
        loginTextView.setVisibility(View.VISIBLE);
    }

    public final void openDocumentTree() {
        if (FeatureFlags.SDCARD_ENABLED) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // The SHOW_ADVANCED extra asks the system picker to list storage devices too, such
                // as an SD card, not only the default locations.
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                // Request code 1640 is the one onActivityResult checks. If starting the picker
                // throws, the exception is dropped and no result arrives, so the stored preference
                // stays as it was.
                startActivityForResult(intent, 1640);
            } catch (Exception e) {}
        }
    }

    public final void updateFeedbackEntry() {
        boolean isEnabled = FlagConfig.isContactEnabled();
        String feedbackTitle = FlagConfig.getContactTitle();
        String url = FlagConfig.getContactUrl();
        // The row appears only when the flag is on and both the title and the URL are non-empty;
        // for example, an enabled flag with an empty URL still hides it.
        if (isEnabled && !TextUtils.isEmpty(feedbackTitle) && !TextUtils.isEmpty(url)) {
            contactSupportLayout.setVisibility(View.VISIBLE);
            contactSupportLayout.setTitle(feedbackTitle);
        } else {
            contactSupportLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirm(int requestCode) {
        // Request code 2 is the SD-card confirmation dialog: onConfirm opens the picker, and
        // onCancel turns the option back off.
        if (requestCode == 2) {
            openDocumentTree();
        }
    }

    public void onSharePlaceholder() {
        ShareHelper.shareApp(this);
    }

    /**
     * The switch is shown only if a camera exists. Its checked state comes from
     * isWallpaperEnabled, and a change is written through setWallpaperEnabled.
     */
    public final void setupResidentNotification() {
        if (CameraHelper.hasCamera(new Camera.CameraInfo())) {
            hardwareSwitch.setVisibility(View.VISIBLE);
        } else {
            hardwareSwitch.setVisibility(View.GONE);
        }
        boolean isEnabled = CameraPreferences.getInstance().isWallpaperEnabled();
        hardwareSwitch.setChecked(isEnabled);
        // The listener is attached after setChecked, so loading the stored value does not trigger
        // a write back to CameraPreferences.
        hardwareSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                CameraPreferences.getInstance().setWallpaperEnabled(checked);
            }
        });
    }

    public final void updateLoginState() {
        // Logged in shows one label and the withdraw-account row; logged out shows the other label
        // and hides that row.
        if (VipManager.INSTANCE.isLoggedIn()) {
            loginTextView.setText(getString(R.string.a19));
            logoutLayout.setVisibility(View.VISIBLE);
        } else {
            loginTextView.setText(getString(R.string.a11));
            logoutLayout.setVisibility(View.GONE);
        }
    }

    public final void hideSdCardSwitch() {
        saveInSdCardSwitch.setVisibility(View.GONE);
    }

    public final void setupSwitches() {
        // The watermark switch is set up only when the device is neither Huawei nor restricted;
        // otherwise it is hidden and gets no listener.
        if (!DeviceInfo.isHuawei() && !DeviceInfo.isRestricted()) {
            boolean isEnabled = CameraPreferences.getInstance().isWaterMarkEnabled();
            aeSwitch.setChecked(isEnabled);
            aeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    CameraPreferences.getInstance().setWaterMarkEnabled(checked);
                }
            });
        } else {
            aeSwitch.setVisibility(View.GONE);
        }
        if (FaceSupport.isAvailable()) {
            faceSwitch.setVisibility(View.VISIBLE);
            // The checked state comes from the "agree_face_api_key" preference. Turning the switch
            // on starts the consent request and does not write the preference here; turning it off
            // clears the preference at once.
            boolean isEnabled = PrefsHelper.getBoolean("agree_face_api_key", false);
            faceSwitch.setChecked(isEnabled);
            faceSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    // FaceConsentRequest is created lazily once and reused on later toggles, so its
                    // listener is set only one time.
                    if (expRecord == null) {
                        expRecord = FaceConsentRequest.getInstance(this);
                        expRecord.setListener(new FaceAgreementListener(this));
                    }
                    FaceRecognizer.start(expRecord);
                } else {
                    PrefsHelper.putBoolean("agree_face_api_key", false);
                }
            });
        } else {
            faceSwitch.setVisibility(View.GONE);
        }
        // When beauty is disabled, the switch is only hidden; when enabled, it mirrors
        // isBeautyBackCamera and writes each change straight back.
        if (!FlagConfig.isBeautyEnabled()) {
            beautySwitch.setVisibility(View.GONE);
        } else {
            boolean isBeautyBackCamera = CameraPreferences.getInstance().isBeautyBackCamera();
            beautySwitch.setChecked(isBeautyBackCamera);
            beautySwitch.setOnCheckedChangeListener((compoundButton, checked) -> CameraPreferences.getInstance()
                    .setBeautyBackCamera(checked));
        }

        boolean isNotificationEnabled = FlagConfig.isRecordingOn();
        // On a HUAHAI-brand device with login disabled, the notification option is forced off even
        // if recording is on; in that case the switch is hidden and any shown notification is
        // cancelled.
        if (BrandInfo.isBrand(BrandInfo.Brand.HUAHAI) && FlagConfig.isLoginDisabled()) {
            isNotificationEnabled = false;
        }
        if (!isNotificationEnabled) {
            notifySwitch.setVisibility(View.GONE);
            NotificationHelper.cancel();
        }
        // The section title is hidden only when both beauty and the notification option are off;
        // if either one is shown, the title stays.
        if (!FlagConfig.isBeautyEnabled() && !isNotificationEnabled) {
            privacySectionTitle.setVisibility(View.GONE);
        } else {
            privacySectionTitle.setVisibility(View.VISIBLE);
        }

        // The notification switch still gets its stored state and listener even when hidden above,
        // so showing it again needs no extra setup.
        boolean isNotifyEnable = CameraPreferences.getInstance().isResidentNotificationEnabled();
        notifySwitch.setChecked(isNotifyEnable);
        // Each toggle first stores the choice, then cancels the notification or shows it, so the
        // notification follows the stored preference.
        notifySwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            CameraPreferences.getInstance().setResidentNotificationEnabled(isChecked);
            if (!isChecked) {
                NotificationHelper.cancel();
            } else {
                NotificationHelper.showEditNotification();
            }
        });
    }

    public void gotoUserDetailPage() {
        if (!Throttle.allowShort()) {
            return;
        }
        // Gated by the same short throttle as the policy rows, so a double tap opens one detail
        // screen.
        startActivity(new Intent(this, UserDetailActivity.class));
    }

    public void gotoPicSourcePage() {
        if (Throttle.allowShort()) {
            Intent intent = new Intent(this, PicSourceActivity.class);
            // The "extra_type" of 0 is passed to PicSourceActivity; the row that calls this is
            // hidden in setClickListeners.
            intent.putExtra("extra_type", 0);
            startActivity(intent);
        }
    }

    public final void showLogoutAccountDialog() {
        // A new dialog is built on each call and replaces the field, so performLogout dismisses
        // the most recent one.
        logoutDialogFragment = LogoutDialog.Companion.newInstance();
        logoutDialogFragment.setCancelListener(view -> { });
        logoutDialogFragment.setConfirmListener(view -> {
            // With no network, only a toast is shown and the dialog stays open, so the user can
            // retry after reconnecting.
            if (!NetworkUtils.isNetworkConnected(AppFacade.getContext())) {
                ToastUtils.showToast(this, getString(R.string.zz));
                return;
            }

            performLogout();
        });

        // The dialog is shown only if the activity is not finishing, because showing a fragment
        // then is not allowed.
        if (!isFinishing()) {
            logoutDialogFragment.show(getSupportFragmentManager(), "LogoutAccountBottomDialogFragment");
        }
    }

    @Override
    public void onCancel(int requestCode) {
        // Request code 2 is the SD-card confirmation; cancelling it resets both the preference and
        // the switch to off.
        if (requestCode == 2) {
            CameraPreferences.getInstance().setSaveInSdCard(false);
            saveInSdCardSwitch.setChecked(false);
        }
    }

    public void gotoWithdrawAccount() {
        startActivity(new Intent(this, WithdrawAccountActivity.class));
    }

    public final void performLogout() {
        // Set before the call so taps on the login text are ignored until a callback clears it
        // again.
        isLoggingOut = true;
        VipManager.INSTANCE.logout(this, new AdStyle() {
            @Override
            public void onFinish() {
                // onFinish both dismisses the dialog and clears the flag. onSuccess and onError
                // clear it too, so whichever callbacks run, the row is unlocked again.
                if (logoutDialogFragment != null) {
                    logoutDialogFragment.dismiss();
                }
                isLoggingOut = false;
            }

            @Override
            public void onSuccess(@Nullable String profileId) {
                // updateLoginState sets this same label again and also hides the withdraw-account
                // row.
                loginTextView.setText(getString(R.string.a11));

                updateLoginState();

                isLoggingOut = false;
            }

            @Override
            public void onError(@Nullable Integer errId, @Nullable String message) {
                isLoggingOut = false;
            }

            @Override
            public void onStart() {}
        });
    }

    public void gotoQuestionnaireActivity() {
        // Logs the feedback event and queries AttributionManager before opening the feedback page
        // in WebViewActivity, using the FlagConfig URL and a fixed title.
        EventTrackerKt.logEventWithText("settings_page", "feed_back", null, null, null);
        AttributionManager.INSTANCE.query(this, null);
        Intent intent = new Intent(this, WebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added here and in the contact row, matching how the other
        // WebViewActivity launches in this screen are built.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_title", getString(R.string.v3));
        intent.putExtra("extra_url", FlagConfig.getFeedbackUrl());
        startActivity(intent);
    }

    public void gotoAboutPage() {
        startActivity(new Intent(this, AboutActivity2.class));
    }

    @Override
    public void onClick(View view) {}

    /**
     * The face features' row: without the user's consent it asks for it, with it it offers to
     * withdraw it.
     */
    public void handleAgreeFaceApi() {
        // Consent is read from FaceConsentPrefs.KEY_FACE_AGREED. The withdraw dialog uses request
        // code 3 and passes its replies to a SettingsSwitchListener built on this activity; the
        // agree prompt uses a PermissionDialog with a SettingsDialogListener.
        if (PrefsHelper.getBoolean(FaceConsentPrefs.KEY_FACE_AGREED, false)) {
            CommonDialogFragment dialog = CommonDialogFragment.newInstance(this, getString(R.string.face_api_title),
                    getString(R.string.face_api_withdraw_message), 3, getString(R.string.face_api_withdraw),
                    getString(R.string.face_api_keep), true, true);
            dialog.setListener(new SettingsSwitchListener(this));
            dialog.show(getSupportFragmentManager(), "face_api");
        } else {
            new PermissionDialog(this, getString(R.string.face_api_title), getString(R.string.face_api_agree_message),
                    new SettingsDialogListener(this)).show();
        }
    }

    /** Shows the stored settings again; the face switch follows the stored consent without asking. */
    public static void refreshSettings(SettingsActivity activity) {
        // The old listener is detached first, because setupSwitches calls setChecked before it
        // attaches a new one; otherwise restoring a checked state would start the consent request
        // again.
        activity.faceSwitch.setOnCheckedChangeListener(null);
        activity.setupSwitches();
    }
}

/*
 * Hosts the splash fragment and, once its SplashViewModel reports attribution, decides where the
 * app goes next. onCreate works out whether the launch came from returning to the foreground,
 * taking restored saved state first and the intent extra otherwise. It registers a provider so
 * that flag survives recreation, then installs one SplashFragment; onNewIntent repeats the
 * fragment step. onStart attaches an observer to the fragment's view model, and handleAttribution
 * either just finishes for foreground launches or branches on the attribution type before
 * finishing. The Companion builds the launch intents, and one of them sets the foreground flag.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.gyf.immersionbar.NotchUtils;
import com.mmxjandroid.txcameracts.R;

import com.gyf.immersionbar.BarHide;

import app.common.core.StatusBarHelper;
import app.common.core.feature.device.NotchState;
import app.cutout.dialog.PrivacyHelper;
import ad.flow.nativead.PromoManager;
import app.ui.immersive.BaseImmersiveActivity;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.splash2.SplashFragment;
import splash.flow.AdStrategySelector;
import app.splash2.AttributionManager;

import ads.request.AdRequestHelper;

import app.splash.SplashViewModel;

public final class SplashActivity extends BaseImmersiveActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Passed to PromoManager.showPromo when a returning user has unnatural attribution.
     */
    public final int requestCode;
    /**
     * When true, handleAttribution only finishes and skips all routing. It persists through the
     * saved-state registry under STARTED_BY_ENTER_FOREGROUND.
     */
    public boolean startedByEnterForeground;
    /**
     * Created lazily and then reused, so repeated onCreate and onNewIntent calls put the same
     * instance into the container.
     */
    public SplashFragment splashFragment;

    public SplashActivity() {
        requestCode = 107;
    }

    @Override
    public int getLayoutId() {
        return R.layout.au;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restored state takes priority over the intent. After recreation the bundle written by
        // savedStateBundle decides, and the intent extra is read only when nothing was restored.
        // For example, with no restored bundle and an intent extra of true, the flag becomes true.
        Bundle consumeRestoredStateForKey = getSavedStateRegistry().consumeRestoredStateForKey("cn.minomex.SplashActivity.key");
        Boolean restoredStartedByForeground = consumeRestoredStateForKey == null ? null : Boolean.valueOf(consumeRestoredStateForKey.getBoolean("STARTED_BY_ENTER_FOREGROUND", false));
        this.startedByEnterForeground = restoredStartedByForeground == null
                ? Companion.checkStartedByForeground(companion, getIntent())
                : restoredStartedByForeground.booleanValue();
        // Registered after reading, because consuming removes the restored entry. This provider
        // writes the current flag back on the next save.
        getSavedStateRegistry().registerSavedStateProvider("cn.minomex.SplashActivity.key", () -> savedStateBundle(this));
        // When a shortcut tag is present and privacy is not yet accepted, this call schedules the
        // notch check before the fragment is installed.
        if (handleShortcutIntent()) {
            return;
        }
        if (this.splashFragment == null) {
            this.splashFragment = new SplashFragment();
        }
        SplashFragment splashFragment = this.splashFragment;
        if (splashFragment != null) {
            // Replacing the container with tag "SplashFragment_" swaps out whatever fragment
            // currently sits in R.id.sq.
            getSupportFragmentManager().beginTransaction().replace(R.id.sq, splashFragment, "SplashFragment_").commit();
        }
    }

    /**
     * Supplies the bundle the registry saves, holding only the foreground flag, which onCreate
     * reads back.
     */
    public static final Bundle savedStateBundle(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        return BundleKt.bundleOf(TuplesKt.to("STARTED_BY_ENTER_FOREGROUND", Boolean.valueOf(splashActivity.startedByEnterForeground)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (handleShortcutIntent()) {
            return;
        }
        if (this.splashFragment == null) {
            this.splashFragment = new SplashFragment();
        }
        SplashFragment splashFragment = this.splashFragment;
        if (splashFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.sq, splashFragment, "SplashFragment_").commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Fragment fragment = this.splashFragment;
        if (fragment == null || fragment.isDetached()) {
            return;
        }
        // The provider is scoped to the fragment, so the activity gets the same view model
        // instance the fragment uses.
        ViewModel viewModel = new ViewModelProvider(fragment).get(SplashViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(it)[SplashViewModel::class.java]");
        final SplashViewModel splashViewModel = (SplashViewModel) viewModel;
        // onStart runs on every return to the started state. This guard skips attaching when the
        // LiveData already has any observer, which keeps repeated observers from calling
        // handleAttribution more than once per result.
        if (splashViewModel.getAttributionResult().hasObservers()) {
            return;
        }
        splashViewModel.getAttributionResult().observe(this, bool -> handleAttribution(this, bool));
    }

    @Override
    public void setupStatusBar() {
        // Hides the bars and gives the status and navigation bars the same colour, with light
        // navigation icons.
        StatusBarHelper statusBarHelper = StatusBarHelper.of(this);
        statusBarHelper.setStatusBarColor(R.color.sh);
        statusBarHelper.setTranslucent(false);
        statusBarHelper.setFlag(BarHide.FLAG_HIDE_BAR);
        statusBarHelper.setNavigationBarColor(R.color.sh);
        statusBarHelper.setNavBarDark(false);
        statusBarHelper.apply();
    }

    // Back is ignored while the splash is showing.
    @Override
    public void onBackPressed() {
    }

    /**
     * Called with each attribution result. The Boolean value itself is not read; only the flag and
     * the stored attribution decide the route.
     */
    public static final void handleAttribution(SplashActivity splashActivity, Boolean bool) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        if (splashActivity.startedByEnterForeground) {
            splashActivity.finish();
            return;
        }
        AttributionManager.AttributionType attribution = AttributionManager.INSTANCE.getAttribution(splashActivity);
        if (attribution == null) {
            // Attribution must be known by the time the view model emits, so a null here throws
            // instead of picking a route.
            throw new IllegalStateException("User attribution yet to be determined.".toString());
        }
        // The strategy selector is told the attribution before any branch runs.
        AdStrategySelector.INSTANCE.onAttribution(attribution);
        switch (attribution) {
            case UNNATURAL:
                // The "first_in" flag defaults to true, so only users whose stored value is false
                // see the promo. MainActivity is started in either case.
                if (!CommonSharedPrefs.getBoolean("new_user", splashActivity, "first_in", true)) {
                    PromoManager.showPromo(splashActivity, splashActivity.requestCode);
                }
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                break;
            case NATURAL:
                // NATURAL users only trigger an ad request here; no activity is started by this
                // method. Any other type skips straight to finish.
                AdRequestHelper.requestAd$default(AdRequestHelper.INSTANCE, splashActivity, null, 2, null);
                break;
            default:
                break;
        }
        // Reached for every attribution type, so the splash never stays after routing.
        splashActivity.finish();
    }

    /**
     * Returns false on every path. Its only effect is posting checkNotch when a non-empty
     * shortcutTag extra is present and privacy has not been accepted.
     */
    public final boolean handleShortcutIntent() {
        Intent intent = getIntent();
        String shortcutTag = intent == null ? null : intent.getStringExtra("shortcutTag");
        if (shortcutTag == null || shortcutTag.length() == 0) {
            return false;
        }
        if (PrivacyHelper.INSTANCE.isAccepted(this)) {
            return false;
        }
        ((FragmentContainerView) findViewById(R.id.fragment_container)).post(() -> checkNotch(this));
        return false;
    }

    /**
     * Runs through View.post so the container is attached when hasNotchScreen inspects it. The
     * result is stored in the NotchState singleton.
     */
    public static final void checkNotch(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        NotchState.INSTANCE.setNotch(NotchUtils.hasNotchScreen((FragmentContainerView) splashActivity.findViewById(R.id.fragment_container)));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Static bridge so onCreate can reach the instance check through the companion.
         */
        public static final boolean checkStartedByForeground(Companion companion, Intent intent) {
            return companion.isStartedByForeground(intent);
        }

        /**
         * A null intent, missing extras or a missing key all give false; only an explicit true
         * returns true.
         */
        public final boolean isStartedByForeground(Intent intent) {
            Boolean startedByForeground = null;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    startedByForeground = extras.getBoolean("STARTED_BY_ENTER_FOREGROUND", false);
                }
            }
            return Intrinsics.areEqual(startedByForeground, Boolean.TRUE);
        }

        /**
         * Marks the intent so the new splash only finishes after attribution. A non-Activity
         * context gets an extra launch flag before starting.
         */
        public final void launchFromForeground(Context context) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to("STARTED_BY_ENTER_FOREGROUND", Boolean.TRUE)));
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }

        /**
         * Carries no foreground extra, so isStartedByForeground yields false and attribution
         * routing runs.
         */
        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, SplashActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }
}

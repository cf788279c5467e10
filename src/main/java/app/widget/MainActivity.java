package app.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mmxjandroid.txcameracts.R;

import ads.request.AdRequestHelper;
import app.cache.storage.NewcomerCache;
import app.config4.FlagConfig;
import app.splash2.ExpiryReminderHost;
import app.splash2.MainFragment;
import app.splash2.ResetNewcomerAction;
import app.splash2.ShowGuideAction;
import app.ui.immersive.BaseImmersiveActivity;
import app.ui.immersive.BaseContentFragment;

/**
 * The home screen, opened from the splash, from the home routes and by EditorLauncher. It shows
 * the home tabs (MainFragment). The tab comes from the "tab" extra or from the route it was opened
 * by: the store routes open "discovery", the others "home". Opened for a natural user's start
 * (AdRequestHelper), it shows a newcomer the newcomer guide once and checks for the trial-expiry
 * reminder; once the guide has been shown the user no longer counts as a newcomer. reload()
 * rebuilds it, e.g. after the user's state changed.
 */
public final class MainActivity extends BaseImmersiveActivity {
    public static final Companion Companion = new Companion();
    public static final String EXTRA_TAB = "tab";
    public static final String FRAGMENT_TAG = "main_fragment";

    /** The trial-expiry reminder while it runs: its presenter holds it only weakly. */
    private ExpiryReminderHost expiryReminder;

    @Override
    public int getLayoutId() {
        return R.layout.start_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.start_main_container, MainFragment.newInstance(tabOf(getIntent())), FRAGMENT_TAG)
                    .commitNow();
            if (getIntent().getBooleanExtra(AdRequestHelper.EXTRA_NATURAL, false)) {
                startNatural();
            }
        }
    }

    /** A natural user's start: the newcomer guide (once), then the trial-expiry reminder. */
    public final void startNatural() {
        if (NewcomerCache.isNewcomer() && !BaseContentFragment.isGuideShown()) {
            new ShowGuideAction(this).invoke();
        }
        expiryReminder = ExpiryReminderHost.check(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BaseContentFragment.isGuideShown() && NewcomerCache.isNewcomer()) {
            ResetNewcomerAction.INSTANCE.invoke();
            MainFragment main = getMainFragment();
            if (main != null && main.getView() != null) {
                main.setNewcomerState(false);
                app.splash2.HomePagerAdapter.updateTabs(main, false);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MainFragment main = getMainFragment();
        if (main != null) {
            main.selectTab(tabOf(intent));
        }
    }

    /** The tab an intent asks for. */
    public static String tabOf(Intent intent) {
        String tab = intent == null ? null : intent.getStringExtra(EXTRA_TAB);
        if (tab != null) {
            return tab;
        }
        Uri data = intent == null ? null : intent.getData();
        String route = data == null ? null : data.getPath();
        if (route != null && (route.endsWith("/store") || route.endsWith("/store_topic") || route.endsWith("/store_res"))) {
            return MainFragment.TAB_DISCOVERY;
        }
        return MainFragment.TAB_HOME;
    }

    public final MainFragment getMainFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        return fragment instanceof MainFragment ? (MainFragment) fragment : null;
    }

    /** Rebuilds the home page from scratch. */
    public final void reload() {
        recreate();
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether analytics reporting is switched on by the remote flags. */
        public final boolean isAnalyticsOn() {
            return FlagConfig.isAnalyticsOn();
        }
    }
}

package app.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.charset.StandardCharsets;

import app.cache.base.CloudManager;
import app.ratedialog.ui.RateDialogFragment;
import app.rateus.prefs.RatePrefs;
import app.widget.SettingsActivity;

/** Rating: after the configured save the rate dialog is offered; five stars send the user to the app's page in the store. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveStarsOpenTheStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CloudManager.INSTANCE.applyFile("app_market_score_config.json",
                "{\"enable\":1,\"trigger\":[1]}".getBytes(StandardCharsets.UTF_8));
        ScoreConfig.Companion.getInstance().loadConfig();
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        packages.addIntentFilterForActivity(store, filter);

        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        AppMarketScoreManager rating = new AppMarketScoreManager(host);
        assertTrue(rating.shouldShow());
        rating.show(host, "save");
        idle();

        RateDialogFragment dialog = (RateDialogFragment) host.getSupportFragmentManager().findFragmentByTag("score");
        assertNotNull(dialog);
        View root = dialog.getView();
        RecyclerView stars = root.findViewById(R.id.rating_bar);
        if (stars.getChildCount() < 5) {
            stars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
            stars.layout(0, 0, 1080, stars.getMeasuredHeight());
        }
        assertEquals(5, stars.getChildCount());
        stars.getChildAt(4).findViewById(R.id.a1g).performClick();
        idle();
        TextView go = root.findViewById(R.id.tvGoFeedBack);
        assertTrue(go.isEnabled());

        go.performClick();
        assertEquals(app.getString(R.string.aig), go.getText().toString());
        go.performClick();
        idle();

        Intent market = shadowOf(host).getNextStartedActivity();
        assertNotNull(market);
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
        assertTrue(RatePrefs.getBoolean2(app, "KEY_IS_SCORE", false));
    }
}

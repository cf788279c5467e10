package app.cache5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.mmxjandroid.txcameracts.R;

import app.cutout.dialog.PrivacyHelper;
import app.photo.notify.NewPhotoNotifyRuleConfig;
import app.widget.SplashActivity;
import standin.server.WebEndpoints;
import start.StandIns;
import start.WebStandIn;

/**
 * The cloud sync from the program's start: once the user agrees to the privacy terms, the start-up
 * sets the sync's delay, the report reaches the config server named by the host file, and the
 * new-photo rule it lists is downloaded and read.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    private static final String RULES = "{\"enable\":1,\"global\":{\"day\":[0],\"continued\":1,\"limit\":5,"
            + "\"interval\":30,\"notify\":[{\"title\":\"New photos\",\"des\":\"Edit them\"}]},\"picture\":[]}";

    @Test
    public void startFetchesNewPhotoRule() throws Exception {
        PrivacyHelper.agreed = false;
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        WebEndpoints.putFile("new_photo_notify_rule.json", RULES);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, new NewPhotoNotifyRuleConfig().config);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_agree).performClick();
        WebStandIn.waitFor("the new-photo rule", 30_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return new NewPhotoNotifyRuleConfig().config != null;
        });

        assertTrue(new NewPhotoNotifyRuleConfig().config.enable);
        assertEquals(1, CacheDbFacade.getChapters().stream().filter(f -> f.name.equals("new_photo_notify_rule.json")
                && f.status == 64).count());
    }
}

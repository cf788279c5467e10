package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import com.mmxjandroid.txcameracts.R;

import app.cache.base.CloudManager;
import start.StandIns;

/** The promo overlay from the program's start: switched on in the cloud file "overlay.prop", its entry due now opens after the file's delay. */
@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTest {

    @Test
    public void switchedOnOverlayOpensAfterItsDelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        JSONObject entry = new JSONObject().put("title", "Spring promo").put("imgUrl", "http://127.0.0.1:1/promo.png")
                .put("showTime", "00:00-23:59");
        // the file as an earlier run's cloud sync kept it
        CloudManager.INSTANCE.applyFile("overlay.prop",
                ("o_e=1\no_delay=3\no_j=" + new JSONArray().put(entry)).getBytes(StandardCharsets.UTF_8));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("nothing before the delay", overlayStarted(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = overlayStarted(app);
        assertNotNull(opened);

        OverlayActivity page = Robolectric.buildActivity(OverlayActivity.class, opened).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("Spring promo", page.overlay.getTitle());
    }

    private static Intent overlayStarted(Application app) {
        Intent found = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && OverlayActivity.class.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }
}

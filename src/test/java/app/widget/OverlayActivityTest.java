package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Properties;

import app.cache7.CacheSync;
import app.common.core.feature.overlay.ToastUtil;

/**
 * The promo overlay of the cloud file "overlay.prop": the entry due now opens the overlay page after
 * the configured delay; the page records the show, and a tap on its image opens the entry's link.
 * Once shown, the entry is not due again that day.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTest {

    @Test
    public void dueEntryOpensTheOverlayWhoseImageOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject entry = new JSONObject()
                .put("title", "Spring promo")
                .put("content", "New templates")
                .put("imgUrl", "http://127.0.0.1:1/promo.png")
                .put("deeplink", "xapplink://photoeditor.example/store")
                .put("showTime", "00:00-23:59");
        Properties config = new Properties();
        config.setProperty("o_e", "1");
        config.setProperty("o_delay", "2");
        config.setProperty("o_j", new JSONArray().put(entry).toString());
        File file = CacheSync.getFile("overlay.prop");
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            config.store(out, null);
        }

        ToastUtil.INSTANCE.schedule(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("nothing before the delay", shadowOf(app).getNextStartedActivity() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(OverlayActivity.class.getName(), opened.getComponent().getClassName());

        OverlayActivity page = Robolectric.buildActivity(OverlayActivity.class, opened).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("Spring promo", page.overlay.getTitle());
        assertTrue(CommonSharedPrefs.getLong("overlay", page, "lastShowTime", 0L) > 0L);
        assertTrue(ToastUtil.INSTANCE.wasShownToday(page.overlay));
        assertTrue("a shown entry is not due again today", ToastUtil.INSTANCE.findDue() == null);

        page.findViewById(R.id.iv_image).performClick();
        assertTrue(page.isFinishing());
        Intent link = shadowOf(page).getNextStartedActivity();
        assertNotNull("the image opens the entry's link", link);
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
    }
}

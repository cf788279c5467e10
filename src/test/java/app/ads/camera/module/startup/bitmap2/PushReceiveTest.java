package app.ads.camera.module.startup.bitmap2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.wasp.sdk.ui.ui.FActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.cutout.dialog.PrivacyHelper;
import app.widget.WebViewActivity;
import standin.server.WebEndpoints;
import start.WebStandIn;

/** Push: a message waiting on the push server is received and shown; tapping it opens its page and is reported back. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {
    @Test
    public void pushIsShownAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebStandIn.start();
        PrivacyHelper.setAgreed(app);
        String id = WebEndpoints.queuePush("New film filters", "Try them on your photos", "https://page.example/filters", false, 800000);

        PushNotificationSetup.INSTANCE.load();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        WebStandIn.waitFor("the push notification", 20_000, () -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New film filters", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try them on your photos", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, WebEndpoints.deliveredCount(id));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        FActivity trampoline = Robolectric.buildActivity(FActivity.class, tap).create().get();
        Intent page = shadowOf(trampoline).getNextStartedActivity();
        if (page == null) {
            page = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://page.example/filters", page.getStringExtra("extra_url"));
        assertEquals("New film filters", page.getStringExtra("extra_title"));
        WebStandIn.waitFor("the open report", 15_000, () -> WebEndpoints.openCount(id) == 1);
    }
}

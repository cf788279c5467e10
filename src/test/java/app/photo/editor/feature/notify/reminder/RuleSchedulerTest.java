package app.photo.editor.feature.notify.reminder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import app.cache.base.CloudManager;
import app.photo.module.newphoto.notify.reminder.InitReminder;

/** The new-photo reminder's first pass keeps its midnight message, which plans the next day. */
@RunWith(RobolectricTestRunner.class)
public class RuleSchedulerTest {
    private static final String RULES = "{\"enable\":1,"
            + "\"global\":{\"day\":[0],\"continued\":1,\"limit\":5,\"interval\":30,"
            + "\"notify\":[{\"title\":\"New photos\",\"des\":\"Make them shine in the editor\"}]},"
            + "\"operate\":[{\"day\":[],\"time\":[\"23:59\"],\"notify\":[]}]}";

    @Test
    public void midnightRescheduleStaysQueuedWithOperateRules() throws Exception {
        CloudManager.INSTANCE.applyFile("new_photo_notify_rule.json", RULES.getBytes(StandardCharsets.UTF_8));
        Handler handler = new Handler(Looper.getMainLooper());

        assertNotNull(new InitReminder().create(handler, null, 0));
        assertTrue(handler.hasMessages(1003));
    }
}

package app.cache5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.base.CloudManager;
import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.NewPhotoNotifyRuleConfig;
import standin.server.WebEndpoints;
import start.WebStandIn;

/** The cloud sync's rule for known files: one whose digest changed on the server is fetched again. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncChangeTest {
    private static final String RULES = "{\"enable\":1,\"picture\":[]}";

    /** A file the server changes is fetched again by the next sync: same name, new digest. */
    @Test
    public void changedFileIsFetchedAgain() throws Exception {
        WebStandIn.start();
        String name = "new_photo_notify_rule.json";
        WebEndpoints.putFile(name, "{\"enable\":0}");
        assertTrue(CloudManager.INSTANCE.sync(true));
        WebStandIn.waitFor("the first copy", 20_000, () -> new NewPhotoNotifyRuleConfig().config != null);
        assertFalse(new NewPhotoNotifyRuleConfig().config.enable);

        WebEndpoints.putFile(name, RULES);
        assertTrue(CloudManager.INSTANCE.sync(true));
        // while the file is being replaced the rule reads as unset (null): the wait holds then
        WebStandIn.waitFor("the changed copy", 20_000, () -> {
            NewPhotoReminderConfig config = new NewPhotoNotifyRuleConfig().config;
            return config != null && config.enable;
        });
    }
}

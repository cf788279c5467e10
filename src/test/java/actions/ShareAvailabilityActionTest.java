package actions;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bridge.plugin.ActionCallback;
import app.bridge.plugin.PluginResult;
import bridge.api.Layer2;

/** The page's "canShare" call: one answer, true while the host's checker allows sharing. */
@RunWith(RobolectricTestRunner.class)
public class ShareAvailabilityActionTest {

    @After
    public void tearDown() {
        Layer2.checker = null;
    }

    @Test
    public void sharingAvailableAnswersTrueOnce() {
        Layer2.instance.setChecker(() -> true);
        final List<Boolean> answers = new ArrayList<>();
        ActionCallback callback = new ActionCallback(null) {
            @Override
            public void sendResult(PluginResult result) {
                answers.add(result.getKeepCallback());
            }
        };

        new ShareAvailabilityAction().handle("canShare", new JSONObject(), callback);

        assertEquals(Collections.singletonList(true), answers);
    }
}

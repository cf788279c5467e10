package app.ads.camera.module.feed.template.cache;

import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed's first page: a short fresh page is topped up from the cached one. */
@RunWith(RobolectricTestRunner.class)
public class FeedPageRepositoryTest {

    @Test
    public void aCacheCutShortLeavesTheFreshPageAsItIs() throws Exception {
        FeedPageRepository task = new FeedPageRepository(FeedType.HOME);
        JSONObject fresh = new JSONObject("{\"items\":[{\"dt\":3,\"classify\":{\"id\":7,\"name\":\"Pets\"}}]}");

        assertNull(task.mergeCached(fresh, "{\"items\":[{\"dt\":3,\"classify\":{\"id\":"));
    }
}

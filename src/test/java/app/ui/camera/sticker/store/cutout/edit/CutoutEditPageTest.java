package app.ui.camera.sticker.store.cutout.edit;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.camera.sticker.material.tab.StickerListDispatcher;
import app.ui.camera.sticker.material.tab.pager.StickerListScreen;
import standin.server.StandInServer;
import start.StandIns;
import start.WebStandIn;

/** The sticker store's category lists (groups other than 4): each page asked for fills its own list. */
@RunWith(RobolectricTestRunner.class)
public class CutoutEditPageTest {

    @Test
    public void aCategoryListIsFilledWithThatCategorysStickers() throws Exception {
        StandInServer server = StandIns.start(RuntimeEnvironment.getApplication());
        // The sticker list answers with one sticker for category 12 and none for any other.
        server.handle("/cut/v3/sticker/list", exchange -> {
            String body = new String(StandInServer.readBody(exchange), StandardCharsets.UTF_8);
            String list = body.contains("\"classifyId\":12") ? "[{\"id\":\"s1\"}]" : "[]";
            StandInServer.replyJson(exchange, "{\"code\":1,\"data\":{\"list\":" + list + ",\"isEnd\":1}}");
        });
        CutoutEditPage page = new CutoutEditPage(1);
        page.attached = true;
        StickerListScreen list = new StickerListScreen(12, "Cute", false);
        SparseArray<StickerListScreen> screens = new SparseArray<>();
        screens.put(12, list);
        page.presenter = new StickerListDispatcher(screens);
        CutoutEditPage.NetworkException listener = page.new NetworkException();
        Field categoryId = CutoutEditPage.NetworkException.class.getDeclaredField("categoryId");
        categoryId.setAccessible(true);
        categoryId.setInt(listener, 12);
        list.setListener(listener);

        list.requestPage(1);
        WebStandIn.waitFor("the category's stickers", 10000, () -> list.state != StickerListScreen.STATE_LOADING);
        assertEquals(StickerListScreen.STATE_DATA, list.state);
        assertEquals("s1", list.stickers.get(0).getId());
    }
}

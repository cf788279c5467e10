package app.home.template.presenter.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;
import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind;
import app.model.edit.StickerItem;
import app.sticker.background.config.TemplateItem;
import standin.server.FeedEndpoints;
import standin.server.StandInServer;
import start.StandIns;

/** A template material is downloaded, checked against its md5, unpacked, parsed, and the effect it names fetched. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDownloaderTest {
    private static final long ID = 20001;

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The material as the template store lists it, read by the program's own constructor. */
    static AppContext2 material(StandInServer server, boolean rightMd5) throws Exception {
        JSONObject json = new JSONObject(FeedEndpoints.templateJson(server.baseUrl(), ID).toString());
        if (!rightMd5) {
            json.put("fileMd5", "00000000000000000000000000000000");
        }
        return new AppContext2(json, 0, "");
    }

    static final class Events implements TemplateDownloader.DownloadListener {
        volatile int success;
        volatile int error;

        @Override
        public void onSuccess() {
            success++;
        }

        @Override
        public void onError() {
            error++;
        }

        @Override
        public void onProgress(int index, int total) {
        }

        @Override
        public void onDownloadProgress(int progress) {
        }
    }

    @Test
    public void downloadsChecksUnpacksAndFetchesTheEffect() throws Exception {
        StandInServer server = StandIns.start(RuntimeEnvironment.getApplication());
        FeedEndpoints.reset();
        AppContext2 material = material(server, true);
        TemplateDownloader downloader = new TemplateDownloader();
        Events events = new Events();
        downloader.setListener(events);
        downloader.download(RuntimeEnvironment.getApplication(), material);
        waitFor(() -> events.success > 0 || events.error > 0, "the template");
        assertEquals(0, events.error);

        TemplateItem template = downloader.getTemplate();
        assertNotNull(template);
        assertEquals(material, template.item);
        assertFalse(template.valid);
        // the bundled background and sticker are read from the unpacked folder
        File background = new File(template.layer.path);
        assertEquals("background.png", background.getName());
        assertTrue(background.isFile());
        assertTrue(downloader.isDownloaded(material));
        assertEquals(2, template.items.size());
        assertTrue(new File(template.items.get(0).info.path).isFile());
        // the effect layer's picture was fetched from the server and recorded on its material
        StickerItem effect = template.items.get(1);
        assertEquals(MaterialStickerKind.EFFECTS, effect.sticker.getStickerType());
        File picture = new File(effect.sticker.getFilePath());
        assertArrayEquals(FeedEndpoints.effectPicture(ID), Files.readAllBytes(picture.toPath()));
    }

    /** An item's saturation and temperature (which the app saves from its vibrance) are read apart. */
    @Test
    public void anItemsSaturationAndTemperatureAreReadApart() throws Exception {
        JSONObject adjust = new JSONObject().put("saturation", 0.4).put("temperature", 1.6);
        StickerItem item = StickerItem.fromJson(new JSONObject().put("name", "a.png").put("adjust", adjust), "/template");
        assertEquals(0.4f, item.info.adjust.saturation, 1e-6f);
        assertEquals(1.6f, item.info.adjust.vibrance, 1e-6f);
    }

    @Test
    public void aZipThatFailsItsMd5IsFetchedOnceMoreThenRefused() throws Exception {
        StandInServer server = StandIns.start(RuntimeEnvironment.getApplication());
        FeedEndpoints.reset();
        AppContext2 material = material(server, false);
        TemplateDownloader downloader = new TemplateDownloader();
        Events events = new Events();
        downloader.setListener(events);
        downloader.download(RuntimeEnvironment.getApplication(), material);
        waitFor(() -> events.success > 0 || events.error > 0, "the md5 check");
        assertEquals(1, events.error);
        assertEquals(0, events.success);
        assertEquals(TemplateDownloader.State.FAILED, downloader.getState());
        assertNull(downloader.getTemplate());
        assertFalse(downloader.isDownloaded(material));
    }
}

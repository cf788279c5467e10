package app.core.face.resource.store.download.item;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.face.resource.storage.FileUtils;
import app.download.engine.DownloadTask;
import app.download.item.PhotoFrame;
import start.StandIns;
import standin.server.StoreEndpoints;

/** The frame store: the list comes from the store server, a frame pack is downloaded, unpacked and recorded. */
@RunWith(RobolectricTestRunner.class)
public class FrameRepositoryTest {

    @Test
    public void listDownloadUnpackAndRecordAFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandIns.start(context);
        StoreEndpoints.reset();

        FrameRepository repository = FrameRepository.INSTANCE;
        repository.getPrefs().edit().putLong("get_frame_data_time", 0L).commit();
        FrameRepository.frameMap.clear();
        Future<Map<String, List<PhotoFrame>>> listed = Executors.newSingleThreadExecutor().submit(repository::getFrames);
        Map<String, List<PhotoFrame>> frames = listed.get(20, TimeUnit.SECONDS);

        assertEquals(Arrays.asList("Original", "Classic", "Colorful", "Film"), repository.getFrameKeys());
        assertEquals(StoreEndpoints.frameIds().size(), frames.get("Classic").size() + frames.get("Colorful").size()
                + frames.get("Film").size());
        assertEquals(1, StoreEndpoints.listCalls());
        String cached = FileUtils.readInternalFile(context, "frame_cache", 0);
        assertNotNull(cached);
        assertTrue(repository.getPrefs().getLong("get_frame_data_time", 0L) > 0L);

        // Within the list's lifetime a fresh start reads the frames from the device, not from the server.
        int classic = frames.get("Classic").size();
        FrameRepository.frameMap.clear();
        assertEquals(classic, repository.getFrames().get("Classic").size());
        assertEquals(1, StoreEndpoints.listCalls());

        PhotoFrame coral = frames.get("Colorful").get(0);
        assertEquals("Coral", coral.name);
        assertFalse(coral.isAlreadyDownloaded());

        File[] unpacked = new File[2];
        boolean[] failed = new boolean[1];
        repository.downloadFrame(context, coral, new FrameDownloadListener() {
            @Override
            public void onSuccess(File configFile, File frameDir) {
                unpacked[0] = configFile;
                unpacked[1] = frameDir;
            }

            @Override
            public void onExtractError() {
                failed[0] = true;
            }

            @Override
            public void onProgress(int progress) {
                getFrame().setDownloadProgress(progress);
            }

            @Override
            public void onFailure(DownloadTask task) {
                failed[0] = true;
            }

            @Override
            public void onSuccess(DownloadTask task) {
            }
        });
        long end = System.currentTimeMillis() + 30_000;
        while (unpacked[0] == null && !failed[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertFalse(failed[0]);
        assertNotNull(unpacked[0]);
        assertEquals(100, coral.getDownloadProgress());

        // the pack is unpacked into the frame store folder, and the archive is gone
        File dir = new File(repository.getZipPath(coral.getFrameZipUrl()));
        assertEquals(new File(dir, "config.json"), unpacked[0]);
        assertFalse(new File(repository.getArchivePath(coral.getFrameZipUrl())).exists());
        JSONObject config = new JSONObject(new String(Files.readAllBytes(unpacked[0].toPath()), StandardCharsets.UTF_8));
        StoreEndpoints.Frame served = StoreEndpoints.frame(coral.getFrameId());
        assertEquals(1, config.getInt("version"));
        assertEquals(served.border, config.getJSONArray("borderSize").getInt(0));
        assertArrayEquals(entry(StoreEndpoints.frameArchive(coral.getFrameId()), "frame"),
                Files.readAllBytes(unpacked[1].toPath()));
        assertEquals(0, FrameRepository.getFrameById().size());

        // the recorded list now knows the frame is on the device, and only that one
        repository.parseFrameList(new JSONObject(cached));
        for (PhotoFrame frame : FrameRepository.frameMap.get("Colorful")) {
            assertEquals(frame.getFrameId() == coral.getFrameId(), frame.isAlreadyDownloaded());
        }
    }

    private static byte[] entry(byte[] archive, String name) throws Exception {
        try (SevenZFile file = new SevenZFile(new SeekableInMemoryByteChannel(archive))) {
            SevenZArchiveEntry entry;
            while ((entry = file.getNextEntry()) != null) {
                if (entry.getName().equals(name)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = file.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    return out.toByteArray();
                }
            }
        }
        throw new AssertionError("no " + name + " in the pack");
    }
}

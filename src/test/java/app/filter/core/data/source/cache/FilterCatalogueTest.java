package app.filter.core.data.source.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.codec.ApiException;
import app.core.face.resource.storage.FileUtils;
import app.download.engine.DownloadTask;
import start.StandIns;
import standin.server.FilterEndpoints;

/** The filter catalogue: listed from the server, a filter's pack downloaded, unpacked and recorded. */
@RunWith(RobolectricTestRunner.class)
public class FilterCatalogueTest {

    @Test
    public void listDownloadUnpackAndRecordAFilter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandIns.start(context);
        FilterEndpoints.reset();
        FilterCatalog catalogue = FilterCatalog.INSTANCE;
        FilterCatalog.filterMap.clear();

        Map<String, List<FilterCatalogItem>> filters = Executors.newSingleThreadExecutor()
                .submit(() -> catalogue.getFilterMap(1)).get(20, TimeUnit.SECONDS);
        List<String> names = new ArrayList<>();
        names.add("Original");
        for (FilterEndpoints.Group g : FilterEndpoints.groups(1)) {
            names.add(g.name);
            assertEquals(g.filters.size(), filters.get(g.name).size());
        }
        assertEquals(names, new ArrayList<>(filters.keySet()));
        assertEquals(1, FilterEndpoints.listCalls());
        assertNotNull(FileUtils.readInternalFile(context, "filter_cache", 0));
        assertTrue(catalogue.prefs().getLong("get_filter_data_time", 0L) > 0L);
        assertEquals(FilterEndpoints.groups(1).size(), catalogue.getCategories(false).size());
        assertEquals(1, FilterEndpoints.listCalls());

        FilterCatalogItem sepia = filters.get("Sepia").get(0);
        assertEquals("sepia_light", sepia.name);
        assertNull(sepia.localPath);
        File[] unpacked = new File[2];
        boolean[] state = new boolean[2];
        catalogue.downloadFilter(context, sepia, new FilterPackDownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(DownloadTask task) {
                state[0] = true;
            }

            @Override
            public void onError(DownloadTask task) {
                state[1] = true;
            }

            @Override
            public void onCancel(DownloadTask task) {
                state[1] = true;
            }

            @Override
            public void onFailed() {
                state[1] = true;
            }

            @Override
            public void onFilesReady(File infoFile, File filterFile) {
                unpacked[0] = infoFile;
                unpacked[1] = filterFile;
            }
        });
        long end = System.currentTimeMillis() + 30_000;
        while (!state[0] && !state[1] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertFalse(state[1]);
        assertTrue(state[0]);

        // unpacked into the filter's folder of the store, the pack deleted
        File dir = new File(catalogue.getFilterPath(sepia.folder));
        assertEquals(new File(dir, "filter"), unpacked[1]);
        byte[] pack = FilterEndpoints.filterArchive(sepia.id);
        assertArrayEquals(entry(pack, "filter"), Files.readAllBytes(unpacked[1].toPath()));
        assertArrayEquals(entry(pack, "filter_info.json"), Files.readAllBytes(unpacked[0].toPath()));
        assertFalse(new File(catalogue.getArchivePath(sepia.folder)).exists());

        // recorded: a fresh start finds the filter on the device from the cached list, and only that one
        FilterCatalog.filterMap.clear();
        Map<String, List<FilterCatalogItem>> again = catalogue.loadFilterMap(1);
        FilterCatalogItem found = again.get("Sepia").get(0);
        assertEquals(sepia.id, found.id);
        assertEquals(unpacked[1].getAbsolutePath(), found.localPath);
        assertEquals(1, found.kind);
        assertTrue(catalogue.createDownloader(context, found) instanceof AlternateFilterLoader);
        assertNull(again.get("Sepia").get(1).localPath);
        assertEquals(1, FilterEndpoints.listCalls());
    }

    @Test
    public void offlineTheListComesFromTheRecordedCopyAndWithoutOneItFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandIns.start(context);
        FilterEndpoints.reset();
        FilterCatalog catalogue = FilterCatalog.INSTANCE;
        FilterCatalog.filterMap.clear();
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();

        shadowOf(network).setActiveNetworkInfo(null);
        try {
            list(catalogue);
            throw new AssertionError("a list without server and without a recorded copy");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof ApiException);
        }

        shadowOf(network).setActiveNetworkInfo(online);
        int groups = list(catalogue).size();
        assertEquals(1, FilterEndpoints.listCalls());

        // the recorded list has run out, and the server can't be reached: the recorded copy is used
        FilterCatalog.filterMap.clear();
        catalogue.prefs().edit().putLong("get_filter_data_time", 0L).commit();
        shadowOf(network).setActiveNetworkInfo(null);
        Map<String, List<FilterCatalogItem>> offline = list(catalogue);
        assertEquals(groups, offline.size());
        assertEquals("sepia_light", offline.get("Sepia").get(0).name);
        assertEquals(1, FilterEndpoints.listCalls());
    }

    private static Map<String, List<FilterCatalogItem>> list(FilterCatalog catalogue) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> catalogue.getFilterMap(1)).get(20, TimeUnit.SECONDS);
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

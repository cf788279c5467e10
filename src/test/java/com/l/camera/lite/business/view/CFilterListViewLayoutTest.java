package com.l.camera.lite.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter.core.data.source.cache.FilterCatalog;
import app.filter.core.data.source.cache.FilterCatalogItem;
import app.style.camera.camera.camera.listener.FilterClickListener;
import app.style.camera.camera.camera.model.FilterItem;

@RunWith(RobolectricTestRunner.class)
public class CFilterListViewLayoutTest {

    @Test
    public void aFirstDownloadFinishingAfterASecondTapReadiesItsOwnFilterOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<FilterCatalogItem> group = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            FilterCatalogItem filter = new FilterCatalogItem();
            filter.id = id;
            filter.label = "Filter " + id;
            File file = new File(app.getFilesDir(), "filter" + id);
            file.createNewFile();
            filter.localPath = file.getAbsolutePath();
            group.add(filter);
            FilterCatalog.INSTANCE.addFilter(filter);
        }
        FilterCatalog.cameraFilterMap.put("Group", group);
        CFilterListViewLayout layout = new CFilterListViewLayout(app, null);
        List<FilterItem> heard = new ArrayList<>();
        layout.setFilterClickListener(new FilterClickListener<FilterItem>() {
            @Override
            public void onSelected(int index, FilterItem item) {
                heard.add(item);
            }

            @Override
            public void onIndexChanged(int index) {
            }
        });
        FilterItem first = layout.items.get(1);
        FilterItem second = layout.items.get(2);

        // The second filter is tapped before the first one's download has finished.
        layout.onItemClick(1, first);
        layout.onItemClick(2, second);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(first.downloading);
        assertEquals(group.get(0).localPath, first.path);
        assertEquals(1, heard.size());
        assertSame(second, heard.get(0));
    }
}

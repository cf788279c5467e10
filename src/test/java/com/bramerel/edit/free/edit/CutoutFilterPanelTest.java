package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterListViewLayout;
import com.mmxjandroid.txcameracts.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.filter.core.data.source.cache.FilterCatalog;
import app.filter.panel.FilterPanelFragment;
import app.internal.camera.camera.camera.util.FilterStripItem;
import standin.server.FilterEndpoints;
import start.StandIns;

/**
 * The cutout's filter panel, reached from the cut: the cutout edit page's done opens the editor
 * with the cut as its cutout layer; over it the panel lists the filter catalogue from the server,
 * group by group; a tapped filter is fetched, unpacked and picked, and apply keeps it for the
 * cutout, whose colours take the filter's table.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutFilterPanelTest {

    @Test
    public void catalogueListedFilterFetchedPickedAndApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        FilterEndpoints.reset();
        FilterCatalog.filterMap.clear();
        SnapEditActivity editor = CutoutLayerSaveTest.editorFromTheCut();
        SnapEditActivityTest.waitFor(() -> editor.cutoutLayer != null, "the cutout layer");
        Bitmap before = editor.cutoutLayer.getBitmap();

        editor.findViewById(R.id.editor_tool_cutout_filter).performClick();
        FilterPanelFragment panel = editor.cutoutFilterPanel;
        assertSame(panel, editor.openScreen);
        FilterListViewLayout list = panel.filterList;
        SnapEditActivityTest.waitFor(() -> list.items != null && !list.items.isEmpty(), "the catalogue");
        // A tab for "Original" and one for each photo filter group the server lists.
        assertEquals(FilterEndpoints.groups(1).size() + 1, list.groupContainer.getChildCount());

        int at = -1;
        for (int i = 0; i < list.items.size(); i++) {
            if ("Sepia".equals(list.items.get(i).sticker.groupName)) {
                at = i;
                break;
            }
        }
        assertTrue(at > 0);
        FilterStripItem filter = list.items.get(at).sticker;
        assertNull(filter.filePath);
        RecyclerView strip = list.filterList;
        strip.scrollToPosition(at);
        int position = at;
        SnapEditActivityTest.waitFor(() -> strip.findViewHolderForAdapterPosition(position) != null, "the filter's cell");
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();

        SnapEditActivityTest.waitFor(() -> editor.cutoutFilterOperation.picked != null, "the filter fetched and picked");
        assertEquals(filter.id, editor.cutoutFilterOperation.picked.id);
        assertEquals(0, editor.cutoutFilterOperation.picked.type);
        assertTrue(new File(filter.filePath).isFile());

        // Apply keeps the filter for the cutout and closes the panel.
        View apply = panel.view.findViewById(R.id.amp);
        Thread.sleep(600);
        apply.performClick();
        assertEquals(filter.id, editor.cutoutFilterOperation.applied.id);
        assertNull(editor.openScreen);

        // Its table (each channel times the group's colour) goes on the cutout at the kept
        // strength; what is transparent stays so.
        Bitmap after = editor.cutoutLayer.getBitmap();
        int tint = 0;
        for (FilterEndpoints.Group g : FilterEndpoints.groups(1)) {
            if (g.name.equals("Sepia")) {
                tint = g.color;
            }
        }
        float strength = editor.cutoutFilterOperation.applied.process;
        assertTrue(strength > 0);
        int opaque = 0;
        for (int y = 0; y < before.getHeight(); y += 5) {
            for (int x = 0; x < before.getWidth(); x += 5) {
                int c = before.getPixel(x, y), d = after.getPixel(x, y);
                assertEquals(c >>> 24, d >>> 24);
                if (c >>> 24 != 255) {
                    continue;
                }
                opaque++;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float v = (c >> shift) & 0xFF;
                    float full = v * ((tint >> shift) & 0xFF) / 255f;
                    assertEquals("at " + x + "," + y, v + (full - v) * strength, (d >> shift) & 0xFF, 2f);
                }
            }
        }
        assertTrue(opaque > 0);
    }
}

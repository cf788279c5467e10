package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterListViewLayout;
import com.mmxjandroid.txcameracts.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter.core.data.source.cache.Preconditions2;
import app.filter.panel.FilterPanelFragment;
import app.internal.camera.camera.camera.util.CutoutSticker;
import app.splash2.AttributionManager;
import standin.server.FilterEndpoints;
import start.StandIns;

/**
 * The cutout's filter panel: over the cutout in the editor it lists the filter catalogue from the
 * server, group by group; a tapped filter is fetched, unpacked and picked, and apply keeps it for
 * the cutout.
 */
@RunWith(RobolectricTestRunner.class)
public class CutoutFilterPanelTest {

    @Test
    public void catalogueListedFilterFetchedPickedAndApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AttributionManager.INSTANCE.setAttributionType(app, AttributionManager.AttributionType.NATURAL);
        StandIns.start(app);
        FilterEndpoints.reset();
        Preconditions2.filterMap.clear();
        File photo = SnapEditActivityTest.makePhoto(app, "photo.jpg", 240, 320);
        java.awt.image.BufferedImage block = new java.awt.image.BufferedImage(80, 120, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 80; x++) {
                block.setRGB(x, y, 0xFF203060);
            }
        }
        File cut = new File(app.getCacheDir(), "cut.png");
        javax.imageio.ImageIO.write(block, "png", cut);

        Intent intent = new Intent(app, SnapEditActivity.class)
                .putExtra(SnapEditActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath())
                .putExtra(SnapEditActivity.EXTRA_CUTOUT_PATH, cut.getAbsolutePath());
        SnapEditActivity editor = SnapEditActivityTest.open(intent, null);
        SnapEditActivityTest.waitFor(() -> editor.cutoutLayer != null, "the cutout layer");

        keepFilter(editor, "Sepia");
    }

    /**
     * Opens the cutout's filter panel over the editor, taps the first filter of {@code group} in
     * the catalogue (fetched, unpacked and picked) and keeps it with apply.
     */
    static CutoutSticker keepFilter(SnapEditActivity editor, String group) throws Exception {
        editor.findViewById(R.id.editor_tool_cutout_filter).performClick();
        FilterPanelFragment panel = editor.cutoutFilterPanel;
        assertSame(panel, editor.openScreen);
        FilterListViewLayout list = panel.filterList;
        SnapEditActivityTest.waitFor(() -> list.items != null && !list.items.isEmpty(), "the catalogue");
        // A tab for "Original" and one for each photo filter group the server lists.
        assertEquals(FilterEndpoints.groups(1).size() + 1, list.groupContainer.getChildCount());

        int at = -1;
        for (int i = 0; i < list.items.size(); i++) {
            if (group.equals(list.items.get(i).sticker.groupName)) {
                at = i;
                break;
            }
        }
        assertTrue(at > 0);
        CutoutSticker filter = list.items.get(at).sticker;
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
        return filter;
    }
}

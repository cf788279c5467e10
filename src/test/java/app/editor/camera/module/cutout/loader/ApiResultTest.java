package app.editor.camera.module.cutout.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.cutout.view.CutoutGuideView;
import app.ui.base2.ScreenContract;
import app.ui.data.ScreenNode;
import app.ui.data.ScreenRegistry;

/** The cutout editor's screen tree: its guide entry opens the cutout guide. */
@RunWith(RobolectricTestRunner.class)
public class ApiResultTest {

    private static ScreenNode find(List<ScreenNode> items, int id) {
        for (ScreenNode item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void guideEntryOfALayerShowsTheCutoutGuide() {
        ApiResult screens = new ApiResult();
        ScreenNode guide = find(screens.getItems(21200), 22008);
        assertNotNull(guide);

        ScreenContract page = screens.pageFor(guide);
        assertTrue(page instanceof CutoutGuideView);
        assertSame(guide, page.getNode());
        assertSame(page, screens.pageFor(guide));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = page.onCreateView(LayoutInflater.from(host));
        assertNotNull(view);
        SeekBar slider = view.findViewById(R.id.adb);
        assertEquals(50, slider.getProgress());
        assertTrue(view.findViewById(R.id.a26).isSelected());
    }

    @Test
    public void guideEntryOnlyForTheLayerTypesBelow21450() {
        ApiResult screens = new ApiResult();
        assertNotNull(find(screens.getItems(21449), 22008));
        assertNull(find(screens.getItems(21450), 22008));
        assertNull(find(screens.getItems(21101), 22008));
    }

    @Test
    public void registeredTreeGivesALayerNodeItsEntries() {
        ApiResult screens = new ApiResult();
        ScreenRegistry.register(screens);
        try {
            ScreenNode layer = new ScreenNode(21200);
            assertTrue(screens.pageFor(find(layer.children, 22008)) instanceof CutoutGuideView);
            assertNotNull(find(find(layer.children, 22022).picture, 12032));
        } finally {
            ScreenRegistry.unregister(screens);
        }
    }
}

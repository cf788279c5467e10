package app.data.content.ui.wallpaper;

import static app.camera.core.fragment.GrowOldPreviewFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bramerel.edit.free.wallpaper.WallPaperActivity;
import com.mmxjandroid.txcameracts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.wallpaper.core.module.classify.classify.CategoryWallpaperListFragment;
import app.widget.DeepLinkActivity;
import standin.server.FunEndpoints;
import standin.server.FunStoreEndpoints;
import start.StandIns;

/** Video wallpapers: the wallpaper link with mode=1 opens the video list, with the categories that hold videos and their videos. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoWallpaperListTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
    }

    @Test
    public void theVideoLinkListsTheCategoriesAndVideos() throws Exception {
        FunStoreEndpoints.putWallpaper(new FunStoreEndpoints.Wallpaper(900, "Waves", 102, 1, 0xff2277cc, 50));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://photoeditor.example/wallpaper?form_source=home&mode=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent open = shadowOf(deepLink).getNextStartedActivity();
        WallPaperActivity home = Robolectric.buildActivity(WallPaperActivity.class, open).setup().get();

        WallpaperCategoryFragment page = (WallpaperCategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.fun_wallpaper_container);
        waitFor(() -> page.items != null);
        // Hot, New and the one category that holds a video.
        assertEquals(3, page.items.size());
        assertEquals("Abstract", page.items.get(2).getName());
        assertTrue(page.items.get(0).isSelected());

        CategoryWallpaperListFragment[] hot = new CategoryWallpaperListFragment[1];
        waitFor(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof CategoryWallpaperListFragment && ((CategoryWallpaperListFragment) f).adapter != null && !((CategoryWallpaperListFragment) f).adapter.getList().isEmpty()) {
                    hot[0] = (CategoryWallpaperListFragment) f;
                    return true;
                }
            }
            return false;
        });
        assertEquals(1, hot[0].adapter.getList().size());
        assertEquals("Waves", hot[0].adapter.getList().get(0).getTitle());
    }
}

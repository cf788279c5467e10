package com.bramerel.edit.free.wallpaper;

import static app.camera.core.fragment.GrowOldPreviewFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;
import com.mmxjandroid.txcameracts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import app.data.content.WallpaperFragment;
import app.cache.storage.Throttle;
import app.ratedialog.ui.WallpaperDialog;
import app.wallpaper.core.module.classify.classify.CategoryWallpaperListFragment;
import app.wallpaper.core.module.classify.data.bean.WallpaperItem;
import app.widget.DeepLinkActivity;
import standin.server.FunEndpoints;
import start.StandIns;

/**
 * Wallpapers: the wallpaper link opens the wallpaper home, which lists the server's categories and
 * the first category's wallpapers; a chosen wallpaper opens on its own, "set" downloads it and the
 * home screen choice makes it the system wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WallPaperActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
        // Taps are let through once per interval, counted across pages; each test starts afresh.
        Throttle.lastShort = 0L;
    }

    @Test
    public void aWallpaperIsBrowsedAndSetOnTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://photoeditor.example/wallpaper?form_source=home"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent open = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(WallPaperActivity.class.getName(), open.getComponent().getClassName());
        WallPaperActivity home = Robolectric.buildActivity(WallPaperActivity.class, open).setup().get();

        WallpaperFragment page = (WallpaperFragment) home.getSupportFragmentManager().findFragmentById(R.id.fun_wallpaper_container);
        waitFor(() -> page.categories != null);
        // Hot, New and the three categories that hold pictures.
        assertEquals(5, page.categories.size());
        assertEquals("Hot", page.categories.get(0).getName());
        assertTrue(page.categories.get(0).isSelected());

        CategoryWallpaperListFragment[] first = new CategoryWallpaperListFragment[1];
        waitFor(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof CategoryWallpaperListFragment && ((CategoryWallpaperListFragment) f).adapter != null && !((CategoryWallpaperListFragment) f).adapter.getList().isEmpty()) {
                    first[0] = (CategoryWallpaperListFragment) f;
                    return true;
                }
            }
            return false;
        });
        CategoryWallpaperListFragment hot = first[0];
        WallpaperItem top = hot.adapter.getList().get(0);

        shadowOf(home).clearNextStartedActivities();
        RecyclerView list = hot.getView().findViewById(R.id.rv_wallpaper_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperDeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra(WallpaperDeActivity.EXTRA_POSITION, -1));

        WallpaperDeActivity shown = Robolectric.buildActivity(WallpaperDeActivity.class, detail).setup().get();
        assertEquals(top.getTitle(), ((android.widget.TextView) shown.findViewById(R.id.fun_wallpaper_detail_title)).getText().toString());
        shown.findViewById(R.id.fun_wallpaper_set).performClick();
        File file = WallpaperDeActivity.fileFor(top.getFileName());
        waitFor(() -> shown.getSupportFragmentManager().findFragmentByTag("wallpaperSetting") != null);
        assertTrue(file.length() > 0);
        WallpaperDialog menu = (WallpaperDialog) shown.getSupportFragmentManager().findFragmentByTag("wallpaperSetting");
        menu.getView().findViewById(com.filter.camera.lite.R.id.tv_set_as_wallpaper).performClick();

        WallpaperManager manager = WallpaperManager.getInstance(app);
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFooterLoadsTheNextPageAfterAFullOne() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://photoeditor.example/wallpaper?form_source=home"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        WallPaperActivity home = Robolectric.buildActivity(WallPaperActivity.class, shadowOf(deepLink).getNextStartedActivity()).setup().get();
        WallpaperFragment page = (WallpaperFragment) home.getSupportFragmentManager().findFragmentById(R.id.fun_wallpaper_container);

        CategoryWallpaperListFragment[] first = new CategoryWallpaperListFragment[1];
        waitFor(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof CategoryWallpaperListFragment && ((CategoryWallpaperListFragment) f).adapter != null && !((CategoryWallpaperListFragment) f).adapter.getList().isEmpty()) {
                    first[0] = (CategoryWallpaperListFragment) f;
                    return true;
                }
            }
            return false;
        });
        CategoryWallpaperListFragment hot = first[0];
        // The hot list holds all 30 pictures; a page is 20, so the footer's tap asks for the last 10.
        assertEquals(20, hot.adapter.getList().size());
        RecyclerView list = hot.getView().findViewById(R.id.rv_wallpaper_list);
        list.scrollToPosition(20);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(20).itemView.performClick();
        waitFor(() -> hot.adapter.getList().size() == 30);
    }
}

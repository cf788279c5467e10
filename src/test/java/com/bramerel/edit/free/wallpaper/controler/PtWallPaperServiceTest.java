package com.bramerel.edit.free.wallpaper.controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;
import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.wallpaper.core.module.classify.data.bean.WallpaperItem;

/**
 * Live video wallpaper: setting a video in the wallpaper page asks the system to make this app's
 * wallpaper service the live wallpaper; the system then starts the service's engine on a surface,
 * and the engine plays the chosen video, silent and looping.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PtWallPaperServiceTest {

    @Test
    public void theChosenVideoPlaysAsTheLiveWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperItem video = new WallpaperItem(7001, "Waves", "http://127.0.0.1/fun/files/waves_thumb.jpg",
                "http://127.0.0.1/fun/files/waves.mp4", 720, 1280, 1);
        File file = WallpaperDeActivity.fileFor(video.getFileName());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));

        ArrayList<WallpaperItem> items = new ArrayList<>();
        items.add(video);
        Intent open = new Intent(app, WallpaperDeActivity.class)
                .putExtra(WallpaperDeActivity.EXTRA_LIST, items)
                .putExtra(WallpaperDeActivity.EXTRA_MODE, 1);
        WallpaperDeActivity page = Robolectric.buildActivity(WallpaperDeActivity.class, open).setup().get();
        page.findViewById(R.id.fun_wallpaper_set).performClick();

        // The system's live wallpaper page is asked to show this app's service.
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, ask.getAction());
        ComponentName service = ask.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(PtWallPaperService.class.getName(), service.getClassName());
        assertEquals(file.getAbsolutePath(), WallpaperDeActivity.getVideoPath());

        // The system binds the service and runs an engine on the wallpaper's surface.
        PtWallPaperService wallpaperService = Robolectric.buildService(PtWallPaperService.class).create().get();
        PtWallPaperService.WallpaperEngine engine = (PtWallPaperService.WallpaperEngine) wallpaperService.onCreateEngine();
        SurfaceHolder holder = new Holder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowMediaPlayer player = shadowOf(engine.mediaPlayer);
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), player.getDataSource());
        assertTrue(engine.mediaPlayer.isPlaying());
        assertTrue(engine.mediaPlayer.isLooping());
        assertEquals(0f, player.getLeftVolume(), 0f);
        assertEquals(0f, player.getRightVolume(), 0f);

        // Gone with the engine: the player is released.
        engine.onDestroy();
        assertEquals(null, engine.mediaPlayer);
    }

    /** The wallpaper window's surface holder as the system hands it to the engine. */
    private static final class Holder implements SurfaceHolder {
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return null; }
        @Override public Canvas lockCanvas(Rect dirty) { return null; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 1080, 1920); }
        @Override public Surface getSurface() { return null; }
    }
}

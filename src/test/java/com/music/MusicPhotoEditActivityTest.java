package com.music;

import static app.camera.core.fragment.GrowOldPreviewFragmentTest.facePhoto;
import static app.camera.core.fragment.GrowOldPreviewFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.album.common.ImageStore;
import app.cache.storage.Throttle;
import app.base.common.record.entry.model.EntryInfo;
import app.base.common.storage.local.record.manager.EntryRecorder;
import app.music.MusicInfo;
import app.widget.DeepLinkActivity;
import app.widget.MediaSelectActivity;
import standin.server.FunEndpoints;
import start.StandIns;

/**
 * Music photo: the music album link opens the gallery, the picked photo opens the music photo
 * editor with the server's templates; a template is chosen and downloaded, the preview opens and
 * its save makes the music photo (the photo in the template's work folder, recorded) and opens the
 * finish page with it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MusicPhotoEditActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
        // Taps are let through once per interval, counted across pages; each test starts afresh.
        Throttle.lastShort = 0L;
        // The device's media player knows every sound file it is given (the templates' music).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
    }

    @Test
    public void aPhotoWithMusicIsPreviewedAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = facePhoto(app);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://photoeditor.example/music_album?form_source=home"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent gallery = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery hands the picked photo to the link's result callback.
        List<app.album.common.AlbumSharedData> selectors = ImageStore.INSTANCE.getSelectedList();
        selectors.get(selectors.size() - 1).getConfig().onResultCallback()
                .onResult(deepLink, Collections.singletonList(photo.getAbsolutePath()), -1, false);
        Intent edit = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(MusicPhotoEditActivity.class.getName(), edit.getComponent().getClassName());

        MusicPhotoEditActivity editor = Robolectric.buildActivity(MusicPhotoEditActivity.class, edit).setup().get();
        waitFor(() -> editor.dataList != null && !editor.dataList.isEmpty());
        assertEquals(3, editor.dataList.size());
        RecyclerView list = editor.findViewById(R.id.amh);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the first template may be chosen by default before the tapped one is ready
        waitFor(() -> editor.selectedMusic != null && "1640002".equals(editor.selectedMusic.id));
        MusicInfo chosen = editor.selectedMusic;
        assertEquals("1640002", chosen.id);
        assertTrue(new File(chosen.lottiePath).isFile());

        editor.findViewById(R.id.a98).performClick();
        ShadowActivity.IntentForResult preview = startedForResult(editor, MusicPhotoPreviewActivity.class);
        assertEquals(MusicPhotoPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(2, preview.requestCode);

        MusicPhotoPreviewActivity previewPage = Robolectric.buildActivity(MusicPhotoPreviewActivity.class, preview.intent)
                .setup().get();
        assertTrue(!previewPage.isFinishing());
        previewPage.findViewById(com.filter.camera.lite.R.id.tv_save).performClick();
        ShadowActivity.IntentForResult[] finish = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (finish[0] = startedForResult(previewPage, MusicPhotoFinishActivity.class)) != null);
        assertEquals(MusicPhotoFinishActivity.class.getName(), finish[0].intent.getComponent().getClassName());
        MusicInfo made = finish[0].intent.getParcelableExtra("MUSIC_RECORD");
        assertNotNull(made);
        File kept = new File(made.getTargetPath());
        assertTrue(kept.getAbsolutePath().startsWith(made.getIdKey()));
        assertEquals(photo.length(), kept.length());

        EntryInfo recorded = null;
        for (EntryInfo info : EntryRecorder.INSTANCE.getAll()) {
            if ("music_photo".equals(info.type) && made.getIdKey().equals(info.folder)) {
                recorded = info;
            }
        }
        assertNotNull(recorded);
        assertEquals(kept.getAbsolutePath(), recorded.imagePath);

        MusicPhotoFinishActivity done = Robolectric.buildActivity(MusicPhotoFinishActivity.class, finish[0].intent).setup().get();
        assertTrue(!done.isFinishing());
    }

    /**
     * The template's music itself can't be played: the page says so once, and does not try the
     * same music again and again.
     */
    @Test
    public void unplayableTemplateMusicIsReportedOnce() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(6000, 50);
            info.scheduleErrorAtOffset(10, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return info;
        });
        File photo = facePhoto(RuntimeEnvironment.getApplication());
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), MusicPhotoEditActivity.class)
                .putExtra("path", photo.getAbsolutePath());
        MusicPhotoEditActivity editor = Robolectric.buildActivity(MusicPhotoEditActivity.class, edit).setup().get();
        String cantPlay = editor.getString(R.string.a54);
        waitFor(() -> cantPlay.equals(ShadowToast.getTextOfLatestToast()));

        int shown = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /** The latest start of {@code page} for a result that opened {@code target}; null when none. */
    private static ShadowActivity.IntentForResult startedForResult(Activity page, Class<?> target) {
        ShadowActivity.IntentForResult found = null;
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(page).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && target.getName().equals(next.intent.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }
}

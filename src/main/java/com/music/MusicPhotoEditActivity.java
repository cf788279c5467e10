/*
 * Pairs the photo passed in the "path" extra with a music template chosen from a list, or with an
 * audio file the user picks, then plays it on loop, previews it and saves it as a video. onCreate
 * builds the presenter, views and a looping MediaPlayer, then asks the presenter for data. The
 * presenter answers through the MusicPhotoListener callbacks. onDataLoaded fills the list, and
 * onMusicLoaded sets selectedMusic. The cover bitmap arrives separately through onCoverLoaded.
 * bindCover runs from both paths and acts once the cover and the template are both present,
 * loading the animation and calling preparePlayer. preparePlayer plays selectedPath when it is set
 * and otherwise the template URL; the pick, delete and error paths all change selectedPath before
 * re-preparing.
 */
package com.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import widget.ExceptionLayout;
import app.widget.JsonAnimationView;
import app.widget.HintOverlay;

import app.music.MusicPhotoEditPresenter;
import app.music.MusicVideoSaver;
import app.music.MusicPhotoAdapter;
import app.music.MusicInfo;
import app.music.MusicPhotoListener;
import app.music.MusicFileUtils;
import app.music.MusicPreviewLauncher;
import app.config.loader.model.EditorLauncher;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.core.module.base.dialog.NoticeDialog;
import app.cache.storage.Throttle;
import app.cache.storage.AnimationLoader;
import app.core.module.base.util.AppStoreLauncher;
import app.media.DensityUtil;
import app.editor.layers.loader.BitmapLoader;
import app.ui.immersive.BaseImmersiveActivity;
import app.ads.camera.module.toast.ToastUtils;
import app.media.DialogUtils;

public final class MusicPhotoEditActivity extends BaseImmersiveActivity implements View.OnClickListener, MusicPhotoListener {
    /**
     * Holds only start(), the entry point that other screens use to open this one.
     */
    public static final Companion Companion = new Companion();
    public ImageView closeButton;
    public TextView muteButton;
    public View previewView;
    public TextView uploadButton;
    /**
     * Template most recently reported by onMusicLoaded. openPreview and uploadMusic read it, and
     * preparePlayer falls back to its URL.
     */
    public MusicInfo selectedMusic;
    public Bitmap coverBitmap;
    /**
     * Last template whose animation bindCover loaded, compared by id so that the same template is
     * not loaded and re-prepared twice.
     */
    public MusicInfo boundMusic;
    public MusicPhotoAdapter adapter;
    public MediaPlayer mediaPlayer;
    /**
     * Local path of an audio file the user picked. Null means the template's own audio plays.
     */
    public String selectedPath;
    public JsonAnimationView previewAnim;
    public TextView saveButton;
    /**
     * Set on the first successful prepare and never cleared, so onResume restarts playback only
     * once some audio has been ready.
     */
    public boolean isPrepared;
    /**
     * Zero-based index of the last tapped list item. Events log it as one-based.
     */
    public int currentPosition;
    public ImageView deleteButton;
    public MusicPhotoEditPresenter presenter;
    public RecyclerView recyclerView;
    public boolean isUnmuted = true;
    /**
     * Replaced in initViews by the "path" extra, so it may become null when the extra is absent.
     * openPreview guards against that.
     */
    public String sourcePath = "";
    /**
     * Latest list from onDataLoaded. openPreview refuses to run while it is null or empty.
     */
    public List<? extends MusicInfo> dataList = new ArrayList<>();

    /**
     * Stores the bitmap even when it is null. That keeps bindCover from binding until a real cover
     * exists, whichever of the cover or the template arrives first.
     */
    public static final void onCoverLoaded(MusicPhotoEditActivity this$0, Bitmap bitmap) {
        this$0.coverBitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        LottieAnimationView animationView = this$0.previewAnim;
        if (animationView != null) {
            animationView.setImageBitmap(bitmap);
        }
        this$0.bindCover(this$0.selectedMusic);
    }

    public static final MusicPhotoEditPresenter getPresenter(MusicPhotoEditActivity activity) {
        return activity.presenter;
    }

    public static final void setCurrentPosition(MusicPhotoEditActivity activity, int i) {
        activity.currentPosition = i;
    }

    public static final int getCurrentPosition(MusicPhotoEditActivity activity) {
        return activity.currentPosition;
    }

    /**
     * Playback starts as soon as prepareAsync finishes. This holds for both the template URL and a
     * picked file.
     */
    public static final void onPlayerPrepared(MusicPhotoEditActivity this$0, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        this$0.isPrepared = true;
    }

    /**
     * A playback error drops the user's file and falls back to the selected template. It sets the
     * right padding back to the left value, hides the delete button, restores the default label,
     * then re-prepares from the template URL if a file had been picked. Returning false tells
     * MediaPlayer the error was not handled, so its completion listener is called too.
     */
    public static final boolean onPlayerError(MusicPhotoEditActivity this$0, MediaPlayer mediaPlayer, int i, int i2) {
        TextView textView = this$0.uploadButton;
        if (textView != null) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
        }
        ImageView imageView = this$0.deleteButton;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        boolean hadPickedFile = this$0.selectedPath != null;
        this$0.selectedPath = null;
        TextView textView2 = this$0.uploadButton;
        if (textView2 != null) {
            textView2.setText(this$0.getString(R.string.aj2));
        }
        MediaPlayer mediaPlayer2 = this$0.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.reset();
        }
        // Only a failed picked file triggers a retry, and the retry falls back to the template
        // URL. A failing template URL is therefore not re-prepared again and again.
        if (hadPickedFile) {
            this$0.preparePlayer();
        }
        ToastUtils.show(this$0, this$0.getString(R.string.a54));
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The photo path travels in the "path" extra, which initViews reads back into sourcePath.
         */
        public final void start(Context context, String path) {
            Intent intent = new Intent(context, MusicPhotoEditActivity.class);
            intent.putExtra("path", path);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ax;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is stored before loadSelectedData runs, because that method returns early
        // while presenter is null.
        MusicPhotoEditPresenter musicPhotoEditPresenter = new MusicPhotoEditPresenter();
        addAttachment(musicPhotoEditPresenter);
        this.presenter = musicPhotoEditPresenter;
        // Views and the adapter exist before setupPlayer and loadSelectedData run, so presenter
        // callbacks find the adapter and player in place.
        initViews();
        setupPlayer();
        loadSelectedData();
        EventTrackerKt.logNamedEventDefaults("music_edit_page", null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 comes from pickMusicFile. Code 2 carries preview results to
        // onPreviewResult, and every other code goes to the superclass.
        if (requestCode != 1) {
            if (requestCode != 2) {
                super.onActivityResult(requestCode, resultCode, intent);
            } else {
                onPreviewResult(resultCode, intent);
            }
        } else {
            onMusicPicked(resultCode, intent);
        }
    }

    /**
     * When bit 2 of the mask is set, the filter is replaced with null. Every caller here passes 2,
     * so trackEventDefault(this, "back", null, 2, null) becomes trackEvent("back", null).
     */
    public static void trackEventDefault(MusicPhotoEditActivity musicPhotoEditActivity, String str, String str2, int i, Object obj) {
        musicPhotoEditActivity.trackEvent(str, (i & 2) != 0 ? null : str2);
    }

    public static final void logEvent(MusicPhotoEditActivity musicPhotoEditActivity, String str, String str2) {
        musicPhotoEditActivity.trackEvent(str, str2);
    }

    /**
     * Creates one player for the whole screen. Every later source change resets and reuses this
     * instance, and onDestroy releases it.
     */
    public final void setupPlayer() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            // The lambdas capture the activity so that both handlers can update its fields and
            // views.
            mediaPlayer.setOnErrorListener((player, what, extra) -> onPlayerError(this, player, what, extra));
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setOnPreparedListener(player -> onPlayerPrepared(this, player));
        }
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 != null) {
            // Looping is set here and again before each prepare, so every source plays
            // continuously.
            mediaPlayer3.setLooping(true);
        }
    }

    public final void initViews() {
        this.uploadButton = (TextView) findViewById(R.id.b3t);
        this.saveButton = (TextView) findViewById(R.id.fr);
        this.closeButton = (ImageView) findViewById(R.id.ze);
        this.muteButton = (TextView) findViewById(R.id.b3m);
        this.recyclerView = (RecyclerView) findViewById(R.id.amh);
        this.previewView = findViewById(R.id.a98);
        this.deleteButton = (ImageView) findViewById(R.id.a0m);
        this.previewAnim = (JsonAnimationView) findViewById(R.id.a8z);
        TextView textView = this.uploadButton;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        TextView textView2 = this.saveButton;
        if (textView2 != null) {
            textView2.setOnClickListener(this);
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        TextView textView3 = this.muteButton;
        if (textView3 != null) {
            textView3.setOnClickListener(this);
        }
        View view = this.previewView;
        if (view != null) {
            view.setOnClickListener(this);
        }
        ImageView imageView2 = this.deleteButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        ImageView jsonAnimationView = this.previewAnim;
        if (jsonAnimationView != null) {
            jsonAnimationView.setOnClickListener(this);
        }
        MusicPhotoAdapter musicPhotoAdapter = new MusicPhotoAdapter();
        // Adapts the adapter's two-argument Kotlin callback to a tap handler.
        final class ItemClickCallback extends Lambda<Unit> implements Function2<View, Integer, Unit> {
            @Override
            public Unit invoke(View view, Integer position) {
                onItemClick(view, position.intValue());
                return Unit.INSTANCE;
            }

            /**
             * The position is stored before the event is logged, so tapping the third item (index
             * 2) logs "3". A null item still logs but selects nothing.
             */
            public final void onItemClick(View view, int i) {
                MusicPhotoEditActivity.setCurrentPosition(MusicPhotoEditActivity.this, i);
                MusicInfo musicInfo = (MusicInfo) musicPhotoAdapter.getData(i);
                if (musicInfo != null) {
                    MusicPhotoEditPresenter musicPhotoEditPresenter = MusicPhotoEditActivity.getPresenter(MusicPhotoEditActivity.this);
                    if (musicPhotoEditPresenter != null) {
                        musicPhotoEditPresenter.selectMusic(musicInfo);
                    }
                }
                MusicPhotoEditActivity musicPhotoEditActivity = MusicPhotoEditActivity.this;
                MusicPhotoEditActivity.logEvent(musicPhotoEditActivity, "template", String.valueOf(MusicPhotoEditActivity.getCurrentPosition(musicPhotoEditActivity) + 1));
            }

            public ItemClickCallback() {
                super(2);
            }
        }
        musicPhotoAdapter.setOnItemClickListener(new ItemClickCallback());
        this.adapter = musicPhotoAdapter;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // A 10 dp gap is applied to the outer ends of the list only, as ItemSpacingDecoration
            // shows.
            recyclerView.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dp(this, 10.0f)));
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        // The extra is assigned to sourcePath inside the call, so the bitmap loaded is always the
        // one that openPreview and uploadMusic later use.
        BitmapLoader.loadBitmap(this, this.sourcePath = getIntent().getStringExtra("path"), bitmap -> onCoverLoaded(this, bitmap));
        ExceptionLayout exceptionLayout = (ExceptionLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (exceptionLayout != null) {
            // Retry from the error view repeats the presenter's initial load.
            exceptionLayout.setReloadOnclickListener(new ExceptionLayout.ReloadListener() {
                @Override
                public void onReload() {
                    MusicPhotoEditPresenter musicPhotoEditPresenter = MusicPhotoEditActivity.getPresenter(MusicPhotoEditActivity.this);
                    if (musicPhotoEditPresenter != null) {
                        musicPhotoEditPresenter.loadData();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ze:
                finish();
                // The event is logged after finish(). finish() only schedules the close, so the
                // call still runs.
                trackEventDefault(this, "back", null, 2, null);
                break;
            case R.id.fr:
                uploadMusic();
                // Save logs the one-based index of the last tapped template.
                trackEvent("save", String.valueOf(this.currentPosition + 1));
                break;
            case R.id.a0m: {
                TextView textView = this.uploadButton;
                if (textView != null) {
                    // Sets the right padding back to the left value. This undoes the wider padding
                    // onMusicPicked adds while the delete button is visible.
                    textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
                }
                ImageView imageView = this.deleteButton;
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
                this.selectedPath = null;
                TextView textView2 = this.uploadButton;
                if (textView2 != null) {
                    textView2.setText(getString(R.string.aj2));
                }
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                // With selectedPath now null, preparePlayer switches back to the template URL.
                preparePlayer();
                trackEventDefault(this, "upload_delete", null, 2, null);
                break;
            }
            case R.id.a8z:
                trackEventDefault(this, "photo", null, 2, null);
                openPreview();
                break;
            case R.id.a98:
                trackEventDefault(this, "preview", null, 2, null);
                openPreview();
                break;
            case R.id.b3m:
                toggleMute();
                break;
            case R.id.b3t: {
                pickMusicFile();
                ImageView imageView2 = this.deleteButton;
                Integer num = null;
                if (imageView2 != null) {
                    num = Integer.valueOf(imageView2.getVisibility());
                }
                // A visible delete button (visibility 0) means a file was already picked, so this
                // tap is logged as "upload_again"; otherwise it is logged as "upload".
                if (num == null || num.intValue() != 0) {
                    trackEventDefault(this, "upload", null, 2, null);
                    break;
                }
                trackEventDefault(this, "upload_again", null, 2, null);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // isPlaying() is checked first, so pause() is only sent to a player that is playing.
        if (Intrinsics.areEqual(mediaPlayer == null ? null : Boolean.valueOf(mediaPlayer.isPlaying()), Boolean.TRUE)) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a 500 ms block on the calling thread, playback restarts from the paused position.
        if (this.isPrepared) {
            try {
                Thread.sleep(500L);
            } catch (Exception e) {
            }
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (Intrinsics.areEqual(mediaPlayer == null ? null : Boolean.valueOf(mediaPlayer.isPlaying()), Boolean.TRUE)) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        }
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 != null) {
            // Release comes after the pause; the player is not reused after this point.
            mediaPlayer3.release();
        }
        // Resets the adapter's shared highlight position to 0, so it does not carry over to a
        // later instance of the screen.
        MusicPhotoAdapter.companion.setHighlightPosition(0);
        super.onDestroy();
    }

    public final void pickMusicFile() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.setType("audio/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Result code -1 is RESULT_OK. A cancelled pick or a missing URI leaves the current audio
     * untouched.
     */
    public final void onMusicPicked(int resultCode, Intent intent) {
        if (resultCode == -1 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // Kept so that the catch block can restore and replay the previous choice when the
                // new file fails.
                String previousPath = this.selectedPath;
                try {
                    MediaPlayer mediaPlayer = this.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                    }
                    // Any failure from here on, including a null path from the URI conversion or
                    // an unreadable file, is logged, and the previous selection is restored and
                    // prepared again.
                    this.selectedPath = MusicFileUtils.getPathFromUri(this, data);
                    MediaPlayer mediaPlayer2 = this.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.setDataSource(new FileInputStream(this.selectedPath).getFD());
                    }
                    MediaPlayer mediaPlayer3 = this.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.setLooping(true);
                    }
                    try {
                        MediaPlayer mediaPlayer4 = this.mediaPlayer;
                        if (mediaPlayer4 != null) {
                            // A failed prepareAsync is swallowed here so that the button label is
                            // still updated. A later playback error then reaches onPlayerError.
                            mediaPlayer4.prepareAsync();
                        }
                    } catch (Exception e) {
                    }
                    String str = this.selectedPath;
                    if (str != null) {
                        File file = new File(str);
                        if (file.exists()) {
                            String name = file.getName();
                            if (!TextUtils.isEmpty(name)) {
                                // show the file name without its extension on the upload button
                                List<String> parts = StringsKt.split(name, new String[]{"."}, false, 0);
                                TextView textView = this.uploadButton;
                                if (textView != null) {
                                    textView.setText(parts.get(0));
                                    // The wider right padding sits beside the delete button, which
                                    // becomes visible (0) next. The delete and error paths restore
                                    // the narrow padding.
                                    int paddingRight = (int) getResources().getDimension(R.dimen.ej);
                                    textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), paddingRight, textView.getPaddingBottom());
                                }
                                ImageView imageView = this.deleteButton;
                                if (imageView != null) {
                                    imageView.setVisibility(0);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d("MUSIC_ALBUM", "selectMusicForResult: ", e);
                    this.selectedPath = previousPath;
                    preparePlayer();
                }
            }
        }
    }

    public final void onPreviewResult(int resultCode, Intent intent) {
        // Result code 3 closes this screen as well. Other non-OK codes leave it open as it is.
        if (resultCode != -1) {
            if (resultCode == 3) {
                finish();
            }
        } else {
            // RESULT_OK hands off to the editor activity that EditorLauncher supplies.
            Intent intent2 = new Intent(this, EditorLauncher.INSTANCE.activityClass());
            intent2.setFlags(67239936);
            startActivity(intent2);
        }
    }

    @Override
    public void onBackPressed() {
        EventTrackerKt.logEventFullDefaults("music_edit_page", null, "back", null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066, null);
        FrameLayout frameLayout = (HintOverlay) findViewById(com.filter.camera.lite.R.id.loading_layout);
        // Back is logged but otherwise ignored while the loading overlay is shown. This keeps the
        // user on the screen during a save.
        if (Intrinsics.areEqual(frameLayout == null ? null : Boolean.valueOf(frameLayout.isShown()), Boolean.TRUE)) {
            return;
        }
        super.onBackPressed();
    }

    public final void openPreview() {
        // Throttle rejects rapid repeat taps, so both preview buttons open at most one preview at
        // a time.
        if (!Throttle.allowShort()) {
            return;
        }
        String str = this.sourcePath;
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        if (this.dataList == null || this.dataList.isEmpty()) {
            return;
        }
        MusicInfo musicInfo = this.selectedMusic;
        if (musicInfo == null) {
            return;
        }
        // The selected template is changed in place: path becomes the photo, and setNumericId gets
        // the picked file path or the template URL. This happens before the URL check, so it
        // applies even when no preview opens.
        musicInfo.setPath(this.sourcePath);
        String str2 = this.selectedPath;
        musicInfo.setNumericId(str2 == null ? musicInfo.getUrl() : str2);
        String url = musicInfo.getUrl();
        if (url == null || url.length() == 0) {
            return;
        }
        MusicPreviewLauncher.launch(this, musicInfo, "music_edit_page", true);
    }

    public final void toggleMute() {
        // The first branch runs when the sound is muted. It unmutes at full volume and is the only
        // branch that logs an event; the second branch mutes at volume 0.
        if (this.isUnmuted ^ true) {
            this.isUnmuted = true;
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.aia);
            Drawable drawable2 = null;
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to
                // its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable2 = drawable;
            }
            TextView textView = this.muteButton;
            if (textView != null) {
                textView.setCompoundDrawables(drawable2, null, null, null);
            }
            TextView textView2 = this.muteButton;
            if (textView2 != null) {
                textView2.setText(getString(R.string.a57));
            }
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                float f = 1;
                mediaPlayer.setVolume(f, f);
            }
            trackEventDefault(this, "mute", null, 2, null);
            return;
        }
        this.isUnmuted = false;
        Drawable drawable3 = ContextCompat.getDrawable(this, R.drawable.ai_);
        Drawable drawable4 = null;
        if (drawable3 != null) {
            drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
            drawable4 = drawable3;
        }
        TextView textView3 = this.muteButton;
        if (textView3 != null) {
            textView3.setCompoundDrawables(drawable4, null, null, null);
        }
        TextView textView4 = this.muteButton;
        if (textView4 != null) {
            textView4.setText(getString(R.string.a58));
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 == null) {
            return;
        }
        mediaPlayer2.setVolume(0.0f, 0.0f);
    }

    /**
     * Starts the presenter's load. Results arrive later through onDataLoaded and onMusicLoaded.
     */
    public final void loadSelectedData() {
        MusicPhotoEditPresenter musicPhotoEditPresenter = this.presenter;
        if (musicPhotoEditPresenter == null) {
            return;
        }
        musicPhotoEditPresenter.loadData();
    }

    /**
     * Resets the shared player and picks its source. The source is selectedPath when it is
     * non-blank; for example, a path of "   " falls back to selectedMusic's URL. With neither one,
     * it returns and the player stays idle.
     */
    public final void preparePlayer() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.reset();
            String str = this.selectedPath;
            if (Intrinsics.areEqual(str == null ? null : Boolean.valueOf(!StringsKt.isBlank(str)), Boolean.TRUE)) {
                mediaPlayer.setDataSource(this.selectedPath);
            } else {
                MusicInfo musicInfo = this.selectedMusic;
                if (musicInfo == null) {
                    return;
                }
                mediaPlayer.setDataSource(musicInfo.getUrl());
            }
            mediaPlayer.setLooping(true);
            try {
                // Only a failure of prepareAsync itself is swallowed. Checked exceptions from
                // setDataSource are rethrown unchecked through the outer catch.
                mediaPlayer.prepareAsync();
            } catch (Exception unused) {
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This runs from both onCoverLoaded and onMusicLoaded. It does anything only once a cover and
     * a template with a non-blank id and URL are both present. A template with the same id as
     * boundMusic is skipped, so the animation and audio are not restarted.
     */
    public final void bindCover(MusicInfo data) {
        MusicInfo musicInfo = this.boundMusic;
        if (musicInfo != null && data != null && TextUtils.equals(musicInfo.id, data.id)) {
            return;
        }
        Bitmap bitmap = this.coverBitmap;
        if (bitmap == null || data == null) {
            return;
        }
        String str3 = data.id;
        if (str3 == null || StringsKt.isBlank(str3)) {
            return;
        }
        String url = data.getUrl();
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }
        // boundMusic is recorded only after the animation load is requested, so a skipped template
        // can still bind on a later call.
        AnimationLoader.loadAnimation(this.previewAnim, data, bitmap);
        this.boundMusic = data;
        preparePlayer();
    }

    @Override
    public void onDataLoaded(List<? extends MusicInfo> data) {
        MusicPhotoAdapter musicPhotoAdapter = this.adapter;
        if (musicPhotoAdapter != null) {
            musicPhotoAdapter.setData(data);
        }
        this.dataList = data;
        View exceptionLayout = (ExceptionLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (exceptionLayout == null) {
            return;
        }
        exceptionLayout.setVisibility(8);
    }

    @Override
    public void onMusicLoaded(MusicInfo data) {
        MusicPhotoAdapter musicPhotoAdapter = this.adapter;
        if (musicPhotoAdapter != null) {
            musicPhotoAdapter.setCurrentData(data);
        }
        this.selectedMusic = data;
        bindCover(data);
        View constraintLayout = (ConstraintLayout) findViewById(com.filter.camera.lite.R.id.ly_preview);
        if (constraintLayout == null) {
            return;
        }
        constraintLayout.setVisibility(0);
    }

    @Override
    public void onMusicDownloaded(MusicInfo data) {
        MusicPhotoAdapter musicPhotoAdapter = this.adapter;
        if (musicPhotoAdapter == null) {
            return;
        }
        musicPhotoAdapter.setPendingData(data);
    }

    @Override
    public void onMusicSelected(MusicInfo data) {
        MusicPhotoAdapter musicPhotoAdapter = this.adapter;
        if (musicPhotoAdapter == null) {
            return;
        }
        musicPhotoAdapter.setPendingDataFromStart(data);
    }

    @Override
    public void onMusicPlaying(MusicInfo data, int i) {
        MusicPhotoAdapter musicPhotoAdapter = this.adapter;
        if (musicPhotoAdapter == null) {
            return;
        }
        musicPhotoAdapter.setPlayingDataWithProgress(data, i);
    }

    /**
     * Every event is filed under the page "music_edit_page". The placement and the optional filter
     * value are what vary.
     */
    public final void trackEvent(String placementId, String filter) {
        EventTrackerKt.logEventFullDefaults("music_edit_page", null, placementId, null, null, null, null, null, null, null, filter, null, null, null, null, null, null, 130042, null);
    }

    @Override
    public void showTitle(String title) {
        ToastUtils.show(this, title);
    }

    @Override
    public void showRateDialog() {
        NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setListener(new NoticeDialog.NoticeDialogListener() {
            @Override
            public void onConfirm() {
                AppStoreLauncher.openAppStore(MusicPhotoEditActivity.this, "com.mmxjandroid.txcameracts");
            }

            @Override
            public void onCancel() {
            }
        });
        noticeDialog.setMessage(R.string.anu);
        noticeDialog.setIcon(R.drawable.a7j);
        DialogUtils.safeShow(noticeDialog);
    }

    @Override
    public void onRetry() {
        ExceptionLayout exceptionLayout = (ExceptionLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (exceptionLayout == null) {
            return;
        }
        exceptionLayout.setVisibility(0);
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR);
    }

    @Override
    public void showLoadingState() {
        ExceptionLayout exceptionLayout = (ExceptionLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (exceptionLayout == null) {
            return;
        }
        exceptionLayout.setVisibility(0);
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
    }

    @Override
    public void showLoading() {
        View exceptionLayout = (ExceptionLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (exceptionLayout == null) {
            return;
        }
        exceptionLayout.setVisibility(8);
    }

    /**
     * Shows the overlay before the save starts. While it is visible, onBackPressed ignores back.
     * The saver gets the template, the picked path (null when none was picked) and the photo path.
     * SaveFinishedCallback hides the overlay when the saver invokes it.
     */
    public final void uploadMusic() {
        HintOverlay loadingLayout = (HintOverlay) findViewById(com.filter.camera.lite.R.id.loading_layout);
        if (loadingLayout != null) {
            loadingLayout.showMessage(R.string.a55);
        }
        final class SaveFinishedCallback extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                hideLoading();
                return Unit.INSTANCE;
            }

            public final void hideLoading() {
                HintOverlay loadingLayout2 = (HintOverlay) MusicPhotoEditActivity.this.findViewById(com.filter.camera.lite.R.id.loading_layout);
                if (loadingLayout2 != null) {
                    loadingLayout2.hide();
                }
            }

            public SaveFinishedCallback() {
                super(0);
            }
        }
        MusicVideoSaver.INSTANCE.save(this, this.selectedMusic, this.selectedPath, this.sourcePath, new SaveFinishedCallback());
    }

    /**
     * Adds spacing only at the two ends of the list. With five items, position 0 gets left spacing
     * and position 4 gets right spacing. The else-if means a single item gets only left spacing.
     */
    public static final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = this.spacing;
            } else if (parent.getAdapter() != null) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                Intrinsics.checkNotNull(adapter);
                // With an empty adapter, a view not yet placed (position -1) matches itemCount
                // minus one, which is -1, and so gets right spacing.
                if (position == adapter.getItemCount() - 1) {
                    outRect.right = this.spacing;
                }
            }
        }
    }
}

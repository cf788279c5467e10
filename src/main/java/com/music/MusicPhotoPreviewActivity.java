/*
 * Plays the chosen music over the made picture before it is saved. onCreate reads the MusicInfo
 * under "MUSIC_RECORD", the "form_source" tag sent with every event and the "HAS_SAVE" flag. It
 * then checks that the file at the record's local path exists: if so it loads it as the cover,
 * otherwise exitWithError shows a toast, deletes the temp file in the background and finishes.
 * prepareMediaPlayer sets up a looping player from a raw resource or a file path; onPause,
 * onResume and onDestroy pause, restart and release it. The save button hands the record to
 * TemplateLoader behind a loading overlay.
 */
package com.music;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;

import java.io.File;

import app.widget.HintOverlay;
import app.widget.JsonAnimationView;

import app.music.TemplateLoader;
import app.music.MusicInfo;
import app.music.PictureBitmapLoader;
import app.config.loader.model.EditorLauncher;
import app.cache.storage.AnimationLoader;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.module.storage.file.cleanup.FileCleaner;
import app.editor.layers.loader.BitmapLoader;
import app.ads.camera.module.toast.ToastUtils;
import app.ui.immersive.BaseImmersiveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 音乐预览页
 */
public final class MusicPhotoPreviewActivity extends BaseImmersiveActivity implements View.OnClickListener {
   public ImageView backButton;
   /**
    * Animated view that applyCover fills; a click on it also logs "other" and closes the screen.
    */
   public JsonAnimationView otherButton;
   public View previewButton;
   /**
    * Created in prepareMediaPlayer; onDestroy releases it.
    */
   public MediaPlayer mediaPlayer;
   public MusicInfo musicInfo;
   /**
    * Origin tag from the starting intent, possibly null, sent as the second value of every
    * music_preview_page event.
    */
   public String formSource;
   /**
    * When true the save button is visible; otherwise it is invisible but still takes its space.
    */
   public boolean hasSaved;
   /**
    * Returns Unit so it can serve as the body of the background task in exitWithError.
    */
   public static final Unit deleteTempFile(final String path) {
      FileCleaner.INSTANCE.deleteFile(path);
      return Unit.INSTANCE;
   }

   public void onBackPressed() {
      super.onBackPressed();
      EventTrackerKt.logEventFullDefaults("music_preview_page", formSource, "back", null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
   }

   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      int id = v.getId();
      // Each of the three buttons only logs its own action and finishes; none of them sets a
      // result here.
      if (id != R.id.ze) {
         if (id != R.id.a8z) {
            if (id == R.id.a95) {
               EventTrackerKt.logEventFullDefaults("music_preview_page", formSource, "preview", null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
               this.finish();
            }
         } else {
            EventTrackerKt.logEventFullDefaults("music_preview_page", formSource, "other", null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
            this.finish();
         }
      } else {
         EventTrackerKt.logEventFullDefaults("music_preview_page", formSource, "back", null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
         this.finish();
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      musicInfo = (MusicInfo) getIntent().getParcelableExtra("MUSIC_RECORD");
      formSource = getIntent().getStringExtra("form_source");
      Intent intent = this.getIntent();
      // An absent extra reads as false.
      this.hasSaved = intent == null ? false : intent.getBooleanExtra("HAS_SAVE", false);
      this.backButton = findViewById(R.id.ze);
      this.otherButton = findViewById(R.id.a8z);
      this.previewButton = findViewById(R.id.a95);
      if (this.backButton != null) {
         this.backButton.setOnClickListener((View.OnClickListener) this);
      }

      if (this.previewButton != null) {
         this.previewButton.setOnClickListener((View.OnClickListener) this);
      }

      if (this.otherButton != null) {
         this.otherButton.setOnClickListener((View.OnClickListener) this);
      }

      File coverFile;
      String path;
      // The labelled block takes the record's local path, falling back to "" when the record or
      // its path is null, so the check below sends that case to exitWithError.
      label66:
      {
         MusicInfo info = this.musicInfo;
         if (info != null) {
            String localPath = info.getLocalPath();
            if (localPath != null) {
               path = localPath;
               break label66;
            }
         }

         path = "";
      }

      coverFile = new File(path);
      // Example: a record whose file was deleted gives a non-empty path that fails exists(), so
      // the screen shows a toast and finishes. onCreate still runs to the end after that finish(),
      // so the save button and the player are set up anyway.
      if (!TextUtils.isEmpty(path) && coverFile.exists()) {
         this.loadCover(path);
      } else {
         this.exitWithError();
      }

      // This id comes from a different R class than the other views on this screen.
      TextView saveButton = (TextView) findViewById(com.filter.camera.lite.R.id.tv_save);

      if (saveButton != null) {
         saveButton.setVisibility(this.hasSaved ? 0 : 4);
         if (saveButton != null) {
            saveButton.setOnClickListener(view -> onSaveClick(this, view));
         }
      }

      this.prepareMediaPlayer();
      EventTrackerKt.logNamedEventDefaults("music_preview_page", formSource, null, null, null, null, null, null, null, null, null, 2044, null);
   }

   /**
    * Static so the lambda in onCreate can pass the activity in. It logs under music_edit_page
    * rather than this page's name, shows the loading overlay, and then gives TemplateLoader a
    * callback that hides the overlay again.
    */
   public static final void onSaveClick(final MusicPhotoPreviewActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      EventTrackerKt.logEventFullDefaults("music_edit_page", null, "save", null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066, null);
      HintOverlay loadingLayout = (HintOverlay) activity.findViewById(com.filter.camera.lite.R.id.loading_layout);
      if (loadingLayout != null) {
         loadingLayout.showMessage(R.string.a55);
      }

      // The music path and local path are passed as null when there is no record.
      TemplateLoader.INSTANCE.prepare(activity, activity.musicInfo, activity.musicInfo == null ? null : activity.musicInfo.getMusicPath(), activity.musicInfo == null ? null : activity.musicInfo.getLocalPath(), (new Function0<Unit>() {
         public Unit invoke() {
            this.hideLoading();
            return Unit.INSTANCE;
         }

         // Looks the overlay up again when called instead of keeping the earlier reference.
         public final void hideLoading() {
            HintOverlay loadingLayout = (HintOverlay) activity.findViewById(com.filter.camera.lite.R.id.loading_layout);
            if (loadingLayout != null) {
               loadingLayout.hide();
            }

         }
      }));
   }

   /**
    * Pauses first if playing, then releases; super.onDestroy runs last.
    */
   public void onDestroy() {
      MediaPlayer player = this.mediaPlayer;
      Boolean playing = player == null ? null : player.isPlaying();
      if (Intrinsics.areEqual(playing, true)) {
         player = this.mediaPlayer;
         if (player != null) {
            player.pause();
         }
      }

      player = this.mediaPlayer;
      if (player != null) {
         player.release();
      }

      super.onDestroy();
   }

   public void onPause() {
      MediaPlayer player = this.mediaPlayer;
      // A null player gives a null flag, which areEqual treats as not equal to true, so nothing is
      // paused.
      Boolean playing = player == null ? null : player.isPlaying();
      if (Intrinsics.areEqual(playing, true)) {
         player = this.mediaPlayer;
         if (player != null) {
            player.pause();
         }
      }

      super.onPause();
   }

   public void onResume() {
      super.onResume();
      // Starts the player on every resume, which also restarts playback that onPause paused.
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.start();
      }

   }

   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only request code 2 is handled here; every other code goes to the default handling.
      if (requestCode == 2) {
         this.handleResult(resultCode, data);
      } else {
         super.onActivityResult(requestCode, resultCode, data);
      }

   }

   public final void handleResult(int resultCode, Intent data) {
      switch (resultCode) {
         // -1 is RESULT_OK: opens the activity named by EditorLauncher with the given flags, and
         // this method itself does not finish.
         case -1:
            Intent intent = new Intent(this, EditorLauncher.INSTANCE.activityClass());
            intent.setFlags(67239936);
            this.startActivity(intent);
            break;
         // Result 3 is passed up unchanged to this screen's caller and the screen closes; any
         // other code is ignored.
         case 3:
            this.setResult(3);
            this.finish();
      }

   }

   /**
    * Prepared listener: starts playback once the player reports that it is ready.
    */
   public static final void startPlayback(final MediaPlayer player) {
      player.start();
   }

   /**
    * Picks the source from the record. For online-flagged records the music path is parsed as an
    * integer and opened as a raw resource. Otherwise it is used as a file path, but only if it is
    * non-empty and exists. Looping is set before prepare(). Any exception from parsing, opening or
    * preparing ends the method without being rethrown.
    */
   public final void prepareMediaPlayer() {
      try {
         mediaPlayer = new MediaPlayer();
         if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(MusicPhotoPreviewActivity::startPlayback);
         }

         Boolean onlineSource = this.musicInfo == null ? null : this.musicInfo.isOnlineSource();
         if (Intrinsics.areEqual(onlineSource, true)) {
            MusicInfo info = this.musicInfo;
            if (info != null) {
               // the music path holds a raw resource id here
               AssetFileDescriptor assetFileDescriptor = this.getResources().openRawResourceFd(Integer.parseInt(info.getMusicPath()));
               if (this.mediaPlayer != null) {
                  this.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
               }
               // The caller owns the descriptor, so it is closed once setDataSource has returned.
               assetFileDescriptor.close();
            }
         } else {
            MusicInfo info = this.musicInfo;
            String musicPath;
            if (info == null) {
               musicPath = null;
            } else {
               musicPath = info.getMusicPath();
            }

            // With no usable path no data source is set, and the catch below ends setup when
            // prepare() fails.
            if (musicPath != null && musicPath.length() != 0 && (new File(musicPath)).exists()) {
               if (this.mediaPlayer != null) {
                  this.mediaPlayer.setDataSource(musicPath);
               }
            }
         }

         if (this.mediaPlayer != null) {
            this.mediaPlayer.setLooping(true);
         }

         if (this.mediaPlayer != null) {
            this.mediaPlayer.prepare();
         }
      } catch (Exception e) {
      }

   }

   /**
    * Shows a long toast, deletes the record's temp file off the main thread when its path is
    * non-empty, then finishes.
    */
   public final void exitWithError() {
      String message = this.getString(R.string.qr);
      ToastUtils.show(this, message, 1);
      MusicInfo info = this.musicInfo;
      String tempPath;
      if (info == null) {
         tempPath = null;
      } else {
         tempPath = info.getTempPath();
      }

      if (tempPath != null && tempPath.length() != 0) {
         final String path = tempPath;
         Task.callInBackground(() -> deleteTempFile(path));
      }

      this.finish();
   }

   /**
    * Fills otherButton only when the record has a non-blank cover URL and a non-blank music path;
    * a null record or a blank field leaves it untouched.
    */
   public final void applyCover(MusicInfo info, Bitmap bitmap) {
      if (info != null) {
         String picUrl = info.coverUrl;
         if (picUrl != null && !StringsKt.isBlank(picUrl)) {
            String musicPath = info.getMusicPath();
            if (musicPath != null && !StringsKt.isBlank(musicPath)) {
               AnimationLoader.loadAnimation(this.otherButton, info, bitmap);
            }
         }
      }

   }
   /**
    * Loads the bitmap at the path onCreate has already checked, lets PictureBitmapLoader adjust it
    * with the current record, then hands the result to applyCover.
    */
   public final void loadCover(final String picUrl) {
      BitmapLoader.loadBitmap(this, picUrl, bitmap -> {
        bitmap = PictureBitmapLoader.INSTANCE.load(bitmap,musicInfo);
        applyCover(musicInfo, bitmap);
      });
   }

   @Override
   public int getLayoutId() {
      return R.layout.az;
   }

}

/*
 * Shows the end screen once a photo music piece is made. onCreate reads the MusicInfo that
 * Launcher.launch put under "MUSIC_RECORD", wires the views in initViews and logs a page view.
 * Each throttled click is logged through trackAction and then does one of four things: closes the
 * screen with a result for the caller (RESULT_OK for confirm, 3 for redo, none for back), opens
 * MusicPreviewLauncher with the same record, or opens a feedback web page. The hint text is chosen
 * from VIP status when the screen is created.
 */
package com.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import app.widget.WebViewActivity;

import app.music.MusicInfo;
import app.music.MusicPreviewLauncher;
import app.photo.permission.PhotoPermissionHelper;
import app.cache.storage.Throttle;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.api.VipManager;
import app.ui.immersive.BaseImmersiveActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 照片音乐结束页
 */
public final class MusicPhotoFinishActivity extends BaseImmersiveActivity implements View.OnClickListener {

  /**
   * Shared entry point; callers go through INSTANCE.launch so the record reaches onCreate under
   * the key it reads.
   */
  public static final Launcher INSTANCE = new Launcher(null);
  public ImageView backButton;
  public TextView okButton;
  public View againButton;
  public ImageView coverImage;
  public View previewButton;
  public TextView feedbackButton;
  public TextView hintText;
  /**
   * Null when the starting intent carried no record; preview launches then pass null on, and
   * initViews gives Glide a null source.
   */
  public MusicInfo musicInfo;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The back key logs the same "back" action as the back button but sets no result.
    trackAction("back");
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    // A click that Throttle rejects does nothing at all, not even the event log.
    if(!Throttle.allowShort()) return;
    switch (v.getId()) {
      case R.id.ze:
        trackAction("back");
        finish();
        break;

      case R.id.ays:
        trackAction("ok");
        // Only this button sets RESULT_OK for the caller's onActivityResult.
        setResult(Activity.RESULT_OK);
        finish();
        break;

      case R.id.b1d:
        // The music editor is started before this screen finishes, and result 3 lets the caller
        // tell a redo from a confirm.
        PhotoPermissionHelper.INSTANCE.showMusicEdit(this, "");
        trackAction("again");
        setResult(3);
        finish();
        break;

      case R.id.a98:
        trackAction("preview");
        // The preview button and the cover image open the same preview; only the logged action
        // differs.
        MusicPreviewLauncher.launch(this,musicInfo,"music_end_page",false,8,null);
        break;

      case R.id.a0y:
        trackAction("photo");
        MusicPreviewLauncher.launch(this,musicInfo,"music_end_page",false,8,null);
        break;

      case R.id.ayk:
        trackAction("feedback");
        Intent intent = new Intent(MusicPhotoFinishActivity.this,
            WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_title", getString(R.string.v3));
        intent.putExtra("extra_url",
            "https://wj.qq.com/s2/SURVEY_ID/SURVEY_KEY");
        startActivity(intent);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read before initViews, which uses it for the cover.
    musicInfo = getIntent().getParcelableExtra("MUSIC_RECORD");
    initViews();
    EventTrackerKt.logNamedEventDefaults("music_end_page", null, null, null, null, null, null, null, null, null, null, 2046, null);
  }

  public final void initViews() {
    backButton = findViewById(R.id.ze);
    okButton = findViewById(R.id.ays);
    againButton = findViewById(R.id.b1d);
    feedbackButton = findViewById(R.id.ayk);
    coverImage = findViewById(R.id.a0y);
    previewButton = findViewById(R.id.a98);
    hintText = findViewById(R.id.b3c);
    if (backButton != null)
      backButton.setOnClickListener(this);
    if (okButton != null)
      okButton.setOnClickListener(this);
    if (againButton != null)
      againButton.setOnClickListener(this);
    if (previewButton != null)
      previewButton.setOnClickListener(this);
    if (feedbackButton != null)
      feedbackButton.setOnClickListener(this);
    if (coverImage != null)
      coverImage.setOnClickListener(this);
    // VIP state is read once here, so the hint does not follow a change made while the screen is
    // open.
    if (VipManager.INSTANCE.isVip()) {
      if (hintText != null)
        hintText.setText(R.string.a5_);
    } else {
      if (hintText != null)
        hintText.setText(R.string.a59);
    }
    Glide.with(this).load(musicInfo == null ? null : musicInfo.getLocalPath()).into(coverImage);
  }

  /**
   * Every click and the back key log under the same page name, with the action as the only value
   * that changes.
   */
  public final void trackAction(String action) {
    EventTrackerKt.logEventFullDefaults("music_end_page", null, action, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066, null);
  }

  @Override
  public int getLayoutId() {
    return R.layout.ay;
  }

  public static final class Launcher {

    public Launcher() {
    }

    /**
     * Both arguments must be non-null or checkNotNullParameter throws; the outcome comes back to
     * context's onActivityResult with requestCode.
     */
    public final void launch(Activity context, int requestCode, MusicInfo bean) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(bean, "bean");
      Intent intent = new Intent(context, MusicPhotoFinishActivity.class);
      intent.putExtra("MUSIC_RECORD", bean);
      context.startActivityForResult(intent, requestCode);
    }

    /**
     * Constructor taking the Kotlin marker, used to build INSTANCE; it simply delegates to the
     * plain constructor.
     */
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }
}

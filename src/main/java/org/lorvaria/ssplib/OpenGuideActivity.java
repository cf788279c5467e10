package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.report.analytics.Reporter;

public final class OpenGuideActivity extends Activity implements View.OnClickListener {

  public static final String KEY_PACKAGE_NAME = StringDecryptor.decrypt("");
  public static final Companion Companion = new Companion(null);

  public String packageNameOut;

  private final void init() {
    try {
      String packageName;
      Intent intent = getIntent();
      if (intent != null) {
        packageName = intent.getStringExtra(KEY_PACKAGE_NAME);
      } else {
        packageName = null;
      }
      if (packageName == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      packageNameOut = packageName;
      PackageInfo appInfo = getPackageManager().getPackageInfo(packageNameOut,
          PackageManager.GET_META_DATA);
      CharSequence nameByPackageName = getPackageManager().getApplicationLabel(appInfo.applicationInfo);
      Drawable iconByPackageName = getPackageManager().getApplicationIcon(appInfo.applicationInfo);
      ImageView ivAppIcon = findViewById(R.id.ssp_guide_icon);
      ivAppIcon.setImageDrawable(iconByPackageName);
      TextView tvAppTitle = findViewById(R.id.ssp_guide_title);
      String title = StringDecryptor.decrypt("");
      Intrinsics.checkNotNullExpressionValue(tvAppTitle, title);
      tvAppTitle.setText(nameByPackageName);

      Reporter.reportShow(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    } catch (Exception e) {
      if (SspSdkKt.DEBUG) {
        Log.d(StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("") + e);
      }
      finish();
      return;
    }

    ImageView ivClose = findViewById(R.id.ssp_guide_close);
    ivClose.setOnClickListener(this);

    TextView tvOpenApp = findViewById(R.id.ssp_guide_open_app);
    tvOpenApp.setOnClickListener(this);

    TextView tvOpenCancel = findViewById(R.id.ssp_guide_open_cancel);
    tvOpenCancel.setOnClickListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ssp_activity_guide_open);
    init();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    // 返回键按关闭上报
    Reporter.reportClose(
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(
            "")
        , StringDecryptor.decrypt(""));
  }

  @Override
  public void onClick(View v) {
    String extra = StringDecryptor.decrypt("");
    Integer id = null;
    if (v != null) {
      id = v.getId();
    }
    if (id == null || id != R.id.ssp_guide_close && id != R.id.ssp_guide_open_cancel) {
      if (id == null || id != R.id.ssp_guide_open_app) {
        return;
      }
    }
    if (id != null && id == R.id.ssp_guide_open_cancel) {
      extra = StringDecryptor.decrypt("");
    }
    if (id != null && id == R.id.ssp_guide_open_app) {
      LaunchHelper.INSTANCE.launchActivity(getApplicationContext(),
          getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageNameOut));

      // 跳转应用后上报
      Reporter.reportClick(
          StringDecryptor.decrypt(""), StringDecryptor.decrypt(
              "")
      );
      if (SspSdkKt.DEBUG) {
        Log.d(StringDecryptor.decrypt(
            ""), StringDecryptor.decrypt(
            ""));
      }
    } else {
      if (SspSdkKt.DEBUG) {
        Log.d(StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""));
      }

      // 选择取消，视为点击关闭按钮处理
      Reporter.reportClose(
          StringDecryptor.decrypt(
              ""), StringDecryptor.decrypt(
              "")
          , extra);
    }
    finish();
  }

  public static final class Companion {
    public Companion() {
    }

    public final void startActivity(Context context, String packageName) {
      Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
      Intent intent = new Intent();
      intent.setComponent(new ComponentName(context, OpenGuideActivity.class));
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      intent.putExtra(KEY_PACKAGE_NAME, packageName);
      try {
        LaunchHelper.INSTANCE.launchActivity(context, intent);
      } catch (Exception e) {
        if (SspSdkKt.DEBUG) {
          Log.d(StringDecryptor.decrypt(""),
              StringDecryptor.decrypt("") + e);
        }
      }
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}

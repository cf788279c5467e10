package com.bramerel.edit.free.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mmxjandroid.txcameracts.R;

import androidx.fragment.app.Fragment;

import app.data.content.WallpaperFragment;
import app.data.content.ui.wallpaper.WallpaperCategoryFragment;
import app.ui.immersive.BaseImmersiveActivity;

/**
 * Wallpaper home (route wallpaper): hosts the wallpaper page with its categories; choosing a
 * wallpaper there opens it to be set on the home or lock screen. The link's {@code mode=1} (the
 * wallpaper server's mode of videos) hosts the video wallpaper list instead of the pictures.
 */
public final class WallPaperActivity extends BaseImmersiveActivity {

    public static void start(Context context, String fromSource) {
        Intent intent = new Intent(context, WallPaperActivity.class);
        intent.putExtra("form_source", fromSource);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fun_wallpaper_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = "1".equals(getIntent().getStringExtra("mode")) ? new WallpaperCategoryFragment() : new WallpaperFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fun_wallpaper_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}

package com.bramerel.edit.free.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mmxjandroid.txcameracts.R;

import app.data.content.WallpaperFragment;
import app.ui.immersive.BaseImmersiveActivity;

/**
 * Wallpaper home (route wallpaper): hosts the wallpaper page with its categories; choosing a
 * wallpaper there opens it to be set on the home or lock screen.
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
            WallpaperFragment fragment = new WallpaperFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fun_wallpaper_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}

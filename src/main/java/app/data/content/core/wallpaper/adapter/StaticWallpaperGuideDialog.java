package app.data.content.core.wallpaper.adapter;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.data.content.core.wallpaper.WallpaperGuideViewIds;
import app.data.content.core.wallpaper.WallpaperGuideLayouts;
import app.ads.camera.module.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class StaticWallpaperGuideDialog extends DialogFragment {
    public static final void onCloseClick(StaticWallpaperGuideDialog adLoader, View view) {
        Intrinsics.checkNotNullParameter(adLoader, StringDecoder.decode(""));
        adLoader.dismissSelf();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(1024);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.gravity = 17;
                window.setDimAmount(0.0f);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        return layoutInflater.inflate(WallpaperGuideLayouts.dialog_static_wallpaper_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), getContext(), StringDecoder.decode(""), true);
        View view2 = getView();
        ((ConstraintLayout) (view2 == null ? null : view2.findViewById(WallpaperGuideViewIds.cl_root_view))).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                StaticWallpaperGuideDialog.onCloseClick(StaticWallpaperGuideDialog.this, view);
            }
        });
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        try {
            super.show(fragmentManager, str);
        } catch (Exception e) {
        }
    }

    public final void dismissSelf() {
        dismissAllowingStateLoss();
    }

    public final void showIn(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, StringDecoder.decode(""));
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
        show(supportFragmentManager, StringDecoder.decode(""));
    }
}

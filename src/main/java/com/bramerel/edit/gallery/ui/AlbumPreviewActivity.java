package com.bramerel.edit.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import app.cache.util.AppFacade;
import app.gallery.module.base.callback.PreviewCallback;
import app.gallery.module.common.preview.PreviewLauncher;
import app.ui.immersive.BaseImmersiveActivity;

/**
 * Shows pictures full screen, one at a time (tap to go to the next one); back or the close button
 * hands the picture to the request's {@link PreviewCallback}.
 */
public final class AlbumPreviewActivity extends BaseImmersiveActivity {
    public ArrayList<String> paths = new ArrayList<>();
    public int index;
    public PreviewCallback callback;

    /** Opens the preview the intent of {@link PreviewLauncher.DownloadTask} asks for. */
    public static void open(Intent intent) {
        Context context = AppFacade.getContext();
        if (intent == null || context == null) {
            return;
        }
        if (intent.getComponent() == null) {
            intent.setClass(context, AlbumPreviewActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the pictures of {@code request} (its paths) with its preview callback. */
    public static void start(app.album.common.PhotoRequest request) {
        PreviewLauncher.DownloadTask task = new PreviewLauncher.DownloadTask();
        task.setActivity(request.getActivity());
        task.setPath(request.builder.getPaths());
        task.setCallback(request.builder.previewCallback);
        Context context = request.getActivity() != null ? request.getActivity() : AppFacade.getContext();
        Intent intent = task.getIntent();
        if (intent.getComponent() == null && context != null) {
            intent.setClass(context, AlbumPreviewActivity.class);
        }
        open(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra(PreviewLauncher.EXTRA_PATHS);
        if (list != null) {
            paths = list;
        }
        Serializable extra = getIntent().getSerializableExtra(PreviewLauncher.EXTRA_CALLBACK);
        callback = extra instanceof PreviewCallback ? (PreviewCallback) extra : new PreviewCallback();
        if (paths.isEmpty()) {
            finish();
            return;
        }
        findViewById(R.id.iv_preview_close).setOnClickListener(v -> close());
        findViewById(R.id.iv_preview_picture).setOnClickListener(v -> {
            if (paths.size() > 1) {
                index = (index + 1) % paths.size();
                showPicture();
            }
        });
        showPicture();
    }

    public final void showPicture() {
        ImageView picture = findViewById(R.id.iv_preview_picture);
        Glide.with(this).load(new File(paths.get(index))).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(picture);
        ((TextView) findViewById(R.id.tv_preview_index)).setText((index + 1) + "/" + paths.size());
    }

    @Override
    public void onBackPressed() {
        close();
    }

    public final void close() {
        callback.onPreviewClosed(this, paths.isEmpty() ? null : paths.get(index));
    }
}

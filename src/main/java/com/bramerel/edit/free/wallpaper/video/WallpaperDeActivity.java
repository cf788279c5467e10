package com.bramerel.edit.free.wallpaper.video;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.edit.free.wallpaper.controler.PtWallPaperService;
import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.wallpaper.helper.WallpaperSetter;
import app.cache.util.AppFacade;
import app.data.content.wallpaper.core.task.model.WallpaperDownloadFile;
import app.ui.immersive.BaseImmersiveActivity;
import app.wallpaper.core.module.classify.data.bean.EventTracker;
import app.wallpaper.core.module.classify.data.bean.WallpaperItem;
import app.wallpaper.download.WallpaperDownloadDialog;

/**
 * A category's wallpapers one by one (swiped), opened at the chosen one. "Set" downloads the
 * wallpaper into the app's wallpaper folder, then a picture is offered for the home screen, the
 * lock screen or both; a video becomes the live wallpaper played by {@link PtWallPaperService}.
 */
public final class WallpaperDeActivity extends BaseImmersiveActivity {
    public static final String EXTRA_CATEGORY = "extra_category";
    public static final String EXTRA_LIST = "extra_list";
    public static final String EXTRA_POSITION = "extra_position";
    public static final String EXTRA_REQUEST = "extra_request";
    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_HOT = "extra_hot";

    private static final String PREFS = "wallpaper_video";
    private static final String KEY_VIDEO = "video_path";

    public EventTracker category;
    public List<WallpaperItem> items = new ArrayList<>();
    public int position;
    public int mode;
    public boolean hot;
    public ViewPager pager;
    public final WallpaperSetter wallpaperHelper = new WallpaperSetter();

    public static void start(Context context, EventTracker category, ArrayList list, int position,
                             app.wallpaper.core.module.classify.data.request.DownloadTask request, int mode, boolean isHot) {
        if (context == null || list == null || list.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, WallpaperDeActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_LIST, new ArrayList<Object>(list));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_REQUEST, request);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_HOT, isHot);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The folder downloaded wallpapers are kept in. */
    public static File folder() {
        return new File(AppFacade.getContext().getFilesDir(), "wallpaper");
    }

    /** Where the downloaded wallpaper file of that name is kept. */
    public static File fileFor(String name) {
        return new File(folder(), name);
    }

    /** The video the live wallpaper plays; empty when none was chosen. */
    public static String getVideoPath() {
        SharedPreferences prefs = AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY_VIDEO, "");
    }

    public static void setVideoPath(String path) {
        AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_VIDEO, path).apply();
    }

    /** Redraws the shown wallpapers (e.g. after their files changed). */
    public static void refreshAll(WallpaperDeActivity activity) {
        if (activity != null && activity.pager != null && activity.pager.getAdapter() != null) {
            activity.pager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fun_wallpaper_detail;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        category = (EventTracker) intent.getSerializableExtra(EXTRA_CATEGORY);
        Object list = intent.getSerializableExtra(EXTRA_LIST);
        if (list instanceof List) {
            items = (List<WallpaperItem>) list;
        }
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        mode = intent.getIntExtra(EXTRA_MODE, 0);
        hot = intent.getBooleanExtra(EXTRA_HOT, false);
        if (items.isEmpty()) {
            finish();
            return;
        }
        TextView title = findViewById(R.id.fun_wallpaper_detail_title);
        pager = findViewById(R.id.fun_wallpaper_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int at) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                WallpaperItem item = items.get(at);
                File file = fileFor(item.getFileName());
                Glide.with(image).load(file.exists() && !item.isVideo() ? file : item.getThumbUrl())
                        .placeholder(R.drawable.a4l).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int at, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int at) {
                position = at;
                title.setText(items.get(at).getTitle());
            }
        });
        position = Math.max(0, Math.min(position, items.size() - 1));
        pager.setCurrentItem(position, false);
        title.setText(items.get(position).getTitle());
        findViewById(R.id.fun_wallpaper_detail_back).setOnClickListener(v -> finish());
        findViewById(R.id.fun_wallpaper_set).setOnClickListener(v -> onSetClick());
    }

    /** Downloads the shown wallpaper (unless it is there already), then sets it. */
    public void onSetClick() {
        WallpaperItem item = items.get(position);
        File file = fileFor(item.getFileName());
        if (file.exists() && file.length() > 0) {
            apply(item, file);
            return;
        }
        WallpaperDownloadDialog dialog = new WallpaperDownloadDialog(this);
        dialog.showDownload(new WallpaperDownloadFile(item.getUrl(), item.getFileName()), new WallpaperDownloadDialog.DownloadTask() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    refreshAll(WallpaperDeActivity.this);
                    apply(item, file);
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(WallpaperDeActivity.this, R.string.fun_wallpaper_download_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A picture goes to the home/lock screen menu; a video becomes the live wallpaper. */
    public void apply(WallpaperItem item, File file) {
        if (!item.isVideo()) {
            wallpaperHelper.showWallpaperSettingMenu(this, file.getAbsolutePath(), null, "wallpaper_detail",
                    true, category == null ? null : category.getName());
            return;
        }
        setVideoPath(file.getAbsolutePath());
        ComponentName service = new ComponentName(this, PtWallPaperService.class);
        android.app.WallpaperInfo current = WallpaperManager.getInstance(this).getWallpaperInfo();
        if (current != null && service.equals(current.getComponent())) {
            sendBroadcast(new Intent(StringDecryptor.decrypt("FBpdNBkENU40AQ01STQdBBg=")).setPackage(getPackageName()));
            return;
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, service);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        }
    }

    @Override
    public void onDestroy() {
        wallpaperHelper.release();
        super.onDestroy();
    }
}

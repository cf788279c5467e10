package app.data.content.core.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import app.data.content.core.wallpaper.WallpaperGuideViewIds;
import app.wallpaper.core.module.classify.data.bean.WallpaperItem;
import app.data.content.core.wallpaper.WallpaperGuideLayouts;
import app.data.content.core.wallpaper.WallpaperPlayerDrawables;
import app.media.DensityUtil;
import app.ads.camera.module.StringDecoder;

public class WallpaperPlaylistAdapter extends RecyclerView.Adapter<WallpaperPlaylistAdapter.PlaylistViewHolder> {
    public final Context context;
    public List<WallpaperItem> items;

    public WallpaperPlaylistAdapter(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        Point size = new Point();
        size.x = metrics.widthPixels;
        size.y = metrics.heightPixels;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int index) {
        WallpaperItem item = items.get(index);
        String url = item.getUrl();
        ImageView thumb = holder.getThumb();

        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()){
                // Pass
            } else {
                loadImage(holder, url, thumb);
            }
        }
    }

    public void setItems(List<WallpaperItem> items) {
        this.items = items;
    }

    /** The same as {@link #setItems}, as the video list player names it. */
    public void setList(List<WallpaperItem> items) {
        setItems(items);
    }
    public final void loadImage(PlaylistViewHolder holder, String url, ImageView imageView) {
        ViewGroup rootView = holder.getRootView();
        rootView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
            .asBitmap()
            .error(WallpaperPlayerDrawables.ic_default_placeholder_330_600)
            .placeholder(WallpaperPlayerDrawables.ic_default_placeholder_330_600);

        requestBuilder.addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .load(url)
            .into(imageView);
    }

        @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View root = LayoutInflater.from(context).inflate(WallpaperGuideLayouts.view_wall_paper_holder, parent, false);
        Point size = DensityUtil.getScreenSize(parent.getContext());

        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = size.x;
        params.height = size.y;
        root.setLayoutParams(params);

        return new PlaylistViewHolder(root);
    }

    public static class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout playerRoot;
        public ImageView thumb;
        public ViewGroup rootView;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            this.thumb = itemView.findViewById(WallpaperGuideViewIds.img_thumb);
            this.playerRoot = itemView.findViewById(WallpaperGuideViewIds.list_player_root);
            this.rootView = itemView.findViewById(WallpaperGuideViewIds.root_view);
        }

        public ImageView getThumb() {
            return thumb;
        }

        public ViewGroup getRootView() {
            return rootView;
        }

        // The video list player's names: the cover over the video, and the frame the player goes into.
        public ImageView getCover() {
            return thumb;
        }

        public FrameLayout getContainer() {
            return playerRoot;
        }
    }
}

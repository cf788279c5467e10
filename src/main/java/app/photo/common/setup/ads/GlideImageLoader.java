package app.photo.common.setup.ads;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mmxjandroid.txcameracts.R;

import app.lib.common.common.provider.RemoteImageLoader;
import app.lib.common.common.util.ContextCheck;

/**
 * Glide-backed image loader; use getInstance() for the shared copy, although the public
 * constructor still allows others.
 */
public class GlideImageLoader implements RemoteImageLoader {

    public GlideImageLoader() {
    }

    /**
     * The nested holder delays creating the instance until getInstance() is first called; class
     * initialisation keeps it to a single instance.
     */
    public static final class Holder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return Holder.INSTANCE;
    }




    @Override
    public void pause(Context context) {
        // Unlike the other methods, this one does not check the context before calling Glide.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resume(Context context) {
        // Every loader returns without doing anything when the context fails ContextCheck, so no
        // image or placeholder is set.
        boolean valid = ContextCheck.isValid(context);
        if (!valid) return;
        Glide.with(context).resumeRequests();
    }

    /**
     * 展示图片
     */
    @Override
    public void loadThumbnail(Context context, String url, ImageView imageView) {
        boolean valid = ContextCheck.isValid(context);
        if (!valid) return;
        // centerCrop() and transform(new CenterCrop()) both apply a centre crop, and the result is
        // decoded at 200x200.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)     // 缓存策略
                .transform(new CenterCrop())                 // 中心裁剪
                .placeholder(R.drawable.ld)        // 占位图
                .into(imageView);
    }


    @Override
    public void loadSized(Context context, ImageView imageView, String url, int width, int height) {
        boolean valid = ContextCheck.isValid(context);
        if (!valid) return;
        Glide.with(context)
                .load(url).override(width, height).into(imageView);
    }

    @Override
    public void loadSimple(Context context, String url, ImageView imageView) {
        boolean valid = ContextCheck.isValid(context);
        if (!valid) return;
        Glide.with(context)
                .load(url).into(imageView);
    }

    @Override
    public void loadRounded(Context context,
                            String url,
                            ImageView imageView) {
        boolean ok = ContextCheck.isValid(context);
        if (!ok) return;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ld)
                .into(imageView);
    }



}

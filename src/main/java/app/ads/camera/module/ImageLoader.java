/*
 * Loads remote or local pictures into ImageViews through Glide, rewriting the address before each
 * request. loadImage shows the error drawable for an empty address and otherwise hands off to
 * loadWithGlide. loadWithGlide finds the host Activity and drops the load when that Activity is
 * missing, finishing or destroyed. It then either drives a CustomViewTarget that keeps the view's
 * scale type or loads straight into the view at high priority. withWebpFormat and its aliases
 * append format=webp, while loadResized replaces the query with size and webp parameters. The
 * $default variants fill omitted arguments from a bit mask before delegating, and toUrl and toUri
 * turn bare file paths into file addresses.
 */
package app.ads.camera.module;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * 统一图片加载工具类 - 基于Glide的通用图片加载方案
 * 
 * 设计原则：
 * - 对不需要处理的图片，直接使用原URL
 * - 对需要压缩的图片，自动添加WebP格式参数
 * - 对以webp结尾或非HTTP开头的URL，不添加参数
 * - 对Facebook等特殊域名，避免添加format=webp参数
 */
public final class ImageLoader {
    
    // 不添加WebP参数的图片服务器列表
    @NotNull
    public static final ArrayList<String> ALLOWED_HOSTS = CollectionsKt.arrayListOf(new String[]{
        "https://platform-lookaside.fbsbx.com/"
    });
    
    /**
     * 加载图片 - 基于Glide，对不需要处理的图片直接使用原URL，对需要压缩的图片自动添加WebP参数
     * 
     * @param imageView 目标ImageView
     * @param imageUrl 原始图片URL
     * @param placeholderResId 占位图资源ID
     * @param errorResId 错误图资源ID
     * @param diskCacheStrategy 磁盘缓存策略
     * @param isOriginSized 为true时为URL添加WebP格式参数
     * @param isUseSimpleLoad 为true时通过自定义Target加载，否则以高优先级直接加载到ImageView
     */
    public static final void loadImage(@NotNull final ImageView imageView, 
                                @Nullable final String imageUrl, 
                                @DrawableRes final int placeholderResId, 
                                @DrawableRes final int errorResId, 
                                @NotNull final DiskCacheStrategy diskCacheStrategy, 
                                final boolean isOriginSized, 
                                final boolean isUseSimpleLoad) {
        // 空URL检查，直接显示错误图
        if (imageUrl == null || imageUrl.isEmpty()) {
            // A null or empty address never reaches Glide, so no placeholder is shown and no cache
            // strategy applies; the error resource is set directly on the view.
            imageView.setImageResource(errorResId);
            return;
        }
        
        // 使用Glide加载图片，在loadWithGlide内部处理URL转换
        loadWithGlide(imageView, imageUrl, placeholderResId, errorResId, diskCacheStrategy, isOriginSized, isUseSimpleLoad);
    }
    
    /**
     * loadImage的默认参数版本，mask中置位的参数使用默认值
     */
    public static void loadImage$default(ImageView imageView, String imageUrl, int placeholderResId, int errorResId,
                                DiskCacheStrategy diskCacheStrategy, boolean isOriginSized, boolean isUseSimpleLoad,
                                int mask, Object marker) {
        // Bit 0x02 resets the placeholder to 0, 0x04 resets the error drawable, 0x08 sets caching
        // to AUTOMATIC, 0x10 turns WebP on and 0x20 turns the custom target off. For example, mask
        // 0x18 loads with AUTOMATIC caching and format=webp while keeping the given drawables.
        // Each bit here sits one place lower than in loadWithGlide$default.
        int placeholder = (mask & 2) != 0 ? 0 : placeholderResId;
        int error = (mask & 4) != 0 ? 0 : errorResId;
        DiskCacheStrategy strategy = (mask & 8) != 0 ? DiskCacheStrategy.AUTOMATIC : diskCacheStrategy;
        boolean webp = (mask & 0x10) != 0 ? true : isOriginSized;
        boolean simpleLoad = (mask & 0x20) != 0 ? false : isUseSimpleLoad;
        loadImage(imageView, imageUrl, placeholder, error, strategy, webp, simpleLoad);
    }
    
    /**
     * 使用Glide加载图片
     */
    /** The address Glide loads for a picture: a local file's path as a file address, any other address as it is. */
    public static String toUrl(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return android.net.Uri.fromFile(new java.io.File(path)).toString();
    }

    /**
     * Glide.with(activity) ties the request to that Activity's lifecycle, which is why a live
     * Activity is required first. Both branches apply centerCrop and dontAnimate. They differ only
     * in the target, the SIZE_ORIGINAL override and the HIGH priority.
     */
    public static final void loadWithGlide(@NotNull ImageView imageView, @Nullable String imageUrl, @DrawableRes int placeholderResId, @DrawableRes int errorResId, @NotNull DiskCacheStrategy diskCacheStrategy, boolean isOriginSized, boolean isUseSimpleLoad) {
        Ref.LongRef startTime = new Ref.LongRef();
        startTime.element = System.currentTimeMillis();
        
        final Context context = imageView.getContext();
        
        // Context为空时直接返回，不进行任何操作
        if (context == null) {
            return;
        }
        
        // 尝试获取Activity实例
        Activity activity = null;
        // Only the view's own context is checked, plus the base context directly under one
        // ContextWrapper. A deeper wrapper chain leaves activity null and the load is skipped,
        // whereas loadResized walks the whole chain.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                activity = (Activity) baseContext;
            }
        }
        
        // Activity为空或已结束时直接返回
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        
        // 使用自定义Target实现，以便在加载完成后恢复原始ScaleType
        if (isUseSimpleLoad) {
            // 保持原始ScaleType的极简Target
            CustomViewTarget<ImageView, Drawable> customTarget = new CustomViewTarget<ImageView, Drawable>(imageView) {
                // 记录原始ScaleType
                public final ImageView.ScaleType originalScaleType = imageView.getScaleType();
                
                // originalScaleType is read when the target is built, before onResourceLoading
                // switches the view to FIT_CENTER. The loaded picture therefore gets back the
                // scale type the layout gave it, while placeholder and error drawables are shown
                // centered.
                @Override
                public void onResourceReady(@NotNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // 恢复原始ScaleType并设置图片
                    imageView.setScaleType(originalScaleType);
                    imageView.setImageDrawable(resource);
                }
                
                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // 清除时恢复FIT_CENTER
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageDrawable(placeholder);
                }
                
                @Override
                protected void onResourceLoading(@Nullable Drawable placeholder) {
                    // 加载开始时保持FIT_CENTER
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageDrawable(placeholder);
                }
                
                // After a failure the view stays in FIT_CENTER showing the error drawable; the
                // original scale type returns only with a later successful load through this path.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // 加载失败时保持FIT_CENTER
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageDrawable(errorDrawable);
                }
            };
            
            // 构建请求，应用centerCrop和无动画
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                    .load(isOriginSized ? withWebpFormat(imageUrl) : imageUrl)
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .diskCacheStrategy(diskCacheStrategy)
                    .centerCrop()
                    .dontAnimate()
                    .override(Target.SIZE_ORIGINAL);
            
            // Glide first calls onResourceLoading with the placeholder, then either
            // onResourceReady or onLoadFailed. override(SIZE_ORIGINAL) makes Glide decode at the
            // source's own size instead of the view's measured size.
            requestBuilder.into(customTarget);
        } else {
            // 使用centerCrop、无动画和高优先级
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                    .load(isOriginSized ? withWebpFormat(imageUrl) : imageUrl)
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .diskCacheStrategy(diskCacheStrategy)
                    .centerCrop()
                    .dontAnimate()
                    .priority(Priority.HIGH);
            
            // 添加不拦截结果的监听
            requestBuilder.addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @NotNull Object model, 
                                          @NotNull Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on and put the error drawable on the view
                    // itself; the listener only observes.
                    return false;
                }
                
                @Override
                public boolean onResourceReady(@NotNull Drawable resource, @NotNull Object model, 
                                             Target<Drawable> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                    // Likewise, false lets Glide set the loaded drawable on the view, so a result
                    // is never swallowed here.
                    return false;
                }
            }).into(imageView);
        }
    }
    
    /**
     * loadWithGlide的默认参数版本，mask中置位的参数使用默认值
     */
    public static void loadWithGlide$default(ImageView imageView, String imageUrl, int placeholderResId, int errorResId,
                                DiskCacheStrategy diskCacheStrategy, boolean isOriginSized, boolean isUseSimpleLoad,
                                int mask, Object marker) {
        // Bit 0x04 resets the placeholder to 0, 0x08 resets the error drawable, 0x10 sets caching
        // to AUTOMATIC, 0x20 enables WebP and 0x40 disables the custom target. The mask and marker
        // are not passed on.
        int placeholder = (mask & 4) != 0 ? 0 : placeholderResId;
        int error = (mask & 8) != 0 ? 0 : errorResId;
        DiskCacheStrategy strategy = (mask & 0x10) != 0 ? DiskCacheStrategy.AUTOMATIC : diskCacheStrategy;
        boolean webp = (mask & 0x20) != 0 ? true : isOriginSized;
        boolean simpleLoad = (mask & 0x40) != 0 ? false : isUseSimpleLoad;
        loadWithGlide(imageView, imageUrl, placeholder, error, strategy, webp, simpleLoad);
    }
    
    /**
     * 为URL添加WebP格式参数
     * 
     * @param imageUrl 原始图片URL
     * @return 添加WebP格式的URL
     */
    @NotNull
    /** A template whose unlock is recorded (UnlockStore): the home cells show it without the pro badge. */
    public static boolean isCached(String id) {
        return app.purchase.face.sticker.store.face.UnlockStore.isUnlocked(id);
    }

    public static final String withWebpFormat(@Nullable final String imageUrl) {
        // 如果URL为空、以webp结尾、不是http开头或属于列表中的域名，直接返回原始URL
        return imageUrl == null
                || StringsKt.endsWith(imageUrl, "webp", false)
                || !StringsKt.startsWith(imageUrl, "http", false)
                || isAllowedHost(imageUrl)
                ? (imageUrl == null ? "" : imageUrl)
                : imageUrl + (StringsKt.contains(imageUrl, "?", false) ? "&" : "?") + "format=webp";
    }
    
    /** The same as loadWithGlide$default. */
    public static void load(ImageView imageView, String imageUrl, int placeholderResId, int errorResId,
                            DiskCacheStrategy diskCacheStrategy, boolean isOriginSized, boolean isUseSimpleLoad,
                            int mask, Object marker) {
        // Takes the mask layout of loadWithGlide$default, not that of loadImage$default.
        loadWithGlide$default(imageView, imageUrl, placeholderResId, errorResId, diskCacheStrategy, isOriginSized,
                isUseSimpleLoad, mask, marker);
    }

    /** The address Glide loads for an image url: the same as withWebpFormat. */
    public static final String resolveUrl(@Nullable final String imageUrl) {
        return withWebpFormat(imageUrl);
    }

    /** The same as resolveUrl, as the face store's sticker list calls it. */
    public static final String load(@Nullable final String imageUrl) {
        // Unlike the other load overloads, this one starts no request; it only returns the
        // rewritten address.
        return resolveUrl(imageUrl);
    }

    /** A picture's path as the Uri Glide loads: one with a scheme as it is, a file path as a file Uri. */
    public static final android.net.Uri toUri(@Nullable final String path) {
        if (path == null) {
            return null;
        }
        // Unlike toUrl, an empty path is not passed through but turned into a file Uri; only null
        // gives null.
        return path.contains("://") ? android.net.Uri.parse(path) : android.net.Uri.fromFile(new java.io.File(path));
    }

    /** The same as resolveUrl. */
    public static final String getImageSource(@Nullable final String imageUrl) {
        return withWebpFormat(imageUrl);
    }

    /** The same as resolveUrl. */
    public static final String toImageUrl(@Nullable final String imageUrl) {
        return withWebpFormat(imageUrl);
    }

    /**
     * 检查是否为列表中的服务器域名
     * 
     * @param imageUrl 图片URL
     * @return true为列表中的域名，false为其他域名
     */
    public static final boolean isAllowedHost(@Nullable final String imageUrl) {
        // 如果URL为空，返回false
        if (imageUrl == null) {
            return false;
        }
        
        // 遍历域名列表
        for (final String host : ALLOWED_HOSTS) {
            // 如果URL包含列表中的域名，返回true
            if (StringsKt.contains(imageUrl, host, false)) {
                // Matching is a plain substring test on the whole address, so a listed host counts
                // wherever it appears, even inside a query value.
                return true;
            }
        }
        return false;
    }
    
    /**
     * 加载图片到ImageView - 使用默认参数
     * 适用于需要压缩的场景
     */
    public static final void load(@NotNull final ImageView imageView, @Nullable final String imageUrl) {
        // Mask 124 (0x7C) sets bits 0x04 through 0x40, so every passed value is replaced. The
        // result is no placeholder or error drawable, AUTOMATIC caching, format=webp added, and a
        // direct HIGH-priority load into the view.
        loadWithGlide$default(imageView, imageUrl, 0, 0, null, false, false, 124, null);
    }
    
    /**
     * 加载缩放后的图片 - 基于Glide
     *
     * @param imageView 目标ImageView
     * @param originalWidth 原始图片宽度
     * @param originalHeight 原始图片高度
     * @param imageUrl 图片URL
     * @param scaleFactor 缩放因子，默认为1
     * @param placeholderResId 占位图资源ID
     * @param errorResId 错误图资源ID
     * @param cacheStrategy 缓存策略
     * @param requestListener Glide监听器
     */
    public static final void loadResized(ImageView imageView, int originalWidth, int originalHeight, @Nullable String imageUrl, float scaleFactor, @DrawableRes int placeholderResId, @DrawableRes int errorResId, @NotNull DiskCacheStrategy cacheStrategy, @Nullable RequestListener<Drawable> requestListener) {
        // A null address leaves the view untouched, unlike loadImage, which shows the error
        // drawable; an empty string still goes on to Glide.
        if (imageUrl == null) {
            return;
        }
        
        // The wrapper chain is unwrapped until an Activity or a non-wrapper context is reached.
        // Only a destroyed Activity stops the load, so a finishing Activity or a non-Activity
        // context still loads.
        Context hostContext = imageView.getContext();
        while (hostContext instanceof ContextWrapper && !(hostContext instanceof Activity)) {
            hostContext = ((ContextWrapper) hostContext).getBaseContext();
        }
        if (hostContext instanceof Activity && ((Activity) hostContext).isDestroyed()) {
            return;
        }
        
        // 提取URL部分（去掉查询参数）
        String baseUrl = StringsKt.contains(imageUrl, "?", false) ? StringsKt.substringBefore(imageUrl, "?", imageUrl) : imageUrl;
        
        // 对HTTP地址添加缩放参数
        String finalUrl = baseUrl;
        // Any existing query is dropped and replaced. With 1080x720 and scaleFactor 0.5 the
        // address becomes base?mode=0&w=540&h=360&format=webp, and the int casts truncate, so a
        // width of 101 at 0.5 gives w=50. Non-http addresses keep only the part before "?".
        if (StringsKt.startsWith(imageUrl, "http", false) || StringsKt.startsWith(imageUrl, "https", false)) {
            finalUrl = baseUrl + "?mode=0&w=" + (int)((float)originalWidth * scaleFactor) + "&h=" + (int)((float)originalHeight * scaleFactor) + "&format=webp";
        }
        
        // 判断是否设置监听器
        if (requestListener != null) {
            // The view's context is passed to Glide directly; a destroyed Activity was skipped
            // above.
            Glide.with(imageView.getContext()).load(finalUrl).placeholder(placeholderResId).error(errorResId).addListener(requestListener).diskCacheStrategy(cacheStrategy).into(imageView);
        } else {
            // Same request as the listener branch minus addListener; the cache strategy is used as
            // given.
            Glide.with(imageView.getContext()).load(finalUrl).placeholder(placeholderResId).error(errorResId).diskCacheStrategy(cacheStrategy).into(imageView);
        }
    }
    
    /**
     * loadResized的默认参数版本，mask中置位的参数使用默认值
     */
    public static void loadResized$default(ImageView imageView, int originalWidth, int originalHeight, String imageUrl,
                                float scaleFactor, int placeholderResId, int errorResId, DiskCacheStrategy cacheStrategy,
                                RequestListener requestListener, int mask, Object marker) {
        // Bits 0x08 through 0x80 default the scale factor to 1.0, the placeholder and error to 0,
        // caching to ALL (not AUTOMATIC as in the other default helpers) and the listener to null.
        // For example, mask 0x48 loads at the original width and height with ALL caching.
        float factor = (mask & 8) != 0 ? 1.0F : scaleFactor;
        int placeholder = (mask & 0x10) != 0 ? 0 : placeholderResId;
        int error = (mask & 0x20) != 0 ? 0 : errorResId;
        DiskCacheStrategy strategy = (mask & 0x40) != 0 ? DiskCacheStrategy.ALL : cacheStrategy;
        loadResized(imageView, originalWidth, originalHeight, imageUrl, factor, placeholder, error, strategy,
                (mask & 0x80) != 0 ? null : requestListener);
    }
    
}

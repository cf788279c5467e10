package app.surface.render;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.cache.util.AppFacade;
import app.data.content.StringUtils;
import app.data.content.remote.WallpaperUrlHolder;
import app.data.content.tracking.EventTracker;
import app.media.DensityUtil;
import app.data.device.DeviceInfo;
import app.surface.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PreviewWallpaper extends WallpaperRenderer {
    public final Paint textPaint = new Paint(1);
    public final Rect textBounds = new Rect();
    public final boolean showUpGuide;
    public final Drawable arrowDrawable;
    public final Paint bitmapPaint;
    public final float screenWidth;
    public final float screenHeight;
    public final ValueAnimator arrowAnimator;
    public Bitmap background;
    public float arrowWidth;
    public float arrowHeight;
    public int arrowOffset;
    public boolean tallScreen;

    // Loads the preview background and scales it so it covers the whole screen.
    public final class BackgroundLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        public BackgroundLoader(Continuation<? super BackgroundLoader> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                String wallpaperUrl = WallpaperUrlHolder.getWallpaperUrl();
                EventTracker.logEvent$default(StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, wallpaperUrl, StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 32670, (Object) null);
                Bitmap bitmap = null;
                Intrinsics.checkNotNullExpressionValue(wallpaperUrl, StringUtils.decrypt(""));
                boolean hasUrl = true;
                if (wallpaperUrl.length() <= 0) {
                    hasUrl = false;
                }
                if (hasUrl) {
                    try {
                        bitmap = (Bitmap) Glide.with(AppFacade.getAppContext()).asBitmap().load(wallpaperUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    } catch (Exception ignored) {
                    }
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(AppFacade.getContext().getResources(), R.drawable.ic_wallpaper_preview_bg);
                    EventTracker.logEvent$default(StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, (String) null, StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 32702, (Object) null);
                } else {
                    EventTracker.logEvent$default(StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, wallpaperUrl, StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 32670, (Object) null);
                }
                if (bitmap != null) {
                    PreviewWallpaper previewWallpaper = PreviewWallpaper.this;
                    float max = Math.max((((float) PreviewWallpaper.getScreenWidth(previewWallpaper)) * 1.0f) / ((float) bitmap.getWidth()), (((float) PreviewWallpaper.getScreenHeight(previewWallpaper)) * 1.0f) / ((float) bitmap.getHeight()));
                    if ((max == 1.0f ? 1 : null) != null) {
                        PreviewWallpaper.setBackground(previewWallpaper, bitmap);
                        return Unit.INSTANCE;
                    }
                    Matrix matrix = new Matrix();
                    matrix.setScale(max, max);
                    PreviewWallpaper.setBackground(previewWallpaper, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                    bitmap.recycle();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringUtils.decrypt(""));
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new BackgroundLoader((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((BackgroundLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public PreviewWallpaper(SurfaceHolder surfaceHolder) {
        super(surfaceHolder);
        Intrinsics.checkNotNullParameter(surfaceHolder, StringUtils.decrypt(""));
        StringUtils.decrypt("");
        Paint paint = this.textPaint;
        paint.setTextAlign(Paint.Align.CENTER);
        boolean enabled = true;
        this.showUpGuide = (!DeviceInfo.isLegacyDevice() || Build.VERSION.SDK_INT >= 29 ? false : enabled);
        this.arrowDrawable = ContextCompat.getDrawable(AppFacade.getContext(), R.drawable.wallpaper_down_arrow);
        Paint antiAliasPaint = new Paint();
        antiAliasPaint.setAntiAlias(true);
        this.bitmapPaint = antiAliasPaint;
        this.screenWidth = DensityUtil.getScreenWidth(AppFacade.getContext());
        this.screenHeight = DensityUtil.getScreenHeight(AppFacade.getContext());
        // Bounces the arrow down and back up again.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) dpToPx(16), 0);
        animator.setDuration(500);
        animator.setRepeatCount(1);
        animator.setStartDelay(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, StringUtils.decrypt(""));
                super.onAnimationEnd(animation);
                // Restart so the bounce keeps looping.
                animation.start();
            }
        });
        Intrinsics.checkNotNullExpressionValue(animator, StringUtils.decrypt(""));
        this.arrowAnimator = animator;
        this.arrowWidth = dpToPx(70);
        this.arrowHeight = dpToPx(80);
        this.arrowOffset = 530;
    }

    public static final void setBackground(PreviewWallpaper previewWallpaper, Bitmap bitmap) {
        previewWallpaper.background = bitmap;
    }

    public static final float getScreenWidth(PreviewWallpaper previewWallpaper) {
        return previewWallpaper.screenWidth;
    }

    public static final float getScreenHeight(PreviewWallpaper previewWallpaper) {
        return previewWallpaper.screenHeight;
    }

    public final float dpToPx(int dp) {
        return TypedValue.applyDimension(1, dp, AppFacade.getContext().getResources().getDisplayMetrics());
    }

    public final float getArrowHeight() {
        return this.arrowHeight;
    }

    public final float getArrowWidth() {
        return this.arrowWidth;
    }

    public final int getArrowOffset() {
        return this.arrowOffset;
    }

    public final Paint getTextPaint() {
        return this.textPaint;
    }

    @Override
    public long getFrameDelay() {
        return 10000L;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (this.arrowAnimator.isStarted()) {
                this.arrowAnimator.resume();
            } else {
                this.arrowAnimator.start();
            }
        } else {
            this.arrowAnimator.pause();
        }
    }

    @Override
    public void onDrawFrame() {
        drawFrame();
    }

    @Override
    public boolean doDraw() {
        return drawFrame();
    }

    @Override
    public void recycle() {
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, StringUtils.decrypt(""));
        Context context = AppFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringUtils.decrypt(""));
        this.tallScreen = isTallScreen(context);
        EventTracker.logEventDetailed$default(StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 2046, (Object) null);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundLoader(null));
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, StringUtils.decrypt(""));
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, StringUtils.decrypt(""));
        Bitmap bitmap = this.background;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.background = null;
    }

    // A screen counts as tall when its long side is more than 1.97 times its short side.
    public final boolean isTallScreen(Context context) {
        Point screenSize = DensityUtil.getScreenSize(context);
        int x = screenSize.x;
        int y = screenSize.y;
        return x > y ? ((float) x) / ((float) y) > 1.97f : ((float) y) / ((float) x) > 1.97f;
    }

    public final boolean drawFrame() {
        float widthDivisor;
        String title;
        Surface surface = getSurfaceHolder().getSurface();
        if (!Boolean.valueOf(surface != null && surface.isValid()).booleanValue()) {
            return false;
        }
        if (!this.tallScreen) {
            this.arrowWidth = dpToPx(52);
            this.arrowHeight = dpToPx(60);
            this.arrowOffset = 550;
        }
        Canvas lockCanvas = getSurfaceHolder().lockCanvas();
        if (lockCanvas == null) {
            return false;
        }
        Bitmap bitmap = this.background;
        if (bitmap != null) {
            lockCanvas.drawBitmap(bitmap, 0.0f, 0.0f, this.bitmapPaint);
        }
        Context context = AppFacade.getContext();
        if (context == null) {
            title = "";
        } else if (this.showUpGuide) {
            String upTitle = context.getResources().getString(R.string.wallpaper_guide_title_up);
            Intrinsics.checkNotNullExpressionValue(upTitle, StringUtils.decrypt(""));
            title = upTitle;
            getTextPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_wallpaper));
        } else {
            String defaultTitle = context.getResources().getString(R.string.wallpaper_guide_title);
            Intrinsics.checkNotNullExpressionValue(defaultTitle, StringUtils.decrypt(""));
            title = defaultTitle;
            getTextPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_wallpaper));
        }
        this.textPaint.setARGB(255, 255, 255, 255);
        this.textPaint.getTextBounds(title, 0, title.length(), this.textBounds);
        if (this.showUpGuide) {
            Drawable drawable = this.arrowDrawable;
            if (drawable != null) {
                if (drawable.getBounds().width() == 0 || drawable.getBounds().height() == 0) {
                    drawable.getBounds().left = 0;
                    drawable.getBounds().right = (int) (drawable.getBounds().left + getArrowWidth());
                    drawable.getBounds().top = 0;
                    drawable.getBounds().bottom = (int) (drawable.getBounds().top + getArrowHeight());
                }
                if (!this.tallScreen) {
                    drawable.getBounds().left = 0;
                    drawable.getBounds().right = (int) (drawable.getBounds().left + getArrowWidth());
                    drawable.getBounds().top = 0;
                    drawable.getBounds().bottom = (int) (drawable.getBounds().top + getArrowHeight());
                }
                int height = (lockCanvas.getHeight() * getArrowOffset()) / 720;
                Object animatedValue = this.arrowAnimator.getAnimatedValue();
                if (animatedValue == null) {
                    animatedValue = 0;
                }
                if (animatedValue != null) {
                    // Draw on a canvas rotated by 180 degrees so the down arrow points up.
                    lockCanvas.save();
                    lockCanvas.rotate(180.0f, ((float) lockCanvas.getWidth()) / 2.0f, ((float) lockCanvas.getHeight()) / 2.0f);
                    lockCanvas.translate((float) this.textBounds.height(), (float) (((Integer) animatedValue).intValue() + height));
                    drawable.draw(lockCanvas);
                    lockCanvas.rotate(-180.0f, ((float) lockCanvas.getWidth()) / 2.0f, ((float) lockCanvas.getHeight()) / 2.0f);
                    lockCanvas.restore();
                } else {
                    throw new NullPointerException(StringUtils.decrypt(""));
                }
            }
        } else {
            Drawable drawable2 = this.arrowDrawable;
            if (drawable2 != null) {
                if (lockCanvas.getHeight() / lockCanvas.getWidth() >= 2) {
                    widthDivisor = 1.8f;
                } else {
                    widthDivisor = 2.0f;
                }
                lockCanvas.drawText(title, ((float) lockCanvas.getWidth()) / 2.0f, (((float) lockCanvas.getHeight()) - (((float) lockCanvas.getWidth()) / widthDivisor)) + ((float) this.textBounds.height()), getTextPaint());
                if (drawable2.getBounds().width() == 0 || drawable2.getBounds().height() == 0) {
                    drawable2.getBounds().left = 0;
                    drawable2.getBounds().right = (int) (drawable2.getBounds().left + getArrowWidth());
                    drawable2.getBounds().top = 0;
                    drawable2.getBounds().bottom = (int) (drawable2.getBounds().top + getArrowHeight());
                }
                if (!this.tallScreen) {
                    drawable2.getBounds().left = 0;
                    drawable2.getBounds().right = (int) (drawable2.getBounds().left + getArrowWidth());
                    drawable2.getBounds().top = 0;
                    drawable2.getBounds().bottom = (int) (drawable2.getBounds().top + getArrowHeight());
                }
                float arrowTop = (((float) lockCanvas.getHeight()) - (((float) lockCanvas.getWidth()) / widthDivisor)) + ((float) (this.textBounds.height() * 2));
                Object animatedValue2 = this.arrowAnimator.getAnimatedValue();
                if (animatedValue2 == null) {
                    animatedValue2 = 0;
                }
                if (animatedValue2 != null) {
                    lockCanvas.translate((((float) lockCanvas.getWidth()) - getArrowWidth()) / ((float) 2), arrowTop + ((float) ((Integer) animatedValue2).intValue()));
                    drawable2.draw(lockCanvas);
                } else {
                    throw new NullPointerException(StringUtils.decrypt(""));
                }
            }
        }
        Surface surface2 = getSurfaceHolder().getSurface();
        if (!Boolean.valueOf(surface2 != null && surface2.isValid()).booleanValue()) {
            return false;
        }
        Throwable failure = null;
        try {
            getSurfaceHolder().unlockCanvasAndPost(lockCanvas);
        } catch (Throwable e) {
            failure = e;
        }
        if (failure != null) {
            EventTracker.logEvent$default(StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, (String) null, StringUtils.decrypt(""), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 32702, (Object) null);
        }
        return failure == null;
    }
}

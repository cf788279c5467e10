/*
 * Shows a result image that Glide loads from a string source, using the input bitmap as a
 * placeholder and a loading state shown after a delay. showResult schedules showLoading 500 ms
 * ahead on the base handler, then starts the load. Both listener callbacks clear that handler, so
 * the loading state appears only if Glide takes longer than 500 ms. On success, the registry mode
 * for the function type chooses between a single image and a result-versus-original layout. The
 * success path then hides the retry, reward, loading and unlock views, stops the animation and
 * notifies the listener. On failure it marks the result as not ok and passes the input bitmap to
 * showFallback.
 */
package app.material.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.widget.JsonAnimationView;
import app.widget.BitmapLayout;

import photo.watermark.FilterRegistry;
import photo.watermark.ResultViewIds;

public final class GlideResultView extends GeneralResultView {
    /**
     * Stored here so that getFunctionType returns the value given to this constructor.
     */
    public final String functionType;

    public GlideResultView(Context context, String functionType) {
        super(context, functionType);
        this.functionType = functionType;
    }

    // Switches to the loading state while the result image is still being fetched.
    public static final void showLoading(GlideResultView adEventListener) {
        BitmapLayout bitmapLayout = (BitmapLayout) adEventListener.findViewById(ResultViewIds.rl_result_container);
        if (bitmapLayout != null) {
            bitmapLayout.setVisibility(8);
        }
        ImageView imageView = (ImageView) adEventListener.findViewById(ResultViewIds.iv_pic);
        if (imageView != null) {
            imageView.setVisibility(0);
        }
        RelativeLayout relativeLayout = (RelativeLayout) adEventListener.findViewById(ResultViewIds.rl_half_screen_retry_container);
        if (relativeLayout != null) {
            relativeLayout.setVisibility(8);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) adEventListener.findViewById(ResultViewIds.cl_half_loading_container);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(0);
        }
        JsonAnimationView jsonAnimationView = (JsonAnimationView) adEventListener.findViewById(ResultViewIds.half_screen_loading);
        if (jsonAnimationView != null) {
            jsonAnimationView.start();
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) adEventListener.findViewById(ResultViewIds.cl_reward_container);
        if (constraintLayout2 != null) {
            constraintLayout2.setVisibility(8);
        }
        LinearLayout linearLayout = (LinearLayout) adEventListener.findViewById(ResultViewIds.ll_vip_unlock);
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
    }

    @Override
    public String getFunctionType() {
        return this.functionType;
    }

    @Override
    public void showResult(final Bitmap bitmap, final Bitmap bitmap2, final String str, final String str2) {
        // This is cancelled if either Glide callback runs within 500 ms, because both callbacks
        // clear the same handler.
        getMHandler().postDelayed(() -> showLoading(this), 500);

        // If iv_pic is absent, no load starts, but the delayed showLoading still runs.
        ImageView imageView = findViewById(ResultViewIds.iv_pic);
        // The placeholder wraps the input bitmap, so iv_pic shows it during the load. Memory
        // caching stays on, DiskCacheStrategy.ALL caches both the source and the transformed data,
        // and dontAnimate turns off Glide's transition.
        if (imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(str).placeholder((Drawable) new BitmapDrawable(imageView.getResources(), bitmap))).skipMemoryCache(false)).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).addListener(new RequestListener<Drawable>() {

                @Override // com.bumptech.glide.request.RequestListener
                public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                    setResultOk(false);
                    // This drops any pending showLoading so it cannot cover the fallback.
                    getMHandler().removeCallbacksAndMessages(null);
                    showFallback(bitmap);
                    return false;
                }

                @Override // com.bumptech.glide.request.RequestListener
                public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                    setResultOk(true);
                    getMHandler().removeCallbacksAndMessages(null);
                    Drawable drawable2 = drawable;
                    // Mode 1 puts the image alone in iv_pic. Any other mode shows the container,
                    // with the result in iv_result, the original in iv_origin and an optional
                    // description.
                    if (FilterRegistry.instance.getMode(getFunctionType()) == 1) {
                        BitmapLayout bitmapLayout = (BitmapLayout) findViewById(ResultViewIds.rl_result_container);
                        if (bitmapLayout != null) {
                            bitmapLayout.setVisibility(8);
                        }
                        ImageView imageView = (ImageView) findViewById(ResultViewIds.iv_pic);
                        if (imageView != null) {
                            imageView.setVisibility(0);
                        }
                        // A null drawable leaves the view's current image unchanged.
                        if (drawable2 != null && (imageView = (ImageView) findViewById(ResultViewIds.iv_pic)) != null) {
                            imageView.setImageDrawable(drawable2);
                        }
                    } else {
                        BitmapLayout bitmapLayout2 = (BitmapLayout) findViewById(ResultViewIds.rl_result_container);
                        if (bitmapLayout2 != null) {
                            bitmapLayout2.setVisibility(0);
                        }
                        ImageView imageView2 = (ImageView) findViewById(ResultViewIds.iv_pic);
                        if (imageView2 != null) {
                            imageView2.setVisibility(8);
                        }
                        if (drawable2 != null && (imageView2 = (ImageView) findViewById(ResultViewIds.iv_result)) != null) {
                            imageView2.setImageDrawable(drawable2);
                        }
                        // A null original bitmap leaves iv_origin unchanged.
                        Bitmap bitmap = bitmap2;
                        if (bitmap != null && (imageView2 = (ImageView) findViewById(ResultViewIds.iv_origin)) != null) {
                            imageView2.setImageBitmap(bitmap);
                        }
                        // A null description keeps whatever text tv_result_desc already has.
                        String str = str2;
                        if (str != null) {
                            TextView textView = (TextView) findViewById(ResultViewIds.tv_result_desc);
                            if (textView != null) {
                                textView.setText(str);
                            }
                        }
                    }
                    // The overlays are hidden in both modes so that only the result stays on
                    // screen.
                    RelativeLayout relativeLayout = (RelativeLayout) findViewById(ResultViewIds.rl_half_screen_retry_container);
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(8);
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(ResultViewIds.cl_reward_container);
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(8);
                    }
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewById(ResultViewIds.cl_half_loading_container);
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(8);
                    }
                    LinearLayout linearLayout = (LinearLayout) findViewById(ResultViewIds.ll_vip_unlock);
                    if (linearLayout != null) {
                        linearLayout.setVisibility(8);
                    }
                    JsonAnimationView jsonAnimationView = (JsonAnimationView) findViewById(ResultViewIds.half_screen_loading);
                    if (jsonAnimationView != null) {
                        jsonAnimationView.stop();
                    }
                    // The listener is notified only on success; the failure path goes to
                    // showFallback instead.
                    AnimatedImageLoader mListener = getMListener();
                    if (mListener != null) {
                        mListener.onReady();
                    }
                    return true;
                }
            }).into(imageView);
        }
    }
}

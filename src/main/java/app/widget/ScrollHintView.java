/*
 * A frame that inflates its own layout with a Lottie animation and acts as a hint shown while the
 * user scrolls. It becomes visible on scroll start only if a non-null ScrollHintAd reports ready,
 * and on scroll stop it hides itself, the two views passed in, and the loader. Separately it keeps
 * one bound RegionListener, which check and shouldShow compare by reference, so callers should
 * bind before asking shouldShow.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.hint.util.loader.ScrollHintAd;

public class ScrollHintView extends FrameLayout {

    public ScrollHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the three-argument constructor, so the layout and the animation source are in
     * place before any other method can be called on the view.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.r4, this);
        LottieAnimationView loadingAnimation = findViewById(R.id.a8z);
        loadingAnimation.setImageAssetsFolder("anim");
        loadingAnimation.setAnimation(R.raw.d);
    }

    /** The layer listener the hint is bound to (the doodle cutout page's). */
    public app.sticker.layer.RegionListener regionListener;

    /**
     * Passing null unbinds, after which check returns false for every listener, including null.
     */
    public void bind(@Nullable app.sticker.layer.RegionListener listener) {
        regionListener = listener;
    }

    /** Whether the page's layers report to the listener the hint is bound to. */
    public boolean check(@Nullable app.sticker.layer.RegionListener listener) {
        // The comparison is by reference, not equals, so only the exact instance given to bind
        // matches.
        return listener != null && listener == regionListener;
    }

    public final boolean hasLoader(@Nullable ScrollHintAd adLoader) {
        return adLoader != null;
    }

    public void show(@Nullable ScrollHintAd adLoader) {
        if (hasLoader(adLoader)) {
            adLoader.show();
        }
    }

    /**
     * A null loader never counts as ready, so this returns false rather than throwing.
     */
    public boolean canShow(@Nullable ScrollHintAd adLoader) {
        if (hasLoader(adLoader)) {
            return adLoader.isReady();
        }
        return false;
    }


    public void onScrollStart(@Nullable ScrollHintAd adLoader, int orientation, @NonNull View topView, @NonNull View bottomView) {
        if (hasLoader(adLoader)) {
            // isShown is false while this view or any ancestor is not visible, so the view is set
            // VISIBLE here even if it is already VISIBLE under a hidden parent.
            if (adLoader.isReady() && !isShown()) {
                setVisibility(View.VISIBLE);
            }
        }

    }

    public void onScrollStop(@Nullable ScrollHintAd adLoader, @NonNull View topView, @NonNull View bottomView) {
        // Nothing is hidden unless the hint is currently on screen; if an ancestor is hidden, the
        // hint, both views and the loader are left as they are.
        if (isShown()) {
            setVisibility(View.GONE);
            topView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            if (hasLoader(adLoader)) {
                adLoader.hide();
            }
        }
    }

    /** The hint shows (and a sticker added meanwhile waits locked) while it is on screen for the bound listener. */
    public boolean shouldShow(@Nullable app.sticker.layer.RegionListener listener) {
        return check(listener) && isShown();
    }
}

/*
 * Shows an ad-loading overlay: it inflates its layout into this LinearLayout, finds its child
 * views, loads the Lottie animation named by AdManager and caches AdManager's "maybe see ad" flag
 * once. Callers then drive the display through the setters, which only switch text and visibility
 * on the found views. setTipsVisible also forces the percentage visible, applies a translucent
 * background and starts the animation if it is not running. No method here makes adTipsText
 * visible.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import ad.flow.nativead.AdManager;
import ad.flow.nativead.IdResources;
import ad.flow.nativead.LayoutResources;
import app.lib.core.feature.ads.AdLoadingColors;
import ad.flow.nativead.StringRes2;

public class AdLoadingView extends LinearLayout {

    public TextView tvProcess;
    public TextView loadingText;
    public View lottieLayout;
    public TextView tvMaybeSeeAd;
    public boolean maybeSeeAdEnabled = false;
    public LottieAnimationView lottieView;
    public TextView adTipsText;

    public AdLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be attached to this view before the findViewById calls below, or they
        // would return null.
        LinearLayout.inflate(context, LayoutResources.ad_loading_view, this);
        // ViewGroups skip their own drawing by default; clearing the flag lets this layout draw
        // itself.
        setWillNotDraw(false);
        lottieLayout = findViewById(IdResources.lottie_layout);
        tvProcess = findViewById(IdResources.tv_process);
        loadingText = findViewById(IdResources.loading_text);
        tvMaybeSeeAd = findViewById(IdResources.tv_maybe_see_ad);
        adTipsText = findViewById(IdResources.ad_loading_tips);
        lottieView = findViewById(IdResources.lottie_view);
        // Images that the animation references are looked up in the "anim" assets folder.
        lottieView.setImageAssetsFolder("anim");
        lottieView.setAnimation(AdManager.getInstance().getAnimationName());
        // Read only here, so a later change in AdManager does not reach a view that already
        // exists.
        maybeSeeAdEnabled = AdManager.getInstance().isMaybeSeeAdEnabled();
    }

    public void setLoadingProgress(int progress) {
        // Zero or negative progress shows the preparing text instead of a percentage. When
        // maybeSeeAdEnabled is true, tvMaybeSeeAd is shown and loadingText is hidden; otherwise
        // the reverse.
        if (progress <= 0) { //刚进入时不显示百分比
            tvProcess.setText(StringRes2.preparing);
            if (maybeSeeAdEnabled) {
                tvMaybeSeeAd.setVisibility(VISIBLE);
                loadingText.setVisibility(GONE);
            } else {
                tvMaybeSeeAd.setVisibility(GONE);
                loadingText.setVisibility(VISIBLE);
            }
            adTipsText.setVisibility(GONE);
        } else {
            // For example, 42 shows "42%"; the visibility of tvMaybeSeeAd and loadingText keeps
            // whatever the non-positive branch last set.
            tvProcess.setText(progress + "%");
        }
    }

    // Indeterminate loading shows no percentage.
    public void setIndeterminate(boolean indeterminate) {
        tvProcess.setVisibility(indeterminate ? GONE : VISIBLE);
    }

    public void setLoadingText(String text) {
        // A null text is ignored, so the previous text stays.
        if (text != null) {
            loadingText.setText(text);
        }
    }

    public void setTipsVisible(boolean isVisible) {
        if (isVisible) {
            loadingText.setVisibility(VISIBLE);
            adTipsText.setVisibility(GONE);
        } else {
            loadingText.setVisibility(GONE);
            adTipsText.setVisibility(GONE);
        }
        // Undoes an earlier setIndeterminate(true), so the percentage shows whichever branch ran.
        tvProcess.setVisibility(View.VISIBLE);
        setBackgroundColor(getResources().getColor(AdLoadingColors.credit_black_40));
        // The guard keeps repeated calls from restarting a running animation from its first frame.
        if (!lottieView.isAnimating()) {
            lottieView.playAnimation();
        }
    }
}

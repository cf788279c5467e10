package com.l.camera.lite.business.newcomer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import ColorFilterFactory.common.ActivityHolder.util.ActivityTracker;
import ColorFilterFactory.common.ActivityHolder.util.Preconditions2;
import ColorFilterFactory.common.ActivityHolder.util.ScreenMetrics;
import ColorFilterFactory.common.ActivityHolder.util.TapItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import app.core.NetworkUtil.AppFacade;
import app.mediation.interstitial.api.StringDecoder;
import app.mediation.interstitial.event.Layer2;

/**
 * Listener for a rewarded ad task. Reports the event and forwards each outcome to the callbacks it
 * was given.
 */
public final class NewcomerGuideAdsManager$10$1 implements StringDecoder {
    public final Function0<Unit> $onDismissed;
    public final String $adId;
    public final String $placement;
    public final long $loadTime;
    public final Function0<Unit> $onSkipped;
    public final Function0<Unit> $onAdSkipped;

    @Override
    public void onAdClicked() {
    }

    public NewcomerGuideAdsManager$10$1(Function0<Unit> onDismissed, String adId, String placement, long loadTime,
            Function0<Unit> onSkipped, Function0<Unit> onAdSkipped) {
        this.$onDismissed = onDismissed;
        this.$adId = adId;
        this.$placement = placement;
        this.$loadTime = loadTime;
        this.$onSkipped = onSkipped;
        this.$onAdSkipped = onAdSkipped;
    }

    @Override
    public void onAdImpression() {
        Layer2 layer2 = Layer2.instance;
        String adId = this.$adId;
        // The ad id is passed as both the first and the third argument.
        layer2.reportEvent(adId, this.$placement, adId, this.$loadTime);
        // The skip callback runs before the hint is added and regardless of whether a top activity
        // or content view is found.
        this.$onAdSkipped.invoke();
        Activity topActivity = ActivityTracker.getTopActivity();
        if (topActivity != null) {
            Log.i("AdsManager", "topActivity is " + topActivity);
            final ViewGroup viewGroup = (ViewGroup) topActivity.findViewById(android.R.id.content);
            if (viewGroup != null) {
                // Posting defers adding the hint until the content view's next message-loop pass,
                // after the current callback returns.
                viewGroup.post(() -> addHookView(viewGroup));
            } else {
                Log.i("AdsManager", "content is null");
            }
        } else {
            Log.i("AdsManager", "topActivity is null");
        }
    }

    @Override
    public void onAdDismissed() {
        this.$onDismissed.invoke();
    }

    @Override
    public void onAdSkipped() {
        Layer2 layer2 = Layer2.instance;
        String adId = this.$adId;
        // The report here has the same arguments as on impression, so the two outcomes are not
        // told apart by this call.
        layer2.reportEvent(adId, this.$placement, adId, this.$loadTime);
        this.$onSkipped.invoke();
    }

    // Slides a hint view in from the left edge of the content view, unless one is already shown.
    public static final void addHookView(ViewGroup viewGroup) {
        Ref.ObjectRef valueHolder = new Ref.ObjectRef<>();
        // The tag lookup is the only guard against stacking hints. Each impression would otherwise
        // add another view.
        valueHolder.element = viewGroup.findViewWithTag("<tag_hookview>");
        if (((View) valueHolder.element) != null) {
            Log.w("AdsManager", "hookView is present!");
            return;
        }
        // The hint spans about 67% of the screen width. For example, a 1080 px screen gives about
        // 722 px.
        float width = ((float) ScreenMetrics.getWidth()) * 0.6690141f;
        TextView inner = new TextView(AppFacade.getContext());
        inner.setBackgroundColor(-65536);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(Preconditions2.dpToPx(1.0f), Color.LTGRAY);
        gradientDrawable.setColor(Color.argb(190, 255, 255, 255));
        // The radii run top-left, top-right, bottom-right, bottom-left as x/y pairs. Only the
        // right corners are rounded, so the hint looks attached to the left edge.
        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, Preconditions2.dpToPx(20.0f),
                Preconditions2.dpToPx(20.0f), Preconditions2.dpToPx(20.0f), Preconditions2.dpToPx(20.0f), 0.0f, 0.0f});
        Unit unit = Unit.INSTANCE;
        inner.setBackground(gradientDrawable);
        // Starts off screen so the hint is not visible for a frame before the animator takes over.
        inner.setX(-width);
        inner.setTextSize(2, 14.0f);
        inner.setGravity(17);
        TapItem styled = TapItem.of(inner);
        styled.setText("\u89c2\u770b\u5b8c\u6574\u89c6\u9891\u53ef\u67e5\u770b\u751f\u6210\u7684\u56fe\u7247");
        styled.setTextColor(-12303292);
        styled.setTextSize(14, true);
        styled.apply();
        inner.setPadding(inner.getPaddingLeft(), Preconditions2.dpToPx(10.0f), inner.getPaddingRight(), Preconditions2.dpToPx(10.0f));
        Unit unit2 = Unit.INSTANCE;
        // The holder is repointed from the lookup result to the new view, and the slide-out
        // runnable reads it later.
        valueHolder.element = inner;
        ((View) valueHolder.element).setTag("<tag_hookview>");
        // Width is truncated to int. The height of -2 is WRAP_CONTENT.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) width, -2);
        params.topMargin = Preconditions2.dpToPx(40.0f);
        Unit unit3 = Unit.INSTANCE;
        viewGroup.addView((View) valueHolder.element, params);
        ((View) valueHolder.element).bringToFront();
        // Animates from minus the screen width to 0, so the travel distance does not depend on the
        // hint's own width.
        ObjectAnimator animator = ObjectAnimator.ofFloat(valueHolder.element, "translationX", new float[]{(float) (-ScreenMetrics.getWidth()), 0.0f});
        animator.setDuration(4000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Object hookView = valueHolder.element;
                // Keep the hint visible for a while before sliding it out again.
                ((View) hookView).postDelayed(new NewcomerGuideAdsManager$10$1$2_(valueHolder, viewGroup), 6000L);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}

/*
 * Starts an ad task the same way as the plain show action and, on each impression, overlays a
 * sliding hint banner on the topmost activity. showAd dismisses the loading dialog, sets the
 * listener and starts the ad. onAdImpression finds the content view and posts work that builds a
 * tagged TextView and slides it in over four seconds. Six seconds after that, SlideOutRunnable
 * slides it out over three seconds, and RemoveViewListener then detaches it. A Ref.ObjectRef box
 * carries the same view through all three steps.
 */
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

import app.ad.core.api.MediationAdShowListener;
import app.image.task.ImageTask;
import app.cache.util.AppFacade;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Function object invoked with the ready ad task. Dismissal or failure of the ad triggers
 * onFinished.
 */
public final class NewcomerHookAdAction extends Lambda<Unit> implements Function1<ImageTask, Unit> {
    public final NewcomerGuideAdsManager.LoadingDialog loadingDialog;
    public final Function0<Unit> onFinished;

    public NewcomerHookAdAction(NewcomerGuideAdsManager.LoadingDialog loadingDialog, Function0<Unit> task) {
        super(1);
        this.loadingDialog = loadingDialog;
        this.onFinished = task;
    }

    @Override
    public Unit invoke(ImageTask imageTask) {
        showAd(imageTask);
        return Unit.INSTANCE;
    }

    public final void showAd(ImageTask imageTask) {
        Intrinsics.checkNotNullParameter(imageTask, "ad");
        // The dialog is closed first, so only the ad and, later, the banner are on screen.
        this.loadingDialog.dismiss();
        imageTask.setListener(new MediationAdShowListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
                // The same completion callback serves both the dismissed and the failed paths.
                onFinished.invoke();
            }

            @Override
            public void onAdFailed() {
                onFinished.invoke();
            }

            @Override
            public void onAdImpression() {
                // The banner goes onto whichever activity is on top when the impression arrives,
                // not onto one captured earlier.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    Log.i("AdsManager", Intrinsics.stringPlus("topActivity is ", topActivity));
                    // android.R.id.content is the root that holds the activity's own layout, so
                    // the banner is added next to that layout's views.
                    final ViewGroup viewGroup = (ViewGroup) topActivity.findViewById(android.R.id.content);
                    if (viewGroup != null) {
                        // Slides a hint banner in over the ad, keeps it for a while, then slides it out again
                        viewGroup.post(() -> {
                                // The holder is a mutable box shared with the animator listener,
                                // SlideOutRunnable and RemoveViewListener, so every step acts on
                                // the same banner view.
                                Ref.ObjectRef<View> valueHolder = new Ref.ObjectRef<>();
                                // The tag lookup keeps one banner at a time. A second impression
                                // while a banner is still attached only logs a warning; once
                                // RemoveViewListener detaches it, a new one can be added.
                                if (((View)viewGroup.findViewWithTag("<tag_hookview>")) != null) {
                                    Log.w("AdsManager", "hookView is present!");
                                } else {
                                    // The banner width is a fixed fraction of the screen width.
                                    // For a 1080 px screen, f is about 722.5 and becomes 722 px as
                                    // the layout width.
                                    float f = ScreenUtils.getScreenWidth() * 0.6690141f;
                                    TextView textView = new TextView(AppFacade.getContext());
                                    textView.setBackgroundColor(-65536);
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setStroke(SizeUtils.dp2px(1.0f), -3355444);
                                    gradientDrawable.setColor(Color.argb(190, 255, 255, 255));
                                    // Radii come in pairs per corner, in the order top-left,
                                    // top-right, bottom-right, bottom-left. Only the two right
                                    // corners get 20 dp, so the left edge stays square against the
                                    // screen edge.
                                    gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, SizeUtils.dp2px(20.0f), SizeUtils.dp2px(20.0f), SizeUtils.dp2px(20.0f), SizeUtils.dp2px(20.0f), 0.0f, 0.0f});
                                    Unit unit = Unit.INSTANCE;
                                    textView.setBackground(gradientDrawable);
                                    // Placing the view a full width to the left keeps it out of
                                    // sight until the slide-in animator takes over translationX.
                                    textView.setX(-f);
                                    textView.setTextSize(2, 14.0f);
                                    textView.setGravity(17);
                                    // The text is built in pieces with a line break after the
                                    // second. Each set call styles the piece appended before it,
                                    // and create writes the result into textView.
                                    SpanUtils tapItemWrap = SpanUtils.with(textView);
                                    tapItemWrap.append("观看完整视频解锁");
                                    tapItemWrap.setForegroundColor(-12303292);
                                    tapItemWrap.setFontSize(14, true);
                                    tapItemWrap.append(" VIP ");
                                    tapItemWrap.appendLine();
                                    tapItemWrap.setForegroundColor(-12303292);
                                    tapItemWrap.setFontSize(16, true);
                                    tapItemWrap.append("功能");
                                    tapItemWrap.setForegroundColor(-12303292);
                                    tapItemWrap.setFontSize(14, true);
                                    tapItemWrap.create();
                                    // Only the vertical padding changes, to 10 dp; the horizontal
                                    // padding is kept.
                                    textView.setPadding(textView.getPaddingLeft(), SizeUtils.dp2px(10.0f), textView.getPaddingRight(), SizeUtils.dp2px(10.0f));
                                    Unit unit2 = Unit.INSTANCE;
                                    valueHolder.element = textView;
                                    // This tag is the one the presence check above looks for.
                                    textView.setTag("<tag_hookview>");
                                    View view = (View)valueHolder.element;
                                    // The width is f truncated to int, the height is wrap_content,
                                    // and the view sits 40 dp below the top of the content view.
                                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams((int)f, -2);
                                    marginLayoutParams.topMargin = SizeUtils.dp2px(40.0f);
                                    Unit unit3 = Unit.INSTANCE;
                                    viewGroup.addView(view, marginLayoutParams);
                                    ((View)valueHolder.element).bringToFront();
                                    // The view slides from a full screen width off the left edge
                                    // to 0. Over 4000 ms with ease-in-out, a 1080 px screen means
                                    // 1080 px of travel.
                                    ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(valueHolder.element, "translationX", new float[]{-(float) ScreenUtils.getScreenWidth(), 0.0f});
                                    objectAnimatorOfFloat.setDuration(4000);
                                    Intrinsics.checkNotNullExpressionValue(objectAnimatorOfFloat, "");
                                    // Only the end callback acts. It schedules the slide-out
                                    // through the banner's own message queue, six seconds later.
                                    objectAnimatorOfFloat.addListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationEnd(Animator animator) {
                                            Intrinsics.checkNotNullParameter(animator, "animator");
                                            Object obj = valueHolder.element;
                                            Intrinsics.checkNotNullExpressionValue(obj, "hookView");
                                            ((View) obj).postDelayed(new SlideOutRunnable(valueHolder, viewGroup), 6000L);
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animator) {
                                            Intrinsics.checkNotNullParameter(animator, "animator");
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animator) {
                                            Intrinsics.checkNotNullParameter(animator, "animator");
                                        }

                                        @Override
                                        public void onAnimationStart(Animator animator) {
                                            Intrinsics.checkNotNullParameter(animator, "animator");
                                        }
                                    });
                                    objectAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                                    objectAnimatorOfFloat.start();
                                }
                        });
                    } else {
                        // Without a content view, no banner is shown; the ad itself is unaffected.
                        Log.i("AdsManager", "content is null");
                    }
                } else {
                    Log.i("AdsManager", "topActivity is null");
                }
            }
        });
        // The ad is started only after the listener is set, so its impression, dismissal and
        // failure reach the callbacks above.
        ImageTask.startDefault(imageTask, null, 1, null);
    }
}

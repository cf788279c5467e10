/*
 * A full-screen translucent overlay that teaches a swipe. It inflates a guide layout, attaches
 * itself above the activity's content, fades in, and then plays a hand animation. The hand either
 * slides right across one background strip or moves up along another. The direction comes from
 * gestureType combined with the last device rotation reported by an orientation sensor listener,
 * which is enabled once the overlay is added. When repeat is set, each finished hand animation
 * posts playGestureAnimation again one second later, so the direction is chosen afresh every
 * round. Tapping the added overlay fades it out and then removes it from the parent that show()
 * recorded.
 */
package app.gesture.guide;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.roundangle.res.AnimRes;
import app.roundangle.res.GestureGuideLayouts;
import app.roundangle.res.ResourceIds;

public class HandGestureView extends FrameLayout {

    /**
     * 动画时间
     */
    public int baseDuration = 300;
    public String titleText;
    public Activity hostActivity;
    public AnimationSet rightHandAnim;
    public AnimationSet rightBgAnim;
    /**
     * Length of the slide phase. Both hand sets start fading at baseDuration + 2 × slideDuration,
     * that is 300 + 1000 = 1300 ms, and finish at 1300 + fadeDuration = 1800 ms.
     */
    public int slideDuration = 500;
    public TextView titleView;
    public int fadeDuration = 500;
    public boolean repeat = false;
    /**
     * show() uses this twice: once as the wait before the overlay is attached and again as the
     * wait before the first gesture. With 500, the hand first moves about 1000 ms after show() is
     * called.
     */
    public int delayMillis = 500;
    /**
     * With 0, an upright or upside-down device gets the upward gesture and a device rotated 90 or
     * 270 gets the rightward one; 1 swaps these. Any other value makes playGestureAnimation do
     * nothing.
     */
    public int gestureType = 0;

    public HandGestureView(Activity hostActivity,
                    int backgroundColor,
                    boolean repeat,
                    String titleText,
                    int gestureType) {
        super(hostActivity);

        this.hostActivity = hostActivity;
        setBackgroundColor(backgroundColor);

        this.repeat = repeat;
        this.titleText = titleText;
        this.gestureType = gestureType;
        // The fields are assigned before initView because it reads titleText and hands
        // hostActivity to the orientation listener as its context.
        initView();
    }

    /**
     * Starts a round by first making the hand visible, because every finished round leaves the
     * hand GONE.
     */
    public Runnable animateRunnable = new Runnable() {
        @Override
        public void run() {
            getHandView(HandGestureView.this).setVisibility(View.VISIBLE);
            callPlayGesture(HandGestureView.this);
        }
    };
    /**
     * Set only by show(). dismiss, and therefore the end of fadeOut, dereference it, so neither
     * may run before show() has run.
     */
    public ViewGroup contentParent;
    /**
     * Y offset of the hand's start point: the active strip's top plus its height minus 10 px. For
     * a strip at y 400 with height 200, this gives 590.
     */
    public float handTranslateY;
    public AnimationSet leftHandAnim;

    /**
     * The static helpers below take the view as an explicit argument; the anonymous listeners and
     * runnables in this class reach its fields and methods through them.
     */
    public static Activity getHostActivity(HandGestureView view) {
        return view.hostActivity;
    }

    public static ImageView getHandView(HandGestureView view) {
        return view.handView;
    }

    public static void callFadeIn(HandGestureView view) {
        view.fadeIn();
    }

    public static void callPlayGesture(HandGestureView view) {
        view.playGestureAnimation();
    }

    public static ImageView getRightBgView(HandGestureView view) {
        return view.rightBgView;
    }

    public static int getDelayMillis(HandGestureView view) {
        return view.delayMillis;
    }

    public static ImageView getLeftBgView(HandGestureView view) {
        return view.leftBgView;
    }

    public static ViewGroup getContentParent(HandGestureView view) {
        return view.contentParent;
    }

    public static boolean isRepeat(HandGestureView view) {
        return view.repeat;
    }

    public AnimationSet leftBgAnim;

    /**
     * Stores the rotation and returns the same value; the orientation listener calls it with the
     * output of toRotation.
     */
    public static int setOrientation(HandGestureView view, int orientation) {
        view.orientation = orientation;
        return orientation;
    }

    public ImageView handView;
    public ImageView leftBgView;
    public ImageView rightBgView;
    /**
     * Holds 0, 90, 180 or 270. It stays 0 until the listener's first report, so a gesture played
     * before then uses the upright mapping.
     */
    public int orientation;
    public OrientationEventListener orientationListener;

    @Override
    protected void onDetachedFromWindow() {
        // Stops sensor callbacks once the overlay leaves the window, including removal through
        // dismiss.
        orientationListener.disable();
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Both translate distances come from the strips' measured sizes, so both sets are rebuilt
        // whenever the bounds change. Built before any layout, they would slide by 0.
        if (changed) {
            buildHideAnimations();
            buildShowAnimations();
        }
    }

    public final void buildShowAnimations() {
        // 向右滑出，然后消失的动画
        Animation handRightScale = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_PARENT, .5f, Animation.RELATIVE_TO_PARENT, .5f);
        Animation handRightAlphaIn = new AlphaAnimation(.5f, 1f);
        // Slides right by the right strip's current width in pixels, running from 300 to 800 ms.
        Animation handRightTranslate = new TranslateAnimation(Animation.ABSOLUTE, .0f, Animation.ABSOLUTE, rightBgView.getWidth(), Animation.ABSOLUTE, .0f, Animation.ABSOLUTE, .0f);
        Animation handRightAlphaOut = new AlphaAnimation(1f, .0f);
        Animation handRightZoomOut = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_PARENT, .5f, Animation.RELATIVE_TO_PARENT, .5f);

        handRightScale.setDuration(baseDuration);
        handRightAlphaIn.setDuration(baseDuration);
        handRightTranslate.setStartOffset(baseDuration);
        handRightTranslate.setDuration(slideDuration);
        // Begins when the strip's shrink ends: 300 + 2 × 500 = 1300 ms.
        handRightAlphaOut.setStartOffset(baseDuration + slideDuration * 2);
        handRightAlphaOut.setDuration(fadeDuration);
        handRightZoomOut.setStartOffset(baseDuration + slideDuration * 2);
        handRightZoomOut.setDuration(fadeDuration);

        // false keeps each child's own interpolator; the start offsets alone put the children in
        // sequence inside one set.
        rightHandAnim = new AnimationSet(false);
        rightHandAnim.addAnimation(handRightAlphaIn);
        rightHandAnim.addAnimation(handRightScale);
        rightHandAnim.addAnimation(handRightTranslate);
        rightHandAnim.addAnimation(handRightAlphaOut);
        rightHandAnim.addAnimation(handRightZoomOut);

        rightBgAnim = new AnimationSet(false);
        // Grows horizontally from the strip's left edge between 300 and 800 ms, in step with the
        // hand's slide.
        ScaleAnimation rightBgScaleIn = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, .0f, Animation.RELATIVE_TO_SELF, 0.5f);
        rightBgScaleIn.setStartOffset(baseDuration);
        rightBgScaleIn.setDuration(slideDuration);
        // Then shrinks toward its right edge between 800 and 1300 ms, so the strip collapses in
        // the sliding direction.
        ScaleAnimation rightBgScaleOut = new ScaleAnimation(1f, .0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
        rightBgScaleOut.setStartOffset(baseDuration + slideDuration);
        rightBgScaleOut.setDuration(slideDuration);
        rightBgAnim.addAnimation(rightBgScaleIn);
        rightBgAnim.addAnimation(rightBgScaleOut);
    }

    public void fadeOut() {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(hostActivity, AnimRes.float_view_fade_out);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Fill-after keeps the overlay faded between the end of the fade and its removal in
        // dismiss.
        fadeOutAnim.setFillAfter(true);
        startAnimation(fadeOutAnim);
    }

    public final void animateLeft() {
        // Places the hand at the left strip's x and 10 px above the strip's bottom edge, so the
        // upward translate starts at the strip's base.
        float leftToParentX = ViewCompat.getX(leftBgView);
        int leftBgViewHeight = leftBgView.getHeight();
        float leftToParentY = ViewCompat.getY(leftBgView);
        int handHeightHalf = 10;
        handTranslateY = leftToParentY + leftBgViewHeight - handHeightHalf;
        ViewCompat.setTranslationX(getHandView(this), leftToParentX);
        ViewCompat.setTranslationY(getHandView(this), handTranslateY);

        // The lazy build covers a call made before the first layout pass; after a layout pass,
        // onLayout has already built the set.
        if (leftHandAnim == null)
            buildHideAnimations();

        getHandView(this).startAnimation(leftHandAnim);

        // Hides the other strip so that only the strip for the active direction shows.
        getRightBgView(this).setVisibility(View.INVISIBLE);
        getLeftBgView(this).startAnimation(leftBgAnim);
        // The strip is visible only while its own animation runs.
        leftBgAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getLeftBgView(HandGestureView.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getLeftBgView(HandGestureView.this).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        leftHandAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getHandView(HandGestureView.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hand is hidden between rounds. With repeat, the next round is posted one
                // second later and reads orientation again, so rotating the device between rounds
                // changes the direction.
                getHandView(HandGestureView.this).setVisibility(View.GONE);
                getHandView(HandGestureView.this).clearAnimation();
                if (!isRepeat(HandGestureView.this))
                    return;
                getHandView(HandGestureView.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callPlayGesture(HandGestureView.this);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void playGestureAnimation() {
        // Example: gestureType 0 with orientation 90 runs animateRight; gestureType 0 with
        // orientation 180 runs animateLeft.
        if (gestureType == 0) {
            if (orientation == 90 || orientation == 270) {
                animateRight();
            } else {
                animateLeft();
            }
        } else if (gestureType == 1) {
            if (orientation == 90 || orientation == 270) {
                animateLeft();
            } else {
                animateRight();
            }
        }
    }

    public void postAnimation(int delayMillis) {
        // Forces looping on, even when the view was built with repeat false.
        this.repeat = true;
        postDelayed(animateRunnable, delayMillis);
    }

    public void dismiss() {
        orientationListener.disable();
        // Requires show() to have set contentParent.
        contentParent.removeView(this);
    }

    public final void animateRight() {
        // Same placement rule as animateLeft, applied to the right strip, followed by the
        // rightward sets and the same repeat handling.
        float rightToParentX = ViewCompat.getX(rightBgView);
        int rightBgViewHeight = rightBgView.getHeight();
        float rightToParentY = ViewCompat.getY(rightBgView);
        int handHeightHalf = 10;
        handTranslateY = rightToParentY + rightBgViewHeight - handHeightHalf;
        ViewCompat.setTranslationX(getHandView(this), rightToParentX);
        ViewCompat.setTranslationY(getHandView(this), handTranslateY);

        if (rightHandAnim == null)
            buildShowAnimations();

        getHandView(this).startAnimation(rightHandAnim);

        getLeftBgView(this).setVisibility(View.INVISIBLE);
        getRightBgView(this).startAnimation(rightBgAnim);
        rightBgAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getRightBgView(HandGestureView.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getRightBgView(HandGestureView.this).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rightHandAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getHandView(HandGestureView.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getHandView(HandGestureView.this).setVisibility(View.GONE);
                getHandView(HandGestureView.this).clearAnimation();
                if (!isRepeat(HandGestureView.this))
                    return;
                getHandView(HandGestureView.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callPlayGesture(HandGestureView.this);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void show() {
        if (hostActivity == null) {
            return;
        }
        // The grandparent of the view with id android.R.id.content becomes the parent for both
        // adding and removing the overlay.
        contentParent = (ViewGroup) ((ViewGroup) (this.hostActivity.findViewById(android.R.id.content))).getParent().getParent();
        // Attachment happens delayMillis later on the parent's message queue, not during this
        // call.
        contentParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Does nothing if the activity has gone or is finishing by the time the delay
                // ends.
                if (getHostActivity(HandGestureView.this) == null || getHostActivity(HandGestureView.this).isFinishing()) {
                    return;
                }

                // The tag lookup stops a second overlay from being added to the same parent. If a
                // tagged view already exists, this one is not attached, but the code below still
                // posts its gesture.
                HandGestureView thisView = getContentParent(HandGestureView.this)
                        .findViewWithTag("HandGestureViewTag");

                setClickable(true);
                if (thisView == null) {
                    setTag("HandGestureViewTag");

                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fadeOut();
                        }
                    });
                    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    getContentParent(HandGestureView.this).addView(HandGestureView.this);
                    // Enabled once the overlay is added; detaching disables it.
                    orientationListener.enable();
                    callFadeIn(HandGestureView.this);
                }

                // With repeat, the gesture loops through postAnimation; without it,
                // animateRunnable runs once and the hand stays hidden after a single round.
                if (isRepeat(HandGestureView.this)) {
                    postAnimation(getDelayMillis(HandGestureView.this));
                } else {
                    postDelayed(animateRunnable, getDelayMillis(HandGestureView.this));
                }
            }
        }, delayMillis);
    }

    public final void fadeIn() {
        Animation fadeInAnim = AnimationUtils.loadAnimation(hostActivity, AnimRes.float_view_fade_in);
        // Fill-after keeps the overlay at the animation's final state once the fade-in ends.
        fadeInAnim.setFillAfter(true);
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(fadeInAnim);
    }

    // 将传感器角度归整为 0/90/180/270
    public int toRotation(int angle) {
        // Examples: 350 gives 0, 100 gives 90, 200 gives 180, 300 gives 270. The sensor's unknown
        // value -1 satisfies angle < 45 and also gives 0.
        int rotation;
        if (angle >= 315 || angle < 45) {
            rotation = 0;
        } else if (angle >= 45 && angle < 135) {
            rotation = 90;
        } else if (angle >= 135 && angle < 225) {
            rotation = 180;
        } else if (angle >= 225 && angle < 315) {
            rotation = 270;
        } else {
            rotation = 0;
        }
        return rotation;
    }

    public final void initView() {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls below resolve.
        LayoutInflater.from(getContext()).inflate(GestureGuideLayouts.hand_gesture_guide_float_view, this, true);
        handView = (ImageView) findViewById(ResourceIds.im_hand_view);
        titleView = (TextView) findViewById(ResourceIds.tv_title);

        if (titleText != null) {
            titleView.setText(titleText);
        }

        leftBgView = findViewById(ResourceIds.iv_gesture_hand_bg);
        rightBgView = findViewById(ResourceIds.iv_gesture_hand_bg2);
        // Created here but enabled only in show(), after the overlay has been added.
        orientationListener = new OrientationEventListener(hostActivity, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int degrees) {
                setOrientation(HandGestureView.this, toRotation(degrees));
            }
        };
    }

    public final void buildHideAnimations() {
        // 向上滑出，然后消失的动画
        Animation handLeftScale = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_PARENT, .5f, Animation.RELATIVE_TO_PARENT, 1f);
        Animation handLeftAlphaIn = new AlphaAnimation(.5f, 1f);
        // Moves up by the left strip's height between 300 and 800 ms, so the hand travels from the
        // strip's base to its top.
        Animation handLeftTranslate = new TranslateAnimation(Animation.ABSOLUTE, .0f, Animation.ABSOLUTE, .0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -leftBgView.getHeight());
        Animation handLeftAlphaOut = new AlphaAnimation(1f, .0f);
        // Pivots at the parent's horizontal centre and bottom edge, the same pivot as the opening
        // scale.
        Animation handLeftZoomOut = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_PARENT, .5f, Animation.RELATIVE_TO_PARENT, 1f);

        handLeftScale.setDuration(baseDuration);
        handLeftAlphaIn.setDuration(baseDuration);
        handLeftTranslate.setStartOffset(baseDuration);
        handLeftTranslate.setDuration(slideDuration);
        handLeftAlphaOut.setStartOffset(baseDuration + slideDuration * 2);
        handLeftAlphaOut.setDuration(fadeDuration);
        handLeftZoomOut.setStartOffset(baseDuration + slideDuration * 2);
        handLeftZoomOut.setDuration(fadeDuration);

        leftHandAnim = new AnimationSet(false);
        leftHandAnim.addAnimation(handLeftAlphaIn);
        leftHandAnim.addAnimation(handLeftScale);
        leftHandAnim.addAnimation(handLeftTranslate);
        leftHandAnim.addAnimation(handLeftAlphaOut);
        leftHandAnim.addAnimation(handLeftZoomOut);

        leftBgAnim = new AnimationSet(false);
        // Grows vertically from the strip's bottom edge between 300 and 800 ms.
        ScaleAnimation leftBgScaleIn = new ScaleAnimation(1f, 1f, .0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1f);
        leftBgScaleIn.setStartOffset(baseDuration);
        leftBgScaleIn.setDuration(slideDuration);
        // Then shrinks toward its top edge between 800 and 1300 ms, collapsing in the upward
        // direction.
        ScaleAnimation leftBgScaleOut = new ScaleAnimation(1f, 1f, 1f, .0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .0f);
        leftBgScaleOut.setStartOffset(baseDuration + slideDuration);
        leftBgScaleOut.setDuration(slideDuration);
        leftBgAnim.addAnimation(leftBgScaleIn);
        leftBgAnim.addAnimation(leftBgScaleOut);
    }

    public static class Builder {

        public String text;
        public Activity activity;
        /**
         * Translucent black by default. bgColor and repeat have no setters and are changed through
         * the public fields directly.
         */
        public int bgColor = Color.parseColor("#8f000000");
        /**
         * Views from the builder loop by default, while the view's own field starts false.
         */
        public boolean repeat = true;
        public int gestureType = 0;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        @NonNull
        public HandGestureView build() {
            return new HandGestureView(activity, bgColor, repeat, text, gestureType);
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setGestureType(int gestureType) {
            this.gestureType = gestureType;
            return this;
        }
    }
}

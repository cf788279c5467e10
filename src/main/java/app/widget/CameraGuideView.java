/*
 * Shows a camera guide overlay with an animation until the user dismisses it. scheduleGuide checks
 * the "already_show_camera_guide" preference. If it is unset, scheduleGuide logs an event and
 * posts showGuide after 300 ms. The preference is set only when the guide is dismissed, either by
 * the "got it" text through dismissGuide or by handleBack. Showing and each dismissal report
 * through onVisibilityChange, with true on show and false on hide. pauseGuideAnimation and
 * resumeGuideAnimation act only while both this view and layout_guide_2 are visible.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mmxjandroid.txcameracts.R;

import java.util.Objects;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.camera.prefs.PrefsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Guide View
 */
public final class CameraGuideView extends ConstraintLayout {

    /**
     * Optional callback that stays null until set. showGuide calls it with true, and handleBack
     * and dismissGuide call it with false.
     */
    @Nullable
    public Function1<? super Boolean, Unit> onVisibilityChange;

    public final Function1<Boolean, Unit> getOnVisibilityChange() {
        return (Function1<Boolean, Unit>) onVisibilityChange;
    }

    public final void setOnVisibilityChange(Function1<? super Boolean, Unit> function1) {
        onVisibilityChange = function1;
    }

    /**
     * The preference is written only on dismissal, so every call made before the user dismisses
     * the guide logs the event and shows the guide again.
     */
    public final void scheduleGuide() {
        boolean alreadyShowCameraGuide = PrefsHelper.getBoolean("already_show_camera_guide", false);
        if (alreadyShowCameraGuide) {
            return;
        }

        EventTrackerKt.logNamedEventDefaults("camera_guide", null, "more", null, null, null, null, null,
                null, null, null, 2042, null);

        // The show is deferred by 300 ms through the view's own message queue instead of happening
        // inside this call.
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                CameraGuideView cameraGuideView = CameraGuideView.this;
                cameraGuideView.showGuide(cameraGuideView);
            }
        }, 300L);
    }

    /**
     * Pauses only when this view and layout_guide_2 are both visible and the animation is running.
     * A missing child view gives null, which Objects.equals treats as not matching, so nothing
     * happens.
     */
    public final void pauseGuideAnimation() {
        int visibility = getVisibility();
        if ((visibility == VISIBLE) == false) {
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.layout_guide_2);
        Boolean valueOf = constraintLayout == null ? null : Boolean.valueOf(constraintLayout.getVisibility() == VISIBLE);
        if (Objects.equals(valueOf, true)) {
            JsonAnimationView jsonAnimationView = (JsonAnimationView) findViewById(R.id.lottie_view);
            Boolean valueOf2 = jsonAnimationView == null ? null : Boolean.valueOf(jsonAnimationView.isAnimating());
            if (Objects.equals(valueOf2, true)) {
                JsonAnimationView jsonAnimationView2 = (JsonAnimationView) findViewById(R.id.lottie_view);
                if (jsonAnimationView2 != null) {
                    jsonAnimationView2.pauseAnimation();
                }
            }
        }
    }

    /**
     * Uses the same visibility checks as pauseGuideAnimation but calls playAnimation only when the
     * animation is not currently running.
     */
    public final void resumeGuideAnimation() {
        int visibility = getVisibility();
        if ((visibility == VISIBLE) == false) {
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.layout_guide_2);
        Boolean valueOf = constraintLayout == null ? null : Boolean.valueOf(constraintLayout.getVisibility() == VISIBLE);
        if (Objects.equals(valueOf, true)) {
            JsonAnimationView jsonAnimationView = (JsonAnimationView) findViewById(R.id.lottie_view);
            Boolean valueOf2 = jsonAnimationView == null ? null : Boolean.valueOf(jsonAnimationView.isAnimating());
            if (Objects.equals(valueOf2, false)) {
                JsonAnimationView jsonAnimationView2 = (JsonAnimationView) findViewById(R.id.lottie_view);
                if (jsonAnimationView2 != null) {
                    jsonAnimationView2.playAnimation();
                }
            }
        }
    }

    /**
     * Returns true with no side effects when the guide is not visible. Otherwise it marks the
     * guide as shown, logs a "back" event, hides the view, reports false to the listener and
     * returns false.
     */
    public final boolean handleBack() {
        int visibility = getVisibility();
        boolean z = false;

        if (visibility == View.VISIBLE) {
            z = true;
        }

        if (!z) {
            return true;
        }

        // Written before hiding, so any later scheduleGuide returns early.
        PrefsHelper.putBoolean("already_show_camera_guide", true);
        EventTrackerKt.logEventFullDefaults("camera_guide", null,
                "back", "more",
                null, null, null, null,
                null, null, null,
                null, null, null, null,
                null, null, 131058, null
        );

        setVisibility(View.GONE);
        Function1<? super Boolean, Unit> function1 = onVisibilityChange;
        if (function1 != null) {
            function1.invoke(false);
        }
        return false;
    }

    public CameraGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the guide layout directly into this ConstraintLayout, so the ids looked up
        // below belong to this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.xl, this);

        TextView textView = (TextView) findViewById(R.id.tv_got_it);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CameraGuideView cameraGuideView = CameraGuideView.this;
                    dismissGuide(cameraGuideView, view);
                }
            });
        }

        // These listeners make the view clickable and long-clickable. Touches on the visible
        // overlay are therefore consumed here instead of reaching views behind it, even though the
        // handlers themselves do nothing.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                consumeClick(view);
            }
        });

        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                return consumeLongClick(v);
            }
        });
    }

    /**
     * Click event handling
     */
    public static final void dismissGuide(CameraGuideView cameraGuideView, View view) {
        // Performs the same dismissal as handleBack, but logs it as a "button" event with "drag"
        // among its fields.
        PrefsHelper.putBoolean("already_show_camera_guide", true);
        EventTrackerKt.logEventFullDefaults("camera_guide", null,
                "button", "more",
                null, null, "drag", null,
                null, null, null,
                null, null, null, null,
                null, null, 130994, null
        );

        cameraGuideView.setVisibility(View.GONE);
        Function1<? super Boolean, Unit> function1 = cameraGuideView.onVisibilityChange;
        if (function1 != null) {
            function1.invoke(false);
        }
    }

    public static final void consumeClick(View view) {
    }

    public static final boolean consumeLongClick(View view) {
        return true;
    }

    /**
     * Makes the view visible, points the animation view at the "anim" asset folder and the R.raw.b
     * animation, then reports true to the listener. It does not check the preference;
     * scheduleGuide does that.
     */
    public static final void showGuide(CameraGuideView cameraGuideView) {
        cameraGuideView.setVisibility(View.VISIBLE);
        ((JsonAnimationView) cameraGuideView.findViewById(R.id.lottie_view)).setImageAssetsFolder("anim");
        ((JsonAnimationView) cameraGuideView.findViewById(R.id.lottie_view)).setAnimation(R.raw.b);
        Function1<? super Boolean, Unit> function1 = cameraGuideView.onVisibilityChange;

        if (function1 != null) {
            function1.invoke(true);
        }
    }
}

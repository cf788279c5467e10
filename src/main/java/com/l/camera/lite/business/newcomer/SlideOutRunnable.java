/*
 * Runnable that slides the held view from translationX 0 to minus the screen width over 3000 ms
 * with an accelerating curve. When the slide ends, RemoveViewListener detaches the view from the
 * group.
 */
package com.l.camera.lite.business.newcomer;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.blankj.utilcode.util.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SlideOutRunnable implements Runnable {
    public final Ref.ObjectRef<View> holder;
    public final ViewGroup group;

    public SlideOutRunnable(Ref.ObjectRef<View> valueHolder, ViewGroup viewGroup) {
        this.holder = valueHolder;
        this.group = viewGroup;
    }

    @Override
    public final void run() {
        // Starting at 0, where the slide-in stopped, avoids a jump. On a 1080 px screen the view
        // travels to -1080, more than its own width, so it ends fully off screen before removal.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.holder.element, "translationX", new float[]{0.0f, -(float) ScreenUtils.getScreenWidth()});
        objectAnimatorOfFloat.setDuration(3000L);
        objectAnimatorOfFloat.setInterpolator(new AccelerateInterpolator());
        Intrinsics.checkNotNullExpressionValue(objectAnimatorOfFloat, "");
        objectAnimatorOfFloat.addListener(new RemoveViewListener(this.group, this.holder));
        objectAnimatorOfFloat.start();
    }
}

/*
 * Animator listener that removes the view held in the shared box from its group when the animation
 * ends; the other callbacks only check their argument. SlideOutRunnable attaches it to the
 * slide-out animation.
 */
package com.l.camera.lite.business.newcomer;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RemoveViewListener implements Animator.AnimatorListener {
    public final ViewGroup group;
    public final Ref.ObjectRef<View> holder;

    public RemoveViewListener(ViewGroup viewGroup, Ref.ObjectRef<View> valueHolder) {
        this.group = viewGroup;
        this.holder = valueHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The view is read from the box at end time, so whatever the box holds then is removed.
        this.group.removeView(this.holder.element);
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
}

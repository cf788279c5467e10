/*
 * Animator listener that removes a view from a container when an animation ends; the view is held
 * in a shared Kotlin Ref.ObjectRef. Its other three callbacks only check their argument for null.
 * Because the holder is read at end time rather than at construction, the view it refers to when
 * the animation ends is the one removed.
 */
package com.l.camera.lite.business.newcomer;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Removes the held view from the container when the animation ends.
 */
public final class RemoveViewOnEnd implements Animator.AnimatorListener {

    public final ViewGroup container;
    public final Ref.ObjectRef holder;

    public RemoveViewOnEnd(ViewGroup frameLayout, Ref.ObjectRef valueHolder) {
        this.container = frameLayout;
        this.holder = valueHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The container and holder are the ones given to the constructor; the animator argument is
        // not otherwise used.
        this.container.removeView((View) this.holder.element);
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

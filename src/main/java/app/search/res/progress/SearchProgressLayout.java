/*
 * Drives a loading progress bar in three phases chosen by the value passed to setProgress. A value
 * of 80 or less runs a one-shot fill from 0 to 80, and when that fill stops, a looping indicator
 * view starts. A value from 81 to 99 animates the bar to that value. A value of 100 or more posts
 * hideRunnable after 200 ms. The boolean fields record which phase is active, and any non-visible
 * setVisibility call ends every animator.
 */
package app.search.res.progress;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ads.camera.module.StringDecryptor;

public class SearchProgressLayout extends FrameLayout {
    /**
     * Set once a hide has been posted for a value of 100 or more. It is cleared when a value of 80
     * or less arrives or when cancelPendingHide runs, so repeated reports of 100 post only one
     * hide.
     */
    public boolean hidePending;
    public View indicatorView;
    public ObjectAnimator indicatorAnimator;
    public Runnable hideRunnable;
    public ProgressBar progressBar;
    public ObjectAnimator progressAnimator;
    /**
     * Set when the 0-to-80 fill starts. It is cleared only by cancelling that animator or by
     * cancelAnimations, not by a normal end, so after one complete fill, non-forced calls to
     * startProgressFill do nothing.
     */
    public boolean progressRunning;
    public ObjectAnimator resetAnimator;
    /**
     * Tracks whether the last setVisibility call passed View.VISIBLE; setProgressBarVisible reads
     * it to skip changes that match the current state.
     */
    public boolean visible;

    @Override // android.view.View, android.view.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Showing the bar switches to a hardware layer (type 2), and hiding it drops the layer (type
     * 0).
     */
    public void setProgressBarVisible(boolean showProgressBar) {
        if (showProgressBar) {
            if (!this.visible) {
                setVisibility(View.VISIBLE);
                setLayerType(2, null);
                return;
            }
            return;
        }
        if (this.visible) {
            // Goes through the overridden setVisibility, which also ends all animators.
            setVisibility(View.GONE);
            setLayerType(0, null);
        }
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any other value, such as GONE or INVISIBLE, clears the flag and ends every animator, so
        // a hidden bar does not keep animating.
        if (visibility == View.VISIBLE) {
            this.visible = true;
        } else {
            this.visible = false;
            cancelAnimations();
        }
    }

    /**
     * Withdraws a queued hide and clears the flag, so the next value of 100 can post the hide
     * again.
     */
    public void cancelPendingHide() {
        this.hidePending = false;
        removeCallbacks(this.hideRunnable);
    }

    /**
     * Runs when the fill animation stops. The first call builds the animator; later calls cancel
     * it and restart it from the beginning.
     */
    public final void startIndicatorAnimation() {
        if (this.indicatorView == null) {
            return;
        }
        // Exceptions from building or starting the animator are caught and ignored, so they never
        // reach the caller.
        try {
            if (this.indicatorAnimator == null) {
                // Example: on a display 1080 pixels wide, the animated value moves from 216 (1080
                // / 5, integer division) to 1080. The name of the property comes from
                // StringDecryptor at runtime.
                int width = getResources().getDisplayMetrics().widthPixels;
                this.indicatorAnimator = ObjectAnimator.ofFloat(this.indicatorView, StringDecryptor.decrypt("FRhYOx4NC008Ag8y"), width / 5, width);
                this.indicatorAnimator.setDuration(900);
                this.indicatorAnimator.setInterpolator(new AccelerateInterpolator());
                this.indicatorAnimator.setRepeatMode(ValueAnimator.RESTART);
                // 100 repeats give 101 passes of 900 ms each. With the 100 ms start delay, a full
                // run takes about 91 s.
                this.indicatorAnimator.setRepeatCount(100);
                this.indicatorAnimator.setStartDelay(100);
                this.indicatorAnimator.addListener(new Animator.AnimatorListener() {
                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animation) {
                        // The indicator is made visible only when the animation actually begins,
                        // after the start delay.
                        if (SearchProgressLayout.this.indicatorView != null) {
                            SearchProgressLayout.this.indicatorView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                this.indicatorAnimator.cancel();
            }
            this.indicatorAnimator.start();
        } catch (Exception e) {
        }
    }



    /**
     * force restarts the fill even while progressRunning is set; without it, a running or already
     * finished fill is left alone.
     */
    public final void startProgressFill(boolean force) {
        if (this.progressBar == null) {
            return;
        }
        if (!force && this.progressRunning) {
            return;
        }
        if (this.resetAnimator == null) {
            // Animates the bar's progress from 0 to 80 over one second, and every restart begins
            // again at 0.
            this.resetAnimator = ObjectAnimator.ofInt(this.progressBar, StringDecryptor.decrypt("ERhWMh8EGUo="), 0, 80);
            this.resetAnimator.setDuration(1000L);
            this.resetAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.resetAnimator.addListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animation) {
                    SearchProgressLayout.this.progressRunning = false;
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animation) {
                    // Android also calls onAnimationEnd after a cancel or end(), so the indicator
                    // starts whenever the fill stops, not only when it reaches 80.
                    SearchProgressLayout.this.startIndicatorAnimation();
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animation) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animation) {
                }
            });
        }
        this.progressRunning = true;
        this.resetAnimator.start();
    }

    /**
     * end() moves each animator to its final value instead of leaving it mid-way. The fill is
     * ended before the indicator, so if the fill's end listener restarts the indicator, that
     * indicator is still ended right afterwards. Exceptions are swallowed.
     */
    public final void cancelAnimations() {
        try {
            if (this.resetAnimator != null) {
                this.resetAnimator.end();
                this.progressRunning = false;
            }
            if (this.progressAnimator != null) {
                this.progressAnimator.end();
            }
            if (this.indicatorAnimator != null) {
                this.indicatorAnimator.end();
                if (this.indicatorView != null) {
                    this.indicatorView.clearAnimation();
                }
            }
            clearAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * smoothTime is the duration in ms of the 81–99 animation. It is applied only when
     * progressAnimator is created, so later calls keep the first duration.
     */
    public final void setProgress(int progress, int smoothTime) {
        if (this.progressBar == null) {
            return;
        }
        // Example: setProgress(100) posts hideRunnable to run 200 ms later. A second
        // setProgress(100) before any value of 80 or less arrives posts nothing.
        if (progress >= 100) {
            if (!this.hidePending) {
                this.hidePending = true;
                postDelayed(this.hideRunnable, 200);
                return;
            }
            return;
        }
        // Example: after the fill, setProgress(90) animates the bar from its current value, say
        // 80, to 90. With a single target value, the animator takes its start from the bar's
        // current progress each time it starts.
        if (progress > 80) {
            if (this.progressAnimator == null) {
                this.progressAnimator = ObjectAnimator.ofInt(this.progressBar, StringDecryptor.decrypt("ERhWMh8EGUo="), progress);
                this.progressAnimator.setDuration(smoothTime);
                this.progressAnimator.setInterpolator(new DecelerateInterpolator());
            } else {
                // Cancelling first stops the previous run, so the new target replaces it instead
                // of being queued.
                this.progressAnimator.cancel();
                this.progressAnimator.setIntValues(progress);
            }
            this.progressAnimator.start();
            return;
        }
        // A value of 80 or less means loading is still under way, so any scheduled hide is
        // withdrawn before the fill starts.
        if (this.hidePending) {
            removeCallbacks(this.hideRunnable);
            this.hidePending = false;
        }
        startProgressFill(false);
    }

    public final void setProgress(int progress) {
        // Uses 200 ms of smoothing, which only matters if this call creates progressAnimator.
        setProgress(progress, 200);
    }

    protected SearchProgressLayout() {
        super(null);
    }
}

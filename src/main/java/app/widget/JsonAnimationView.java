/*
 * Wraps a Lottie animation view so that it replays after a pause and ignores exceptions from play,
 * pause and resume. The constructor registers animatorListener. On each animation end, if a
 * handler exists, it replaces any pending restartRunnable with one delayed by interruptWaitTime,
 * and that runnable calls playAnimation again. The handler is only created by
 * setInterruptWaitTime, so without that call the animation plays once with no replay. Detaching
 * from the window drops the pending replay and cancels the animation. The start and stop names are
 * thin aliases for play and cancel.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieListener;

public class JsonAnimationView extends LottieAnimationView {

   private static final String TAG = "JsonAnimationView";

   public static final Boolean DEBUG = false;

   /**
    * Delay in milliseconds before a replay; left at 0, a replay is posted with no delay once a
    * handler exists.
    */
   public int interruptWaitTime; //重播的等待时长
   public Handler handler;

   public JsonAnimationView(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, 0);

   }

   public Runnable restartRunnable = new Runnable() {
      @Override
      public void run() {
         playAnimation();
      }
   };

   public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {

      @Override
      public void onAnimationEnd(Animator animator) {
         super.onAnimationEnd(animator);
         if (DEBUG) {
            Log.d(TAG, "onAnimationEnd() ");
         }

         if (handler != null) {
            // Removing first keeps at most one replay queued, however often the animation ends.
            handler.removeCallbacks(restartRunnable);
            handler.postDelayed(restartRunnable, interruptWaitTime);
         }

      }
   };

   public JsonAnimationView(Context context, AttributeSet attributeSet,
      int defStyle) {
      super(context, attributeSet, defStyle);

      enableMergePathsForKitKatAndAbove(true);

      addAnimatorListener(animatorListener);

      // Load failures are only logged when DEBUG is true; otherwise they are dropped silently.
      setFailureListener(new LottieListener<Throwable>() {
         @Override
         public void onResult(Throwable object) {
            if(DEBUG) {
               Log.d(TAG, "setFailureListener: Throwable = " + object.getMessage());
            }
         }
      });

   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if (DEBUG) {
         Log.d(TAG, "onDetachedFromWindow() ");
      }

      // Pending replays are dropped so none runs against a detached view; the listener, handler
      // and runnable are kept so the animation replays again once reattached.
      if (handler != null) {
         handler.removeCallbacks(restartRunnable);
      }

      cancelAnimation();
   }

   public void setInterruptWaitTime(int interruptWaitTime) {
      this.interruptWaitTime = interruptWaitTime;
      if (handler == null) {
         // The no-argument Handler binds to the calling thread's Looper, so this must run on a
         // looper thread such as the main thread. Later calls keep the first handler.
         handler = new Handler();
      }
   }

   @Override
   public void playAnimation() {
      // restartRunnable also comes through here, so a failing replay is swallowed instead of
      // propagating out of the posted runnable.
      try {
         super.playAnimation();
      } catch (Exception e) {
         //ignore
      }

   }

   @Override
   public void resumeAnimation() {
      try {
         super.resumeAnimation();
      } catch (Exception e) {
         //ignore
      }

   }

   @Override
   public void pauseAnimation() {
      try {
         super.pauseAnimation();
      } catch (Exception e) {
         //ignore
      }

   }



   /** The loading views' calls: play from the start, and stop. */
   public void start() {
      playAnimation();
   }

   public void startLoading() {
      start();
   }

   public void stop() {
      cancelAnimation();
   }

   public void stopLoading() {
      stop();
   }

   public void stopAnimation() {
      stop();
   }
}

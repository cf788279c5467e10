package app.ui.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.AnimationDefaults;
import app.ads.camera.module.StringDecryptor;
import app.cache.storage.DeviceUtils;
import cache.app.core.AppForegroundTracker;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayHelper {
   public static final OverlayHelper INSTANCE = new OverlayHelper();
   public static String prefix;

   static {
      prefix = StringDecryptor.decrypt("");
   }

   public static final String getPrefix() {
      return prefix;
   }

   public static final void addOverlay(View view, FrameLayout.LayoutParams params) {
      Intrinsics.checkNotNullParameter(params, StringDecryptor.decrypt(""));
      if (view.findViewWithTag(StringDecryptor.decrypt("")) == null) {
         try {
            View overlay = new OverlayHelper.ProgressOverlayView(view.getContext());
            overlay.setTag(StringDecryptor.decrypt(""));
            ((ViewGroup) view).addView(overlay, params);
            overlay.bringToFront();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public final <T extends View> void attachOverlay() {
      // Overlay spans 80% of the screen width with a 304:195 aspect ratio.
      float screenWidth = DeviceUtils.getScreenSize().x;
      float overlayWidth = 0.8F * screenWidth;
      float margin = screenWidth * 0.1F;
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) overlayWidth, (int) (195.0F * overlayWidth / 304.0F));
      layoutParams.leftMargin = (int) margin;
      layoutParams.topMargin = (int) (2 * margin);
      View content = AppForegroundTracker.getTopActivity().findViewById(android.R.id.content);
      ViewGroup group = content instanceof ViewGroup ? (ViewGroup) content : null;
      if (group != null) {
         group.post(() -> addOverlay(content, layoutParams));
      }

   }

   public final void setPrefix(String newPrefix) {
      Intrinsics.checkNotNullParameter(newPrefix, StringDecryptor.decrypt(""));
      this.attachOverlay();
      prefix = newPrefix;
   }

   public final void showLoading(String newPrefix) {
      this.setPrefix(newPrefix);
   }


   public static final class ProgressOverlayView extends FrameLayout {
      public final TextView label;
      public final ProgressBar progressBar;
      public final LottieAnimationView lottieAnimationView;
      public ValueAnimator valueAnimator;

      public void onAttachedToWindow() {
         super.onAttachedToWindow();
         if (!this.valueAnimator.isStarted()) {
            this.valueAnimator.start();
         }

      }

      public void onDetachedFromWindow() {
         this.valueAnimator.isRunning();
         Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
         super.onDetachedFromWindow();
      }

      public void onWindowVisibilityChanged(int visibility) {
         super.onWindowVisibilityChanged(visibility);
         String tag = StringDecryptor.decrypt("");
         StringBuilder message = (new StringBuilder()).append(visibility == 0);
         String suffix = StringDecryptor.decrypt("");
         Log.e(tag, message.append(suffix).toString());
      }

      private static final void removeFromParent(ProgressOverlayView pgOverlay) {
         Intrinsics.checkNotNullParameter(pgOverlay, StringDecryptor.decrypt(""));

         try {
            if (pgOverlay.getParent() != null) {
               ViewParent parent = pgOverlay.getParent();
               if (parent == null) {
                  throw new NullPointerException(StringDecryptor.decrypt(""));
               }

               ((ViewGroup) parent).removeView(pgOverlay);
            }
         } catch (Exception e) {
            e.printStackTrace();
         } catch (Error e) {
            e.printStackTrace();
         }

      }

      public final ValueAnimator getValueAnimator() {
         return this.valueAnimator;
      }

      public final void setValueAnimator(ValueAnimator animator) {
         Intrinsics.checkNotNullParameter(animator, StringDecryptor.decrypt(""));
         this.valueAnimator = animator;
      }

      public ProgressOverlayView(Context context) {
         super(context);
         Intrinsics.checkNotNullParameter(context, "context");
         addView(LayoutInflater.from(this.getContext()).inflate(R.layout.a2, null), new FrameLayout.LayoutParams(-1, -1));
         View view = findViewById(R.id.uq);
         Intrinsics.checkNotNullExpressionValue(view, StringDecryptor.decrypt(""));
         this.label = (TextView) view;
         view = findViewById(R.id.um);
         Intrinsics.checkNotNullExpressionValue(view, StringDecryptor.decrypt(""));
         this.progressBar = (ProgressBar) view;
         view = findViewById(R.id.un);
         Intrinsics.checkNotNullExpressionValue(view, StringDecryptor.decrypt(""));
         this.lottieAnimationView = (LottieAnimationView) view;
         long duration = AnimationDefaults.FlagConfig.getDuration();
         ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(duration);
         Intrinsics.checkNotNullExpressionValue(animator, StringDecryptor.decrypt(""));
         this.valueAnimator = animator;
         animator.setInterpolator(new LinearInterpolator());
         // The styled text is built here but not applied to any view.
         SpannableStringBuilder text = new SpannableStringBuilder(StringDecryptor.decrypt(""));
         ForegroundColorSpan baseSpan = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));
         ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));
         text.setSpan(baseSpan, 0, text.length(), 18);
         text.setSpan(highlightSpan, 5, 7, 18);
         this.valueAnimator.addUpdateListener(animation -> updateProgress(this, animation));
         this.valueAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, StringDecryptor.decrypt(""));
            }

            public void onAnimationEnd(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, StringDecryptor.decrypt(""));
               ProgressOverlayView overlay = ProgressOverlayView.this;
               overlay.postDelayed(() -> removeFromParent(overlay), 2000L);
            }

            public void onAnimationCancel(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, StringDecryptor.decrypt(""));
            }

            public void onAnimationRepeat(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, StringDecryptor.decrypt(""));
            }
         });
      }

      public static final void updateProgress(ProgressOverlayView overlay, ValueAnimator animator) {
         Intrinsics.checkNotNullParameter(overlay, StringDecryptor.decrypt(""));
         String text = OverlayHelper.getPrefix() + animator.getAnimatedValue() + "%";
         overlay.label.setText(text);
         ProgressBar bar = overlay.progressBar;
         Object animatedValue = animator.getAnimatedValue();
         if (animatedValue == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
         }

         bar.setProgress(((Integer) animatedValue).intValue());
      }
   }
}

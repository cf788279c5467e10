/*
 * A ConstraintLayout base for result pages that keeps two pieces of shared state, a result flag
 * and an AnimatedImageLoader listener, each with a public field and accessors. Every hook below is
 * empty here, so a subclass overrides only the states it renders; showFallback is the one hook
 * with a body and passes its picture on to showRetry.
 */
package app.material.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public class GeneralResultViewBase extends ConstraintLayout {

  /**
   * Changed only through setResultOk or direct field access; within this class only isResultOk
   * reads it.
   */
  public boolean mResultOk;

  /**
   * May be null, and the base never calls it, so a subclass must check it before use.
   */
  public AnimatedImageLoader mListener;

  public GeneralResultViewBase(Context context, AttributeSet attrs, int style) {
    super(context, attrs, style);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public final AnimatedImageLoader getMListener() {
    return mListener;
  }

  public final void setMListener(final AnimatedImageLoader listener) {
    this.mListener = listener;
  }

  public final void setResultOk(final boolean resultOk) {
    this.mResultOk = resultOk;
  }

  public final boolean isResultOk() {
    return mResultOk;
  }

  public void onDismiss() {
  }

  public void onCapture(Bitmap bitmap) {

  }

  public void onComplete(boolean success) {
  }

  public void onMerge(Bitmap bitmap, Bitmap overlay, String pendingMerge, String cachePath) {

  }

  public void onPreview(Bitmap bitmap) {
  }

  public void onProgress(int progress) {
  }

  public void onSave(Bitmap bitmap) {

  }

  public void onClear() {
  }

  /**
   * The result page's states (the result view's generation of this base): each a no-op here.
   */
  public String getFunctionType() {
    return "";
  }

  public void showPreviewBitmap(Bitmap bitmap) {
  }

  public void showPlaceholder(Bitmap bitmap) {
  }

  public void showResult(Bitmap placeholderBitmap, Bitmap originBitmap, String resultUrl, String descText) {
  }

  public void showRetry(Bitmap placeholderBitmap) {
  }

  /** The result could not be fetched: the given picture stands in, in the retry state. */
  public void showFallback(Bitmap bitmap) {
    // Overriding showRetry therefore also changes what the fallback shows, unless showFallback is
    // overridden as well.
    showRetry(bitmap);
  }

  public void clearImage() {
  }

  public void onVipCheck(boolean isVip) {
  }

  public void onHeightChanged(int height) {
  }

  public void onDetach() {
  }

}

package app.material.tabs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseFullScreenLoadingView extends ConstraintLayout {

  // default-arguments constructor: bits in mask select the default values
  public BaseFullScreenLoadingView(Context context, AttributeSet attributeSet, int defStyle, int mask,
          DefaultConstructorMarker marker) {
    // Bit 2 replaces attributeSet with null and bit 4 replaces defStyle with 0; other bits are
    // ignored.
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
  }

  public BaseFullScreenLoadingView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  /**
   * Does nothing here; subclasses can override it.
   */
  public  void reset() {

  }

  /**
   * The host page is going away: subclasses release what they hold (handlers, ads).
   */
  public void onDestroy() {
  }

}

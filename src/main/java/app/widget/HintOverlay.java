/*
 * Shows a full-size panel with one text label. The panel starts invisible, and while it is visible
 * it consumes the touches it receives, so views beneath it don't react. showMessage, and its alias
 * setText, set the label from a string resource and reveal the panel. hide and onStart remove it
 * with GONE.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

public class HintOverlay extends FrameLayout {

  public TextView label;

  public HintOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HintOverlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.xt, this);
    setBackgroundColor(getResources().getColor(R.color.h6));
    setVisibility(INVISIBLE);

    label = (TextView) findViewById(R.id.azq);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // While the panel is visible every touch is claimed; otherwise FrameLayout's default handling
    // decides.
    return getVisibility() == VISIBLE || super.onTouchEvent(event);
  }

  public void hide() {
    setVisibility(GONE);
  }

  public void showMessage(int res) {
    label.setText(res);
    setVisibility(VISIBLE);
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void setText(int res) {
    showMessage(res);
  }

  /** The work the overlay waited for has started: the overlay hides. */
  public void onStart() {
    hide();
  }
}

/*
 * Builds a panel with a horizontal strip of blur options and a strength seek bar, and reports the
 * user's choices to one BlurListener. The constructor calls initView, which inflates the layout,
 * sets the seek bar to defaultProgress, makes this view the seek bar's change listener, and fills
 * the strip with the four items from getBlurList, preselecting position 1. Tapping an item goes
 * through onItemClick: the choice is logged by trackType, the seek-bar row is hidden only for type
 * 0, and the type is passed on. Seek bar events reach the listener only once setBlurListener has
 * stored one. reset puts the selection and seek bar back to their starting state.
 */
package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.shadow.model.MenuItem2;
import app.ui.option.OptionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class BlurPanelView extends LinearLayout implements android.widget.SeekBar.OnSeekBarChangeListener {
   /**
    * Stored at the end of initView; reset null-checks it before use.
    */
   public OptionAdapter optionAdapter;
   public interface BlurListener {
      void onTypeSelected(int type);

      void onProgress(int progress);

      void onStartTracking();

      void onStopTracking();
   }

   /**
    * Starting seek bar position, applied both in initView and in reset.
    */
   public final int defaultProgress = 13;
   /**
    * May be null: every callback checks it, so events before setBlurListener are dropped.
    */
   public BlurPanelView.BlurListener blurListener;

   public BlurPanelView(Context context, AttributeSet attrs) {
     super(context, attrs);
     Intrinsics.checkNotNullParameter(context, "context");
     this.initView();
  }

   /**
    * Builds four items in a fixed order with types 0, 1, 101 and 102. These types drive
    * onItemClick and trackType, and position 1 (type 1) is the one preselected.
    */
   private List<MenuItem2> getBlurList() {
     ArrayList<MenuItem2> list = new ArrayList<>();
     MenuItem2 item = new MenuItem2();
     item.setIcon(R.drawable.a8n);
     item.setTitle(this.getResources().getString(R.string.a_u));
     item.setType(0);
     list.add(item);
     item = new MenuItem2();
     item.setIcon(R.drawable.a8i);
     item.setTitle(this.getResources().getString(R.string.xz));
     item.setHot(true);
     item.setType(1);
     list.add(item);
     item = new MenuItem2();
     item.setIcon(R.drawable.a8k);
     item.setTitle(this.getResources().getString(R.string.eg));
     item.setType(101);
     item.setNew(true);
     list.add(item);
     item = new MenuItem2();
     item.setIcon(R.drawable.a8j);
     item.setTitle(this.getResources().getString(R.string.a0t));
     item.setType(102);
     item.setNew(true);
     list.add(item);
     return list;
  }

   /**
    * Static helper bound in initView as the adapter's click listener, with the panel passed in
    * explicitly.
    */
   public static final void onItemClick(BlurPanelView panel, MenuItem2 item) {
     Intrinsics.checkNotNullParameter(panel, "this$0");
     Intrinsics.checkNotNullParameter(item, "it");
     panel.trackType(item);
     LinearLayout seekBarRow = (LinearLayout)panel.findViewById(R.id.rl_seek_bar);
     byte visibility;
     // 8 is View.GONE and 0 is View.VISIBLE. So tapping the type 0 item removes the seek-bar row,
     // and any other type shows it again.
     if (item.getType() == 0) {
        visibility = 8;
     } else {
        visibility = 0;
     }

     seekBarRow.setVisibility(visibility);
     BlurPanelView.BlurListener listener = panel.blurListener;
     if (listener != null) {
        listener.onTypeSelected(item.getType());
     }

  }

   // Forwards touches near the seek bar to it, centred vertically and clamped to its width.
   public static final boolean onSizeBarTouch(BlurPanelView panel, View view, MotionEvent event) {
     Intrinsics.checkNotNullParameter(panel, "this$0");
     Rect rect = new Rect();
     ((SeekBar)panel.findViewById(R.id.size_seek_bar)).getHitRect(rect);
     boolean handled;
     // Accepts touches within 50 px above or below the bar. For example, with top 200 and bottom
     // 240, y from 150 to 290 is forwarded.
     if (event.getY() >= (float)(rect.top - 50) && event.getY() <= (float)(rect.bottom + 50)) {
        float centerY = (float)rect.top + (float)rect.height() / 2.0F;
        float x = event.getX();
        float left = (float)rect.left;
        // Moves x into the bar's own coordinates and clamps it. With left 40 and width 300, x 20
        // gives 0, x 200 gives 160 and x 400 gives 300.
        if (x - left < 0.0F) {
           x = 0.0F;
        } else {
           x -= left;
           if (x > (float)rect.width()) {
              x = (float)rect.width();
           }
        }

        // Keeps the original times, action and meta state, but puts y at the bar's vertical centre
        // so the bar accepts it.
        MotionEvent forwarded = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, centerY, event.getMetaState());
        handled = ((SeekBar)panel.findViewById(R.id.size_seek_bar)).onTouchEvent(forwarded);
     } else {
        // Returns false so touches outside the band are not consumed by the row.
        handled = false;
     }

     return handled;
  }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
     BlurPanelView.BlurListener listener = this.blurListener;
     if (listener != null) {
        listener.onProgress(progress);
     }

  }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
     BlurPanelView.BlurListener listener = this.blurListener;
     if (listener != null) {
        listener.onStartTracking();
     }

  }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
     BlurPanelView.BlurListener listener = this.blurListener;
     if (listener != null) {
        listener.onStopTracking();
     }

  }

   public final void setBlurListener(BlurPanelView.BlurListener listener) {
     this.blurListener = listener;
  }

   public final void initView() {
     inflate(this.getContext(), R.layout.r1, this);
     // Orientation 1 is vertical. The progress is set before this view becomes the seek bar's
     // listener, so the initial value is not reported.
     this.setOrientation(1);
     ((LinearLayout)this.findViewById(R.id.rl_seek_bar)).setVisibility(0);
     ((SeekBar)this.findViewById(R.id.size_seek_bar)).setProgress(this.defaultProgress);
     ((SeekBar)this.findViewById(R.id.size_seek_bar)).setOnSeekBarChangeListener(this);
     ((LinearLayout)this.findViewById(R.id.rl_seek_bar)).setOnTouchListener((view, event) -> onSizeBarTouch(this, view, event));
     ((RecyclerView)this.findViewById(R.id.recycler_list)).setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
     // The list's layout manager uses orientation 0, which is horizontal.
     OptionAdapter adapter = new OptionAdapter(this.getContext(), this.getBlurList());
     // Highlights the type 1 item, which matches the seek-bar row being shown just above.
     adapter.selectItem(1);
     adapter.setListener(item -> onItemClick(this, item));
     ((RecyclerView)this.findViewById(R.id.recycler_list)).setAdapter(adapter);

     optionAdapter = adapter;
  }

   /**
    * Restores the state initView sets up: selection at position 1, row visible, bar at
    * defaultProgress. notifyDataSetChanged redraws the highlight.
    */
   public final void reset() {
    OptionAdapter adapter = optionAdapter;
    if (adapter != null) {
       adapter.selectItem(1);
       adapter.notifyDataSetChanged();
    }

     ((LinearLayout)this.findViewById(R.id.rl_seek_bar)).setVisibility(0);
     ((SeekBar)this.findViewById(R.id.size_seek_bar)).setProgress(this.defaultProgress);
  }

   public final void trackType(MenuItem2 item) {
     String type;
     // Only the four known types are logged; any other type returns without an event.
     switch (item.getType()) {
        case 0:
           type = "original";
           break;
        case 1:
           type = "gaussian";
           break;
        case 101:
           type = "circle";
           break;
        case 102:
           type = "line";
           break;
        default:
           return;
     }

     EventTrackerKt.logEventFullDefaults("edit_portrait_function", null, null, "tab_blur", null, null, null, null, type, null, null, null, null, null, null, null, null, 130806, null);
  }
}

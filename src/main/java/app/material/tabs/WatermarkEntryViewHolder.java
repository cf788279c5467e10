/*
 * Holder for one TimeEntry cell showing an icon and a title, with selection drawn as a background
 * on the icon container. The owning adapter calls bind with the entry, the currently selected
 * entry and the position. A tap on the container passes that position and entry back through the
 * listener given at construction.
 */
package app.material.tabs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import photo.watermark.ResultViewIds;
import photo.watermark.Icons;
import com.bramerel.editor.app.main.RecordFactory;
import app.aging.filter.TimeEntry;
import app.ui.immersive.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * item viewHolder
 */
public final class WatermarkEntryViewHolder extends BaseAdapter.ViewHolder {
  /**
   * Can be null; the click handler checks it before invoking.
   */
  public final Function2<Integer, TimeEntry, Unit> listener;

  public final ImageView icon;

  public final TextView title;

  public final FrameLayout iconContainer;

  public final Function2<Integer, TimeEntry, Unit> getListener() {
    return this.listener;
  }

  public WatermarkEntryViewHolder(View v, Function2<?
              super Integer, ? super TimeEntry, Unit> listener) {
    super(v);
    Intrinsics.checkNotNullParameter(v, "v");
    this.listener = (Function2<Integer, TimeEntry, Unit>) listener;
    // Each view is looked up once here; the null checks in bind cover a layout that lacks one of
    // these ids.
    View containerView = itemView.findViewById(ResultViewIds.fl_icon_container);
    this.iconContainer = (FrameLayout) containerView;
    View iconView = itemView.findViewById(ResultViewIds.iv_icon);
    this.icon = (ImageView) iconView;
    View titleView = itemView.findViewById(ResultViewIds.tv_title);
    this.title = (TextView) titleView;
  }

  public final void bind(final TimeEntry bean, TimeEntry mSelectedExp, final int i) {
    Intrinsics.checkNotNullParameter(bean, "bean");
    // The id comparison is case-sensitive and null-safe: a null selected entry means nothing is
    // selected, while two null ids count as a match.
    boolean selected = mSelectedExp != null && StringsKt.equals(bean.getId(),
            mSelectedExp.getId(), false);
    FrameLayout frameLayout = this.iconContainer;
    if (frameLayout != null) {
      frameLayout.setBackgroundResource(selected ? Icons.rectangle_ff4600_10dp :
              RecordFactory.transparent);
    }
    ImageView imageView = this.icon;
    if (imageView != null) {
      // override(400, 400) requests a 400 by 400 pixel image rather than one sized to the view.
      Glide.with(this.itemView).load(bean.getIconUrl()).override(400, 400).into(imageView);
    }
    TextView textView = this.title;
    if (textView != null) {
      textView.setText(bean.getTitle());
    }
    FrameLayout containerLayout = this.iconContainer;
    if (containerLayout != null) {
      // Each bind replaces the previous click listener, so a recycled holder reports the latest
      // bean and position rather than the ones it was first bound with.
      containerLayout.setOnClickListener(view -> {
        final WatermarkEntryViewHolder this$0 = WatermarkEntryViewHolder.this;
        final TimeEntry bean2 = bean;
        final int i2 = i;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(bean2, "$bean");
        Function2<Integer, TimeEntry, Unit> listener = this$0.getListener();
        if (listener != null) {
          listener.invoke(i2, bean2);
        }
      });
    }
  }
}

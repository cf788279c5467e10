/*
 * Shows each RecordItem as a fixed-width tile with its name and an image loaded through Glide. The
 * tile at selectedIndex gets the primary text colour and the selected background, and every other
 * tile gets grey text and the plain background. Tapping a tile's root stores its position as the
 * selection and rebinds every row. It then passes the item to the listener, if one is set. The
 * tile width is worked out once, in the constructor.
 */
package app.result.tap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.media.DensityUtil;
import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.cache.util.AppFacade;
import app.ui.immersive.BaseAdapter;
import com.bramerel.editor.app.main.ResultPageLayouts;
import photo.watermark.Icons;
import com.bramerel.editor.app.main.RecordFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TapResultAdapter extends BaseAdapter<RecordItem> {
    /**
     * Pixels, truncated to an int when applied. For example, a 1080px screen with 80dp = 240px
     * gives (1080 - 240) / 3.5 = 240px per tile.
     */
    public float itemWidth;

    /**
     * Starts at 0, so the first row is highlighted until a tap; it is never checked against the
     * data size.
     */
    public int selectedIndex;

    /**
     * May be null, in which case taps only change the highlight.
     */
    public Function1<? super RecordItem, Unit> listener;

    public TapResultAdapter() {
        float screenWidth = DensityUtil.getScreenWidth(AppFacade.getContext());
        float dpToPx = DensityUtil.dp2px(AppFacade.getContext(), 80f);
        // 3.5 items across the screen width, less 80dp
        itemWidth = (screenWidth - dpToPx) / 3.5f;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The cast drops the wildcard so callers can invoke it with a RecordItem.
     */
    public final Function1<RecordItem, Unit> getListener() {
        return (Function1<RecordItem, Unit>) listener;
    }

    public final void setListener(Function1<? super RecordItem, Unit> listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; a caller must also notify the adapter before the highlight moves, as
     * onItemClick does.
     */
    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View view = getLayoutInflater(context).inflate(ResultPageLayouts.item_header_result_tap, parent, false);
        // The params exist because inflation was given the parent with attachToRoot false.
        view.getLayoutParams().width = (int) itemWidth;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new IconTitleRowHolder(view);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void bindItem(ViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        final RecordItem data = getData(position);
        // A recycled holder keeps whatever it showed before when its row has no data.
        if (data == null) {
            return;
        }
        IconTitleRowHolder holder = null;
        if (viewHolder instanceof IconTitleRowHolder) {
            holder = (IconTitleRowHolder) viewHolder;
        }
        if (holder != null) {
            int textColor;
            if (getSelectedIndex() == position) {
                textColor = RecordFactory.colorPrimary;
            } else {
                textColor = RecordFactory.color_666666;
            }
            TextView mTitleTextView = holder.getTitle();
            if (mTitleTextView != null) {
                mTitleTextView.setText(data.getName());
                mTitleTextView.setTextColor(ContextCompat.getColor(mTitleTextView.getContext(), textColor));
            }
            ImageView mIconImageView = holder.getIcon();
            if (mIconImageView != null) {
                // Binding the request to itemView ties the load to that view's lifecycle.
                Glide.with(holder.itemView).load(data.getLabel()).into(mIconImageView);
            }
            int background;
            if (getSelectedIndex() == position) {
                background = Icons.bg_header_tap_selected;
            } else {
                background = Icons.age_fusion_origin_bg;
            }
            View mContainerView = holder.getRoot();
            if (mContainerView != null) {
                mContainerView.setBackgroundResource(background);
                // Captures the position and item as they were at bind time.
                mContainerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        TapResultAdapter.onItemClick(TapResultAdapter.this, position, data, view);
                    }
                });
            }
        }
    }

    public static final void onItemClick(TapResultAdapter this$0, int position, RecordItem data, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        this$0.setSelectedIndex(position);
        // A full rebind is needed so the previously selected tile loses its colour and background
        // too.
        this$0.notifyDataSetChanged();
        Function1<RecordItem, Unit> itemListener = this$0.getListener();
        if (itemListener == null) {
            return;
        }
        // Runs after the selection is stored, so the callback sees the new index.
        itemListener.invoke(data);
    }
}

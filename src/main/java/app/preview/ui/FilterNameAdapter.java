package app.preview.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataSource2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterNameAdapter extends BaseAdapter<String> {
    public Function1<? super Integer, Unit> clickCallback;
    public int selectedPosition;
    public final int screenWidth;
    
    public FilterNameAdapter(int screenWidth) {
        super();
        this.screenWidth = screenWidth;
    }
    
    public final int getScreenWidth() {
        return screenWidth;
    }
    
    public final Function1<Integer, Unit> getClickCallback() {
        return (Function1<Integer, Unit>) clickCallback;
    }
    
    public final void setClickCallback(Function1<? super Integer, Unit> p0) {
        clickCallback = p0;
    }
    
    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rt, parent, false);
        return new TextRowHolder(view);
    }
    
    @Override
    public void bindItem(ViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        String data = getData(position);
        if (data == null) {
            return;
        }
        TextRowHolder holder;
        if (viewHolder instanceof TextRowHolder) {
            holder = (TextRowHolder) viewHolder;
        } else {
            holder = null;
        }
        if (holder == null) {
            return;
        }
        TextView textView = holder.getTextView();
        if (textView != null) {
            // Long labels are cut to 30 characters
            if (data.length() > 30) {
                data = data.substring(0, 30) + "...";
            }
            textView.setText(data);
        }
        TextView clickView = holder.getTextView();
        if (clickView != null) {
            // The listener captures the bind-time position, so clicks report that index until the
            // row is bound again.
            clickView.setOnClickListener(v -> {
                Function1<Integer, Unit> callback = getClickCallback();
                if (callback != null) {
                    callback.invoke(position);
                }
            });
        }
        TextView alphaView = holder.getTextView();
        // Only the selected row is fully opaque; every other row is dimmed to 40%.
        if (alphaView != null) {
            alphaView.setAlpha(selectedPosition == position ? 1.0F : 0.4F);
        }
        TextView sizeView = holder.getTextView();
        if (sizeView != null) {
            float width = getScreenWidth();
            Context context = holder.itemView.getContext();
            float baseWidth = DataSource2.dp2px(context, 360.0F);
            // The text grows in proportion when the width exceeds 360dp
            float textSize = 13.0F;
            if (width > baseWidth) {
                textSize = 13.0F * (width / baseWidth);
            }
            sizeView.setTextSize(textSize);
        }
    }
    
    /**
     * Redraws the whole list so the old row is dimmed again and the new one shown at full opacity.
     */
    public final void selectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}

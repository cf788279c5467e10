/*
 * Shows a row of color swatches in a RecyclerView and tracks which one is selected. Each row
 * paints its swatch with the color at its position and is marked selected when its position
 * matches selectedPosition. Tapping a row moves the selection, rebinds all rows and reports the
 * color to the ColorSelectListener. setSelectedColor lets callers preselect a swatch by its value.
 */
package fontpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import com.abc.camera.text.widget.TextColorView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FontColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ColorSelectListener colorSelectListener;
    // 支持的颜色
    public ArrayList<Integer> colors;
    /**
     * -1 means no swatch is highlighted until a tap or a matching setSelectedColor.
     */
    public int selectedPosition = -1;

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextColorView textColorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            textColorView = (TextColorView) itemView.findViewById(R.id.tc_view);
        }

        public final TextColorView getTextColorView() {
            return textColorView;
        }
    }

    @Override
    public int getItemCount() {
        return colors == null || colors.isEmpty() ? 0 : colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ColorViewHolder) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            // A null entry leaves the swatch with whatever background it already had, which may
            // come from a recycled row.
            final Integer color = colors == null ? null : colors.get(position); // 这里获取的是颜色值
            if (color != null) {
                TextColorView colorView = colorViewHolder.getTextColorView();
                if (colorView != null) {
                    colorView.setContentBackgroundColor(color);
                }
            }
            TextColorView selectedView = colorViewHolder.getTextColorView();
            if (selectedView != null) {
                selectedView.setSelected(selectedPosition == position);
            }
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = position;
                // Rebinds all rows so only the tapped swatch shows as selected; a null entry still
                // takes the selection but reports nothing.
                notifyDataSetChanged();
                if (color != null) {
                    if (colorSelectListener != null) {
                        colorSelectListener.onColorSelected(color);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_color_item_view, parent, false);
        return new ColorViewHolder(itemView);
    }

    public final void setSelectedColor(@ColorInt int color) {
        // With no colors there is nothing to match, so the selection stays as it is.
        if (getItemCount() <= 0) {
            return;
        }
        for (int i = 0; i < colors.size(); i++) {
            Integer selectColor = colors.get(i);
            // Unboxes the entry to compare values, and the first matching index wins. If nothing
            // matches, selectedPosition is kept. Nothing is notified, so the highlight shows on
            // the next bind.
            if (selectColor != null && selectColor == color) {
                selectedPosition = i;
                break;
            }
        }
    }

    public final void setColors(ArrayList<Integer> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (colors != null) {
            colors.clear();
        }
        colors = data;
    }

    public final void setColorSelectListener(ColorSelectListener fontColorSelectListener) {
        Intrinsics.checkNotNullParameter(fontColorSelectListener, "fontColorSelectListener");
        colorSelectListener = fontColorSelectListener;
    }
}

/*
 * Shows a horizontal row of color swatches read from a string array resource and tracks one
 * selected index. Binding parses each string into a color and paints the swatch. It then shows a
 * selection border, or a gray border for unselected white so that swatch stays visible. A click
 * reports the color and position to the listener, records the selection and rebinds every row. The
 * context used for margin conversion is captured in onCreateViewHolder, so margins can only be set
 * after a holder has been created.
 */
package app.puzzle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import app.media.DensityUtil;
import app.puzzle.layout.ResourceArrays;
import app.puzzle.layout.ResourceDrawables;
import app.puzzle.layout.ResourceIds;
import app.puzzle.layout.ResourceLayouts;

/**
 * 拼图背景颜色Adapter
 */
public class PuzzleBackgroundColorAdapter extends RecyclerView.Adapter<PuzzleBackgroundColorAdapter.ColorViewHolder> {

    public String[] colors;
    public OnColorSelectedListener listener;
    public Context context;
    /**
     * -1 means no swatch is selected. Any index outside the colors array has the same effect,
     * since no row matches it.
     */
    public int selectedPosition = -1;
    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is only used to load the color strings; the context field is filled later from
     * the parent in onCreateViewHolder.
     */
    public PuzzleBackgroundColorAdapter(Context context) {
        colors = context.getResources().getStringArray(ResourceArrays.puzzle_back_colors);
    }


    @Override
    @NonNull
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceLayouts.item_puzzle_background_color, parent, false);
        return new ColorViewHolder(view);
    }

    //设置左右边距
    public final void setItemMargins(@NonNull ColorViewHolder holder, float startMargin, float endMargin) {
        // The cast throws ClassCastException unless colorView's layout params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.colorView.getLayoutParams();
        params.setMarginStart(DensityUtil.dp2px(context, startMargin));
        params.setMarginEnd(DensityUtil.dp2px(context, endMargin));
        holder.colorView.setLayoutParams(params);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used so both the old and the new selected rows rebind.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string that is not a valid color,
        // so every entry in the array must parse.
        int color = Color.parseColor(colors[position]);
        holder.background.setBackgroundColor(color);


        holder.itemView.setOnClickListener(v -> {
            // Selection only changes when a listener is set; without one, the click does nothing.
            if (listener != null) {
                listener.onColorSelected(color,position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        if (selectedPosition == position) {
            holder.selected.setBackgroundResource(ResourceDrawables.common_bac_selected_border);
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }

        // Runs after the selection check so an unselected white swatch still gets an outline: for
        // example, white at position 3 with selection 5 shows the gray border.
        if (color == Color.parseColor("#FFFFFFFF")&& selectedPosition!=position) {
            holder.selected.setBackgroundResource(ResourceDrawables.common_bac_gray_border);
            holder.selected.setVisibility(View.VISIBLE);
        }

        // 设置左右边距
        if (position == 0) {
            // 第一个项目
            setItemMargins(holder, 16, 4);
        } else {
            // 其他项目
            setItemMargins(holder, 4, 4);
        }
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }


    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView background;
        public ImageView selected;
        public rarl colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(ResourceIds.iv_background);
            selected = itemView.findViewById(ResourceIds.iv_selected);
            colorView = itemView.findViewById(ResourceIds.rarl_color);

        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color,int position);
    }
}

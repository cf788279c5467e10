/*
 * Shows a list of MenuItem2 options as a grid of square, tappable cells and keeps exactly one
 * index, selectedPosition, as the current choice. Binding sizes each cell, fills its title and
 * icon, picks its badge and frame, and wires a tap handler. A tap or selectItem clears the
 * selected flag on the item at selectedPosition, sets it on the new item and stores the new index.
 * selectedPosition starts at 0, so it must index an existing item before the first tap.
 */
package app.ui.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.media.DensityUtil;
import app.main.base.ui.feature.base.FeatureGate;
import app.shadow.model.MenuItem2;
import app.lib.base.base.base.analytics.NewMarkHiddenSwitch;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.SwatchAdapter> {
    public List<MenuItem2> items;
    public OptionListener listener;
    public final int itemSize;
    /**
     * Index whose item carries the selected flag; the tap handler reads it to know which item to
     * clear.
     */
    public int selectedPosition;
    public Context context;

    /**
     * On a 1080px-wide screen at density 3, 52dp is 156px, so each cell is (1080 - 156) / 4 =
     * 231px square.
     */
    public OptionAdapter(Context ctx, List<MenuItem2> list) {
        context=ctx;
        items=list;
        // square cells, four per row after 52dp of horizontal spacing
        itemSize = (int) ((DensityUtil.getScreenWidth(ctx)- DensityUtil.dp2px(context, 52.0F)) / 4.0F);
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ?0:items.size();
    }

    /** The same as setListener, as the filter panel names it. */
    public void setOnItemClickListener(OptionListener listener) {
        setListener(listener);
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SwatchAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.u9, parent, false);

        return new SwatchAdapter(view);
    }

    /**
     * Only moves the index and leaves every item's flag untouched, so the caller must already have
     * set the flag on that item to keep the two in step.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
    public void selectItem(int position) {
        // An out-of-range position is ignored, and a valid one triggers no notify, so the caller
        // must refresh the views itself.
        if(position<0||position>=items.size()) return;
        items.get(selectedPosition).setSelected(false);
        items.get(position).setSelected(true);
        selectedPosition = position;
    }
    @Override
    public void onBindViewHolder(@NonNull SwatchAdapter holder, int position) {
        MenuItem2 item = items.get(position);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
        params.height=params.width=itemSize;
        holder.root.setLayoutParams(params);
        holder.title.setText(item.getTitle());
        // The feature flag decides only which badge image is shown, not whether the badge is
        // visible.
        if(FeatureGate.flag.isEnabled()){

            holder.badge.setImageResource(R.drawable.ald);

        }else{
            holder.badge.setImageResource(R.drawable.al8);
        }
        // The badge shows only for new items, and never while the hiding switch is on.
        holder.badge.setVisibility(item.isNew()&&!NewMarkHiddenSwitch.tracker.isEnabled()?View.VISIBLE:View.GONE);
        // The first cell gets its own frame background.
        if(position==0){
            holder.frame.setBackgroundResource(R.drawable.fj);
        }else{
            holder.frame.setBackgroundResource(R.drawable.fi);
        }
        holder.frame.setSelected(item.isSelected());
        holder.icon.setImageResource(item.getIconRes());
        holder.root.setOnClickListener(view->{
            items.get(selectedPosition).setSelected(false);
            item.setSelected(true);
            if(listener!=null){
                listener.onOptionSelected(item);
            }
            // Uses the position captured at bind time; notifyDataSetChanged then rebinds every
            // cell, so the old and new frames redraw their selected state.
            selectedPosition=position;
            notifyDataSetChanged();
        });

    }


    /**
     * View holder for one cell, despite its name; it looks each child view up once so binding can
     * reuse them.
     */
    public static class SwatchAdapter extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public ImageView frame;
        public ImageView icon;
        public TextView title;
        public ImageView badge;
        public SwatchAdapter(@NonNull View itemView) {
            super(itemView);
            root=itemView.findViewById(R.id.h5);
            frame=itemView.findViewById(R.id.zu);
            icon=itemView.findViewById(R.id.a11);
            badge=itemView.findViewById(R.id.a27);
            title=itemView.findViewById(R.id.axz);
        }
    }

    public interface OptionListener{
        void onOptionSelected(MenuItem2 item);
    }
}

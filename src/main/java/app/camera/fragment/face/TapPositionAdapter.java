/*
 * RecyclerView adapter that shows FaceItem entries as square cells and tracks one selected
 * position apart from each item's own checked flag. A cell tap moves selectedPosition, tells the
 * OnTapPositionListener whether the same cell was tapped again, and rebinds every row so the
 * highlight follows. setSelectedState and selectAll change checked flags, which each holder shows
 * as a badge on the selected cell only.
 */
package app.camera.fragment.face;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.Iterator;
import java.util.List;

import app.camera.fragment.FaceItem;
import app.media.DensityUtil;

public final class TapPositionAdapter extends RecyclerView.Adapter<TapPositionAdapter.TapViewHolder> {

    /**
     * Null means an empty list; the caller's list is stored as given, so later changes to it need
     * setItems or a notify call.
     */
    public List<? extends FaceItem> items;
    /**
     * Starts at 0 and changes through taps or setSelectedPosition.
     */
    public int selectedPosition;
    // Four square cells across the screen width, less 52dp.
    public float itemWidth = (DensityUtil.getScreenWidth(CameraApp.Companion.getInstance()) - DensityUtil.dip2px(CameraApp.Companion.getInstance(), 52f)) / 4;

    /**
     * Selected position just before the latest tap, used to detect a second tap on the same cell.
     */
    public int prevPosition;

    public OnTapPositionListener tapListener;

    @Override
    public int getItemCount() {
        if(items == null){
            return 0;
        }
        return items.size();
    }

    /**
     * Out-of-range positions are ignored; a full rebind refreshes both the old and the new
     * highlight.
     */
    public final void setSelectedPosition(int position) {
        if (position >= 0 && position < getItemCount())
        {
            selectedPosition = position;
            notifyDataSetChanged();
        }

    }

    /**
     * Checks every item whatever the selection; a null list still triggers a rebind.
     */
    public final void selectAll() {
        List<? extends FaceItem> list = this.items;
        if (list != null) {
            Iterator<? extends FaceItem> iterator = list.iterator();

            while (iterator.hasNext()) {
                FaceItem item = iterator.next();
                boolean selected = true;
                item.setChecked(selected);
            }
        }

        this.notifyDataSetChanged();
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setOnTapPositionListener(OnTapPositionListener listener) {
        tapListener = listener;
    }

    @Override
    public TapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.w4, parent, false);
        // Cells are square, sized by itemWidth truncated to whole pixels.
        return new TapViewHolder(view, (int) itemWidth);
    }

    /**
     * Changes only the selected item's flag and refreshes only that row; an out-of-range position
     * or null list does nothing.
     */
    public final void setSelectedState(boolean select) {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            FaceItem item;
            if (items == null) {
               item = null;
            }
            else{
                List<? extends FaceItem> list = items;
                item = (FaceItem) list.get(selectedPosition);
            }

            if (item != null) {
                item.setChecked(select);
                notifyItemChanged(selectedPosition);
            }
        }

    }

    /**
     * Needs selectedPosition within the list; a null list gives null.
     */
    public final FaceItem getSelectedItem() {
        FaceItem item;
        if (items == null) {
            item = null;
        } else {
            item = items.get(selectedPosition);
        }
        return item;
    }

    public final void setItems(List<? extends FaceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TapViewHolder holder, int position) {
        FaceItem item;
        if (items == null) {
            item = null;
        } else {
            item = items.get(position);
        }
        if (item == null) {
            return;
        }
        holder.bind((FaceItem) item, selectedPosition == position);
        final FaceItem dataBean = item;
        // The listener captures the bind-time position; rows are rebound after every tap, which
        // renews these listeners.
        holder.getContainer().setOnClickListener((View view) -> {
            int position1 = position;
            this.prevPosition = this.selectedPosition;
            this.selectedPosition = position1;
            OnTapPositionListener listener = this.tapListener;
            if (listener != null) {
                // isReclick is true when the tapped cell was already selected: selected 2 and tap
                // 2 gives true, while tap 3 gives false and moves the selection to 3.
                listener.onSelected(dataBean, this.prevPosition == position1, position1);
            }

            this.notifyDataSetChanged();
        });
    }

    public interface OnTapPositionListener {

        void onSelected(FaceItem bean, boolean isReclick, int position);
    }

    public static final class TapViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final ImageView image;

        public final View selectedView;
        public final TextView label;
        public final View badge;

        /**
         * Forces each inflated cell to width by width, using the layout params set by inflating
         * against the parent.
         */
        public TapViewHolder(View view, int width) {
            super(view);

            View containerView = view.findViewById(R.id.ajr);
            this.container = containerView;
            this.image = (ImageView) view.findViewById(R.id.a10);
            this.selectedView = view.findViewById(R.id.a1q);
            this.label = (TextView) view.findViewById(R.id.b0b);
            this.badge = view.findViewById(R.id.a8a);
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = width;
        }

        public final void bind(FaceItem bean, boolean isSelected) {
            // The highlight view shows only on the selected cell.
            this.selectedView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            this.label.setText(bean.getFaceId());
            this.image.setImageResource(bean.getType());
            // The badge shows only on the selected cell when its item is checked.
            if (!isSelected || !bean.isChecked()) {

                this.badge.setVisibility(View.GONE);

                  }
                 else{
                 this.badge.setVisibility(View.VISIBLE);
            }


        }

        public final View getContainer() {
            return this.container;
        }
    }
}

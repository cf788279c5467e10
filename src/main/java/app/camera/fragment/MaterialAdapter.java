/*
 * Shows ResourceItem materials as tiles, each with a thumbnail and a title, and tracks one
 * selected item. onCreateItemViewHolder inflates each tile and sizes it from the screen width.
 * onBindItemViewHolder passes the item and the current selection to ItemViewHolder.bind, which
 * sets the highlight, loads the thumbnail with Glide and forwards taps to the listener.
 * setSelected and selectById change the selection and rebind every tile so the highlight moves.
 */
package app.camera.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.abc.camera.view.MaterialListLayout;
import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import app.cache.storage.DeviceUtils;
import app.spiral.cache.ResourceItem;
import app.ui.immersive.adapter.BaseItemListAdapter;

public class MaterialAdapter extends BaseItemListAdapter<ResourceItem> {

    public static class ItemViewHolder extends BaseItemListAdapter.ViewHolder {
        public final FrameLayout container;
        public final ImageView icon;
        public final TextView title;
        public final MaterialListLayout.OnMaterialClickListener listener;

        public ItemViewHolder(View itemView, MaterialListLayout.OnMaterialClickListener listener) {
            super(itemView);
            container = itemView.findViewById(R.id.rg);
            icon = itemView.findViewById(R.id.zr);
            title = itemView.findViewById(R.id.b3c);
            this.listener = listener;
        }

        public void bind(ResourceItem data, ResourceItem selectedItem, int position) {
            // An item counts as selected when its id ends with the selected id, so "pack_12"
            // matches a selected "12"; with no selection nothing is highlighted.
            boolean isSelected = selectedItem != null && data.getId().endsWith(selectedItem.getId());
            container.setBackgroundResource(isSelected ? R.drawable.nu : R.color.sh);
            // override(400, 400) has Glide load the thumbnail at 400 by 400 pixels rather than at
            // the source size.
            Glide.with(itemView)
                    .load(data.getThumbUrl())
                    .override(400, 400)
                    .into(icon);
            title.setText(data.getTitle());
            // The handler captures the position from this bind, so the listener gets the index the
            // tile had when it was last bound.
            container.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, data);
                }
            });
        }
    }

    public final MaterialListLayout.OnMaterialClickListener listener;

    public MaterialAdapter(MaterialListLayout.OnMaterialClickListener listener) {
        this.listener = listener;
    }

    public ResourceItem selectedItem = null;

    public void setSelected(ResourceItem item) {
        selectedItem = item;
        // Every row is rebound because bind sets each background from selectedItem, which clears
        // the old highlight and draws the new one.
        notifyItemRangeChanged(0, getData().size(), false);
    }


    /**
     * Ids are compared exactly here, unlike the suffix test in bind. Returns the index of the
     * first match, or the item count when nothing matches, in which case the selection is
     * unchanged.
     */
    public int selectById(String id) {
        int i = 0;
        for (ResourceItem resourceItem : getData()) {
            if (resourceItem.getId().equals(id)) {
                setSelected(resourceItem);
                return i;
            }
            i++;
        }
        return i;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = inflaterFor(parent.getContext());
        View view = inflater.inflate(R.layout.u7, parent, false);
        int screenWidth = (int) DeviceUtils.getScreenWidth(view.getContext());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each tile takes the screen width divided by 4.5, e.g. 1080 px gives 240 px tiles.
        layoutParams.width = (int) ((float) screenWidth / 4.5F);
        return new ItemViewHolder(view, listener);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        ResourceItem data = getData(position);
        // A position with no data item is left unbound.
        if (data == null) {
            return;
        }
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(data, selectedItem, position);
        }
    }
}

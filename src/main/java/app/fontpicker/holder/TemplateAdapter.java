/*
 * Adapter over WatermarkBean items that picks a row layout and holder from each bean's data type
 * and passes every holder the current selected key. getItemViewType returns the enum ordinal,
 * onCreateItemHolder turns that int back into the enum, and onBindItemHolder chooses a bind by the
 * holder's class. Setting a new selected key rebinds all rows.
 */
package app.fontpicker.holder;

import android.view.View;
import android.view.ViewGroup;

import com.mmxjandroid.txcameracts.R;

import app.shadow.ui.adapter.WatermarkBean;
import app.shadow.ui.adapter.WatermarkDataType;

import app.ui.immersive.BaseAdapter;

public final class TemplateAdapter extends BaseAdapter<WatermarkBean> {
    public String selectedKey;

    // the view type is the ordinal of the item's data type
    @Override
    public int getItemViewType(int position) {
        WatermarkBean data = this.getData(position);
        int viewType;
        if (data != null) {
            // The ordinal lets onCreateItemHolder index values() with it; a bean of the second
            // enum constant gives 1. A null item takes the base type, which onCreateItemHolder
            // then also uses as an index into values().
            viewType = data.getDataType().ordinal();
        } else {
            viewType = super.getItemViewType(position);
        }

        return viewType;
    }

    public final String getSelectedKey() {
        return this.selectedKey;
    }

    public final void setSelectedKey(String value) {
        this.selectedKey = value;
        // Every row is refreshed, because both the old and the new selected rows must be bound
        // again.
        this.notifyDataSetChanged();
    }

    @Override
    public BaseAdapter.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        WatermarkDataType[] types = WatermarkDataType.values();
        WatermarkDataType type = types[viewType];

        BaseAdapter.ViewHolder vh;
        switch (type) {
            case OFFICIAL:
                View view = getInflater(parent.getContext()).inflate(R.layout.wv, parent, false);
                vh = new OfficialViewHolder(view);
                break;
            case NAME:
                view = getInflater(parent.getContext()).inflate(R.layout.wy, parent, false);
                vh = new FontViewHolder2(view);
                break;
            case CUSTOM_IMAGE:
                view = getInflater(parent.getContext()).inflate(R.layout.wu, parent, false);
                vh = new CustomImageViewHolder(view);
                break;
            // Any data type not named above uses the generic font layout with FontViewHolder.
            default:
                view = getInflater(parent.getContext()).inflate(R.layout.ww, parent, false);
                vh = new FontViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onBindItemHolder(BaseAdapter.ViewHolder viewHolder, int position) {
        // The checks go by the holder's class; a holder of none of these four classes is left
        // unbound.
        if (viewHolder instanceof CustomImageViewHolder) {
            ((CustomImageViewHolder)viewHolder).bind(this.getData(position), this.selectedKey);
        } else if (viewHolder instanceof OfficialViewHolder) {
            ((OfficialViewHolder)viewHolder).bind(this.getData(position), this.selectedKey);
        } else if (viewHolder instanceof FontViewHolder2) {
            ((FontViewHolder2)viewHolder).bind(this.getData(position), this.selectedKey);
        } else if (viewHolder instanceof FontViewHolder) {
            ((FontViewHolder)viewHolder).bind(this.getData(position), this.selectedKey);
        }

    }

    // The watermark list (app.widget.WatermarkListLayout) reads and sets the choice by these names.

    public final void updateSelection(String key) {
        // Goes through the setter so the rows are refreshed as well.
        setSelectedKey(key);
    }

    public final String currentKey() {
        return getSelectedKey();
    }
}

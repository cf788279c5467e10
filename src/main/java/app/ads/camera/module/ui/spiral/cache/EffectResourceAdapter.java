package app.ads.camera.module.ui.spiral.cache;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mmxjandroid.txcameracts.R;

import app.spiral.cache.EffectCategory;
import app.spiral.cache.ResourceItem;
import app.ui.immersive.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class EffectResourceAdapter extends BaseAdapter<ResourceItem> {
    public EffectCategory category = EffectCategory.SPIRAL;
    /**
     * Holds the hash of the selected item's id rather than a list index; -1 means nothing is
     * selected.
     */
    public int selectedPosition = -1;

    /**
     * Every row is rebound because the old and new selection can be anywhere in the list.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call use the new category. Existing holders keep their
     * layout until the list recreates them.
     */
    public final void setCategory(EffectCategory category) {
        Intrinsics.checkNotNullParameter(category, "<set-?>");
        this.category = category;
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewHolder holder;
        // Each category gets its own layout and holder class. Any other value falls back to the
        // spiral layout.
        switch (category) {
            case SPIRAL: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                View view = getLayoutInflater(context).inflate(R.layout.vc, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = new SpiralTileViewHolder(view);
                break;
            }
            case MASK: {
                Context context1 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "parent.context");
                View view1 = getLayoutInflater(context1).inflate(R.layout.uw, parent, false);
                Intrinsics.checkNotNullExpressionValue(view1, "view");
                holder = new ResourceViewHolder(view1);
                break;
            }
            case EFFECTS: {
                Context context2 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
                View view2 = getLayoutInflater(context2).inflate(R.layout.uo, parent, false);
                Intrinsics.checkNotNullExpressionValue(view2, "view");
                holder = new EffectsListTileHolder(view2);
                break;
            }
            default:
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                View view = getLayoutInflater(context).inflate(R.layout.vc, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = new SpiralTileViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The holder's class decides which bind is used, so a holder type not listed here is left
        // unbound.
        if (viewHolder instanceof SpiralTileViewHolder) {
            ((SpiralTileViewHolder)viewHolder).bind(getData(position), selectedPosition);
        } else if (viewHolder instanceof EffectsListTileHolder) {
            ((EffectsListTileHolder)viewHolder).bind(getData(position), selectedPosition);
        } else if (viewHolder instanceof ResourceViewHolder) {
            ((ResourceViewHolder)viewHolder).bind(getData(position), selectedPosition);
        }
    }
}

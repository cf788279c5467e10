/*
 * Supplies square element views for the top sheet's RecyclerView from the ShortcutState list that
 * BaseAdapter holds. The element width and rotation are set on the adapter first. The width sizes
 * each view when it is inflated, and the rotation is applied on every bind. A payload of 1
 * triggers a light rebind that refreshes only state, icon and rotation, while a full bind also
 * resets margins.
 */
package app.camera.element;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.widget.ElementView;

import app.ui.immersive.BaseAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * An adapter to hold the list of top sheet elements
 */
public final class TopSheetAdapter extends BaseAdapter<ShortcutState> {
    /**
     * Half of the end margin that each element gets on a full bind.
     */
    public int padding;
    /**
     * Rotation in degrees, as View.setRotation takes it, applied to each element view on bind.
     */
    public float elementRotation;
    /**
     * Width and height in pixels for new item views; it is read only at creation, so changing it
     * leaves existing views as they are.
     */
    public int elementWidth;

    public TopSheetAdapter() {
    }

    public final int getElementWidth() {
        return this.elementWidth;
    }

    public final void setPadding(int value) {
        this.padding = value;
    }

    public final float getElementRotation() {
        return this.elementRotation;
    }

    public final void setElementWidth(int value) {
        this.elementWidth = value;
    }

    public final void setElementRotation(float value) {
        this.elementRotation = value;
    }

    /** The vertical position of the touch that drags over the sheet, in screen coordinates. */
    public float touchOffset;

    public final void setOffset(float offset) {
        this.touchOffset = offset;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder holder, int position,
            @NonNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ShortcutState element = this.getData(position);
        // Payload 1 with a non-null element re-applies state, icon and rotation without touching
        // margins. Any other payload, an empty list or a null element goes to the superclass bind
        // instead.
        if (Intrinsics.areEqual(CollectionsKt.firstOrNull(payloads), 1) && (element != null)) {
            // A holder of another type gets no update on this path.
            ViewHolder elementHolder = holder instanceof ViewHolder ? (ViewHolder) holder : null;
            if (elementHolder != null) {
                elementHolder.bind(element, this.elementRotation);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");

        View v = getLayoutInflater(context).inflate(
                R.layout.to,
                parent, 
                false
        );

        // Both dimensions use elementWidth, so each element is square; inflating with the parent
        // supplies the layout params set here.
        v.getLayoutParams().width = this.getElementWidth();
        v.getLayoutParams().height = this.getElementWidth();

        return new ViewHolder(v);
    }

    @Override
    public void bindItem(@NonNull BaseAdapter.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ShortcutState element = this.getData(position);
        if (element == null) {
            return;
        }

        if (viewHolder instanceof ViewHolder) {
            ViewHolder elementViewHolder = (ViewHolder) viewHolder;
            // The start margin is 0 and the end margin is twice the padding; padding 8 gives a
            // 16-pixel gap after each element.
            elementViewHolder.setMargins(0, padding * 2);
            elementViewHolder.bind(element, this.elementRotation);
        }
    }

    /**
     * The RecyclerView item view holder
     */
    public static final class ViewHolder extends BaseAdapter.ViewHolder {
        /**
         * Null when the layout has no view with that id, so each use checks it first.
         */
        public final ElementView elementView;

        public ViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            elementView = v.findViewById(R.id.gm);
        }

        public final void bind(@NonNull ShortcutState element,
                float rotation) {
            Intrinsics.checkNotNullParameter(element, "element");
            // isEnabled() true makes the view INVISIBLE, which still keeps its slot in the row;
            // false makes it VISIBLE.
            if (element.isEnabled()) {
                if (elementView != null) {
                    elementView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (elementView != null) {
                    elementView.setVisibility(View.VISIBLE);
                }
            }

            if (elementView != null) {
                elementView.setElementInfo(element);
                elementView.setIcon(element.getIcon());

                // The rotation is written only when it differs from the current value.
                if (elementView.getRotation() != rotation) {
                    elementView.setRotation(rotation);
                }
            }

        }

        public final void setMargins(int start, 
                int end) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Margins change only when the item's params support them; otherwise the call does
            // nothing.
            ViewGroup.MarginLayoutParams marginParams = params instanceof ViewGroup.MarginLayoutParams
                    ?
                    (ViewGroup.MarginLayoutParams) params
                    :
                    null;

            if (marginParams != null) {
                marginParams.setMarginStart(start);
                marginParams.setMarginEnd(end);
            }
        }
    }
}

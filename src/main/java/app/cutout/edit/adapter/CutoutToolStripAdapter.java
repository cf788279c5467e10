/*
 * Fills a horizontal RecyclerView with a fixed strip of three or four tool entries, each a
 * ScreenNode holding a title and icon resource, with every cell forced to one width. Binding
 * stores the node as the cell's tag, and a click reads it back and sends it as a
 * StickerSelectEvent through the PickerHolder given to setHolder. The click then raises the shared
 * guide counter in GuideRecord.Prefs to its cap and notifies the optional OnStickerClickListener.
 * setHolder must run before the first tap, since onClick dispatches through that holder directly.
 */
package app.cutout.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.layers.loader.CutoutToolsConfig;
import app.cutout.data.GuideRecord;
import app.ui.adkit.format.interstitial.listener.PickerHolder;
import app.ui.base2.events.StickerSelectEvent;
import app.ui.data.ScreenNode;

public class CutoutToolStripAdapter extends RecyclerView.Adapter<CutoutToolStripAdapter.LayoutViewHolder> {
    /**
     * Filled only in the constructor within this class, so getItemCount stays at 3 or 4 for the
     * adapter's lifetime.
     */
    public List<ScreenNode> items;
    /**
     * Pixel width applied to every cell's layout params in onCreateViewHolder, replacing the width
     * from the inflated layout.
     */
    public int itemWidth;

    public CutoutToolStripAdapter(int width) {
        itemWidth = width;
        items = new ArrayList<>();

        ScreenNode cutout = new ScreenNode(23103);
        cutout.titleRes = R.string.ak_;
        cutout.iconRes = R.drawable.ahj;
        items.add(cutout);

        ScreenNode background = new ScreenNode(23104);
        background.titleRes = R.string.amf;
        background.iconRes = R.drawable.ahk;
        items.add(background);

        // The blend entry exists only when CutoutToolsConfig.hasExtra is true at construction time, so the
        // border entry's position is 2 or 3.
        if (CutoutToolsConfig.hasExtra) {
            ScreenNode blend = new ScreenNode(23105);
            blend.titleRes = R.string.alz;
            blend.iconRes = R.drawable.ahm;
            items.add(blend);
        }

        // Added last, so it always ends the strip whatever hasExtra was.
        ScreenNode border = new ScreenNode(23107);
        border.titleRes = R.string.rw;
        border.iconRes = R.drawable.ahn;
        items.add(border);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Optional; onClick skips it while null.
     */
    public OnStickerClickListener listener;

    public void setListener(OnStickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LayoutViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public LayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against parent without attaching gives the view RecyclerView.LayoutParams,
        // which the cast on the next line relies on.
        View view = inflater.inflate(R.layout.v1, parent, false);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        lp.width = itemWidth;
        view.setLayoutParams(lp);
        return new LayoutViewHolder(view);
    }

    public class LayoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;
        public ImageView icon;

        public LayoutViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.b0c);
            icon = itemView.findViewById(R.id.zw);
            itemView.setOnClickListener(this);
        }


        /**
         * The event is dispatched before the guide counter and the listener, so the selection goes
         * out before the listener acts.
         */
        @Override
        public void onClick(View v) {
            // 发送事件消息
            CutoutToolStripAdapter.getHolder(CutoutToolStripAdapter.this)
                    .dispatch(new StickerSelectEvent((ScreenNode) v.getTag()));

            // 点击过后不再显示引导
            int count = GuideRecord.Prefs.getCount(title.getContext());
            // Setting the count to 3 meets the limit in NetworkException.showGuideIfNeeded (count
            // < 3), so the guide is not offered after any tool is tapped; counts already at 3 or
            // more are left alone.
            if (count < 3) {
                GuideRecord.Prefs.setCount(title.getContext(), 3);
            }
            if (CutoutToolStripAdapter.getListener(CutoutToolStripAdapter.this) != null) {
                // 切换显示
                CutoutToolStripAdapter.getListener(CutoutToolStripAdapter.this).onStickerClick();
            }
        }

        /**
         * Runs on every rebind; overwriting the tag keeps onClick reading the node now shown in
         * this recycled cell, not an earlier one.
         */
        public void bind(ScreenNode node) {
            title.setText(node.titleRes);
            icon.setImageResource(node.iconRes);
            itemView.setTag(node);
        }
    }

    public PickerHolder holder;

    public void setHolder(PickerHolder holder) {
        this.holder = holder;
    }

    /**
     * Static accessors used by the inner holder's onClick to reach the enclosing adapter's
     * listener and holder.
     */
    public static OnStickerClickListener getListener(CutoutToolStripAdapter adapter) {
        return adapter.listener;
    }

    public static PickerHolder getHolder(CutoutToolStripAdapter adapter) {
        return adapter.holder;
    }


    public interface OnStickerClickListener {
        void onStickerClick();
    }

}

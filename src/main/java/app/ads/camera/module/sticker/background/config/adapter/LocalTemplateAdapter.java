/*
 * Shows a list of LocalTemplateBean items in a RecyclerView. Each row has an icon loaded through
 * Glide, a name, and a mark that takes the name's place on the selected row. One selectedPosition
 * is shared by all rows. A tap goes to onItemClick, which records the position, passes the bean to
 * the caller's callback, then rebinds every row so the old and new selection both redraw.
 */
package app.ads.camera.module.sticker.background.config.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ads.camera.module.ImageLoader;
import app.sticker.background.config.LocalTemplateBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocalTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final Context context;
    public final List<LocalTemplateBean> dataList;
    /**
     * Index of the highlighted row; -1, set in the constructor, matches no row, so no mark shows
     * until the first tap.
     */
    public int selectedPosition;
    public final Function1<LocalTemplateBean, Unit> clickListener;

    public LocalTemplateAdapter(Context mContext,List<? extends LocalTemplateBean> list, Function1<? super LocalTemplateBean, Unit> click){
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(click, "click");
        this.context = mContext;
        // The list is kept by reference and may be null; getItemCount then reports zero rows, so
        // onBindViewHolder is never reached with it.
        this.dataList = (List<LocalTemplateBean>) list;
        this.clickListener = (Function1<LocalTemplateBean, Unit>) click;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TemplateViewHolder) {
            // the selected item shows its mark in place of its name
            if(selectedPosition == i){
                ((TemplateViewHolder) holder).getSelectedMark().setVisibility(View.VISIBLE);
                ((TemplateViewHolder) holder).getNameView().setVisibility(View.GONE);
            }else{
                ((TemplateViewHolder) holder).getSelectedMark().setVisibility(View.GONE);
                ((TemplateViewHolder) holder).getNameView().setVisibility(View.VISIBLE);
            }
            final LocalTemplateBean dataBean = dataList.get(i);
            TextView nameView = ((TemplateViewHolder) holder).getNameView();
            String name = dataBean.getName();
            // A missing name is shown as empty text, which also replaces any text left from a
            // recycled row.
            if (name == null) {
                name = "";
            }
            nameView.setText(name);
            // The icon path is passed through ImageLoader.resolveUrl, and Glide loads the result
            // into this row's icon view using the adapter's context.
            Glide.with(this.context).load(ImageLoader.resolveUrl(dataBean.getIconPath())).into(((TemplateViewHolder) holder).getIconView());
            ((TemplateViewHolder) holder).getRootView().setOnClickListener((v) -> {
                // The lambda captures i and dataBean from this binding, so a tap reports the
                // position the row had when it was last bound.
                this.onItemClick(LocalTemplateAdapter.this, i, dataBean, v);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.u5, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                R.layout.item_local_template,\n                parent,\n                false\n            )");
        return new TemplateViewHolder(view);
    }

    public static final void onItemClick(LocalTemplateAdapter this$0, int position, LocalTemplateBean dataBean, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dataBean, "$dataBean");
        // The position is stored before the callback runs, so the callback already sees the new
        // selection. notifyDataSetChanged comes last and rebinds all rows, clearing the old mark
        // and showing the new one. For example, with row 2 selected, a tap on row 5 sets
        // selectedPosition to 5 and both rows redraw.
        this$0.selectedPosition = position;
        this$0.clickListener.invoke(dataBean);
        this$0.notifyDataSetChanged();
    }

    public static final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final View selectedMark;
        public final TextView nameView;

        /**
         * Looks up the row's child views once, so binding does not search the view tree each time;
         * these lookups are not null-checked.
         */
        public TemplateViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rootView = view;
            this.iconView = view.findViewById(R.id.zw);
            this.selectedMark = view.findViewById(R.id.ac5);
            this.nameView = view.findViewById(R.id.axv);
        }

        public final View getSelectedMark() {
            return this.selectedMark;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final View getRootView() {
            return this.rootView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }
}

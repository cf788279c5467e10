package app.feature.home.main.tab;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.banner.model.TagInfo;
import app.ui.immersive.BaseAdapter;

/** The home header's tag strip: one label a tag, the selected one bold, an unread count after the name. */
public final class ClassifyAdapter extends BaseAdapter<TagInfo> {
    /** A tap on the tag at {@code position}. */
    public interface OnItemClick {
        void onItemClick(int position);
    }

    public final List<TagInfo> tags;

    public ClassifyAdapter(List<TagInfo> tags) {
        this.tags = tags;
    }

    public final void setOnItemClick(OnItemClick onItemClick) {
        setOnItemClickListener((view, position) -> {
            if (position >= 0) {
                onItemClick.onItemClick(position);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        TagInfo tag = tags.get(position);
        TextView label = (TextView) holder.itemView;
        int count = tag.getNumberOfChanges();
        label.setText(count > 0 ? tag.getTagName() + " " + count : tag.getTagName());
        label.setTypeface(tag.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        label.setSelected(tag.isSelected());
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        TextView label = new TextView(viewGroup.getContext());
        int padding = (int) (12 * viewGroup.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding / 2, padding, padding / 2);
        return new BaseAdapter.ViewHolder(label);
    }
}

package app.feature.home.main.header.view.base.play;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.ads.camera.module.ImageLoader;
import app.context.core.base.data.promotion.PromotionInfo;
import app.media.DensityUtil;
import app.ui.immersive.BaseAdapter;

/** The home header's horizontal play list: one picture per item; a tap opens the item's link. */
public final class PlayAdapter extends BaseAdapter<PromotionInfo> {
    public PlayAdapter() {
        setOnItemClickListener((view, position) -> {
            PromotionInfo item = position < 0 || position >= items.size() ? null : items.get(position);
            if (item != null) {
                item.handleClick(view.getContext(), "home_play");
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        PromotionInfo item = items.get(position);
        image.setContentDescription(item.getTitle());
        ImageLoader.load(image, item.getImageUrl());
    }

    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        ImageView image = new ImageView(viewGroup.getContext());
        int size = DensityUtil.dp2px(viewGroup.getContext(), 96);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BaseAdapter.ViewHolder(image);
    }
}

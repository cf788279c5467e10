package app.feature.common.banner.ad.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.ImageLoader;
import app.banner.model.BannerInfoBean;
import app.context.core.base.data.promotion.PromotionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Pages of a BannerView: a promotion shows its picture and title and reports a tap; an ad page
 * (type TYPE_AD) also has a close button that reports the close.
 */
public final class PromotionBannerAdapter extends BannerAdapter<BannerInfoBean, PromotionBannerAdapter.PageHolder> {
    public static final int TYPE_AD = 16;

    public final int style;
    public Function2<? super BannerInfoBean, ? super Integer, Unit> itemClickListener;
    public Function2<? super BannerInfoBean, ? super Integer, Unit> adCloseClickListener;

    public PromotionBannerAdapter(int style) {
        super(new ArrayList<>());
        this.style = style;
    }

    /** Bit 1 of mask leaves the style out (1). */
    public PromotionBannerAdapter(int style, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1 : style);
    }

    public final int getStyle() {
        return style;
    }

    public final void setItemClickListener(Function2<? super BannerInfoBean, ? super Integer, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final void setAdCloseClickListener(Function2<? super BannerInfoBean, ? super Integer, Unit> listener) {
        this.adCloseClickListener = listener;
    }

    /** The names the older banner view calls: the item click and close listeners, the item's place. */
    public final void setBindListener(Function2<? super BannerInfoBean, ? super Integer, Unit> listener) {
        setItemClickListener(listener);
    }

    public final void setAdCloseListener(Function2<? super BannerInfoBean, ? super Integer, Unit> listener) {
        setAdCloseClickListener(listener);
    }

    public final int getItemPosition(BannerInfoBean bean) {
        return indexOf(bean);
    }

    /** The place of the bean in the list, -1 when it isn't there. */
    public final int indexOf(BannerInfoBean bean) {
        List<BannerInfoBean> datas = mDatas;
        return datas == null ? -1 : datas.indexOf(bean);
    }

    @Override
    public PageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_banner_page, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(view);
    }

    @Override
    public void onBindView(PageHolder holder, BannerInfoBean data, int position, int size) {
        Object content = data == null ? null : data.getData();
        if (content instanceof PromotionInfo) {
            PromotionInfo info = (PromotionInfo) content;
            holder.titleView.setText(info.getTitle());
            ImageLoader.loadImage(holder.imageView, info.getImageUrl(), R.drawable.promotion_placeholder,
                    R.drawable.promotion_placeholder, DiskCacheStrategy.DATA, false, false);
        } else {
            holder.titleView.setText(null);
            holder.imageView.setImageResource(R.drawable.promotion_placeholder);
        }
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.invoke(data, position);
            }
        });
        boolean ad = data != null && data.getType() == TYPE_AD;
        holder.closeView.setVisibility(ad ? View.VISIBLE : View.GONE);
        holder.closeView.setOnClickListener(ad ? v -> {
            if (adCloseClickListener != null) {
                adCloseClickListener.invoke(data, position);
            }
        } : null);
    }

    /** One page: picture, title and the close button of an ad page. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;
        public final View closeView;

        public PageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.banner_page_image);
            titleView = view.findViewById(R.id.banner_page_title);
            closeView = view.findViewById(R.id.banner_page_close);
        }
    }
}

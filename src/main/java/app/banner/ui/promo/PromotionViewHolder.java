package app.banner.ui.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.context.core.base.data.promotion.PromotionInfo;
import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import app.ui.immersive.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the template feed across the whole grid that shows the promotions side by side as cards
 * (PromotionViewHolder2) in a horizontal list. A tap on a card reports the click, opens the
 * promotion's link and hands this row's position on.
 */
public final class PromotionViewHolder extends BaseAdapter.ViewHolder {
    public final RecyclerView listView;
    public final Function1<Integer, Unit> onPositionClick;
    public final List<PromotionInfo> promotions = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public PromotionViewHolder(View view, Function1<? super Integer, Unit> onPositionClick) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.onPositionClick = (Function1<Integer, Unit>) onPositionClick;
        this.listView = view.findViewById(R.id.promotion_list);
        listView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new CardAdapter());
    }

    public final void bind(List<PromotionInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
        }
        promotions.clear();
        for (PromotionInfo info : list) {
            if (info.isEnabled()) {
                promotions.add(info);
            }
        }
        listView.getAdapter().notifyDataSetChanged();
    }

    final void onCardClick(int index) {
        if (index < 0 || index >= promotions.size()) {
            return;
        }
        PromotionInfo info = promotions.get(index);
        info.trackClick(itemView.getContext(), "template_feeds_page");
        String link = info.getLink();
        if (link != null && !link.isEmpty()) {
            SharedDeepLinkHandler.openDeepLink(link, itemView.getContext(), "template_feeds_page");
        }
        if (onPositionClick != null) {
            onPositionClick.invoke(getAdapterPosition());
        }
    }

    private final class CardAdapter extends RecyclerView.Adapter<PromotionViewHolder2> {
        @Override
        public PromotionViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_feed_promotion_card, parent, false);
            PromotionViewHolder2 holder = new PromotionViewHolder2(card);
            card.setOnClickListener(v -> onCardClick(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(PromotionViewHolder2 holder, int position) {
            holder.bind(promotions.get(position));
        }

        @Override
        public int getItemCount() {
            return promotions.size();
        }
    }
}

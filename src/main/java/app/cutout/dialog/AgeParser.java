package app.cutout.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.cache.storage.PromoItem;
import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pieces of the exit recommendation dialog.
 */
public final class AgeParser {
    private AgeParser() {
    }

    /**
     * Pages of recommended features for a ViewPager2: picture, hint and button of each. With more
     * than one page the pages repeat without end in both directions. Tapping a page opens its
     * feature, then tells the click listener and the dismiss callback.
     */
    public static final class PageAdapter extends RecyclerView.Adapter<PageAdapter.Holder> {
        public final List<PromoItem> items;
        public final View.OnClickListener onClick;
        public final Function0<Unit> onDismiss;

        public PageAdapter(List<PromoItem> items, View.OnClickListener onClick, Function0<Unit> onDismiss) {
            this.items = items;
            this.onClick = onClick;
            this.onDismiss = onDismiss;
        }

        /** The item shown at pager position {@code position}, or null when there are none. */
        public PromoItem getItem(int position) {
            if (items == null || items.isEmpty() || position < 0) {
                return null;
            }
            return items.get(position % items.size());
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size() > 1 ? Integer.MAX_VALUE : items.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_exit_guide_page, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            PromoItem item = getItem(position);
            if (item == null) {
                return;
            }
            Glide.with(holder.image).load(item.getImgUrl()).placeholder(R.drawable.editor_placeholder).into(holder.image);
            holder.percent.setText(item.getPercent());
            holder.button.setText(item.getButtonContent());
            holder.itemView.setOnClickListener(v -> {
                String link = item.getDeepLink();
                if (link != null && SharedDeepLinkHandler.INSTANCE.canHandle(link)) {
                    SharedDeepLinkHandler.Companion.openDeepLink$default(SharedDeepLinkHandler.INSTANCE, link, v.getContext(), null, 4, null);
                }
                if (onClick != null) {
                    onClick.onClick(v);
                }
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            });
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView percent;
            public final TextView button;

            public Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.editor_exit_page_image);
                percent = itemView.findViewById(R.id.editor_exit_page_percent);
                button = itemView.findViewById(R.id.editor_exit_page_button);
            }
        }
    }
}

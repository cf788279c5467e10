package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.view.marquee.MarqueeView;

import java.util.List;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class MarqueeAdapter
        extends RecyclerView.Adapter<MarqueeAdapter.EventSender> {

    public List<MarqueeView.Item> items;

    @Override
    public EventSender onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNull(viewGroup, StringDecryptor.decrypt(""));
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.u6, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecryptor.decrypt(""));
        return new EventSender(view);
    }

    @Override
    public void onBindViewHolder(EventSender holder, int position) {
        Intrinsics.checkNotNull(holder, StringDecryptor.decrypt(""));
        List<MarqueeView.Item> list = this.items;
        if (list != null && !list.isEmpty()) {
            if (position > list.size() - 1) {
                holder.bind(list.get(position % list.size()));
            } else {
                holder.bind(list.get(position));
            }
        }
    }

    public final void setItems(List<MarqueeView.Item> list) {
        Intrinsics.checkNotNull(list, StringDecryptor.decrypt(""));
        this.items = list;
    }

    // Effectively endless; positions wrap around the item list.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public static final class EventSender extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final TextView title;

        public EventSender(View view) {
            super(view);
            Intrinsics.checkNotNull(view, StringDecryptor.decrypt(""));
            View findViewById = view.findViewById(R.id.a0f);
            Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decrypt(""));
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.b00);
            Intrinsics.checkNotNullExpressionValue(findViewById2, StringDecryptor.decrypt(""));
            this.title = (TextView) findViewById2;
        }

        public final void bind(MarqueeView.Item item) {
            Intrinsics.checkNotNull(item, StringDecryptor.decrypt(""));
            if ((item.getImageUrl().length() > 0)) {
                Glide.with(this.itemView.getContext()).load(item.getImageUrl()).into(image);
            }
            title.setText(item.getText());
        }
    }
}

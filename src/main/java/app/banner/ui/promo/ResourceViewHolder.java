package app.banner.ui.promo;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.context.FeedTemplateCategory;
import app.router.UriRouter;
import app.ui.immersive.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the template feed that stands for a template category: its name across the whole
 * width; a tap hands the category's link (route details_routes) and the row's position on.
 */
public final class ResourceViewHolder extends BaseAdapter.ViewHolder {
    public final TextView nameView;
    public final Function1<String, Unit> onClick;
    public final Function1<Integer, Unit> onPosition;
    public String link;

    @SuppressWarnings("unchecked")
    public ResourceViewHolder(View view, Function1<? super String, Unit> onClick, Function1<? super Integer, Unit> onPosition) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.onClick = (Function1<String, Unit>) onClick;
        this.onPosition = (Function1<Integer, Unit>) onPosition;
        this.nameView = view.findViewById(R.id.start_feed_classify_name);
        view.findViewById(R.id.start_feed_classify_card).setOnClickListener(v -> click());
    }

    private void click() {
        if (onClick != null && link != null) {
            onClick.invoke(link);
        }
        if (onPosition != null) {
            onPosition.invoke(getAdapterPosition());
        }
    }

    public final void bindResource(FeedTemplateCategory classify) {
        Intrinsics.checkNotNullParameter(classify, "classify");
        if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
        }
        nameView.setText(classify.getName());
        Uri uri = UriRouter.INSTANCE.createUri("details_routes").buildUpon()
                .appendQueryParameter("cateId", String.valueOf(classify.getId()))
                .appendQueryParameter("title", classify.getName())
                .build();
        link = uri.toString();
    }

    /** An offer card: its title, and its link for a tap. */
    public final void bind(app.ads.camera.module.data.remote.model.ui.ResourceItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        nameView.setText(item.getTitle());
        link = item.getLink();
    }
}

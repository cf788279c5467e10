/*
 * Wraps a FeedMaterialCardView as a list row holder for MaterialBean items. Binding passes the
 * card its data and the inherited row position. trackEvent hands the page and source labels to the
 * card.
 */
package holder;

import android.content.Context;

import androidx.annotation.NonNull;

import app.feed.ui.FeedMaterialCardView;
import app.material.model.MaterialBean;

public class AdCardHolder extends BaseHolder<MaterialBean> {
    public FeedMaterialCardView cardView;

    public AdCardHolder(@NonNull FeedMaterialCardView itemView) {
        super(itemView);
        cardView = itemView;
    }


    public static BaseHolder<MaterialBean> create(Context context) {
        return new AdCardHolder(new FeedMaterialCardView(context));
    }

    public void bindMaterial(MaterialBean materialBean) {
        super.bindData(materialBean);
        cardView.bind(materialBean);
        // Uses the inherited position field, which nothing in this class sets, so it must be
        // assigned before binding.
        cardView.setPosition(position);
    }

    /** The saved page's feed names: the card's report (page and source) and its binding. */
    public void trackEvent(String page, String source) {
        // The page argument is forwarded as the card's container.
        setSourceAndContainer(page, source);
    }

    public void bind(MaterialBean materialBean) {
        bindMaterial(materialBean);
    }

    public void setSourceAndContainer(String container, String source) {
        // Each setter receives its own argument.
        cardView.setFromSource(source);
        cardView.setContainer(container);
    }

}

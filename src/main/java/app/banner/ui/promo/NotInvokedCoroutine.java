package app.banner.ui.promo;

import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.model.core.core.core.bean.TagBean;
import app.ui.immersive.BaseAdapter;

/**
 * Holder of one tag in the tag row (layout w_): shows the tag's text.
 */
public final class NotInvokedCoroutine extends BaseAdapter.ViewHolder {
    public final TextView tagView;

    public NotInvokedCoroutine(View itemView) {
        super(itemView);
        this.tagView = itemView.findViewById(R.id.tag_text);
    }

    public final void ads(TagBean data) {
        tagView.setText(data.getTag());
    }
}

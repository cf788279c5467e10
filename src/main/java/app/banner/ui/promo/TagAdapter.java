/*
 * Adapter for a list of TagBean items: it inflates one item layout per row, wraps it in a
 * NotInvokedCoroutine holder, and on bind passes that row's TagBean to the holder's ads method.
 */
package app.banner.ui.promo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;
import app.model.core.core.core.bean.TagBean;

import kotlin.jvm.internal.Intrinsics;

public final class TagAdapter extends BaseAdapter<TagBean> {
    @Override
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View view = getLayoutInflater(context).inflate(R.layout.w_, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new NotInvokedCoroutine(view);
    }

    @Override
    public void bindItem(BaseAdapter.ViewHolder viewHolder, int p1) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        TagBean data = getData(p1);
        // A row with another holder type, or with no data at that position, is left unbound
        // instead of failing.
        if ((viewHolder instanceof NotInvokedCoroutine ) && data != null) {
            ((NotInvokedCoroutine) viewHolder).ads(data);
        }
    }
}

package app.core.module.common.template.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.core.module.common.data.template.bean.item.TemplateItem;
import app.ui.immersive.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the template feed that shows one template (TemplateItem): its name and how often it was
 * used. A tap hands the template's key and the row's position on.
 */
public final class TemplateRowViewHolder extends BaseAdapter.ViewHolder {
    public final TextView nameView;
    public final TextView countView;
    public final Function1<String, Unit> onClick;
    public final Function1<Integer, Unit> onPosition;
    public TemplateItem item;

    @SuppressWarnings("unchecked")
    public TemplateRowViewHolder(View view, Function1<? super String, Unit> onClick, Function1<? super Integer, Unit> onPosition) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.onClick = (Function1<String, Unit>) onClick;
        this.onPosition = (Function1<Integer, Unit>) onPosition;
        this.nameView = view.findViewById(R.id.template_item_name);
        this.countView = view.findViewById(R.id.template_item_count);
        view.setOnClickListener(v -> click());
    }

    private void click() {
        if (onClick != null && item != null) {
            onClick.invoke(item.getKey());
        }
        if (onPosition != null) {
            onPosition.invoke(getAdapterPosition());
        }
    }

    public final void bind(TemplateItem templateItem) {
        Intrinsics.checkNotNullParameter(templateItem, "templateItem");
        this.item = templateItem;
        nameView.setText(templateItem.getName());
        countView.setText(String.valueOf(templateItem.getCount()));
    }
}

package app.banner.ui.promo;

import android.view.View;

import com.mmxjandroid.txcameracts.R;

import app.core.module.common.data.template.bean.item.TemplateItem;
import app.ui.immersive.BaseAdapter;
import widget.BifacialView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the template feed that previews a template as a before/after picture (BifacialView);
 * the sweep plays while the row is in view. A tap hands the template's key and the row's position
 * on.
 */
public final class BifacialItemViewHolder extends BaseAdapter.ViewHolder {
    public final BifacialView previewView;
    public final Function1<String, Unit> onClick;
    public final Function1<Integer, Unit> onPositionClick;
    public TemplateItem item;

    @SuppressWarnings("unchecked")
    public BifacialItemViewHolder(View view, Function1<? super String, Unit> onClick, Function1<? super Integer, Unit> onPositionClick) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.onClick = (Function1<String, Unit>) onClick;
        this.onPositionClick = (Function1<Integer, Unit>) onPositionClick;
        this.previewView = view.findViewById(R.id.bifacial_view);
        previewView.setOnClickListener(v -> click());
    }

    private void click() {
        if (onClick != null && item != null) {
            onClick.invoke(item.getKey());
        }
        if (onPositionClick != null) {
            onPositionClick.invoke(getAdapterPosition());
        }
    }

    public final void bind(TemplateItem templateItem) {
        Intrinsics.checkNotNullParameter(templateItem, "templateItem");
        this.item = templateItem;
        previewView.setSize(templateItem.getType(), templateItem.getName(), 0, 0);
    }

    /** Starts the sweep (the row came into view). */
    public final void startAnimation() {
        previewView.start();
    }

    /** Stops the sweep before the row is reused. */
    public final void release() {
        previewView.setPlaying(false);
    }

    /** An offer card of the lite feed shown in the preview: its type and title. */
    public final void bind(app.ads.camera.module.data.remote.model.ui.ResourceItem resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        previewView.setSize(resource.getType(), resource.getTitle(), 0, 0);
    }
}

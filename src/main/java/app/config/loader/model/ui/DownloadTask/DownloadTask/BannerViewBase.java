package app.config.loader.model.ui.DownloadTask.DownloadTask;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.banner.model.BannerInfoBean;
import app.common.widget.banner.core.item.BannerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for banner views. Callers set the three listener fields, then drive the view through
 * refresh, update and release.
 */
public abstract class BannerViewBase extends ConstraintLayout {
    /**
     * The listener fields stay null until a setter runs, so callers of the getters must handle
     * null.
     */
    public Function2<? super BannerInfoBean, ? super Integer, Unit> adCloseClickListener;
    public Function1<? super BannerItem, Unit> clickBannerView;
    public Function3<? super Integer, ? super BannerItem, ? super Integer, Unit> onPageSelectedWithIndex;

    // Default-argument constructor: mask bit 2 defaults attrs to null, bit 4 defaults defStyle to 0.
    public BannerViewBase(Context context, AttributeSet attrs, int defStyle, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final Function2<BannerInfoBean, Integer, Unit> getAdCloseClickListener() {
        // The getters cast away the wildcard bounds, an unchecked cast that is fine for reading
        // callbacks held in these fields.
        return (Function2<BannerInfoBean, Integer, Unit>) adCloseClickListener;
    }

    public final Function1<BannerItem, Unit> getClickBannerView() {
        return (Function1<BannerItem, Unit>) clickBannerView;
    }

    public final Function3<Integer, BannerItem, Integer, Unit> getOnPageSelectedWithIndex() {
        return (Function3<Integer, BannerItem, Integer, Unit>) onPageSelectedWithIndex;
    }

    public final void setAdCloseClickListener(
            Function2<? super BannerInfoBean, ? super Integer, Unit> value) {
        adCloseClickListener = value;
    }

    public final void setClickBannerView(Function1<? super BannerItem, Unit> value) {
        clickBannerView = value;
    }

    public final void setOnPageSelectedWithIndex(
            Function3<? super Integer, ? super BannerItem, ? super Integer, Unit> value) {
        onPageSelectedWithIndex = value;
    }

    public abstract void refresh();

    public abstract void release();

    public abstract void update(List<BannerInfoBean> bannerList);

    public BannerViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BannerViewBase(Context context, AttributeSet attrs) {
        // Mask 4 defaults defStyle to 0 while attrs is passed through unchanged, so this is the
        // same as calling the three-argument constructor with 0.
        this(context, attrs, 0, 4, null);
    }
}

package app.photo.common.beauty.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.photo.common.beauty.material.filter.BeautyMaterialEntry;

/** The base of the material tab panels (ListenerFactory makes one per function type): its data and what it shows. */
public class BaseMaterialTabPanel extends FrameLayout {
    public OverlayListener mListener;
    public boolean exchangeGenderVisible;
    public boolean materialVisible = true;
    public boolean bottomToolsVisible;
    public String exchangeGenderTitle = "";

    public BaseMaterialTabPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Kotlin's default-argument constructor: bit 2 leaves attrs, bit 4 the style at their defaults. */
    public BaseMaterialTabPanel(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final OverlayListener getMListener() {
        return mListener;
    }

    public final void setMListener(OverlayListener listener) {
        this.mListener = listener;
    }

    /** The entries by group, the groups' order and the entry or group to show first. */
    public void setData(Map<String, ? extends List<BeautyMaterialEntry>> groupMap, List<String> sort, String defTapOrGroupName, boolean isGroupName) {
    }

    public void clearData() {
    }

    public void setExchangeGenderVisible(boolean isVisible) {
        exchangeGenderVisible = isVisible;
    }

    public void setMaterialVisible(boolean isVisible) {
        materialVisible = isVisible;
    }

    public void setExchangeGenderTitle(String title) {
        exchangeGenderTitle = title;
    }

    public void setBottomToolsVisible(boolean isVisible) {
        bottomToolsVisible = isVisible;
    }
}

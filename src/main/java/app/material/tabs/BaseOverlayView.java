/*
 * A FrameLayout base for overlay panels. It holds one OverlayListener that subclasses call back
 * into, and it declares hooks for selection, titles, tap data, loading, refresh, save-button state
 * and release. Here those hooks do nothing beyond their non-null checks, so a subclass overrides
 * only the ones it needs.
 */
package app.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

import app.aging.filter.TimeEntry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseOverlayView extends FrameLayout {
    /**
     * The owner sets this field, and it can be null at any time, so every caller has to check it
     * before use.
     */
    public OverlayListener mListener;

    public final OverlayListener getMListener() {
        return this.mListener;
    }

    public final void setMListener(OverlayListener overlayListener) {
        this.mListener = overlayListener;
    }

    public BaseOverlayView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public BaseOverlayView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null, and bit 4 replaces the style with 0.
        // For example, TapPositionView passes mask 6, so both defaults apply.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public void setSelectTapIndex(int i) {
    }

    public void setExchangeGenderTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
    }

    public void setTapData(Map<String, ? extends List<TimeEntry>> map, List<String> list, String str, boolean z) {
        Intrinsics.checkNotNullParameter(list, "sort");
    }

    public void updateTapList(List<TimeEntry> list, int i) {
    }

    public void setLoading(boolean z) {
    }

    public void setRefreshing(boolean z) {
    }

    public void setSaveButtonVisible(boolean z) {
    }

    public void release() {
    }
}

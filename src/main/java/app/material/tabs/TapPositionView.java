/*
 * Shows a list of tap positions in a RecyclerView with a save button, and passes selections and
 * saves to the inherited listener. The constructor inflates the layout and builds one TapAdapter.
 * That adapter's click callback marks the clicked row selected, disables the save button and
 * reports the row's TimeEntry. The constructor then attaches the adapter and the save click
 * handler. Only setSaveButtonVisible enables the button again after a selection. release clears
 * the listener and the adapter's click callback, but the adapter stays attached to the list.
 */
package app.material.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photo.watermark.FusionResultLayouts;
import photo.watermark.ResultViewIds;

import app.aging.filter.TimeEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TapPositionView extends BaseOverlayView {
    /**
     * This is stored from the constructor and only exposed through getFunctionType; nothing in
     * this class reads it otherwise.
     */
    public final String functionType;
    public TapAdapter tapAdapter;

    public final String getFunctionType() {
        return this.functionType;
    }

    public TapPositionView(Context context, String str) {
        super(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "functionType");
        this.functionType = str;
        // Every findViewById call below depends on this inflated layout, and each lookup skips its
        // work when the view is not found.
        LayoutInflater.from(context).inflate(FusionResultLayouts.general_tap_position_view, this);
        TapAdapter tapAdapter2 = new TapAdapter();
        // Selecting a different tap position disables saving until the listener confirms the change
        final class RequestRefundCoroutine extends Lambda implements Function2 {
            @Override
            public Object invoke(Object view, Object position) {
                // Unboxes the position and forwards it to the typed overload; this function always
                // yields Unit.
                invoke((View) view, ((Number) position).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(View itemView, int position) {
                Intrinsics.checkNotNullParameter(itemView, "$noName_0");
                TapAdapter adapter = TapPositionView.this.tapAdapter;
                Integer selectedPosition;
                if (adapter == null) {
                    selectedPosition = null;
                } else {
                    selectedPosition = adapter.getSelectedPosition();
                }
                // A click on the row that is already selected does nothing, and a null selection
                // counts as different. For example, with row 2 selected, clicking 2 returns at
                // once, while clicking 3 carries on.
                if (selectedPosition == null || selectedPosition.intValue() != position) {
                    TapAdapter currentAdapter = TapPositionView.this.tapAdapter;
                    if (currentAdapter != null) {
                        // The save button is disabled before the listener runs, and it stays
                        // disabled until setSaveButtonVisible is called.
                        TextView saveButton = (TextView) TapPositionView.this.findViewById(ResultViewIds.save_button);
                        if (saveButton != null) {
                            saveButton.setEnabled(false);
                        }
                        currentAdapter.setSelectedPosition(position);
                        // When getData gives null, the new row stays selected but no listener call
                        // is made.
                        TimeEntry data = currentAdapter.getData(position);
                        if (data != null) {
                            OverlayListener mListener = TapPositionView.this.getMListener();
                            if (mListener != null) {
                                mListener.onTapItemSelected(data);
                            }
                        }
                    }
                }
            }

            public RequestRefundCoroutine() {
                super(2);
            }
        }
        tapAdapter2.setOnItemClickListener(new RequestRefundCoroutine());
        Unit unit = Unit.INSTANCE;
        // The callback reads this field when a click happens, not when it is created, so it sees
        // this adapter even though it was built first.
        this.tapAdapter = tapAdapter2;
        RecyclerView recyclerView = (RecyclerView) findViewById(ResultViewIds.rv_tap_position);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.tapAdapter);
        }
        TextView textView = (TextView) findViewById(ResultViewIds.save_button);
        if (textView != null) {
            textView.setOnClickListener(view -> onSaveClicked(this, view));
        }
    }

    /**
     * Save clicks go straight to onSaveClick and change no state here; nothing happens while no
     * listener is set.
     */
    public static final void onSaveClicked(TapPositionView tapPositionView, View view) {
        Intrinsics.checkNotNullParameter(tapPositionView, "this$0");
        OverlayListener mListener = tapPositionView.getMListener();
        if (mListener != null) {
            mListener.onSaveClick();
        }
    }

    @Override
    public void setSelectTapIndex(int i) {
        TapAdapter tapAdapter2 = this.tapAdapter;
        if (tapAdapter2 != null) {
            // Unlike a row click, this path does not disable the save button or call the listener
            // itself.
            tapAdapter2.setSelectedPosition(i);
        }
    }

    @Override
    public void release() {
        super.release();
        // After this, later save clicks find no listener, and the adapter no longer holds the
        // click callback that refers back to this view.
        setMListener(null);
        TapAdapter tapAdapter2 = this.tapAdapter;
        if (tapAdapter2 != null) {
            tapAdapter2.setOnItemClickListener(null);
        }
    }

    @Override
    public void setSaveButtonVisible(boolean z) {
        TextView textView = (TextView) findViewById(ResultViewIds.save_button);
        if (textView != null) {
            // The button is enabled again whether it ends up shown or hidden.
            textView.setEnabled(true);
        }
        if (z) {
            TextView textView2 = (TextView) findViewById(ResultViewIds.save_button);
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        TextView textView3 = (TextView) findViewById(ResultViewIds.save_button);
        if (textView3 != null) {
            // INVISIBLE rather than GONE keeps the button's layout space, so the rows around it do
            // not shift.
            textView3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateTapList(List<TimeEntry> list, int i) {
        TapAdapter tapAdapter2 = this.tapAdapter;
        if (tapAdapter2 != null) {
            // Replaces the adapter's rows and passes the int on unchanged; the save button and the
            // listener are not touched.
            tapAdapter2.setData(list, i);
        }
    }
}

/*
 * Shows one page of photo frames and passes the user's actions to a DecodeCallback. initViews
 * looks up the views, wires the close, confirm and reload actions and sets the title from the
 * screen node. It then calls refreshList and, only after that, tells the callback its views are
 * ready. refreshList asks the FrameListViewLayout to load the frames for pageIndex, showing errors
 * in the ExceptionLayout, and routes frame clicks and close requests to the callback.
 * onDestroyView releases the list view.
 */
package app.download.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import kotlin.Unit;

import app.widget.ExceptionLayout;
import app.widget.FrameListViewLayout;

import app.ui.immersive.DataSource2;
import app.render.bitmap.DecodeCallback;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.ui.util.AnimationHelper;

public final class FrameListFragment extends BaseScreen<DecodeCallback> {
    /**
     * Read only when refreshList runs, so a value set through setPageIndex after the views are
     * built takes effect on the next reload, not at once.
     */
    public int pageIndex;
    public FrameListViewLayout frameListView;
    public ExceptionLayout exceptionLayout;
    public TextView titleView;

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

   @Override
   public int getLayoutId() {
       return R.layout.us;
   }

    @Override
    public int getOffset(View rootView) {
        Context context = rootView.getContext();
        // Converts a fixed 160 dp to pixels for the device density, for example 320 px at density
        // 2.0; the cast drops any fraction.
        return (int) DataSource2.dpToPx(context, 160.0f);
    }

    @Override
    public void onDestroyView() {
        FrameListViewLayout frameListViewLayout = this.frameListView;
        // The field stays null if initViews never ran, so release is skipped in that case.
        if (frameListViewLayout != null) {
            frameListViewLayout.release();
        }
    }

    @Override
    public void initViews() {
        View view = this.contentView;
        view.findViewById(R.id.j8).setOnClickListener(clickedView -> showCloseDialog());
        View view2 = this.contentView;
        view2.findViewById(R.id.amp).setOnClickListener(clickedView -> onConfirm());
        View view3 = this.contentView;
        this.titleView = (TextView) view3.findViewById(R.id.b0c);
        View view4 = this.contentView;
        this.frameListView = (FrameListViewLayout) view4.findViewById(R.id.st);
        View view5 = this.contentView;
        this.exceptionLayout = (ExceptionLayout) view5.findViewById(R.id.o_);
        ExceptionLayout exceptionLayout2 = this.exceptionLayout;
        // Reload reruns refreshList, which loads the same pageIndex again and installs the click
        // and close handlers again.
        if (exceptionLayout2 != null) {
            exceptionLayout2.setReloadOnclickListener(new ExceptionLayout.ReloadListener() {
                @Override
                public void onReload() {
                    refreshList();
                }
            });
        }
        ScreenNode screenNode = this.screenNode;
        // Without a screen node the title keeps whatever text the layout gives it.
        if (screenNode != null) {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(screenNode.title);
            }
        }
        // The load is started before onViewsReady is called, so the callback runs after the list
        // has begun loading.
        refreshList();
        DecodeCallback decodeCallback = (DecodeCallback) this.callback;
        if (decodeCallback != null) {
            decodeCallback.onViewsReady();
        }
    }

    public final void refreshList() {
        ExceptionLayout exceptionLayout2 = this.exceptionLayout;
        // Loading needs both layouts, because errors are reported into the exception layout. The
        // handlers below are still installed when only the list view exists.
        if (exceptionLayout2 != null) {
            FrameListViewLayout frameListViewLayout = this.frameListView;
            if (frameListViewLayout != null) {
                frameListViewLayout.loadFrames(exceptionLayout2, this.pageIndex);
            }
        }
        FrameListViewLayout frameListViewLayout2 = this.frameListView;
        if (frameListViewLayout2 != null) {
            // The handlers return Unit.INSTANCE to satisfy Kotlin function types. They read
            // this.callback only when the event fires, so a callback assigned later is still
            // reached.
            frameListViewLayout2.setOnFrameClick(frame -> {
                DecodeCallback decodeCallback = (DecodeCallback) this.callback;
                if (decodeCallback != null) {
                    decodeCallback.onDecoded(frame);
                }
                return Unit.INSTANCE;
            });
        }
        FrameListViewLayout frameListViewLayout3 = this.frameListView;
        if (frameListViewLayout3 != null) {
            frameListViewLayout3.setCloseMenu(() -> {
                DecodeCallback decodeCallback = (DecodeCallback) this.callback;
                if (decodeCallback != null) {
                    decodeCallback.close();
                }
                return Unit.INSTANCE;
            });
        }
    }

    public final void showCloseDialog() {
        View view = this.contentView;
        // Close the screen once the view has been animated out
        AnimationHelper.animateClose(view, () -> {
            DecodeCallback decodeCallback = (DecodeCallback) this.callback;
            if (decodeCallback != null) {
                decodeCallback.close();
            }
        });
    }

    /**
     * Unlike the close button, confirming reports completion at once, with no animation.
     */
    public final void onConfirm() {
        DecodeCallback decodeCallback = (DecodeCallback) this.callback;
        if (decodeCallback != null) {
            decodeCallback.onDone();
        }
    }
}

/*
 * Shows a side menu, 160 dp wide, holding a title, a list view and a reload view. bindViews wires
 * the close and open buttons, sets the title from the screen node, binds the list and then asks
 * the presenter to refresh. The reload view re-runs the same list binding. List clicks go to the
 * presenter's selectItem, while close requests from the list or the close button go to
 * frameListener's close.
 */
package app.feature.camera.edit.menu.spiral.view;

import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import widget.ExceptionLayout;

import app.ui.util.AnimationHelper;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.render.bitmap.FrameListener;
import app.cache.storage.DimensionUtil;
import app.feature.camera.edit.menu.presenter.SpiralPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpiralScreen extends BaseScreen<SpiralPresenter> {

    public SpiralListViewLayout spiralListView;
    public ExceptionLayout reloadView;
    public TextView titleView;
    public int beautyGroup;

    @Override
    public int getLayoutId() {
        return R.layout.vb;
    }

    /**
     * Before bindViews has run the list field is null, so nothing is cleared.
     */
    @Override
    public void onCreated() {
        if (spiralListView != null) {
            spiralListView.clearData();
        }
    }

    @Override
    public void bindViews() {
        rootView.findViewById(R.id.j8).setOnClickListener(v -> onCloseClick());
        rootView.findViewById(R.id.amp).setOnClickListener(v -> onOpenClick());
        titleView = rootView.findViewById(R.id.b0c);
        spiralListView = rootView.findViewById(R.id.apw);
        reloadView = rootView.findViewById(R.id.o_);
        if (reloadView != null) {
            reloadView.setReloadOnclickListener(new ExceptionLayout.ReloadListener() {
                @Override
                public void onReload() {
                    bindSpiral();
                }
            });
        }
        final ScreenNode screenNode = this.screenNode;
        if (screenNode != null) {
            if (titleView != null) {
                titleView.setText(screenNode.title);
            }
        }
        bindSpiral();
        // The list is bound first, so its callbacks and beauty group are set before refresh is
        // requested.
        final SpiralPresenter presenter = frameListener;
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Converts 160 dp to pixels for the device density, e.g. 320 px at density 2.
     */
    @Override
    public int getWidth(final View rootView) {
        return (int) DimensionUtil.dpToPx(rootView.getContext(), 160F);
    }

    /**
     * Only bindSpiral reads this, so it must be set before bindViews or a reload to reach the
     * list.
     */
    public final void setBeautyGroup(final int beautyGroup) {
        this.beautyGroup = beautyGroup;
    }

    /**
     * setup runs only when both the reload view and the list exist. Each call, including the one
     * from the reload listener, replaces both callbacks and clears the selected id.
     */
    public final void bindSpiral() {
        if (reloadView != null) {
            if (spiralListView != null) {
                spiralListView.setup(reloadView, beautyGroup);
            }
        }
        if (spiralListView != null) {
            spiralListView.setOnSpiralClick(new Function1<AdLoader, Unit>() {
                @Override
                public Unit invoke(AdLoader item) {
                    final SpiralPresenter presenter = frameListener;
                    if (presenter != null) {
                        presenter.selectItem(item);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        if (spiralListView != null) {
            spiralListView.setCloseMenu(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    final FrameListener listener = frameListener;
                    if (listener != null) {
                        listener.close();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        if (spiralListView != null) {
            spiralListView.setSpiralSelectId(null);
        }
    }

    /**
     * The close call is handed to AnimationHelper.runWithAnimation on the root view, while
     * onOpenClick calls open directly.
     */
    public final void onCloseClick() {
        AnimationHelper.runWithAnimation(rootView, () -> {
            final FrameListener listener = frameListener;
            if (listener != null) {
                listener.close();
            }
        });
    }

    public final void onOpenClick() {
        final FrameListener listener = frameListener;
        if (listener != null) {
            listener.open();
        }
    }
}

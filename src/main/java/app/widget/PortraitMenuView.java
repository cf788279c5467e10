/*
 * A panel that inflates a hidden seek bar above a horizontal list and fills the list with one
 * contract per node in subMenu, built by editMenuManager. Selecting an item logs an analytics
 * event and configures the slider from the listener's EffectParams. Moving the slider writes the
 * rounded value into brightness or edge and hands the same params object back through
 * onParamsChanged. The flag pendingClear is shared by refresh, updateSlider and
 * clearPendingSelection to defer clearing a selection that shows no slider. setEditMenuManager
 * must come before setSubMenu, or refresh adds no items.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import app.ui.base2.ScreenContract;
import app.ui.screen.ScreenMarker;
import app.ui.data.ScreenNode;
import app.media.DensityUtil;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ui.adjust.SelectableAdapter;
import app.ui.main.screen.edit.loader.EditorSubMenuFinder;
import app.ui.model.EffectParams;
import app.filter.adjust.SeekBarPresenter;
import app.camera.preview.SliderParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PortraitMenuView extends FrameLayout {

    /**
     * refresh skips any node present as a key here, and reset empties it.
     */
    public final HashMap<ScreenNode, ScreenMarker> markers = new HashMap<>();
    public HorizontalSeekBar seekBar;
    public RecyclerView recyclerView;
    public SelectableAdapter adapter;
    public SeekBarPresenter presenter;
    public PortraitListener listener;
    public EditorSubMenuFinder editMenuManager;
    public List<? extends ScreenNode> subMenu;
    // Set while the selected item has no slider (auto mode), so its selection can be cleared later.
    public boolean pendingClear;

    public PortraitMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void setEditMenuManager(EditorSubMenuFinder manager) {
        editMenuManager = manager;
    }

    public final void setPortraitListener(PortraitListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the list at once, so any manager must already be set.
     */
    public final void setSubMenu(List<? extends ScreenNode> items) {
        subMenu = items;
        refresh();
    }

    /**
     * Resets the adapter value, drops all items and hides the slider (8 is View.GONE).
     */
    public final void reset() {
        SelectableAdapter selectableAdapter = adapter;
        if (selectableAdapter != null) {
            selectableAdapter.setValue(-1);
        }
        SelectableAdapter selectableAdapter2 = adapter;
        if (selectableAdapter2 != null) {
            selectableAdapter2.clearItems();
        }
        markers.clear();
        View view = seekBar;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    /**
     * Does nothing unless refresh or the auto item set pendingClear.
     */
    public final void clearPendingSelection() {
        if (pendingClear) {
            SelectableAdapter selectableAdapter = adapter;
            if (selectableAdapter != null) {
                selectableAdapter.clearSelection();
            }
            pendingClear = false;
        }
    }

    /**
     * Rebuilds the list from subMenu, seeding each new contract with the manager's default params
     * for its node before adding it. The adapter is then reattached to the RecyclerView.
     */
    public final void refresh() {
        SelectableAdapter selectableAdapter = adapter;
        if (selectableAdapter != null) {
            selectableAdapter.clearItems();
        }
        List<? extends ScreenNode> items = subMenu;
        if (items != null) {
            for (ScreenNode menuNode : items) {
                if (!markers.containsKey(menuNode)) {
                    EditorSubMenuFinder abstractAdLoader = editMenuManager;
                    if (abstractAdLoader != null) {
                        ScreenContract<?> screenContract = abstractAdLoader.createContract(menuNode);
                        if (screenContract != null) {
                            EditorSubMenuFinder abstractAdLoader2 = editMenuManager;
                            screenContract.setParams(abstractAdLoader2 == null ? null : abstractAdLoader2.getDefaultParams(menuNode));
                            screenContract.setNode(menuNode);
                            SelectableAdapter selectableAdapter2 = adapter;
                            if (selectableAdapter2 != null) {
                                selectableAdapter2.addHolder(screenContract);
                            }
                        }
                    }
                }
            }
        }
        RecyclerView recyclerView1 = recyclerView;
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(adapter);
        }
        SelectableAdapter selectableAdapter3 = adapter;
        // With no active holder the method stops here, leaving slider visibility and pendingClear
        // as they were.
        if ((selectableAdapter3 == null ? null : selectableAdapter3.getActiveHolder()) == null) {
            return;
        }
        // An active holder survived the rebuild, so the slider is hidden and pendingClear is set
        // so that a later clearPendingSelection drops the selection.
        RecyclerView.Adapter adapter1 = adapter;
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
        View view = seekBar;
        if (view != null) {
            view.setVisibility(8);
        }
        pendingClear = true;
    }

    /**
     * Can run more than once. The child-count and decoration-count checks prevent a second
     * inflation or a duplicate spacing decoration. The presenter and adapter are only created when
     * missing, while the callbacks are installed again on each run.
     */
    public final void init() {
        PortraitMenuView view = this;
        if (view.getChildCount() == 0) {
            FrameLayout.inflate(view.getContext(), com.mmxjandroid.txcameracts.R.layout.r9, view);
        }
        HorizontalSeekBar seekBar1 = view.findViewById(com.mmxjandroid.txcameracts.R.id.bx);
        seekBar1.setVisibility(8);
        // The presenter stays bound to the seek bar found on the first run.
        if (PortraitMenuView.this.presenter == null) {
            SeekBarPresenter presenter1 = new SeekBarPresenter(seekBar1);
            PortraitMenuView.this.presenter = presenter1;
        }
        view.seekBar = seekBar1;

        RecyclerView recyclerView1 = view.findViewById(com.mmxjandroid.txcameracts.R.id.ex);
        Context that = recyclerView1.getContext();
        recyclerView1.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.HORIZONTAL, false));
        if (recyclerView1.getItemDecorationCount() == 0) {
            recyclerView1.addItemDecoration(new PortraitItemSpacing());
        }
        if (adapter == null) {
            adapter = new SelectableAdapter();
        }
        view.recyclerView = recyclerView1;

        SelectableAdapter selectableAdapter = view.adapter;
        if (selectableAdapter != null) {
            // Logs the choice first, then sets up the slider with the listener's current params,
            // which are null if no listener is set.
            selectableAdapter.setOnItemSelected(holder -> {
                view.reportFunction(holder);
                PortraitListener portraitListener = view.listener;
                view.updateSlider(portraitListener == null ? null : portraitListener.getParams(), holder);
            });
        }
        SelectableAdapter selectableAdapter1 = view.adapter;
        if (selectableAdapter1 != null) {
            // Scrolls the list so that the chosen item ends up in the middle of the screen.
            selectableAdapter1.setOnItemCentered(itemView -> {
                int midScreen = (int) (DensityUtil.getScreenWidth(itemView.getContext()) / 2);
                // dx is the item centre's offset from mid-screen. For a 1080px-wide screen and an
                // item at left 600 with width 200, the centre is 700, so dx = 160 and the list
                // scrolls 160px.
                int dx = itemView.getLeft() + itemView.getWidth() / 2 - midScreen;

                RecyclerView list = view.recyclerView;
                if (list != null) {
                    list.smoothScrollBy(dx, 0);
                }
            });
        }

        SeekBarPresenter presenter1 = view.presenter;
        if (presenter1 != null) {
            // The third argument is rounded into the adapter's value (42.6 gives 43). The first
            // two arguments are passed on as the mode and value for applyPortraitValue.
            presenter1.setListener(((Function3<Integer, Float, Float, Unit>) (i, f, value) -> {
                SelectableAdapter selectableAdapter2 = view.adapter;
                if (selectableAdapter2 != null) {
                    selectableAdapter2.setValue((int) (value + 0.5f));
                }
                view.applyPortraitValue(i, f);
                return Unit.INSTANCE;
            }));
        }
    }

    /**
     * type is the slider mode set in updateSlider: 0 writes brightness and 7 writes edge. Any
     * other type leaves params untouched but still reports them. Rounding adds 0.5 and truncates,
     * so 49.5 becomes 50.
     */
    public final void applyPortraitValue(int type, float value) {
        PortraitListener portraitListener = listener;
        if (portraitListener == null) {
            return;
        }
        EffectParams params = portraitListener.getParams();
        if (params == null) {
            return;
        }
        int finalValue = (int) (value + 0.5f);
        switch (type) {
            case 0:
                params.brightness = finalValue;
                break;
            case 7:
                params.edge = finalValue;
                break;
        }
        portraitListener.onParamsChanged(params);
    }

    /**
     * getNode is read before the null check, but nothing changes when params is null.
     */
    public final void updateSlider(EffectParams params, ScreenContract<?> screenContract) {
        ScreenNode node = screenContract.getNode();
        if (params == null) {
            return;
        }
        SliderParams slider = new SliderParams();
        // Left at 0 for brightness, matching case 0 in applyPortraitValue. Edge sets 7, matching
        // that method's other case.
        int mode = 0;
        switch (node.id) {
            // edge
            case 10208:
                // A slider item takes over, so any deferred clear is cancelled.
                pendingClear = false;
                View view2 = seekBar;
                if (view2 != null) {
                    view2.setVisibility(0);
                }

                slider.setMin(0f);
                slider.setMax(100f);
                slider.setDefaultValue(0f);
                slider.setValue(params.edge);
                mode = 7;
                break;
            // brightness
            case 10201:
                pendingClear = false;
                View view3 = seekBar;
                if (view3 != null) {
                    view3.setVisibility(0);
                }

                slider.setMin(0f);
                slider.setMax(100f);
                // Brightness starts its default at the midpoint of 0–100, while edge defaults to
                // 0.
                slider.setDefaultValue(50f);
                slider.setValue(params.brightness);
                break;
            // auto
            case 10207:
                // Auto has no slider, so its selection is marked for a later clear and the
                // listener is told instead.
                pendingClear = true;
                View view = seekBar;
                if (view != null) {
                    view.setVisibility(8);
                }
                PortraitListener portraitListener = listener;
                if (portraitListener != null) {
                    portraitListener.onAutoMode();
                }
                return;
            default:
                // Unknown node ids leave the slider and pendingClear unchanged.
                return;
        }
        // Only the edge and brightness cases reach this point and bind the presenter.
        slider.setMode(mode);
        SeekBarPresenter seekBarPresenter = presenter;
        if (seekBarPresenter != null) {
            seekBarPresenter.bind(slider);
        }
    }

    /**
     * Maps the three known node ids to an event label and logs it. Other ids log nothing.
     */
    public final void reportFunction(ScreenContract<Object> screenContract) {
        String value;
        switch (screenContract.getNode().id) {
            case 10201:
                value = "brightness";
                break;
            case 10207:
                value = "auto";
                break;
            case 10208:
                value = "edge";
                break;
            default:
                return;
        }
        EventTrackerKt.logEventFullDefaults(
                "edit_portrait_function", null,
                null, "tab_portrait", null, null,
                null, null, value, null,
                null, null, null, null,
                null, null, null, 130806, null
        );
    }

    /**
     * getParams is called on each selection and each slider move. The returned object is changed
     * in place and then passed back through onParamsChanged.
     */
    public interface PortraitListener {
        void onParamsChanged(EffectParams params);
        EffectParams getParams();
        void onAutoMode();
    }

}

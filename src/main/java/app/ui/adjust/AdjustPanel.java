/*
 * Shows an adjustment panel for a TileSource model: a horizontal list of entries built from the
 * bound node's children, a seek bar, a title, and reset and close buttons. Picking an entry
 * reaches tileListener, which sets the seek bar's range, default and current value from the
 * model's EffectParams. Moving the seek bar writes the value back to the matching EffectParams
 * field and pushes it with setTask. Node type codes 10201 to 10206 map to indices 0 to 5, and
 * updateSliderParams and applyAdjustment must keep that mapping in step. initViews needs rootView
 * already inflated; it wires the list and slider, then calls prepare and refreshItems.
 */
package app.ui.adjust;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.widget.HorizontalSeekBar;

import app.media.DensityUtil;
import app.filter.adjust.SeekBarPresenter;
import app.ui.data.ScreenNode;
import app.ui.base2.ScreenContract;
import app.ui.base2.BaseScreen;
import app.render.bitmap.TileSource;
import app.ui.model.EffectParams;
import app.camera.preview.SliderParams;
import app.ui.main.screen.edit.loader.EditorSubMenuFinder;
import app.ui.screen.ScreenMarker;
import app.ui.util.AnimationHelper;
import app.ui.adkit.format.interstitial.listener.PickerHolder;
import app.lib.main.main.main.adapter.PlaceholderAdapter;

public class AdjustPanel extends BaseScreen<TileSource> implements View.OnClickListener {

    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * Holds one ScreenContract per child node and reports the active entry to tileListener.
     */
    public SelectableAdapter adapter;
    public SeekBarPresenter seekBarPresenter;

    public EditorSubMenuFinder adLoader;

    /**
     * Any node present as a key is left out of the list when refreshItems rebuilds it.
     */
    public Map<ScreenNode, ScreenMarker> paramsByNode;

    /**
     * Runs when the adapter reports an active contract and does nothing until a model is bound.
     */
    public PickerHolder tileListener = contract -> {
        if (model != null) {
            updateSliderParams(model.getTask(), contract);
        }
    };

    /** Made by the editor menu's second-generation loader, which hands itself. */
    public AdjustPanel(app.feature.editor.main.menu.blur.EditorMenuItems menu) {
        // Wraps the menu in an EditorSubMenuFinder, which later builds each entry's contract and
        // title.
        this(new EditorSubMenuFinder(menu));
    }

    public AdjustPanel(EditorSubMenuFinder loader) {
        adLoader = loader;
        adapter = new SelectableAdapter();
        // The listener is registered on the new adapter before any items exist, so the first
        // selection already reaches the slider.
        adapter.setActiveHolder(tileListener);
        paramsByNode = new HashMap<>();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.amp: // Reset
                if (model != null) {
                    model.reset();
                }
                // Clears the highlight after the reset, so no entry stays selected against values
                // that have just changed.
                deselect();
                break;

            case R.id.j8:
                // close is delayed until the exit animation ends, while deselect below runs at
                // once.
                AnimationHelper.animateOut(rootView, () -> {
                    if (model != null) {
                        model.close();
                    }
                });
                deselect();
                break;
        }
    }

    @Override
    public void onCreated() {
        // Installs a placeholder adapter before dropping both view references; initViews reassigns
        // them.
        recyclerView.setAdapter(new PlaceholderAdapter());
        recyclerView = null;
        seekBarPresenter = null;
    }

    /**
     * The index comes from the slider index that updateSliderParams set. An index outside 0 to 5
     * changes no field, but setTask still runs.
     */
    public final void applyAdjustment(int index, float displayValue) {
        if (model == null) return;
        
        EffectParams params = model.getTask();
        switch (index) {
            case 0:
                params.brightness = displayValue;
                break;
            case 1:
                params.contrast = displayValue;
                break;
            case 2:
                params.saturation = displayValue;
                break;
            case 3:
                params.scale = displayValue;
                break;
            case 4:
                params.hue = displayValue;
                break;
            case 5:
                params.radius = displayValue;
                break;
        }
        
        model.setTask(params);
    }

    /**
     * Example: node type 10202 gives range 0 to 2, default 1, value params.contrast and index 1. A
     * null contract or an unknown type returns without touching the seek bar.
     */
    public final void updateSliderParams(EffectParams params, ScreenContract contract) {
        if (contract == null) return;
        ScreenNode screenNode = contract.getNode();
        SliderParams sliderParams = new SliderParams();
        int index;

        switch (screenNode.type) {
            case 10201: // Brightness
                sliderParams.setMin(-0.5f);
                sliderParams.setMax(0.5f);
                sliderParams.setDefaultValue(0f);
                sliderParams.setValue(params.brightness);
                index = 0;
                break;

            case 10202:
                sliderParams.setMin(0.0f);
                sliderParams.setMax(2.0f);
                sliderParams.setDefaultValue(1f);
                sliderParams.setValue(params.contrast);
                index = 1;
                break;

            case 10203:
                sliderParams.setMin(-2f);
                sliderParams.setMax(2f);
                sliderParams.setDefaultValue(0f);
                sliderParams.setValue(params.saturation);
                index = 2;
                break;

            case 10204:
                sliderParams.setMin(0.0f);
                sliderParams.setMax(2.0f);
                sliderParams.setDefaultValue(1f);
                sliderParams.setValue(params.scale);
                index = 3;
                break;

            case 10205:
                sliderParams.setMin(0.0f);
                sliderParams.setMax(1.0f);
                sliderParams.setDefaultValue(0f);
                sliderParams.setValue(params.hue);
                index = 4;
                break;
            case 10206:
                sliderParams.setMin(1000f);
                sliderParams.setMax(9000f);
                sliderParams.setDefaultValue(5000f);
                sliderParams.setValue(params.radius);
                index = 5;
                break;
            default:
                return;
        }
        
        // The index travels with the slider so its callback can hand it back to applyAdjustment.
        sliderParams.setIndex(index);
        seekBarPresenter.setParams(sliderParams);
    }

    public final void refreshItems() {
        // Rebuilds the list from scratch. Children whose contract comes back null from the loader
        // are dropped.
        adapter.clear();
        ScreenNode group = node;
        if (group != null) {
            List<ScreenNode> nodes = group.children;
            if (nodes != null) {
                for (ScreenNode screenNode : nodes) {
                    if (paramsByNode.containsKey(screenNode)) {
                        continue;
                    }

                    ScreenContract contract = adLoader.createContract(screenNode);
                    if(contract != null) {
                        contract.setTitle(adLoader.getTitle(screenNode));
                        contract.setNode(screenNode);
                        adapter.add(contract);
                    }
                }

                // The selection is read before notifying. If it is null, updateSliderParams
                // returns early.
                ScreenContract selected = adapter.getSelected();
                adapter.notifyDataSetChanged();
                if (model != null) {
                    updateSliderParams(model.getTask(), selected);
                }
            }
        }
    }

    @Override
    public void initViews() {
        View closeButton = rootView.findViewById(R.id.j8);
        View resetButton = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        HorizontalSeekBar seekBar = rootView.findViewById(R.id.bx);
        resetButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.ex);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        seekBarPresenter = new SeekBarPresenter(seekBar);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(view -> {
            // Scrolls so the tapped item is centred. On a 1080 px screen the half width is 540. An
            // item with left 700 and width 200 has its centre at 800, so the list scrolls 260 px.
            int screenWidth = (int) (DensityUtil.getScreenWidth(view.getContext()) / 2.0f);
            int scrollBy = view.getLeft() + (view.getWidth() / 2) - screenWidth;
            recyclerView.smoothScrollBy(scrollBy, 0);
        });

        // Guards against stacking a second decoration when initViews runs again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Half the screen width minus 35 dp, which is half of a 70 dp item. With 1080
                    // px at density 3 this is 540 - 105 = 435 px, so the first and last items can
                    // sit centred.
                    int offset = (int) ((DensityUtil.getScreenWidth(parent.getContext()) / 2.0f) - DensityUtil.dp2px(parent.getContext(), 70f / 2));

                    if (position == 0) {
                        outRect.left = offset;
                    } else {
                        // Only the last item gets right padding. With a single item, the position
                        // 0 branch applies and only the left padding is set.
                        if (parent.getAdapter() != null && position + 1 == parent.getAdapter().getItemCount()) {
                            outRect.right = offset;
                        }
                    }
                }
            });
        }

        seekBarPresenter.setCallback((index, value, progress) -> {
            // Rounds progress to the nearest index for non-negative values, e.g. 2.6 becomes 3.
            adapter.setSelectedIndex((int) (progress + 0.5f));
            applyAdjustment(index, value);
            return null;
        });

        if (model != null) {
            // The model is prepared before refreshItems reads its task to set up the slider.
            model.prepare();
        }

        refreshItems();
        ScreenNode group = node;
        if (group != null && titleView != null) {
            titleView.setText(group.title);
        }
    }

    public final void deselect() {
        // An index of -1 leaves no entry selected.
        adapter.setSelectedIndex(-1);
    }

    @Override
    public void bindNode(ScreenNode node) {
        this.node = node;
        // Before the views exist, only the node is stored; initViews sets the title later from the
        // same node.
        if (node != null && titleView != null) {
            titleView.setText(node.title);
        }
    }

    @Override
    public int getPanelHeight(View root) {
        // The panel is 121 + 77 = 198 dp, converted to pixels for the current screen.
        return DensityUtil.dp2px(root.getContext(), 121f + 77f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qz;
    }
}

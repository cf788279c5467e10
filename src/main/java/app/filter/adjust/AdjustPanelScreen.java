package app.filter.adjust;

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

import app.camera.preview.SliderParams;
import app.render.adapter.FilterAdapter;
import app.render.bean.RenderAdjustValues;
import app.filter.adjust.adapter.SelectableAdapter;
import app.filter.data.AdjustPanelItems;
import app.filter.picture.FilterAdjustPanelHost;
import app.ui.base2.AdjustPanelEntry;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.ui.runtime.CacheEntry;
import app.media.DensityUtil;

/**
 * Adjustment panel: a horizontal list of adjustment items plus a shared seek bar that edits the
 * selected item's field in the edit state.
 */
public class AdjustPanelScreen extends BaseScreen<FilterAdjustPanelHost> implements View.OnClickListener {

    public TextView titleView;
    public HorizontalSeekBar seekBarView;
    public View contentView;
    public RecyclerView recyclerView;
    public SelectableAdapter adapter;
    public AdjustPanelItems apiResult;
    public Map<ScreenNode, CacheEntry> cache;
    public SeekBarPresenter presenter;
    public RenderAdjustValues state;
    public int selectedType = -1;
    public float selectedValue = -1;

    public AdjustPanelScreen(AdjustPanelItems apiResult) {
        this.apiResult = apiResult;
        adapter = new SelectableAdapter();
        // Order matters: the state is re-read after applyItem so the slider and progress text
        // reflect the newly selected item.
        adapter.setOnItemClickListener(item -> {
            if (picture != null) {
                picture.applyItem(item.getNode());
                state = picture.getEditRendererBean();
                updateEditRenderer(state, item);
                applyState(state, item);
            }
        });
        cache = new HashMap<>();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.j8) {
            if (picture != null) {
                picture.close();
            }
        } else if (id == R.id.amp) {
            if (picture != null) {
                picture.reset();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qz;
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onViewCreated() {
        View closeView = rootView.findViewById(R.id.j8);
        View resetView = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        contentView = rootView.findViewById(R.id.eu);
        seekBarView = rootView.findViewById(R.id.bx);
        presenter = new SeekBarPresenter(seekBarView);
        resetView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.ex);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(),
                RecyclerView.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int itemPosition = parent.getChildAdapterPosition(view);
                    // Padding that lets the first and last items scroll to the screen center
                    int size = (int) ((DensityUtil.getWidth(parent.getContext()) / 2f) - DensityUtil.dp(parent.getContext(), 35f));
                    if (itemPosition == 0) {
                        outRect.left = size;
                    } else {
                        // Only the last item gets right padding, so the list can end with that
                        // item centred.
                        if (parent.getAdapter() != null && itemPosition + 1 == parent.getAdapter().getItemCount()) {
                            outRect.right = size;
                        }
                    }
                }
            });
        }
        adapter.setOnSelectListener(view -> {
            int controlPosition = (int) ((DensityUtil.getWidth(view.getContext()) / 2f));
            // Positive when the item's centre is right of the screen centre, so scrolling by it
            // centres the item.
            int itemPosition = (view.getLeft() + (view.getWidth() / 2)) - controlPosition;
            recyclerView.smoothScrollBy(itemPosition, 0);
        });
        recyclerView.setAdapter(adapter);
        if (picture != null) {
            picture.update();
        }
        refreshList();
        if (node != null && titleView != null) {
            titleView.setText(node.title);
        }
        presenter.setCallback((type, value, innerValue) -> {
            setAdjustValue(type, value);
            // Rounds the 0..100 progress to the nearest whole number for the label.
            int progress = (int) (innerValue + 0.5f);
            adapter.setProgressText(progress);
            return null;
        });
    }

    /**
     * Writes one slider value into the field of state that the type code selects, then refreshes
     * the picture. Type codes match those assigned in updateEditRenderer.
     */
    public final void setAdjustValue(int type, float value) {
        if (picture == null) {
            return;
        }
        // Skips near-identical repeats so small slider jitter under 0.01 does not trigger a
        // refresh.
        if (selectedType == type) {
            if (Math.abs(selectedValue - value) < 0.01f) {
                return;
            }
        }
        // The last value is recorded even when state is null, so a later identical value is still
        // skipped.
        selectedType = type;
        selectedValue = value;
        if (state == null) {
            return;
        }
        // Codes 4, 6 and 7 have no case; they update nothing but still refresh.
        switch (type) {
            case 0:
                state.maxValue = value;
                break;
            case 1:
                state.value = value;
                break;
            case 2:
                state.type = value;
                break;
            case 3:
                state.flag = value;
                break;
            case 5:
                state.adjust = value;
                break;
            case 8:
                state.minValue = value;
                break;
            case 9:
                state.secondaryValue = value;
                break;
            case 10:
                state.picture = value;
                break;
        }
        picture.refresh(state);
    }

    /**
     * Builds 0..2 slider params for the item's node type, seeded with the matching state field,
     * and hands them to the presenter. Unknown node types leave the slider unchanged.
     */
    public final void updateEditRenderer(RenderAdjustValues state, AdjustPanelEntry item) {
        if (item == null) {
            return;
        }
        ScreenNode node = item.getNode();
        SliderParams params = new SliderParams();
        params.setMin(0);
        params.setMax(2);
        // The type code routes later slider values back to the same state field in setAdjustValue.
        int type = 0;
        switch (node.type) {
            case 12032:
                params.setScale(1);
                params.setValue(state.type);
                type = 2;
                break;
            case 12033:
                params.setScale(1);
                params.setValue(state.adjust);
                type = 5;
                break;
            case 12034:
                params.setScale(1);
                params.setValue(state.minValue);
                type = 8;
                break;
            case 12035:
                params.setScale(0);
                params.setValue(state.secondaryValue);
                type = 9;
                break;
            case 12036:
                params.setScale(0);
                params.setValue(state.picture);
                type = 10;
                break;
            case 22003:
                params.setScale(1);
                params.setValue(state.flag);
                type = 3;
                break;
            case 22002:
                params.setScale(1);
                params.setValue(state.value);
                type = 1;
                break;
            case 22001:
                params.setScale(1);
                params.setValue(state.maxValue);
                type = 0;
                break;
            default:
                return;
        }
        params.setType(type);
        presenter.setParams(params);
    }

    /**
     * Rebuilds the adapter from the node's children, skipping any child present in cache and any
     * the AdjustPanelItems has no item for.
     */
    public final void refreshList() {
        adapter.clear();
        if (node != null) {
            List<ScreenNode> items = node.picture;
            if (items != null) {
                for (ScreenNode child : items) {
                    if (cache.containsKey(child)) {
                        continue;
                    }
                    AdjustPanelEntry data = apiResult.findItem(child);
                    if (data != null) {
                        data.setTitle(apiResult.getTitle(child));
                        data.setNode(child);
                        adapter.add(data);
                    }
                }
                AdjustPanelEntry selectedItem = adapter.getSelected();
                adapter.notifyDataSetChanged();
                if (picture != null) {
                    state = picture.getEditRendererBean();
                    updateEditRenderer(state, selectedItem);
                    // Posted so the progress text is applied after the list has been laid out
                    // following notifyDataSetChanged.
                    recyclerView.post(() -> applyState(state, selectedItem));
                }
            }
        }
    }

    /**
     * Shows the selected item's current value as progress text without moving the slider.
     */
    public final void applyState(RenderAdjustValues state, AdjustPanelEntry item) {
        if (item == null) {
            return;
        }
        if (state == null) {
            return;
        }
        ScreenNode node = item.getNode();
        float adjustValue = 0;
        switch (node.type) {
            case 12032:
                adjustValue = state.type;
                break;
            case 12033:
                adjustValue = state.adjust;
                break;
            case 12034:
                adjustValue = state.minValue;
                break;
            case 12035:
                adjustValue = state.secondaryValue;
                break;
            case 12036:
                adjustValue = state.picture;
                break;
            case 22003:
                adjustValue = state.flag;
                break;
            case 22002:
                adjustValue = state.value;
                break;
            case 22001:
                adjustValue = state.maxValue;
                break;
            default:
                return;
        }
        // Assumes the 0..2 range set in updateEditRenderer: a value of 1.5 shows as 75.
        int progress = (int) (adjustValue / 2 * 100 + 0.5f);
        adapter.setProgressText(progress);
    }

    @Override
    public void onBind(ScreenNode o) {
        this.node = o;
        if (o != null && titleView != null) {
            titleView.setText(o.title);
        }
    }

    @Override
    public int getContentHeight(View container) {
        // The panel takes 30% of the container height, using integer division: a 1000px container
        // gives 300px.
        return (container.getHeight() * 30) / 100;
    }

    @Override
    public void onRecycle() {
        if (recyclerView != null) {
            recyclerView.setAdapter(new FilterAdapter());
        }
        recyclerView = null;
        presenter = null;
        state = null;
    }
}

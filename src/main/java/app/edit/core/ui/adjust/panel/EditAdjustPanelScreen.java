package app.edit.core.ui.adjust.panel;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import app.widget.HorizontalSeekBar;

import app.media.DensityUtil;
import app.edit.core.ui.adjust.runtime.AdjustEntryProvider;
import app.edit.core.ui.adjust.callback.AdjustPanelHost;
import app.ui.adjust.SelectableAdapter;
import app.camera.preview.SliderParams;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;

/**
 * Adjustment panel screen: a horizontal list of adjustment items plus one slider. Selecting an
 * item loads that item's value into the slider, and moving the slider writes the value back into
 * editRendererBean and asks the tracker to render it.
 */
public class EditAdjustPanelScreen extends BaseScreen<AdjustPanelHost> implements View.OnClickListener {

    public View panelView;
    public app.filter.adjust.SeekBarPresenter beautyGroup;
    public View confirmButton;
    public View cancelButton;
    public RecyclerView recyclerView;
    public TextView titleView;
    public app.ui.adkit.format.interstitial.listener.PickerHolder holderListener;
    public AdjustEntryProvider downloadTask;
    public SelectableAdapter adapter;
    public ScreenNode selectedNode;
    public app.render.core.edit.model.bean.AdjustRenderParams editRendererBean;
    public boolean editStarted = false;

    public EditAdjustPanelScreen(AdjustEntryProvider task) {
        // Selections are ignored until a tracker is attached, so selectedNode never changes
        // without the tracker being told.
        holderListener = holder -> {
            if (tracker == null) return;
            selectedNode = holder.getNode();
            updateSelection();
            tracker.onNodeSelected(selectedNode);
        };
        this.downloadTask = task;
        adapter = new SelectableAdapter();
        adapter.setActiveHolder(holderListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cv;
    }

    @Override
    public void initViews() {
        confirmButton = rootView.findViewById(R.id.j8);
        cancelButton = rootView.findViewById(R.id.amp);
        titleView = (TextView) rootView.findViewById(R.id.b0c);
        titleView.setText(R.string.an);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        HorizontalSeekBar slider = rootView.findViewById(R.id.bx);
        beautyGroup = new app.filter.adjust.SeekBarPresenter(slider);
        beautyGroup.setOnChangeListener ((type, min, progress) -> {
            // The float progress is rounded to the nearest int by adding 0.5 and truncating, e.g.
            // 49.6 becomes 50. That int is the progress passed to applyProgress; the highlighted
            // item stays on the one being edited.
            applyProgress((int) (progress + 0.5f));
            // editStarted makes onAdjustStart fire only once per editing session. Confirm and
            // cancel clear it, so the next slider move starts a new session.
            if (tracker != null && !editStarted) {
                tracker.onAdjustStart();
                editStarted = true;
            }
            panelView.setVisibility(View.VISIBLE);
            return null;
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ex);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        panelView = rootView.findViewById(R.id.eu);
        panelView.setVisibility(View.GONE);
        if (tracker != null) {
            tracker.refresh();
        }
        // Scroll the tapped item to the horizontal center of the screen
        adapter.setOnItemClickListener(ve -> {
            float targetX = DensityUtil.getScreenWidth(ve.getContext()) / 2.0f;
            int childLeft = ve.getLeft();
            int childHalfX = ve.getWidth() / 2;
            int childCenter = childLeft + childHalfX;
            // Positive when the item's center is right of the screen center, so smoothScrollBy
            // moves the list left. Example: screen 1080, item left 700, width 140 gives center 770
            // and a scroll of 230.
            int dy = childCenter - (int) targetX;
            recyclerView.smoothScrollBy(dy, 0);
        });
        // Guarded so that calling initViews again does not stack a second padding decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            // Pad the first and last items so they can be scrolled to the center
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int position = parent.getChildAdapterPosition(view);
                    // Half the screen width minus 35dp. This assumes items are about 70dp wide, so
                    // the first and last item can sit centered. Example: 1080px at density 3 gives
                    // 540 − 105 = 435px.
                    float padding = DensityUtil.getScreenWidth(parent.getContext()) / 2.0f -
                            DensityUtil.dp2px(parent.getContext(), 35f);
                    if (position == 0) {
                        outRect.left = (int) padding;
                    } else {
                        if (parent.getAdapter() != null) {
                            // position + 1 equals the item count only for the last item. A view
                            // not bound to the adapter reports -1, which gives 0 and matches only
                            // an empty adapter.
                            int lastPos = position + 1;
                            if (lastPos == parent.getAdapter().getItemCount()) {
                                outRect.right = (int) padding;
                            }
                        }
                    }
                }
            });
        }
        refreshList();
    }

    public final void applyProgress(int progress) {
        if (tracker == null) return;
        if (editRendererBean == null) return;
        if (selectedNode == null) return;
        // Progress 0..100 maps to a value range of 0..2
        switch (selectedNode.type) {
            case 72001:
                editRendererBean.brightness = (progress / 100f) * 2.0f;
                break;
            case 72002:
                editRendererBean.contrast = (progress / 100f) * 2.0f;
                break;
            case 72003:
                editRendererBean.saturation = (progress / 100f) * 2.0f;
                break;
            case 72004:
                editRendererBean.sharpen = (progress / 100f) * 2.0f;
                break;
            case 72005:
                editRendererBean.vignette = (progress / 100f) * 2.0f;
                break;
            case 72006:
                editRendererBean.highlight = (progress / 100f) * 2.0f;
                break;
            case 72007:
                editRendererBean.fade = (progress / 100f) * 2.0f;
                break;
            case 72008:
                editRendererBean.temperature = (progress / 100f) * 2.0f;
                break;
            default:
                return;
        }
        tracker.render(editRendererBean);
    }

    public void setEditRendererBean(app.render.core.edit.model.bean.AdjustRenderParams bean) {
        this.editRendererBean = bean;
        updateSelection();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j8:
                if (tracker != null) {
                    tracker.close();
                    // After close, the bean is re-read from the tracker, so the slider reflects
                    // the committed state rather than the local copy.
                    editRendererBean = tracker.getEditRendererBean();
                    updateSelection();
                }
                panelView.setVisibility(View.GONE);
                editStarted = false;
                break;
            case R.id.amp:
                if (tracker != null) {
                    tracker.cancel();
                }
                panelView.setVisibility(View.GONE);
                editStarted = false;
                break;
        }
    }

    public final void updateSelection() {
        int index;
        // With no selected item, setupSlider gets type 0. That hits its default branch, the slider
        // params are left untouched, and selection moves to position 0.
        app.ui.base2.ScreenContract selected = adapter.getSelectedItem();
        if (selected != null) {
            selectedNode = selected.getNode();
            // setupSlider loads the item's value into the slider; the selected item keeps its
            // position.
            setupSlider(editRendererBean, selected.getNode().type);
        } else {
            index = setupSlider(editRendererBean, 0);
            adapter.setSelectedPosition(index);
        }
    }

    @Override
    public void setNode(ScreenNode screenNode) {
        rootNode = screenNode;
    }

    @Override
    public void onCreated() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    // Inverse of the 0..100 -> 0..2 mapping
    public final int toProgress(float value) {
        // Truncates instead of rounding, so a float such as 0.99 gives 49, not 50. Values above 2
        // give progress above 100.
        return (int) (value * 100/2.0f);
    }

    public int setupSlider(app.render.core.edit.model.bean.AdjustRenderParams bean, int type) {
        // A null bean is replaced by a fresh default instance, so the slider shows that instance's
        // field values.
        if (bean == null) {
            bean = new app.render.core.edit.model.bean.AdjustRenderParams();
        }
        SliderParams params = new SliderParams();
        params.setMinValue(0.0f);
        params.setMaxValue(2.0f);
        int progress;
        int index = 0;
        // Each type maps to a fixed list index, which is not in type order: saturation is 3 and
        // sharpen is 2. Fade and temperature use multiplier 0 while the others use 1.
        switch (type) {
            case 72001:
                progress =  toProgress(bean.brightness);
                params.setMultiplier(1.0f);
                params.setValue(bean.brightness);
                index = 0;
                break;
            case 72002:
                progress =  toProgress(bean.contrast);
                params.setMultiplier(1.0f);
                params.setValue(bean.contrast);
                index = 1;
                break;
            case 72003:
                progress =  toProgress(bean.saturation);
                params.setMultiplier(1.0f);
                params.setValue(bean.saturation);
                index = 3;
                break;
            case 72004:
                progress =  toProgress(bean.sharpen);
                params.setMultiplier(1.0f);
                params.setValue(bean.sharpen);
                index = 2;
                break;
            case 72005:
                progress =  toProgress(bean.vignette);
                params.setMultiplier(1.0f);
                params.setValue(bean.vignette);
                index = 5;
                break;
            case 72006:
                progress =  toProgress(bean.highlight);
                params.setMultiplier(1.0f);
                params.setValue(bean.highlight);
                index = 8;
                break;
            case 72007:
                progress =  toProgress(bean.fade);
                params.setMultiplier(0.0f);
                params.setValue(bean.fade);
                index = 9;
                break;
            case 72008:
                progress =  toProgress(bean.temperature);
                params.setMultiplier(0.0f);
                params.setValue(bean.temperature);
                index = 10;
                break;
            // Unknown types return 0 without calling setParams, so the slider keeps its previous
            // parameters.
            default:
                return 0;
        }
        params.setIndex(index);
        beautyGroup.setParams(params);
        return progress;
    }

    public final void refreshList() {
        // The list is cleared before the null checks, so a missing root or missing children leaves
        // the list empty.
        adapter.clearItems();
        if (rootNode == null) return;
        if (rootNode.children == null) return;
        for (ScreenNode screenNode : rootNode.children) {
            app.ui.base2.ScreenContract contract = downloadTask.createContract(screenNode);
            // Nodes for which no contract is created are skipped, so list positions can differ
            // from positions in rootNode.children.
            if (contract != null) {
                contract.setValue(downloadTask.getValue(screenNode));
                contract.setNode(screenNode);
                adapter.addItem(contract);
            }
        }
        adapter.notifyDataSetChanged();
        if (tracker != null) {
            tracker.refresh();
            // The bean is pulled only after tracker.refresh, so the selection reflects the
            // refreshed state.
            editRendererBean = tracker.getEditRendererBean();
            updateSelection();
        }
    }
}

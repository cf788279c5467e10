/*
 * Drives a doodle brush panel whose controls all report to the shared TileCallback in callback. A
 * seek bar sets a brush size value, two tabs switch between HAND and ERASER modes, and a
 * horizontal swatch list picks a color. initView finds the views and builds the tabs and swatches
 * through initTabs. It then pushes defaults to the callback in this order: init, size, color,
 * mode.
 */
package app.download.panel;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.x.t.ctl;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.core.tablayout.entity.TabInfo;
import app.core.tablayout.listener.OnTabSelectListener;
import app.core.tablayout.listener.TabEntity;
import app.ads.camera.DoodlePanelDimens;
import app.camera.gesture.ToolMode;
import app.render.bitmap.TileCallback;
import app.sticker.layer.PathLayer;
import app.ui.base2.BaseScreen;
import app.ui.util.AnimationHelper;

public class DoodleBrushPanel extends BaseScreen<TileCallback> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public SwatchAdapter adapter;

    public RecyclerView recyclerView;
    public ctl tabLayout;

    /**
     * Despite its name, this holds a color, the first entry of R.array.f, which initView sends to
     * setPriority as the starting color.
     */
    public int currentTab;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amp:
                if (callback != null) callback.reset();
                break;
            case R.id.j8:
                // close is handed to AnimationHelper.animate as a lambda along with root, instead
                // of being called directly.
                AnimationHelper.animate(root, () -> {
                    if (callback != null) callback.close();
                });
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // maps the 0..100 seek range onto 4..4 + maxProgress
        int to = 4 + (progress * PathLayer.maxProgress) / 100;
        // The multiply runs before the divide, so small steps are not lost. With maxProgress 30
        // and progress 50 this gives 4 + 1500 / 100 = 19; dividing first would give 4 + 0 * 30 =
        // 4.
        if (callback != null) {
            callback.onTileReady(to);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // startDrag and endDrag bracket a user drag, and the size updates from onProgressChanged
        // arrive between them.
        if (callback != null) callback.startDrag();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (callback != null) callback.endDrag();
    }

    @Override
    public void onCreated() {
        // Selecting tab 0 and showing the swatch list puts the panel in the same state as the HAND
        // branch of the tab listener.
        tabLayout.setCurrentTab(0);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimate() {
        AnimationHelper.fadeIn(root);
    }

    @Override
    public void initView() {
        View tvCancel = root.findViewById(R.id.j8);
        View tvReset = root.findViewById(R.id.amp);
        tabLayout = root.findViewById(R.id.f1);
        SeekBar seekBar = root.findViewById(R.id.ap0);
        seekBar.setOnSeekBarChangeListener(this);
        recyclerView = root.findViewById(R.id.aa4);

        tvReset.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // initTabs must run before the callback block, because it assigns currentTab, which
        // setPriority reads below.
        initTabs();

        if (callback != null) {
            callback.init();
            int defaultProgress = 10;
            // The raw value 10 goes straight to onTileReady without the seek-bar mapping. The
            // listener is already attached, so setProgress(10) also fires onProgressChanged with 4
            // + 10 * maxProgress / 100 if the bar's progress actually changes.
            callback.onTileReady(defaultProgress);
            callback.setPriority(currentTab);
            seekBar.setProgress(defaultProgress);
            callback.setMode(ToolMode.TouchTool.HAND);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ux;
    }

    @Override
    public void setPresenter(TileCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDp(View root) {
        // Returns 180 dp converted to pixels for the density of root's context.
        return DoodlePanelDimens.DensityUtil.dpToPx(root.getContext(), 180f);
    }

    public final void initTabs() {
        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        Resources res = root.getContext().getResources();
        // The listener receives tab positions 0 and 1, not these ids 1 and 2.
        mTabEntities.add(new TabInfo(1, res.getString(R.string.rp), 0, 0));
        mTabEntities.add(new TabInfo(2, res.getString(R.string.d6), 0, 0));
        tabLayout.setTabData(mTabEntities);
        // The array must hold at least one color, or colors[0] throws.
        int[] colors = res.getIntArray(R.array.f);
        currentTab = colors[0];
        adapter = new SwatchAdapter();
        // The adapter keeps its own reference to the callback as it stands at this moment.
        adapter.setCallback(callback);
        adapter.setColors(colors);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Position 0 selects HAND and shows the swatches, and any other position selects
                // ERASER and hides them.
                if (i == 0) {
                    if (callback != null) callback.setMode(ToolMode.TouchTool.HAND);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    if (callback != null) callback.setMode(ToolMode.TouchTool.ERASER);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int tab) {

            }
        });
    }

    /**
     * Shows one row per color. The single selectedIndex, starting at 0, is shared by every holder,
     * so the first swatch appears selected, matching currentTab.
     */
    public static class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.ViewHolder> {

        public List<Integer> colors;
        public TileCallback callback;
        public int selectedIndex;

        public void setCallback(TileCallback callback) {
            this.callback = callback;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView ivSelect;
            public ImageView ivColor;
            public int color;

            public ViewHolder(View view) {
                super(view);
                this.ivColor = view.findViewById(R.id.zw);
                this.ivSelect = view.findViewById(R.id.zu);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The tag is the position stored by bind. notifyDataSetChanged rebinds every row
                // so that only the new index shows as selected.
                selectedIndex = (int) v.getTag();
                notifyDataSetChanged();
                if (callback != null) callback.setPriority(this.color);
            }

            public void bind(int index, int color) {
                this.ivColor.setBackgroundColor(color);
                this.itemView.setTag(index);
                this.color = color;
                boolean isSelected = (selectedIndex == index);
                this.ivSelect.setSelected(isSelected);
            }
        }

        /**
         * The list is cleared before filling, so each call replaces the colors rather than
         * appending. Nothing is notified, so this is called before setAdapter.
         */
        public void setColors(int[] data) {
            if (colors == null) {
                colors = new ArrayList<>();
            }
            colors.clear();
            for (int color : data) {
                colors.add(color);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            // Before setColors runs, the list is null and the adapter shows no rows.
            if (colors == null) return 0;
            return colors.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.bind(position, colors.get(position));
        }
    }
}

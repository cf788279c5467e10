/*
 * Shows a bottom panel for painting over a bitmap, with two tabs, a horizontal swatch list, a size
 * slider and two buttons, and forwards every choice to the screen's presenter. bindViews wires the
 * views and then calls setupViews, which builds the tabs, makes a mosaic copy of the presenter's
 * bitmap and fills the swatch adapter with that copy followed by drawable icons. The adapter keeps
 * the selected position and pushes the chosen bitmap straight to the same presenter, passed in as
 * its renderer. Each presenter call is skipped while the presenter is null.
 */
package app.brush.panel;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.x.t.ctl;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.tablayout.listener.OnTabSelectListener;
import app.core.tablayout.listener.TabEntity;
import app.core.tablayout.entity.TabInfo;
import app.ui.util.AnimationHelper;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.sticker.layer.PathLayer;
import app.cache.storage.BitmapUtils;
import app.media.DensityUtil;
import app.camera.gesture.ToolMode;
import app.image.util.MosaicFilter;
import app.render.bitmap.BitmapRenderer;

public class BrushPanelFragment extends BaseScreen<BitmapRenderer> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Bound in bindViews and used in setupViews and onCreated, so it is null until bindViews runs.
     */
    public ctl tabLayout;
    public SwatchAdapter swatchAdapter;
    public RecyclerView recyclerView;
    /**
     * Mosaic copy of the presenter's bitmap, made in setupViews; it is also the adapter's first
     * swatch.
     */
    public Bitmap bitmap;

    @Override
    public void onClick(View v) {
        // One view animates the panel out and only closes the presenter once the animation
        // finishes; the other applies at once with no animation.
        switch (v.getId()) {
            case R.id.j8: {
                AnimationHelper.animateOut(rootView, () -> {
                    if (presenter != null) {
                        presenter.close();
                    }
                });
                break;
            }
            case R.id.amp: {
                if (presenter != null) {
                    presenter.apply();
                }
                break;
            }
        }

    }


    /**
     * Swatch list in which position 0 shows a bitmap and every later position shows the drawable
     * resource held at that index of items.
     */
    public static class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchViewHolder> {

        public List<Integer> items;
        public Bitmap firstBitmap;
        /**
         * Starts at 0, so the bitmap swatch is drawn as selected until the user taps another one.
         */
        public int selectedPosition;
        public BitmapRenderer renderer;

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SwatchViewHolder holder, int position) {
            // Position 0 never reads items, so the list's first entry is only a placeholder that
            // keeps the other indexes aligned with their icons.
            if (position == 0) {
                holder.bindBitmap(position, firstBitmap);
            } else {
                holder.bindIcon(position, items.get(position));
            }
        }

        public void setBitmap(Bitmap bitmap) {
            firstBitmap = bitmap;
        }

        public void setRenderer(BitmapRenderer renderer) {
            this.renderer = renderer;
        }

        public void setItems(List<Integer> items) {
            this.items = items;
        }
        @NonNull
        @Override
        public SwatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2, parent, false);
            SwatchViewHolder holder = new SwatchViewHolder(view);
            return holder;
        }

        /**
         * Non-static inner class, so it reads and writes the adapter's selectedPosition,
         * firstBitmap and renderer directly.
         */
        public class SwatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView imageView;
            public ImageView frame;
            public int iconRes;

            public SwatchViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.zw);
                frame = itemView.findViewById(R.id.zu);
                itemView.setOnClickListener(this);
            }

            public void bindIcon(final int position, final int iconRes) {
                // The position is stored as the view's tag because onClick reads the selection
                // back from the tag.
                itemView.setTag(position);
                imageView.setImageResource(iconRes);
                this.iconRes = iconRes;
                // Only the frame's selected state marks the current swatch, so rebinding every row
                // is enough to move the highlight.
                frame.setSelected(selectedPosition == position);
            }

            public void bindBitmap(int position, Bitmap bitmap) {
                itemView.setTag(position);
                imageView.setImageBitmap(bitmap);
                frame.setSelected(selectedPosition == position);
            }

            @Override
            public void onClick(View v) {
                // The tag was set as an Integer in bindIcon or bindBitmap and is unboxed here.
                selectedPosition = (int)v.getTag();
                // Rebinds all rows so the old swatch loses its frame highlight and the new one
                // gains it.
                notifyDataSetChanged();
                if (renderer != null) {
                    // Position 0 sends the stored mosaic bitmap; any other position turns its
                    // drawable into a new Bitmap before sending it.
                    if (selectedPosition == 0) {
                        renderer.updateBitmap(firstBitmap);
                    } else {
                        // The renderer's bitmap is cleared before the icon is decoded and the new
                        // bitmap is passed in.
                        renderer.updateBitmap(null);
                        Bitmap bitmapRes;
                        // Context.getDrawable exists only from API 21, so older devices go through
                        // Resources.getDrawable.
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            bitmapRes = BitmapUtils.drawableToBitmap(itemView.getContext().getDrawable(iconRes));
                        } else {
                            bitmapRes = BitmapUtils.drawableToBitmap(itemView.getContext().getResources().getDrawable(iconRes));
                        }
                        renderer.updateBitmap(bitmapRes);
                    }
                }
            }
        }
        @Override
        public int getItemViewType(int position) {
            // Both kinds of swatch use the same layout, so a single view type serves every row.
            return 0;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider's 0 to 100 range is mapped onto 4 to SIZE_FACTOR + 4. Multiplying before
        // dividing keeps the integer math exact enough: progress 50 gives SIZE_FACTOR * 50 / 100 +
        // 4.
        int size = PathLayer.SIZE_FACTOR * (progress) / 100 + 4;
        if (presenter != null) {
            presenter.onTileReady(size);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (presenter != null) {
            presenter.onSeekStart();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onCreated() {
        // Selects the first tab and shows the list, matching what the tab listener does for
        // position 0.
        tabLayout.setCurrentTab(0);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEnter() {
        AnimationHelper.animateIn(rootView);
    }


    @Override
    public void bindViews() {
        View tapView = rootView.findViewById(R.id.j8);
        View applyView = rootView.findViewById(R.id.amp);
        tabLayout = rootView.findViewById(R.id.f1);
        SeekBar seekBar = rootView.findViewById(R.id.ap0);
        seekBar.setOnSeekBarChangeListener(this);

        recyclerView = rootView.findViewById(R.id.aa4);
        applyView.setOnClickListener(this);
        tapView.setOnClickListener(this);

        // setupViews runs after tabLayout and recyclerView are found, because it uses both and it
        // also sets the bitmap field used next.
        setupViews();
        if (presenter != null) {
            // Hands the presenter the mosaic copy that setupViews just made from the presenter's
            // own bitmap.
            presenter.setBitmap(bitmap);
            // Sets a starting size of 30 directly. If setProgress(30) changes the bar's value,
            // onProgressChanged also fires and sends the mapped size for progress 30.
            presenter.onTileReady(30);
            seekBar.setProgress(30);
            presenter.setStyle(ToolMode.TouchTool.HAND);
        }
    }

    @Override
    public void setScreenNode(ScreenNode screenNode) {
        node = screenNode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ux;
    }

    @Override
    public int getPanelHeight(View v) {
        return DensityUtil.dpToPx(v.getContext(), 180.0F);
    }

    public final void setupViews() {
        final ArrayList<TabEntity> tabs = new ArrayList<>();
        Resources res = rootView.getContext().getResources();
        tabs.add(new TabInfo(1, res.getString(R.string.ru), 0, 0));
        tabs.add(new TabInfo(2, res.getString(R.string.d6), 0, 0));
        tabLayout.setTabData(tabs);
        Integer[] arr = new Integer[] {
                0, // slot for the mosaic bitmap
                R.drawable.aa5,
                R.drawable.aa6,
                R.drawable.a_z,
                R.drawable.aa7,
                R.drawable.aa4,
                R.drawable.aa0,
                R.drawable.aa1,
                R.drawable.aa2,
                R.drawable.aa3,
        };

        swatchAdapter = new SwatchAdapter();
        swatchAdapter.setItems(Arrays.asList(arr));
        if (presenter!= null) {
            // A null second argument and a strength of 10 are passed to MosaicFilter. The result
            // both feeds the first swatch and is stored in the field for bindViews.
            bitmap = MosaicFilter.apply(presenter.getBitmap(), null, 10);
            swatchAdapter.setBitmap(bitmap);
        }
        // The presenter is passed even when null; the adapter checks the renderer before each use.
        swatchAdapter.setRenderer(presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(swatchAdapter);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 selects the hand tool and shows the swatches; any other tab selects the
                // eraser and removes the list from the layout.
                if (position == 0) {
                    if (presenter != null) {
                        presenter.setStyle(ToolMode.TouchTool.HAND);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    if (presenter != null) {
                        presenter.setStyle(ToolMode.TouchTool.ERASER);
                    }
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}

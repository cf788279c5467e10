/*
 * An effects panel: bindViews finds the views, fills the blend-mode selector and wires the seek
 * bar, then loadSpiral fills the effect list and restores the host's session settings. The shared
 * blendSettings object is changed by the selector, the seek bar and effect clicks, and each change
 * is pushed through callback.onSettingsChanged. selectedItem remembers the last tapped effect so
 * that a second tap can toggle the option panel. isBound holds effect clicks off until bindViews
 * has finished, and onCreated clears it and hides the options again.
 */
package app.ui.edit.panel.base;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.Arrays;
import java.util.List;

import app.widget.ExceptionLayout;
import app.widget.HorizontalSelectView;
import app.widget.SpiralListViewLayout;

import app.ui.base2.BaseScreen;
import app.ui.base2.ScreenContract;
import app.billing.sdk.api.impl.listener.ToastUtil;
import app.ui.adkit.format.interstitial.listener.ApiCallback;
import app.blend.settings.LayerBlendSettings;
import app.spiral.cache.ResourceType;
import app.spiral.cache.ResourceItem;
import app.ui.data.ScreenNode;

public class AdStyle extends BaseScreen<ApiCallback> implements View.OnClickListener, ToastUtil {
    public HorizontalSelectView beautyGroup;
    public TextView titleView;
    public SpiralListViewLayout spiralList;
    public ExceptionLayout exceptionLayout;
    public SeekBar seekBar;
    public LinearLayout optionPanel;
    public TextView valueText;
    public LayerBlendSettings blendSettings;
    /**
     * Compared by reference with the tapped item to decide between toggling the option panel and
     * showing it for a new effect.
     */
    public ResourceItem selectedItem = null;
    /**
     * Set to true only as the last step of bindViews and set back to false in onCreated; the
     * effect click handler ignores clicks while it is false.
     */
    public boolean isBound = false;


    /**
     * The flag chooses which title array fills the selector and is passed to LayerBlendSettings to
     * map between selector index and blend values.
     */
    public AdStyle(boolean isBeautyMode) {
        this.isBeautyMode = isBeautyMode;
    }


    public boolean isBeautyMode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amp:
                if (callback != null) {
                    callback.onBack();
                }
                break;
            case R.id.j8:
                if (callback != null) {
                    callback.close();
                }
                break;
        }
    }

    @Override
    public void onCreated() {
        beautyGroup.setOnItemSelectListener(null);
        optionPanel.setVisibility(View.GONE);
        isBound = false;
    }

    public final void loadSpiral() {
        spiralList.initWith(exceptionLayout, 0);
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        spiralList.setOnSpiralClick(e -> {
            // loadSpiral runs before bindViews sets isBound, and it runs again from the reload
            // button, so clicks are dropped until binding is done.
            if (!isBound)
                return null;
            // The "Original" entry resets the effect and hides the options without touching the
            // blend settings.
            if ("Original".equals(e.getName())) {
                if (callback != null)
                    callback.onResetEffect();
                selectedItem = e;
                optionPanel.setVisibility(View.GONE);
            } else {
                // Tapping the selected effect again toggles the option panel, while a different
                // effect shows the panel and becomes the selection.
                if (selectedItem == e) {
                    if (optionPanel.getVisibility() == View.VISIBLE) {
                        optionPanel.setVisibility(View.GONE);
                    } else {
                        optionPanel.setVisibility(View.VISIBLE);
                    }
                } else {
                    optionPanel.setVisibility(View.VISIBLE);
                    selectedItem = e;
                }
                if (callback != null) {
                    callback.onItemSelected(e);
                    if (blendSettings == null) {
                        blendSettings = new LayerBlendSettings();
                    }
                    LayerBlendSettings blend = blendSettings;
                    // untouched settings (mode 0 at full strength) switch to screen blending
                    if (blend.mode == 0 &&
                            blend.progress == 100) {
                        // Example: stored mode 0 with progress 100 moves the selector to item 1,
                        // sets mode to SCREEN's ordinal, notifies the host and sets the seek bar
                        // to 100.
                        beautyGroup.setSelectItem(1);
                        blendSettings.mode = PorterDuff.Mode.SCREEN.ordinal();
                        callback.onSettingsChanged(blendSettings);
                        // A programmatic progress change also reaches seekListener, which
                        // refreshes valueText and pushes the settings again.
                        seekBar.setProgress(blendSettings.progress);
                    }
                }
            }
            return null;
        });
        // Paid-material taps in the list arrive at onPayAdvanceClick below.
        spiralList.setPayAdvanceMaterialClickListener(this);
        if (callback != null) {
            // The host's session replaces the local settings; if it returns null, the settings are
            // created lazily on the next edit.
            blendSettings = callback.getSession();
            if (blendSettings != null) {
                int blend = blendSettings.indexFor(isBeautyMode);
                beautyGroup.setSelectItem(blend);
                seekBar.setProgress(blendSettings.progress);
            }
        }

        spiralList.setCloseMenu(() -> {
            if (callback != null) {
                callback.close();
            }
            return null;
        });
        if (null != callback) {
            String selectedId = callback.getSelectedId();
            // The host's current effect id marks which list entry is shown as selected.
            spiralList.setSpiralSelectId(selectedId);
        }
    }

    public void releaseSpiral() {
        if (null != spiralList) {
            spiralList.onDetachView();
        }
    }


    @Override
    public void onPayAdvanceClick(String stickerId, View itemView) {
        if (callback != null) {
            // The host receives this panel rather than the tapped item view.
            callback.onPayAdvanceClick(stickerId, this);
        }
    }

    public final void initBeautyGroup() {
        Resources resources = root.getContext().getResources();
        // Array g is used in beauty mode and array h otherwise; the chosen index is given to
        // updateFrom with the same flag so both sides agree.
        String[] titles = isBeautyMode ? resources.getStringArray(R.array.g) : resources.getStringArray(R.array.h);
        List<String> items = Arrays.asList(titles);
        beautyGroup.setData(items);
        beautyGroup.setOnItemSelectListener(i -> {
            if (blendSettings == null) {
                blendSettings = new LayerBlendSettings();
            }
            LayerBlendSettings blend = blendSettings;
            blend.updateFrom(i, isBeautyMode);
            if (callback != null) {
                callback.onSettingsChanged(blendSettings);
            }
        });
    }

    @Override
    public void bindViews() {
        View closeButton = root.findViewById(R.id.j8);
        View backButton = root.findViewById(R.id.amp);
        titleView = root.findViewById(R.id.b0c);
        beautyGroup = root.findViewById(R.id.ut);
        spiralList = root.findViewById(R.id.apw);
        spiralList.setMResourceType(ResourceType.EFFECTS);
        exceptionLayout = root.findViewById(R.id.o_);
        seekBar = root.findViewById(R.id.ap0);
        optionPanel = root.findViewById(R.id.a6m);
        valueText = root.findViewById(R.id.b2b);
        // The reload control of the error layout runs the whole loadSpiral sequence again.
        exceptionLayout.setReloadOnclickListener(this::loadSpiral);
        // The selector must be set up before loadSpiral, which moves its selection to match the
        // restored settings.
        initBeautyGroup();
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The label starts at the seek bar's current progress, because the listener only updates
        // it on later changes.
        valueText.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(seekListener);
        if (null != screenNode) {
            titleView.setText(screenNode.label);
        }
        if (null != callback) {
            callback.onShow();
        }
        loadSpiral();
        isBound = true;
    }

    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int process, boolean b) {
            // The label always follows the bar, but settings are only created and sent while a
            // callback is attached.
            valueText.setText(String.valueOf(process));
            if (callback != null) {
                if (blendSettings == null) {
                    blendSettings = new LayerBlendSettings();
                }
                blendSettings.progress = process;
                if (callback != null) {
                    callback.onSettingsChanged(blendSettings);
                }
            }
        }


        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }


        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.un;
    }


    @Override
    public void onNodeChanged(ScreenNode node) {
        screenNode = node;
        if (null != screenNode && null != titleView) {
            titleView.setText(screenNode.label);
        }
    }


    @Override
    public int getItemHeight(View view) {
        // Integer maths gives 30% of the view's current height, rounded down: 999px gives 29970 /
        // 100 = 299.
        return view.getHeight() * 30 / 100;
    }
}

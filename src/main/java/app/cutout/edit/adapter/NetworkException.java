/*
 * Drives an editing panel with two alternative horizontal lists: a top list of items fed through
 * CutoutTopListModel, and a tool strip built from CutoutToolStripAdapter, with a toggle button
 * swapping which one is visible and animating the strip in or out. Clicks in the top list reach
 * the screen's listener as onCloseEvent, clicks in the strip as onSelect, and a strip click also
 * flips the toggle back. A guide dialog is rate-limited by the counter and timestamp in
 * GuideRecord.Prefs, which the strip also writes. setBeautyGroup belongs before initView,
 * setFileUtils before refresh, and toggle needs the views that initView looks up.
 */
package app.cutout.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import app.media.DensityUtil;
import app.editor.layers.loader.CutoutTopListModel;
import app.ui.adkit.format.interstitial.listener.EffectItem;
import app.ui.adkit.format.interstitial.listener.ViewOpenCloseListener;
import app.ui.adkit.format.interstitial.listener.PickerHolder;
import app.ui.adkit.format.interstitial.listener.OperationBaseScreen;
import app.cutout.data.GuideRecord;
import app.cutout.dialog.MoreCutoutGuideDialog;
import app.ui.base2.ScreenContract;
import app.ui.data.ScreenNode;
import app.ui.watermark.list.holder.PickerFragment;

public class NetworkException extends OperationBaseScreen<ViewOpenCloseListener> {
    //顶部素材列表
    public RecyclerView topRecycler;
    public CutoutToolListAdapter topAdapter;
    /**
     * Forwards a top-list item click to the screen listener as a close event; does nothing until a
     * listener is attached.
     */
    public EffectItem closeListener = eventItem -> {
        if (listener != null) {
            listener.onCloseEvent(eventItem.getHolder());
        }
    };
    public PickerFragment beautyGroup;
    public FrameLayout container;

    /**
     * Turns nodes into contracts for the top list and supplies its selected and scroll indexes;
     * addNode ignores nodes while it is null.
     */
    public CutoutTopListModel fileUtils;
    //选择切换按钮
    public ImageView toggleButton;

    public RecyclerView stickerRecycler;
    public CutoutToolStripAdapter stickerAdapter;

    /**
     * Show and hide animations are created lazily on first use in toggle and reused on later
     * toggles.
     */
    public Animation showAlpha, showTranslate;
    public AnimationSet showSet;

    public Animation hideAlpha, hideTranslate;
    public AnimationSet hideSet;
    //滚动顶部列表到指定位置
    public ScrollListener scrollListener = position ->
            topRecycler.smoothScrollToPosition(position);

    /**
     * True while the tool strip is showing in place of the top list; starts false and each toggle
     * flips it.
     */
    public boolean expanded;
    public NetworkException() {
        expanded = false;
        // The top adapter exists from construction, so addNode can fill it before initView
        // attaches it to topRecycler.
        topAdapter = new CutoutToolListAdapter();
        topAdapter.setOnItemClickListener(closeListener);
        topAdapter.setScrollListener(scrollListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ov;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onPause() {
        if (beautyGroup != null) {
            beautyGroup.onPause();
        }
    }

    @Override
    public void onResume() {
        if (beautyGroup != null) {
            beautyGroup.onResume();
        }
    }

    public void showGuideIfNeeded() {
        int count = GuideRecord.Prefs.getCount(rootView.getContext());
        long lastTime = GuideRecord.Prefs.getLastTime(rootView.getContext());
        // 最多显示3次，且两次之间间隔超过一天
        if (toggleButton != null && toggleButton.isShown()
                && count < 3
                && Math.abs(System.currentTimeMillis() - lastTime) > 86400000L) {

            MoreCutoutGuideDialog dialog = MoreCutoutGuideDialog.instance.newInstance();
            if (rootView.getContext() instanceof FragmentActivity) {
                // Closing the dialog runs toggle, switching to the other list.
                dialog.setOnCloseListener(this::toggle);
                dialog.show(((FragmentActivity) rootView.getContext()).getSupportFragmentManager(),
                        "MoreCutoutGuideDialog");
            }
            // The attempt is counted and timestamped even when the context is not a
            // FragmentActivity and no dialog was shown.
            count++;
            GuideRecord.Prefs.setCount(rootView.getContext(), count);
            GuideRecord.Prefs.setLastTime(rootView.getContext(), System.currentTimeMillis());
        }
    }

    public void setBeautyGroup(PickerFragment group) {
        this.beautyGroup = group;
    }


    public void addNode(ScreenNode node) {
        if (fileUtils != null) {
            ScreenContract contract = fileUtils.getContract(node);
            topAdapter.addItem(contract);
        }
    }

    public void setFileUtils(CutoutTopListModel fileUtils) {
        this.fileUtils = fileUtils;
    }

    @Override
    public void initView() {
        topRecycler = rootView.findViewById(R.id.ex);

        //具体分类组件
        stickerRecycler = rootView.findViewById(R.id.aqu);
        container = rootView.findViewById(R.id.ss);
        //切换View
        toggleButton = rootView.findViewById(R.id.xn);
        toggleButton.setOnClickListener(v -> toggle());

        //容纳container，用于添加二级菜单
        container.removeAllViews();
        if (beautyGroup != null) {
            container.addView(beautyGroup.createView(LayoutInflater.from(rootView.getContext())));
        }

        // 设置第一个平铺
        topRecycler.setLayoutManager(new
                LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        topRecycler.setAdapter(topAdapter);

        // 设置第二个平铺
        final float first = rootView.getResources().getDimension(R.dimen.en);
        final float second = rootView.getResources().getDimension(R.dimen.e9);
        final float width = DensityUtil.getScreenWidth(rootView.getContext());
        int itemWidth = (int) ((width - first - second) / 5f);
        stickerAdapter = new CutoutToolStripAdapter(itemWidth);
        // The strip is only visible while expanded, so a strip click toggles back to the top list.
        stickerAdapter.setListener(this::toggle);

        stickerRecycler.setLayoutManager(
                new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        stickerRecycler.setAdapter(stickerAdapter);
        // Strip clicks dispatch through this holder, so it must be set before any cell is tapped.
        stickerAdapter.setHolder(holderListener);
    }

    public void refresh() {
        topAdapter.clear();
        // Requires setFileUtils to have run; both the selection and the scroll target come from
        // the model.
        topAdapter.setSelected(fileUtils.getSelectedIndex());
        topRecycler.smoothScrollToPosition(fileUtils.getScrollIndex());
    }

    /**
     * Receives the strip's StickerSelectEvent dispatches and passes the selection to the screen
     * listener as onSelect.
     */
    public PickerHolder holderListener = holderItem -> {
        if (listener != null) {
            listener.onSelect(holderItem.getHolder());
        }
    };

    public final void toggle() {
        // Touches only views found by initView, so it must not run before initView.
        expanded = !expanded;
        toggleButton.setSelected(expanded);
        if (expanded) {
            toggleButton.setImageResource(R.drawable.afc);
            topRecycler.setVisibility(View.GONE);
            stickerRecycler.setVisibility(View.VISIBLE);

            if (showSet == null) {
                // AnimationSet(true) shares one interpolator across its children, which is set a
                // few lines below.
                showSet = new AnimationSet(true);
            }
            if (showTranslate == null) {
                // Slides the strip in from 80% of its own width to the right back to its resting
                // place.
                showTranslate = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            }
            // The contains checks stop repeated toggles from adding the same child again, which
            // would apply it twice.
            if (!showSet.getAnimations().contains(showTranslate)) {
                showSet.addAnimation(showTranslate);
            }
            if (showAlpha == null) {
                showAlpha = new AlphaAnimation(0.2f, 1.0f);
            }
            if (!showSet.getAnimations().contains(showAlpha)) {
                showSet.addAnimation(showAlpha);
            }
            showSet.setDuration(500);
            showSet.setInterpolator(new AccelerateDecelerateInterpolator());
            stickerRecycler.startAnimation(showSet);
        } else {
            toggleButton.setImageResource(R.drawable.adz);

            if (hideSet == null) {
                hideSet = new AnimationSet(true);
            }
            if (hideTranslate == null) {
                // Mirror of the show slide: moves from rest to 80% of the strip's own width to the
                // right.
                hideTranslate = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.8f,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            }
            if (!hideSet.getAnimations().contains(hideTranslate)) {
                hideSet.addAnimation(hideTranslate);
            }
            if (hideAlpha == null) {
                hideAlpha = new AlphaAnimation(1.0f, 0.2f);
            }
            if (!hideSet.getAnimations().contains(hideAlpha)) {
                hideSet.addAnimation(hideAlpha);
            }
            hideSet.setDuration(500);
            hideSet.setInterpolator(new AccelerateDecelerateInterpolator());
            stickerRecycler.startAnimation(hideSet);

            // Here visibility switches after the hide animation starts, the reverse of the show
            // branch, which switches visibility first.
            stickerRecycler.setVisibility(View.GONE);
            topRecycler.setVisibility(View.VISIBLE);
        }
    }

    public View getToggleButton() {
        return toggleButton;
    }

    public interface ScrollListener {
        void scrollTo(int position);
    }
}

package app.blend.settings;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;

import java.util.Arrays;
import java.util.List;

import app.widget.HorizontalSeekBar;
import app.widget.HorizontalSelectView;

import app.data.tags.NodeTagRegistry;
import app.ui.adkit.format.interstitial.listener.PickerCallback;
import app.ad.core.RewardGroupTrigger;
import app.image.drawable.ImageEditorCallback;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.util.DpUtils;

/**
 * Picker panel bound to a PickerCallback presenter; the list choice and seek bar progress are
 * written into one shared selection object that is passed back on every change.
 */
public class BlendPickerPanel extends BaseScreen<PickerCallback> implements View.OnClickListener {
    public View loadingView;
    public BlendSelection selection;
    public HorizontalSelectView selectView;

    // 为 true 时使用 R.array.g 的列表，否则使用 R.array.h
    public boolean isSimple;
    public HorizontalSeekBar beautyGroup;
    public ImageEditorCallback popup;

    /**
     * Runs on the main looper so the delayed message that closes the popup touches views on the UI
     * thread; what == 2 is the only message it handles.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2 && popup != null) {
                popup.dismiss();
            }
        }
    };

    public BlendPickerPanel(boolean isSimple) {
        this.isSimple = isSimple;
    }

    @Override
    public int getLayoutId() {
        return R.layout.r7;
    }

    public ImageView icon;
    public TextView titleView;

    @Override
    public void onInitView() {
        View close = rootView.findViewById(R.id.j8);
        icon = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        beautyGroup = rootView.findViewById(R.id.afj);
        loadingView = rootView.findViewById(R.id.eu);
        // The loading view is made visible here and is not hidden anywhere in this class.
        loadingView.setVisibility(View.VISIBLE);
        icon.setOnClickListener(this);
        close.setOnClickListener(this);
        selectView = rootView.findViewById(R.id.afk);
        // onReady runs before setupPicker, which reads presenter.getAdapter(); setupPicker
        // dereferences presenter without a null check, so a null presenter fails there.
        if (presenter != null) {
            presenter.onReady();
        }

        setupPicker();

        if (node != null && titleView != null) {
            titleView.setText(node.title);
            // The hint popup only appears when the node's id, as a string, is in
            // NodeTagRegistry.ids.
            if (NodeTagRegistry.ids.contains(String.valueOf(node.id))) {
                icon.setImageResource(R.drawable.ala);
                showPopup(icon);
                // 3 秒后自动关闭提示弹窗
                handler.sendEmptyMessageDelayed(2, 3000);
            } else {
                icon.setImageResource(R.drawable.a79);
            }
        }
    }

    public final List<String> getListItems() {
        String[] data;

        if (isSimple) {
            data = rootView.getContext().getResources().getStringArray(R.array.g);
        } else {
            data = rootView.getContext().getResources().getStringArray(R.array.h);
        }

        return Arrays.asList(data);
    }

    @Override
    public int getDialogHeight(View rootView) {
        // Panel height is 30% of the root view's height in integer maths, e.g. 1000 px gives 300
        // px.
        return rootView.getHeight() * 30 / 100;
    }

    @Override
    public void onCreated() {
        if (popup != null) {
            popup.dismiss();
        }
        // Drops a pending auto-dismiss so the handler does not fire after teardown; the listeners
        // are cleared so late callbacks reach no presenter.
        handler.removeMessages(2);
        beautyGroup.setOnSeekBarListener(null);
        selectView.setOnItemSelectListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j8:
                if (presenter != null)
                    presenter.close();
                break;
            case R.id.amp:
                if (presenter != null)
                    presenter.onIconClick();
                break;
        }
    }

    @Override
    public void bindNode(ScreenNode node) {
        // The title is only set when the view already exists; before onInitView it is applied
        // there from node instead.
        this.node = node;
        if (node != null && titleView != null) {
            titleView.setText(node.title);
        }
    }

    public final void setupPicker() {
        List<String> items = getListItems();
        selectView.setData(items);
        selection = presenter.getAdapter();
        if (selection != null) {
            // With a saved selection, its index for the current list mode and its progress are
            // restored; otherwise the bar starts at 100.
            selectView.setSelectItem(selection.getSelectIndex(isSimple));
            beautyGroup.setProgress(selection.progress);
        } else {
            beautyGroup.setProgress(100);
        }

        selectView.setOnItemSelectListener(position -> {
            if (presenter != null) {
                // A selection is created lazily on first change, so the presenter never receives
                // null.
                if (selection == null) {
                    selection = new BlendSelection();
                }
                selection.setSelected(position, isSimple);
                presenter.onValueChanged(selection);
            }
        });

        beautyGroup.setOnSeekBarListener(new HorizontalSeekBar.SeekBarListener() {
            @Override
            public void onStopTracking() {
                if (presenter != null) {
                    presenter.onSeekEnd();
                }
            }

            @Override
            public void onProgressChanged(float progress) {
                if (presenter != null) {
                    if (selection == null) {
                        selection = new BlendSelection();
                    }
                    // The float progress is truncated toward zero, e.g. 42.9 becomes 42.
                    selection.progress = (int) progress;
                    presenter.onValueChanged(selection);
                }
            }
        });
    }

    public final void showPopup(View anchor) {
        // No popup is built for a hidden anchor, so popup keeps its old value and the delayed
        // dismiss may close nothing.
        if (anchor.getVisibility() != View.VISIBLE) {
            return;
        }
        RewardGroupTrigger.reset();

        ImageEditorCallback.PopupBuilder menuBuilder = new ImageEditorCallback.PopupBuilder(anchor.getContext());
        menuBuilder.setAnchor(anchor);// 设置弹窗显示的锚点View
        menuBuilder.setHeight(48);
        menuBuilder.setBackgroundColor(ContextCompat.getColor(anchor.getContext(), R.color.c1));
        menuBuilder.setLayout(R.layout.u3);
        menuBuilder.setTitle(R.string.aqd);
        menuBuilder.setPaddingLeft(DpUtils.dp(13));
        menuBuilder.setPaddingTop(DpUtils.dp(6));
        menuBuilder.setCancelable(true);// 是否允许取消弹窗
        menuBuilder.setDimAmount(1.0f);// 设置屏幕透明度
        menuBuilder.setElevation(R.dimen.dy);// 设置弹窗的浮动值
        menuBuilder.setOutsideTouchable(true);
        menuBuilder.setFocusable(true);
        menuBuilder.setTouchable(true);// 设置触摸
        popup = menuBuilder.build(); // 创建弹窗对象
        popup.show();
    }
}
